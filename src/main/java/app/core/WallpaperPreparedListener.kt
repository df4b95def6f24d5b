/*
 * Prepared-callback listener for a video wallpaper's media player; its handler takes no action.
 */
package app.core

import android.media.MediaPlayer
import com.garrilix.lib_wallpaper2.VideoWallpaper

class WallpaperPreparedListener(val wallpaper: VideoWallpaper) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
    }
}
