/*
 * Declares an empty class whose constructor takes a DefaultConstructorMarker and stores nothing.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

internal class ConstructorMarkerB(marker: DefaultConstructorMarker)
