/*
 * Adds keep-screen-on and hardware acceleration to the window, leaving its other flags set.
 */
package core

import android.view.Window
import android.view.WindowManager

/**
 * 游戏窗口：常亮并开启硬件加速
 */
object WindowUtil {
    @JvmStatic
    fun setupWindow(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }
}
