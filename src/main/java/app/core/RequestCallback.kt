package app.core

import com.garrilix.common.bean.RequestFailModel

/**
 * 请求结果回调：success 收到响应数据，fail 收到失败原因
 */
class RequestCallback<in T>(
    val success: (T) -> Unit,
    val fail: (RequestFailModel) -> Unit
)
