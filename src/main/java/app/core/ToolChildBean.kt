package app.core

import android.app.Activity

/**
 * One entry of the tool list on the tool main page: its name, its icon and the screen it opens.
 */
data class ToolChildBean(
    val name: String,
    val iconRes: Int,
    val target: Class<out Activity>,
)
