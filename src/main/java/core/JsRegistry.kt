package core

/**
 * The script objects every tool web page gets, by the name pages call them: activity objects are
 * built with (WebView, FragmentActivity), dialog objects with (WebView, Any) or (WebView,
 * FragmentActivity).
 */
class JsRegistry {
    @JvmField
    val JS_ACTIVITY_CLASSES: MutableMap<String, Class<*>> = LinkedHashMap()

    @JvmField
    val JS_DIALOG_CLASSES: MutableMap<String, Class<*>> = LinkedHashMap()

    companion object {
        @JvmField
        val store = JsRegistry()
    }
}
