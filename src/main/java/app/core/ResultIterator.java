/*
 * Iterator whose hasNext and one next overload take a Continuation, so Kotlin coroutine code can
 * suspend while waiting for elements.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ResultIterator<T> {
    Object hasNext(Continuation continuation);
    T next();
    Object next(Continuation continuation);
}
