package app.core

/**
 * Looks up a string the code keeps in hidden form. No decoding happens here: the argument is
 * handed back unchanged.
 */
object StringTable {
    @JvmStatic
    fun lookup(value: String): String = value
}
