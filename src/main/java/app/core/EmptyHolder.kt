package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class EmptyHolder(marker: DefaultConstructorMarker) {
    /**
     * Every read returns the shared DefaultValue.EMPTY, and no instance keeps its own.
     */
    val EMPTY: DefaultValue
        get() = DefaultValue.EMPTY
}
