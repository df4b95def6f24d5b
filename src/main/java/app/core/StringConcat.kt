/*
 * Joins three strings in order; for example, "a", "b", "c" gives "abc".
 */
package app.core

object StringConcat {
    @JvmStatic
    fun joinThreeStrings(a: String, b: String, c: String): String = a + b + c
}
