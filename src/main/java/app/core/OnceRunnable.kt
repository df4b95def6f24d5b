package app.core

import java.util.concurrent.atomic.AtomicBoolean

/** An action that runs at most once, however often it is posted (DispatchRunnable type 11). */
class OnceRunnable(val action: Runnable) {
    val pending = AtomicBoolean(true)
}
