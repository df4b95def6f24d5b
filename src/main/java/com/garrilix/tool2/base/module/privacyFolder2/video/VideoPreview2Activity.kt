package com.garrilix.tool2.base.module.privacyFolder2.video

import android.os.Bundle
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.Tool2ActivityVideoPreview2Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The second private video folder's player for one video, whose path comes as the "path" extra.
 */
class VideoPreview2Activity : BaseDbActivity<BaseViewModel, Tool2ActivityVideoPreview2Binding>() {
    override fun layoutId() = R.layout.tool2_activity_video_preview2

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
