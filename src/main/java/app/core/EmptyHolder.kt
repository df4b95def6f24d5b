package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class EmptyHolder(marker: DefaultConstructorMarker) {
    /**
     * Every read returns the shared IntRange.EMPTY, and no instance keeps its own.
     */
    val EMPTY: IntRange
        get() = IntRange.EMPTY
}
