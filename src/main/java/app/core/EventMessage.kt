package app.core

/**
 * 提现流程事件：type 如 EVENT_TYPE_SUCCESS、EVENT_TYPE_INTERRUPT，data 为附加数据
 */
class EventMessage {
    var type: String? = null
    var data: Any? = null
}
