/*
 * Shared cursor for walking a Kotlin MapBuilder's backing slots through MapBuilderAccess. index
 * moves forward, and advanceToNextEntry skips slots whose presence value is negative. hasNext
 * compares index with the length. remove() needs lastReturned set by an earlier step. It deletes
 * that slot, resets lastReturned and resyncs expectedModCount, so the iterator's own removal does
 * not trigger ConcurrentModificationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.ConcurrentModificationException
import kotlin.collections.builders.MapBuilder
import kotlin.collections.builders.MapBuilderAccess

internal abstract class MapBuilderIteratorBase(val map: MapBuilder<*, *>) {
    var index = 0
    var lastReturned = -1
    var expectedModCount = MapBuilderAccess.modCount(map)

    init {
        advanceToNextEntry()
    }

    fun hasNext(): Boolean = index < MapBuilderAccess.length(map)

    fun remove() {
        checkForComodification()
        check(lastReturned != -1) { "Call next() before removing element from the iterator." }
        map.checkIsMutable()
        MapBuilderAccess.removeEntryAt(map, lastReturned)
        lastReturned = -1
        expectedModCount = MapBuilderAccess.modCount(map)
    }

    fun advanceToNextEntry() {
        while (index < MapBuilderAccess.length(map)) {
            if (MapBuilderAccess.presenceArray(map)[index] >= 0) return
            index++
        }
    }

    fun checkForComodification() {
        if (MapBuilderAccess.modCount(map) != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }
}
