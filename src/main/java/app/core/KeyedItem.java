/*
 * Coroutine context element contract that reports the key it is stored under.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface KeyedItem extends CoroutineContext {

    CoroutineContext.Key getKey();
}
