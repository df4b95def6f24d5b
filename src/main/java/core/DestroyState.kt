package core

import java.util.concurrent.atomic.AtomicInteger

/** Whether a mode-4 winner may still show: 0 live, any other value destroyed. */
class DestroyState {
    val state = AtomicInteger(0)
}
