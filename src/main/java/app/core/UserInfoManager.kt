/*
 * Holds one instance, created eagerly. getUid asks AppExitManager on every call and keeps no copy.
 */
package app.core

/**
 * 当前用户信息，uid 取自 AppExitManager
 */
class UserInfoManager private constructor() {

    fun getUid(): String? = AppExitManager.getInstance().getUid()

    companion object {
        private val instance = UserInfoManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
