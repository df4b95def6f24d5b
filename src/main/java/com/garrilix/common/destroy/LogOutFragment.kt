/*
 * Shows the account-deletion page in a web view whose link comes from KvStore. It styles the
 * status bar and title bar, and it tells the view model when the page finishes loading. A value on
 * the view model's logoutResult opens LogOutSuccessDialog with LogOutSuccessAction as its confirm
 * callback.
 */
package com.garrilix.common.destroy

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garrilix.common.R
import com.garrilix.common.base.base.BaseVmDbFragment
import com.garrilix.common.databinding.FragmentLogOutBinding
import app.core.KvStore
import app.core.LogOutTitleBarListener
import app.core.StepPrefs
import app.core.WebLoadingListener

class LogOutFragment : BaseVmDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {


    override fun createObserver() {
        // Any emitted value opens the dialog, whatever it holds; if the fragment has no activity
        // at that moment, nothing is shown.
        mViewModel.logoutResult.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                LogOutSuccessDialog(activity, LogOutSuccessAction).show()
            }
        }
    }

    override fun initData() {
        mDatabind.webView.run {
            loadUrl(KvStore.getString("KEY_DESTROY_ACCOUNT_LINK", ""))
            setWebLoadingListener(this@LogOutFragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickProxy = ProxyClick(this)
        StepPrefs.prepare(activity)
        activity?.let {
            // Modes 1 to 3 each apply a style; 0 and any other value leave the window unchanged.
            when (StepPrefs.statusBarMode) {
                0 -> {}
                1 -> {
                    StepPrefs.applyStyle1(it.window, false)
                }
                2 -> {
                    StepPrefs.applyStyle2(it.window, false)
                }
                3 -> {
                    StepPrefs.applyStyle3(it.window, false)
                }
            }
        }
        // The layout params are fetched, changed and reassigned, because assigning layoutParams is
        // what triggers a new layout.
        mDatabind.flStatusBar.apply {
            val params = this.layoutParams
            params.height = StepPrefs.statusBarHeight(activity)
            this.layoutParams = params
        }

        mDatabind.titleBar.run {
            titleView.text = "注销提醒"
            listener = LogOutTitleBarListener()
            titleView.setOnClickListener(this)
            leftView.setOnClickListener(this)
            rightView.setOnClickListener(this)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_log_out

    override fun onProgressChanged(view: WebView, newProgress: Int) {}

    override fun onReceivedTitle(title: String) {}

    /**
     * Only page completion is forwarded; the other WebLoadingListener callbacks are left empty.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        mViewModel.pageFinished.value=true
    }

    override fun onPageStarted(view: WebView, url: String) {}

    override fun onReceivedError(error: WebResourceError) {}

    override fun onReceivedHttpError(webResourceResponse: WebResourceResponse) {}

    /**
     * Runs on every resume, including the first one after initView's prepare call.
     */
    override fun onResume() {
        super.onResume()
        StepPrefs.restore(activity)
    }
}
