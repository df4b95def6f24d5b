package app.core

import com.garrilix.common.security.ShellGuard

object RewardVerifyCode {
    /** Name of the code in the low bits of a ShellGuard answer. */
    fun nameOf(code: Int): String = when (code and 0x007fffff) {
        ShellGuard.CODE_STABLE -> "stable"
        ShellGuard.CODE_ECPM_CHANGED -> "ecpm_changed"
        else -> "unknown"
    }
}
