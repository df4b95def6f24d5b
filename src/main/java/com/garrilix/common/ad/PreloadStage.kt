package com.garrilix.common.ad

import com.garrilix.common.ad.AdNewHelper.PreloadKind

/**
 * One stage of the legacy warm-up. The placement is fixed, or, when null, read from
 * placementSource when the stage runs. A stage under memory pressure is retried up to maxRetries
 * times before it is skipped.
 */
class PreloadStage(
    val kind: PreloadKind,
    val placement: String?,
    val placementSource: () -> String?,
    val maxRetries: Int,
)
