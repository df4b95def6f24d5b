/*
 * Named values only, with no data or behavior attached to them.
 */
package com.daltalin.gm.constants

/**
 * 红包群事件：从通知栏红包消息或其他通知进入
 */
enum class RedGroupEvent {
    NotificationRedPacket,
    NotificationOthers
}
