/*
 * Abstract Kotlin Function1 whose subclasses implement invoke taking a Throwable.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class ThrowableHandler implements Function1 {
    public abstract void invoke(Throwable th);
}
