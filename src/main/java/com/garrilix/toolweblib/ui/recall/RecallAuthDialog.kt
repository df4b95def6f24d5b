package com.garrilix.toolweblib.ui.recall

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 召回授权弹窗：铺满全屏（尺寸由 RecallAuthLauncher 设置）
 */
class RecallAuthDialog(context: Context) : FullScreenPopupView(context)
