package core

import android.content.Context
import android.media.MediaPlayer
import java.io.IOException

/**
 * 游戏背景音乐：循环播放 assets/bg_music.mp3，准备好后交给 MusicStartCallback 开始播放
 */
object MusicPlayer {
    var player: MediaPlayer? = null

    @JvmStatic
    fun play(context: Context, callback: MusicStartCallback) {
        player?.let {
            if (!it.isPlaying) it.start()
            return
        }
        val mediaPlayer = MediaPlayer()
        try {
            context.assets.openFd("bg_music.mp3").use {
                mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
        } catch (e: IOException) {
            mediaPlayer.release()
            return
        }
        mediaPlayer.isLooping = true
        mediaPlayer.setOnPreparedListener(callback)
        player = mediaPlayer
        mediaPlayer.prepareAsync()
    }
}
