package app.core

import com.garrilix.common.R
import com.garrilix.common.app.JlApp

/**
 * Which main page this build opens: 1 is the tool layout, any other value the game layout. The
 * value is the build's setting R.integer.layout_type.
 */
object LayoutTypeManager {
    @JvmStatic
    fun getLayoutType(): Int = JlApp.instance.resources.getInteger(R.integer.layout_type)
}
