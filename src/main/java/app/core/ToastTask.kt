package app.core

/**
 * Shows msg (formatted with args when there are any) as a toast; kind 1 is a short toast.
 */
class ToastTask(private val kind: Int, private val msg: String, private val args: Array<Any?>) : Runnable {
    override fun run() {
        SimpleToast.show(if (args.isEmpty()) msg else msg.format(*args), kind != 1, false)
    }
}
