/*
 * A no-op callback for a startIdReport success string; its argument is ignored.
 */
package com.daltalin.gm.viewmodel.manager

/**
 * startIdReport 回调 lambda
 */
internal object StartIdReportSuccessCallback : Function1<String, Unit> {

    override fun invoke(it: String) {
    }

}
