/*
 * Debug screen whose buttons trigger single app features. The register button gets a
 * TestClickListener, checkAppVersion runs an update check, watchMixSplashAD shows a splash ad, and
 * goSignIn and goWithdraw do nothing. The public methods taking a View have the signature that
 * android:onClick needs.
 */
package com.gm.home.activity

import android.os.Bundle
import android.view.View
import app.core.AdScene
import app.core.PermissionHelper
import app.core.SourceAnnotation
import app.core.TestClickListener
import com.azhon.appupdate.helper.UpdateHelper
import com.home.activity.databinding.ActivityTestBinding
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.base.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TestActivity : BaseDbActivity<BaseViewModel, ActivityTestBinding>() {

    override fun layoutId(): Int = com.home.activity.R.layout.activity_test

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.註冊賬號.setOnClickListener(TestClickListener())
    }

    fun goSignIn(v: View) {

    }

    fun goWithdraw(v: View) {

    }

    fun checkAppVersion(v: View) {
        //更新APP
        UpdateHelper.getInstance().checkUpdate(this, true)
    }

    /**
     * 触发混竞开屏广告
     */
    fun watchMixSplashAD(v: View) {
        WarmupController.showSplashAd(
                this, AdScene("测试混竞开屏", null, 30), null
        )
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions:
            Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the calendar permission request code are passed on; all others go to
        // the superclass alone.
        if (requestCode == SourceAnnotation.calendarPremiss) {
            PermissionHelper.dealPermissionResult(
                    this, null, grantResults
            )
        }
    }
}
