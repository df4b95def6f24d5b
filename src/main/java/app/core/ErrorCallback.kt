package app.core

import com.garrilix.common.destroy.LogOutSuccessDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * A listener whose action depends on type: 4 is the confirm of LogOutSuccessDialog, which runs
 * the dialog's confirmCallback.
 */
class ErrorCallback(private val owner: Any, private val type: Int) : OnConfirmListener {
    override fun onConfirm() {
        when (type) {
            4 -> (owner as LogOutSuccessDialog).confirmCallback()
        }
    }
}
