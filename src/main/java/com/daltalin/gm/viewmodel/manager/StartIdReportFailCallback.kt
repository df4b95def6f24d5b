package com.daltalin.gm.viewmodel.manager

/**
 * startIdReport 的 (code, msg) 回调 lambda
 */
internal object StartIdReportFailCallback : Function2<Int, String, Unit> {

    /**
     * Empty body: both code and msg are ignored.
     */
    override fun invoke(code: Int, msg: String) {
    }

}
