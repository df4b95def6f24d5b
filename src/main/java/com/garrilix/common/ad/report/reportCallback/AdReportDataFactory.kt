package com.garrilix.common.ad.report.reportCallback

import app.core.AdReportData

/**
 * The AdReportData constructor with Kotlin parameter names, so callers can name the arguments.
 */
fun adReportData(
    ecpm: String?,
    slotId: String?,
    requestId: String?,
    networkName: String?,
    showId: String?,
    encryptEcpm: String?,
    sourceType: Int
): AdReportData = AdReportData(ecpm, slotId, requestId, networkName, showId, encryptEcpm, sourceType)
