@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.ConcurrentModificationException
import kotlin.collections.builders.MapBuilder

/**
 * Walks the map's slots in index order; a negative presenceArray value marks an empty slot to
 * skip.
 */
internal abstract class MapBuilderIterator2(val map: MapBuilder<*, *>) {
    var index = 0
    var lastReturned = -1
    var expectedModCount = map.modCount

    init {
        // Moves index onto the first live entry so hasNext is correct before any next call.
        advanceToNextEntry()
    }

    fun hasNext(): Boolean = index < map.length

    fun remove() {
        checkForComodification()
        check(lastReturned != -1) { "Call next() before removing element from the iterator." }
        map.checkIsMutable()
        map.ي(lastReturned)
        lastReturned = -1
        // Resync after this iterator's own removal so it is not reported as a concurrent change.
        expectedModCount = map.modCount
    }

    fun advanceToNextEntry() {
        while (index < map.length) {
            if (map.presenceArray[index] >= 0) return
            index++
        }
    }

    fun checkForComodification() {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }
}
