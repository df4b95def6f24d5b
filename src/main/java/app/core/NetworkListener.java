package app.core;

import android.net.Network;

/**
 * Told each time a network becomes available; null when handling that network failed.
 */
public interface NetworkListener {
    void notifyAvailable(Network network);
}
