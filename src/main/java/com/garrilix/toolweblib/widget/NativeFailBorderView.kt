package com.garrilix.toolweblib.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/**
 * Shown over a tool page that failed to load.
 */
class NativeFailBorderView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setTextColor(Color.parseColor("#888888"))
        text = "页面加载失败，请检查网络后重试"
    }
}
