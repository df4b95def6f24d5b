/*
 * Array helpers: one formats a slice as a bracketed list, the other nulls out a slice.
 */
package app.core

fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>?): String
{
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    var i: Int = 0
    while (i < length)
    {
        if (i > 0)
        {
            builder.append(", ")
        }
        val element = array[offset + i]
        // The identity check keeps a collection that contains itself from recursing forever into
        // its own toString.
        if (element === thisCollection)
        {
            builder.append("(this Collection)")
        }
        else
        {
            builder.append(element)
        }
        i = i + 1
    }
    return builder.append("]").toString()
}

/**
 * Nulls indices from start inclusive to end exclusive, and does nothing when start >= end.
 */
fun clearRange(array: Array<Any?>, start: Int, end: Int)
{
    var i: Int = start
    while (i < end)
    {
        array[i] = null
        i = i + 1
    }
}
