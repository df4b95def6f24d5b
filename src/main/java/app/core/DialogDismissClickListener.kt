/*
 * Dismisses the verify dialog on any click; every type value, including unknown ones, leads to the
 * same dismiss call.
 */
package app.core

import android.view.View

class DialogDismissClickListener(
    private val verifyDialog: VerifyDialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                verifyDialog.dismiss()
            }
            1 -> {
                verifyDialog.dismiss()
            }
            else -> {
                verifyDialog.dismiss()
            }
        }
    }
}
