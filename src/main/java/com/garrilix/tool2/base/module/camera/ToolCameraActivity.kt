/*
 * Puts ToolCameraFragment into the single content container; the camera page later swaps itself
 * for the crop page in that same container.
 */
package com.garrilix.tool2.base.module.camera

import android.os.Bundle
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.base.module.camera.fragment.ToolCameraFragment
import com.garrilix.tool2.databinding.Tool2ActivityReplaceFragmentBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Hosts the camera tool, then its crop page.
 */
class ToolCameraActivity : BaseDbActivity<BaseViewModel, Tool2ActivityReplaceFragmentBinding>() {
    override fun layoutId() = R.layout.tool2_activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // Only on a fresh start; after recreation the fragment manager restores whichever page was
        // showing, and another replace would throw it away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, ToolCameraFragment()).commit()
        }
    }
}
