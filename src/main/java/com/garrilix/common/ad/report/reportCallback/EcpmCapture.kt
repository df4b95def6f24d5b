/*
 * Wraps FrozenEcpmInfo's capture calls in an instance, so callers get an AdReportData from an
 * EcpmInfo; the constructor argument is ignored.
 */
package com.garrilix.common.ad.report.reportCallback

import app.core.AdReportData
import app.core.EcpmInfo

/**
 * AdReportData.Companion: takes the ecpm details through FrozenEcpmInfo.
 */
class EcpmCapture(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    fun capture(source: EcpmInfo): AdReportData = FrozenEcpmInfo.capture(source)

    fun captureShowAnchor(source: EcpmInfo, fallback: AdReportData): AdReportData =
        FrozenEcpmInfo.captureShowAnchor(source, fallback)
}
