package app.core

import android.app.Dialog
import android.content.Context

/** The check asked for before a withdraw (captcha or phone); the screen showing it wires its buttons. */
open class VerifyDialog(context: Context) : Dialog(context)
