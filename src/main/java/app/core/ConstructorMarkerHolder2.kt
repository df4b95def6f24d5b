/*
 * Declares an empty class whose constructor accepts a marker that it neither stores nor uses.
 */
package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder2(marker: DefaultConstructorMarker?)
