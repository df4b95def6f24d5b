package com.garrilix.fingerprint.oaid;

/**
 * One vendor's OAID source.
 */
public interface IOAID {
    boolean supported();

    void doGet(IGetter getter);
}
