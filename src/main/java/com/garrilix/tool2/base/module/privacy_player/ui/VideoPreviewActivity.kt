package com.garrilix.tool2.base.module.privacy_player.ui

import android.os.Bundle
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.Tool2ActivityVideoPreviewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Plays one private video, whose path comes as the "path" extra.
 */
class VideoPreviewActivity : BaseDbActivity<BaseViewModel, Tool2ActivityVideoPreviewBinding>() {
    override fun layoutId() = R.layout.tool2_activity_video_preview

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.videoPlayer.setUrl(intent.getStringExtra("path"))
        mDatabind.videoPlayer.start()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.videoPlayer.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.videoPlayer.release()
    }
}
