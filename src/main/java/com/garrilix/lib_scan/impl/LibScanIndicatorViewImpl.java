package com.garrilix.lib_scan.impl;

/**
 * The scan screen's mode tabs; mScanType is the scan mode of the selected tab.
 */
public class LibScanIndicatorViewImpl {
    private int mScanType;

    public int getScanType() {
        return mScanType;
    }

    public void setScanType(int scanType) {
        this.mScanType = scanType;
    }
}
