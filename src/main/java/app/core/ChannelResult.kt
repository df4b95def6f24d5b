package app.core

/**
 * Wraps a single holder: the value itself on success, or a Failed marker on failure. Being a value
 * class, it can avoid a separate wrapper object.
 */
@JvmInline
public value class ChannelResult<out T : Any>
constructor(
        @PublishedApi
        internal val holder: Any?
) {
    /**
     * Returns `true` if this instance represents a successful outcome.
     * In this case [isFailure] returns `false`.
     */
    public val isSuccess: Boolean get() = holder !is Failed

    /**
     * Returns `true` if this instance represents a failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    public val isFailure: Boolean get() = holder is Failed

    /**
     * Returns `true` if this instance represents a closed outcome.
     * In this case [isFailure] returns `true`.
     */
    public inline val isClosed: Boolean get() = holder is Closed

    /**
     * Returns the encapsulated value if this instance represents [success][ChannelResult.isSuccess] or `null` if it is [failure][ChannelResult.isFailure].
     */
    @Suppress("UNCHECKED_CAST")
    public inline fun getOrNull(): T? =
            if (holder is Failed) null else holder as T

    /**
     * Returns the encapsulated value if this instance represents [success][isSuccess];
     * otherwise throws the close cause, or an [IllegalStateException] if there is none.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrThrow(): T {
        // Any holder that is not Failed is the value, and it is returned by an unchecked cast.
        if (holder !is Failed) return holder as T
        if (holder is Closed) {
            val cause = holder.cause
            if (cause != null) throw cause
        }
        // Reached for a failure that is not Closed, or for a Closed one without a cause.
        error("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    /**
     * Returns the cause if this instance is closed with one, or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? =
            (holder as? Closed)?.cause

    /**
     * A closed result prints itself; any other holder prints as `Value(v)`.
     */
    public override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }

    public companion object {
        // Shared marker for a failed result.
        private val failed = Failed()
    }
}
