package com.garrilix.lib_ad_garrilix_interface.constans

/** Kinds of ad the app shows. */
enum class AdType {
    REWARD,
    INTERFULL,
    REWARD_REWARD,
    REWARD_INTERFULL,
    FEED,
    SPLASH;

    /** The name the game page gets for this kind. */
    val adTypeName: String get() = name
}
