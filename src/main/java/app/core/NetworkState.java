package app.core;

import android.net.Network;

/**
 * The network NetworkAvailabilityCallback last saw available, and whether it was lost since.
 */
public final class NetworkState {
    public volatile Network network;
    public volatile boolean lost;
}
