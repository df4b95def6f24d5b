package com.garrilix.lib_wallpaper2

/** A live wallpaper that plays the video at [videoPath]. */
class VideoWallpaper {
    var videoPath: String? = null
}
