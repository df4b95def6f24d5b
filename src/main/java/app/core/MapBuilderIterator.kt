/*
 * Iterates the values of a MapBuilder. The base class supplies the index, lastReturned and
 * comodification checks, and advanceToNextEntry skips slots that hold no live entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.core

import java.util.NoSuchElementException
import kotlin.collections.builders.MapBuilder
import kotlin.collections.builders.MapBuilderAccess

class MapBuilderIterator(map: MapBuilder<*, *>): MapBuilderIteratorBase(map), Iterator<Any?> {
    override fun next(): Any?  {
        checkForComodification()
        // An index that has reached the builder's length means no entries remain.
        if (index >= MapBuilderAccess.length(map)) {
            throw NoSuchElementException()
        }
        lastReturned = index++
        val result = MapBuilderAccess.valuesArray(map)!![lastReturned]
        advanceToNextEntry()
        return result
    }
}
