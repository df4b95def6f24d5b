package app.core

import com.garrilix.lib_ad_garrilix_interface.constans.AdType

/** One placement to preload and its ad type. */
class AdConfigItem(val placementId: String, val adType: AdType)
