package app.core;

import com.qq.e.comm.pi.LADI;

/**
 * Holds the SDK's ad data, whose validity can be asked.
 */
public final class AdContainer {
    public LADI adData;
}
