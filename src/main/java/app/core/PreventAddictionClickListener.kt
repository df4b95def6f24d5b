package app.core

import com.gm.home.dialog.PreventAddictionDialog

/** The anti-addiction dialog's click handler: ClickDispatcher type 0 runs the dialog's confirm listener. */
class PreventAddictionClickListener(@JvmField val dialog: PreventAddictionDialog)
