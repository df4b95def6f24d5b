/*
 * A no-op zero-argument callback for a license check result; invoking it has no effect.
 */
package com.daltalin.gm.viewmodel.manager

/**
 * 授权检查结果的空回调
 */
internal object CheckLicenseResultLambda1 : Function0<Unit> {

    override fun invoke() {
    }

}
