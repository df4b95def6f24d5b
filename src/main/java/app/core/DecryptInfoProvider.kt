/*
 * Returns the interceptor's latest decrypt info, read fresh on each call; the result may be null.
 */
package app.core

import com.jinglingmobsec.sdk.interceptor.DecryptInfo
import com.jinglingmobsec.sdk.interceptor.EncryptInterceptor

/**
 * 提供最近一次的解密信息
 */
class DecryptInfoProvider private constructor() {

    fun getLastDecryptInfo(): DecryptInfo? {
        return EncryptInterceptor.lastDecryptInfo
    }

}
