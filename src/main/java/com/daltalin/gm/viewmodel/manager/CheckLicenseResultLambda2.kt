/*
 * Handles an unavailable license result by wrapping the manager's weak reference and the reason in
 * an UnavailableTask and posting it through MainThreadDispatcher, so the handling runs on the main
 * thread.
 */
package com.daltalin.gm.viewmodel.manager

import app.core.MainThreadDispatcher
import app.core.UnavailableReason
import app.core.UnavailableTask
import java.lang.ref.WeakReference

/**
 * 授权不可用回调：把处理任务投递到主线程
 */
internal class CheckLicenseResultLambda2(
    private val managerRef: WeakReference<GMConfigManager>
) : Function1<UnavailableReason, Unit> {

    /** 弱引用持有 manager */
    override fun invoke(unavailable: UnavailableReason) {
        // The weak reference is passed on as is, so this callback does not keep the manager alive;
        // the values 3 and 0 are forwarded unchanged.
        MainThreadDispatcher.dispatch(
            UnavailableTask(managerRef, unavailable, 3, 0)
        )
    }

}
