package app.core

object StringUtil {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** current with state added, comma separated; current itself when it already has state. */
    fun merge(current: String?, state: String): String? = when {
        current.isNullOrEmpty() -> state
        current.split(',').contains(state) -> current
        else -> "$current,$state"
    }
}
