package app.core

import android.view.View
import com.common.withdraw.dialog.WithdrawSuccessNewDialog

/**
 * Click listener for the withdraw success dialog; index selects the branch taken in onClick.
 */
class WithdrawDialogClickListener(
    @JvmField val dialog: WithdrawSuccessNewDialog,
    @JvmField val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both the close button (0) and the confirm button close the dialog.
        when (index) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
