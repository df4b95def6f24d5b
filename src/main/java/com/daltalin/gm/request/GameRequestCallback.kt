package com.daltalin.gm.request

/**
 * 游戏请求回调：callback 收到数据，failCallback 收到失败原因
 */
class GameRequestCallback<T>(
    val callback: (T) -> Unit,
    val failCallback: (String?) -> Unit
)
