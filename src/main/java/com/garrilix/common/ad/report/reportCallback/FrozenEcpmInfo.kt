/*
 * Builds AdReportData records from an EcpmInfo so that later reporting does not depend on the live
 * source. capture reads each field on its own, turning a RuntimeException or LinkageError into a
 * null field and a bit in a failure mask, and passes that mask on as sourceType. captureShowAnchor
 * prefers the show-time snapshot of an AdEcpmProvider. It returns the caller's fallback unless
 * that snapshot can be read and carries both an id and an ECPM.
 */
package com.garrilix.common.ad.report.reportCallback

import kotlin.jvm.internal.Ref

import app.core.AdEcpmProvider
import app.core.AdReportData
import app.core.EcpmInfo

class FrozenEcpmInfo {
    companion object {
        // 读取失败时把对应的标志位记入 readFailures
        private fun readWithFlag(readFailures: Ref.IntRef, flag: Int, reader: () -> String?): String? {
            return try {
                reader()
            } catch (e: RuntimeException) {
                readFailures.element = readFailures.element or flag
                null
            } catch (e: LinkageError) {
                readFailures.element = readFailures.element or flag
                null
            }
        }

        fun capture(source: EcpmInfo): AdReportData {
            // The mask starts at 0, so sourceType 0 means every read succeeded; if only the slotId
            // and showId getters throw, the mask is 0x02 or 0x10 = 0x12 (18).
            val readFailures = Ref.IntRef()
            val slotId = readWithFlag(readFailures, 0x02) { source.slotId }
            val requestId = readWithFlag(readFailures, 0x04) { source.requestId }
            val networkName = readWithFlag(readFailures, 0x08) { source.networkName }
            val ecpm = readWithFlag(readFailures, 0x01) { source.ecpm }
            val showId = readWithFlag(readFailures, 0x10) { source.showId }
            val encryptEcpm = readWithFlag(readFailures, 0x20) { source.encryptEcpm }
            return adReportData(
                ecpm = ecpm,
                slotId = slotId,
                requestId = requestId,
                networkName = networkName,
                showId = showId,
                encryptEcpm = encryptEcpm,
                sourceType = readFailures.element
            )
        }

        fun captureShowAnchor(source: EcpmInfo, fallback: AdReportData): AdReportData {
            // A source that is not a provider, or whose snapshot getter throws or yields null,
            // gets the fallback back unchanged.
            val provider = source as? AdEcpmProvider ?: return fallback
            val snapshot = try {
                provider.adShowEcpmSnapshot
            } catch (e: RuntimeException) {
                null
            } catch (e: LinkageError) {
                null
            } ?: return fallback

            // Both showId and ecpm must be non-blank; other fields may be null. Here sourceType is
            // copied from the snapshot, not built from a failure mask.
            return if (snapshot.showId.isNullOrBlank() || snapshot.ecpm.isNullOrBlank()) {
                fallback
            } else {
                adReportData(
                    ecpm = snapshot.ecpm,
                    slotId = snapshot.slotId,
                    requestId = snapshot.requestId,
                    networkName = snapshot.networkName,
                    showId = snapshot.showId,
                    encryptEcpm = snapshot.encryptEcpm,
                    sourceType = snapshot.sourceType
                )
            }
        }
    }
}
