package app.core

/**
 * One entry of the tool list on the tool main page: its name, its icon and the class name of the
 * activity it opens.
 */
data class ToolChildBean(
    val name: String,
    val iconRes: Int,
    val target: String,
)
