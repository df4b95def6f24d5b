/*
 * Holds no state; its only constructor takes a DefaultConstructorMarker and ignores it.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerStub(marker: DefaultConstructorMarker)
