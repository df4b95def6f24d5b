/*
 * Hosts ToolImagePreviewFragment in the content container and hands it the intent's extras as its
 * arguments.
 */
package com.garrilix.tool2.base.module.privacy_player.ui

import android.os.Bundle
import com.garrilix.common.base.base.BaseDbActivity
import com.garrilix.tool2.R
import com.garrilix.tool2.databinding.Tool2ActivityReplaceFragmentBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Hosts the image preview for the picture given as the "path" extra.
 */
class ToolImagePreviewActivity : BaseDbActivity<BaseViewModel, Tool2ActivityReplaceFragmentBinding>() {
    override fun layoutId() = R.layout.tool2_activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would rebuild the pager.
        if (savedInstanceState == null) {
            val fragment = ToolImagePreviewFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }
}
