/*
 * A RecyclerView that gives itself a vertical list layout when it is built.
 */
package com.daltalin.gm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 提现记录列表（纵向）
 */
class WithdrawalRecycerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        // LinearLayoutManager lays items out vertically by default.
        layoutManager = LinearLayoutManager(context)
    }
}
