/*
 * Dismisses the given SelectOverLimitDialog on click; mode 0 and every other mode value both call
 * dismiss().
 */
package app.core

import android.view.View
import com.garrilix.tool2.base.module.privacy_player.dialog.SelectOverLimitDialog

internal class DismissClickListener(
    private val dialog: SelectOverLimitDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
