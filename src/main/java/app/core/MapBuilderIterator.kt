package app.core

import java.util.NoSuchElementException
import kotlin.collections.builders.MapBuilder

class MapBuilderIterator(map: MapBuilder<*, *>): MapBuilderIterator2(map), Iterator<Any?> {
    override fun next(): Any?  {
        checkForComodification()
        if (index >= map.length) {
            throw NoSuchElementException()
        }
        // Remember the slot for removal, then move index to the next live entry.
        lastReturned = index++
        val result = map.valuesArray!![lastReturned]
        advanceToNextEntry()
        return result
    }
}
