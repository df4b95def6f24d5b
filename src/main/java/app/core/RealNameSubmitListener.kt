package app.core

import android.view.View
import com.gm.home.dialog.RealNameAuthDialog
import com.home.activity.databinding.DialogRealNameAuthBinding

/** The real-name dialog's submit button: hands the typed name and ID number on with code 1. */
class RealNameSubmitListener(
    private val binding: DialogRealNameAuthBinding,
    private val dialog: RealNameAuthDialog,
    private val code: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback(code - 1, binding.nameEdit.text.toString().trim(), binding.idNumberEdit.text.toString().trim())
    }
}
