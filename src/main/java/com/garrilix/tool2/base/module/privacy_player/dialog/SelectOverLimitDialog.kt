package com.garrilix.tool2.base.module.privacy_player.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.core.DismissClickListener
import com.garrilix.tool2.databinding.Tool2DialogSelectOverLimitBinding

/**
 * Tells the user that no more than [maxSelectNum] files can be picked; close and confirm both
 * dismiss it.
 */
class SelectOverLimitDialog(context: Context, maxSelectNum: Int) : Dialog(context) {
    init {
        val binding = Tool2DialogSelectOverLimitBinding.inflate(LayoutInflater.from(context))
        binding.titleTv.text = "最多只能选择${maxSelectNum}个"
        binding.closeIv.setOnClickListener(DismissClickListener(this, 0))
        binding.ensureTv.setOnClickListener(DismissClickListener(this, 1))
        setContentView(binding.root)
    }
}
