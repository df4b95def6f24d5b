package com.garrilix.lib_scan.common.bean

/** One tab of the scan screen; type is the scan mode it selects. */
class ScanItemMenu(val type: Int)
