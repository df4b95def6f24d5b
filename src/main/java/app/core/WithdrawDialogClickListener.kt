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
        // Every index ends in a NullPointerException.
        when (index) {
            0 -> {
                throw NullPointerException()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
