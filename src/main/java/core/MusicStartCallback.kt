/*
 * Checks isFinishing and isDestroyed, so music prepared after the page left stays silent.
 */
package core

import android.app.Activity
import android.media.MediaPlayer

/**
 * 背景音乐准备完成：页面仍在时开始播放
 */
class MusicStartCallback(val activity: Activity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        if (!activity.isFinishing && !activity.isDestroyed) mp.start()
    }
}
