package com.garrilix.tool2.base.module.privacy_player.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import xyz.doikki.videoplayer.player.VideoView

/**
 * Plays one private video, whose path comes as the "path" extra, in the layout the "layout" extra
 * names (the second folder form's is tool2_activity_video_preview2).
 */
class VideoPreviewActivity : BaseDbActivity<BaseViewModel, ViewDataBinding>() {
    private val videoPlayer get() = findViewById<VideoView>(R.id.videoPlayer)!!

    override fun layoutId() = intent.getIntExtra("layout", R.layout.tool2_activity_video_preview)

    override fun initView(savedInstanceState: Bundle?) {
        videoPlayer.setUrl(intent.getStringExtra("path"))
        videoPlayer.start()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }
}
