/*
 * Wraps a Number-returning function as a Comparator, truncating it with toInt(), so 0.7 compares
 * as equal and -1.5 as -1.
 */
package app.core

import java.util.Comparator

class SwitchComparator<T>(
    private val comparison: (T?, T?) -> Number,
    private val order: Int
) : Comparator<T> {

    override fun compare(o1: T?, o2: T?): Int {
        return when(order){
            0 -> {
                comparison(o1,o2).toInt()
            }
            else ->{
                comparison(o1,o2).toInt()
            }
        }

    }
}
