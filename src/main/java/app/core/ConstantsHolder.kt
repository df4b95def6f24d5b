package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Companion object shell; the marker argument is accepted but not stored.
 */
class ConstantsHolder(marker: DefaultConstructorMarker?)
