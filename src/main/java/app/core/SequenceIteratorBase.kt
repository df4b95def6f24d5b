/*
 * Provides the suspend operations used to emit values into a generated sequence; subclasses supply
 * yieldValue.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 序列生成器的基类，提供产出单个值和批量产出值的挂起操作。
 */
abstract class SequenceIteratorBase<T> {
    /**
     * 产出一个值。
     */
    abstract suspend fun yieldValue(value: T)

    suspend fun yieldAllFrom(elements: Sequence<T>) {
        val iterator = elements.iterator()
        // An empty sequence returns at once without suspending.
        if (!iterator.hasNext()) {
            return
        }
        // The cast requires every subclass to be a GeneratorIterator. The generator then drains
        // the handed-over iterator and resumes this continuation once it is exhausted.
        val generator = this as GeneratorIterator<T>
        // 交出剩余元素的迭代器并挂起，由生成器逐个取出
        return suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            generator.nextIterator = iterator
            generator.state = 2
            generator.nextStep = continuation
            COROUTINE_SUSPENDED
        }
    }
}
