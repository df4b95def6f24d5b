package app.core

import kotlin.coroutines.Continuation

/**
 * The generator state that SequenceIteratorBase.yieldAllFrom hands a pending iterator to.
 */
abstract class GeneratorIterator<T> : SequenceIteratorBase<T>() {
    var nextIterator: Iterator<T>? = null
    var state = 0
    var nextStep: Continuation<Unit>? = null
}
