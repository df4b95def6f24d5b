/*
 * Keeps a single looping MediaPlayer in player; later calls reuse it instead of building another.
 */
package core

import android.content.Context
import android.media.MediaPlayer
import java.io.File
import java.io.IOException

/**
 * 游戏背景音乐：循环播放 assets/bg_music.mp3，准备好后交给 MusicStartCallback 开始播放
 */
object MusicPlayer {
    var player: MediaPlayer? = null

    @JvmStatic
    fun play(context: Context, callback: MusicStartCallback) {
        // An existing player is only started when not already playing; no file copy or new player
        // follows.
        player?.let {
            if (!it.isPlaying) it.start()
            return
        }
        val mediaPlayer = MediaPlayer()
        try {
            // 资源包内的音乐先复制到缓存目录，再按文件路径播放
            val file = File(context.cacheDir, "bg_music.mp3")
            context.assets.open("bg_music.mp3").use { input -> file.outputStream().use { input.copyTo(it) } }
            mediaPlayer.setDataSource(file.path)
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
