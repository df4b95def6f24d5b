package app.core

import android.content.DialogInterface
import android.view.KeyEvent
import com.gm.home.dialog.UserAgreementDialog

/** Keeps the back key from closing the agreement dialog: it closes only through its buttons. */
class DialogKeyListener(private val dialog: UserAgreementDialog, private val type: Int) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
