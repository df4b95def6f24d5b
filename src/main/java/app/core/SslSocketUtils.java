package app.core;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * SslSocketUtils - Static utility for SSLSocket configuration.
 */
public abstract class SslSocketUtils {
    /** Enables SSL session tickets for TLS session resumption. */
    public static void enableSessionTickets(SSLSocket socket) {
        // SSLSockets exists from API 29 and rejects sockets not created by the platform provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
