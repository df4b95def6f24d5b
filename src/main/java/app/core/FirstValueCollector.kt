/*
 * Collects a Flow expecting one value, storing it in a shared ObjectRef that the caller must
 * preset to the internal NULL marker, which the suppression lets this file reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/** 只接收一个值的收集器，收到第二个值时抛出异常 */
class FirstValueCollector<T>(private val result: Ref.ObjectRef<Any?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A set slot, or one not preset to NULL, makes emit throw.
        if (result.element !== NULL) {
            // 防御：Flow 发出多个值
            throw IllegalArgumentException("Flow has more than one element")
        }
        result.element = value
    }
}
