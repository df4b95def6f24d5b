package app.core

import com.daltalin.gm.viewmodel.manager.GMConfigManager

/** A step of GMConfigManager posted for later; code 3 asks the licence result again. */
class DeferredAction(private val manager: GMConfigManager, private val code: Int) : Runnable {
    override fun run() {
        if (code == 3) manager.checkLicenseResult()
    }
}
