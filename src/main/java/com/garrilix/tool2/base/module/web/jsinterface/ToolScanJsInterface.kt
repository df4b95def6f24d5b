package com.garrilix.tool2.base.module.web.jsinterface

/**
 * The scan tool's object for tool web pages. Values and actions reach the page's listeners on the
 * main thread through ToolScanTask.
 */
class ToolScanJsInterface {
    var onValue: ((Int) -> Unit)? = null
    var onAction: ((Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun handleValue(jsInterface: ToolScanJsInterface, value: Int) {
            jsInterface.onValue?.invoke(value)
        }

        @JvmStatic
        fun handleAction(jsInterface: ToolScanJsInterface, action: Int) {
            jsInterface.onAction?.invoke(action)
        }
    }
}
