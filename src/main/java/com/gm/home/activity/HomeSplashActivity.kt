/*
 * Runs a full-screen splash screen that shows loading progress, an optional splash ad, real-name
 * verification dialogs and an age warning, then moves on to the agreement screen or the main page.
 * initView picks the path from config. is_show_real == 1 raises the real-name dialog event. A
 * reached anti-addiction limit stops there. Otherwise it either loads a splash ad or navigates at
 * once. The view model drives the rest through LiveData events observed in createObserver, and
 * every navigation funnels into goToNextPage, which is blocked while isWaitingRealName is set.
 * Teardown goes through releaseResources, which the isReleased guard lets run once across finish
 * and onDestroy.
 */
package com.gm.home.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.core.AnalyticsTracker
import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.ConfigHolder
import app.core.ErrorLogger
import app.core.HomeSplashRunnable
import app.core.KvStore
import app.core.LayoutTypeManager
import app.core.MainPageLauncher
import app.core.PopupConfigurator
import app.core.SdkInitCallback
import app.core.SdkInitializer
import app.core.SimpleToast
import app.core.StringTable
import com.gm.home.dialog.RealNameAuthCloseDialog
import com.gm.home.dialog.RealNameAuthDialog
import com.gm.home.helper.PreventAddictionHelper
import com.gm.home.viewmodel.HomeSplashViewModel
import com.gm.home.viewmodel.RealNameAuthViewModel
import com.home.activity.databinding.HomeSplashActivityBinding
import com.garrilix.common.R
import com.garrilix.common.app.AppEvents
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.JlApp
import com.garrilix.common.base.base.BaseDbActivity
import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference

class HomeSplashActivity : BaseDbActivity<HomeSplashViewModel, HomeSplashActivityBinding>() {

    /**
     * Created on the first submit from the real-name dialog and reused for later submits.
     */
    private var realNameAuthViewModel: RealNameAuthViewModel? = null
    /**
     * Most recently shown real-name dialog; dismissed before a new one is shown and in
     * releaseResources.
     */
    var dialogView: BasePopupView? = null
    /**
     * Set by the first releaseResources call so the second call (finish, then onDestroy) returns
     * early.
     */
    private var isReleased = false
    /**
     * Read in initView; when true, the splash ad path is skipped.
     */
    private var showGuide = false
    /**
     * Color string from uiConfig, applied to the progress text once progress reaches 60; null
     * leaves the color unchanged.
     */
    private var textColor: String? = null
    /**
     * 0 selects the longer progress label and any other value the shorter one; set from
     * displayMode in loadEvent and from the layout type in initView.
     */
    private var progressMode = 1

    companion object {
        /**
         * Does nothing once the page is invalid; otherwise it fills the bar and drops every
         * pending handler callback, so posted runnables such as HomeSplashRunnable no longer fire.
         */
        private fun hideProgress(activity: HomeSplashActivity) {
            if (!activity.isPageInvalid()) {
                with(activity) {
                    mDatabind.progressBar.progress = 100f
                    mDatabind.progressHint.visibility = View.GONE
                    mViewModel.handler.removeCallbacksAndMessages(null)
                }
            }
        }

        /**
         * Both warning views show only when the config flag is true and isInitialCheck is false; a
         * null config flag counts as false, and ageWarnEvent passes true, so that event always
         * hides them.
         */
        private fun updateAgeWarnVisibility(activity: HomeSplashActivity, isInitialCheck: Boolean) {
            val shouldShowWarn = AppConfigHolder.config?.isShowAgeWarn ?: false
            if (activity.isPageInvalid()) return

            if (shouldShowWarn && !isInitialCheck) {
                activity.mDatabind.ageWarnText.visibility = View.VISIBLE
                activity.mDatabind.ageWarnIcon.visibility = View.VISIBLE
            } else {
                activity.mDatabind.ageWarnText.visibility = View.GONE
                activity.mDatabind.ageWarnIcon.visibility = View.GONE
            }
        }
    }

    override fun createObserver() {
        mViewModel.progressLiveData.observe(this, Observer { progress ->
            if (progress!! >= 100f) {
                hideProgress(this)
                goToNextPage()
            } else {
                mDatabind.loadingText.text = if (AppKT.isDefaultLayout()) {
                    getString(R.string.tool_start_page_loading_text)
                } else {
                    getString(R.string.flow_start_page_loading_text)
                }
                mDatabind.progressBar.progress = progress
                if (progressMode == 0) {
                    mDatabind.progressText.text = "正在加载游戏资源:$progress%"
                } else {
                    mDatabind.progressText.text = "加载中:$progress%"
                }
                // From 60 upward the text takes textColor, e.g. 59 keeps the color set in initView
                // and 60 switches.
                if (progress >= 60f) {
                    val color = textColor
                    if (color != null) {
                        mDatabind.progressText.setTextColor(Color.parseColor(color))
                    }
                }
            }
        })

        mViewModel.loadEvent.observe(this, Observer {
            if (isPageInvalid()) return@Observer

            // displayMode 0 stores the game URL (empty if null) and uses the long label; any other
            // mode builds a three-line HTML warning with a bold first line and shows it if config
            // allows.
            if (AppConfigHolder.config.displayMode == 0) {
                progressMode = 0
                val url = AppConfigHolder.config.game_web_url ?: ""
                KvStore.putString("game_web_url", url)
            } else {
                progressMode = 1
                val warnLine1 = StringTable.lookup("5YGl5bq35ri45oiP5b+g5ZGK")
                val warnLine2 = StringTable.lookup("5oq15Yi25LiN6Imv5ri45oiP77yM5ouS57ud55uX54mI5ri45oiP77yM5rOo5oSP6Ieq5oiR5L+d5oqk77yM6LCo6Ziy5Y+X6aqX5LiK5b2T")
                val warnLine3 = StringTable.lookup("6YCC5bqm5ri45oiP55uK6ISR77yM5rKJ6L+35ri45oiP5Lyk6Lqr77yM5ZCI55CG5a6J5o6S5pe26Ze077yM5Lqr5Y+X5YGl5bq355Sf5rS7")
                mDatabind.ageWarnText.text = Html.fromHtml(
                    "<b>$warnLine1</b><br/><small>$warnLine2</small><br/><small>$warnLine3</small>",
                    Html.FROM_HTML_MODE_COMPACT
                )
                updateAgeWarnVisibility(this, false)
            }

            // After the display setup: mark real-name done app-wide, start reporting app time,
            // post HomeSplashRunnable after 1000 ms, and start SDK init with callback code 1.
            AppEvents.getInstance().realNameEvent.value = true
            PreventAddictionHelper.getInstance().startRealReportAppTime()
            mViewModel.handler.postDelayed(HomeSplashRunnable(this, 0), 1000)
            SdkInitializer.init(JlApp.instance, SdkInitCallback(this, 1))
        })

        mViewModel.realNameDialogEvent.observe(this, Observer {
            // Clearing isAdLoaded means a later goNextEvent with the splash allowed will not
            // navigate until the flag is set again.
            JlApp.instance.isAdLoaded = false
            // Dismissing any open dialog keeps a single real-name dialog on screen.
            if (dialogView?.isShow == true) {
                dialogView?.dismiss()
            }
            showRealNameAuthDialog()
        })

        mViewModel.hideProgressEvent.observe(this, Observer {
            hideProgress(this)
        })

        mViewModel.goNextEvent.observe(this, Observer {
            // Layout type 1 navigates at once, ignoring the ad flags.
            if (LayoutTypeManager.getLayoutType() == 1) {
                goToNextPage()
                return@Observer
            }

            // With the splash allowed, the ad container is hidden and navigation waits for
            // isAdLoaded, so an unloaded ad makes this event a no-op; without it, navigation is
            // immediate.
            if (JlApp.instance.isSplashAllowed) {
                mDatabind.adSplashContent.visibility = View.GONE
                if (JlApp.instance.isAdLoaded) {
                    hideProgress(this)
                    goToNextPage()
                }
            } else {
                hideProgress(this)
                goToNextPage()
            }
        })

        mViewModel.ageWarnEvent.observe(this, Observer {
            updateAgeWarnVisibility(this, true)
        })

        mViewModel.finishEvent.observe(this, Observer {
            finish()
        })
    }

    override fun finish() {
        // Resources are released before finishing, and the transition animation is disabled with
        // (0, 0).
        releaseResources()
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Empty when the intent or extra is missing.
        mViewModel.launchAction = intent?.getStringExtra("launch_action") ?: ""
        val layoutType = LayoutTypeManager.getLayoutType()

        mDatabind.splashBackground.setBackgroundResource(
            if (layoutType == 1) R.drawable.splash_bg_img else R.drawable.feed_splash_bg_img
        )
        mDatabind.progressBar.progress = 0f
        mDatabind.progressBar.max = 100f

        // progressColor applies now; textColor is kept for the switch at 60%.
        val uiConfig = ConfigHolder.uiConfig
        val progressTextColor = uiConfig.progressColor
        textColor = uiConfig.textColor
        if (progressTextColor != null) {
            mDatabind.progressText.setTextColor(Color.parseColor(progressTextColor))
        }

        // Defaults to true, so a missing stored value counts as still needing the guide.
        showGuide = KvStore.getBoolean("KEY_SHOW_GUIDE", true)
        val adSplashContent = mDatabind.adSplashContent
        // Weak references keep the view model from holding the activity or container alive; only a
        // null reference is replaced, so earlier ones are kept.
        if (mViewModel.activityRef == null) {
            mViewModel.activityRef = WeakReference(this)
        }
        if (mViewModel.splashContainerRef == null) {
            mViewModel.splashContainerRef = WeakReference(adSplashContent)
        }

        // Value 2 only shows a toast and then continues into the anti-addiction branch below.
        if (AppConfigHolder.config.is_show_real == 2) {
            SimpleToast.show("已在防沉迷系统实名过，可直接进入游戏", true, false)
        }

        // Value 1 raises the dialog event and cancels pending callbacks without loading an ad or
        // navigating. Otherwise a reached anti-addiction limit returns early. Otherwise the ad
        // path needs the guide already seen, no splash shown yet and a passing network check, and
        // any failing condition navigates directly.
        if (AppConfigHolder.config.is_show_real == 1) {
            mViewModel.realNameDialogEvent.value = true
            mViewModel.handler.removeCallbacksAndMessages(null)
        } else if (PreventAddictionHelper.getInstance().checkReachPreventAddiction(true)) {
            return
        } else {
            if (!showGuide && !JlApp.instance.hasShownSplash && ErrorLogger.checkNetwork(this)) {
                if (LayoutTypeManager.getLayoutType() != 1) {
                    mDatabind.splashBackground.setBackgroundResource(R.drawable.feed_splash_bg_img)
                } else {
                    mDatabind.splashBackground.setBackgroundResource(R.drawable.splash_bg_img)
                }

                mViewModel.loadSplashAd()
                AnalyticsTracker.getInstance().trackEvent(
                    JlApp.instance.applicationContext, "count_splash"
                )
                // The layout type becomes the label mode, e.g. type 0 gives the long label.
                progressMode = LayoutTypeManager.getLayoutType()
            } else {
                goToNextPage()
            }
        }
    }

    override fun layoutId(): Int = com.home.activity.R.layout.home_splash_activity

    override fun onBackPressed() {
        // Exits the whole app after the default back handling.
        super.onBackPressed()
        AppExitManager.getInstance().exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features are requested before super.onCreate because requestWindowFeature must
        // precede setting content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // A no-op if finish already released.
        releaseResources()
        super.onDestroy()
    }

    // 处理下一页跳转
    private fun goToNextPage() {
        // AuthSuccessAction clears isWaitingRealName and resumes the flow, which may lead back
        // here.
        if (isPageInvalid() || mViewModel.isWaitingRealName) {
            return
        }

        // Re-read at navigation time; while the guide is still due, AgreementActivity takes
        // precedence.
        if (KvStore.getBoolean("KEY_SHOW_GUIDE", true)) {
            startActivity(Intent(this, AgreementActivity::class.java))
            finish()
            return
        }

        JlApp.instance.isSplashAllowed = false

        // Layout type 1 uses MainPageLauncher; others start an implicit intent whose action is the
        // prefix plus the package name, e.g. com.example gives com.gm.app.com.example.
        if (LayoutTypeManager.getLayoutType() == 1) {
            MainPageLauncher.openMainPage(this)
        } else {
            val intent = Intent().apply {
                action = "com.gm.app.${packageName}"
                putExtra("launch_action", "")
            }
            startActivity(intent)
        }

        // Reached by both branches, so the splash never stays under the next page.
        finish()
    }

    // 释放资源
    private fun releaseResources() {
        if (isReleased) return
        isReleased = true

        // Clears the view model, detaches ad views and dismisses the real-name dialog.
        mViewModel.clear()
        mDatabind.adSplashContent.removeAllViews()

        dialogView?.dismiss()
        dialogView = null
    }

    // Code 0 asks to close, code 1 submits the entered name and ID number
    private fun showRealNameAuthDialog() {
        val builder = PopupConfigurator(this)
        val settings = builder.popupInfo
        // Back and outside touches cannot dismiss the dialog, so the user must pick a button.
        settings.dismissOnBack = false
        settings.dismissOnTouchOutside = false
        val dialog = RealNameAuthDialog(this) { code, name, idCard ->
            if (code == 0) {
                showRealNameAuthCloseDialog()
            } else if (code == 1) {
                if (realNameAuthViewModel == null) {
                    realNameAuthViewModel = RealNameAuthViewModel()
                }
                // Null name or ID becomes an empty string; the third argument is "1" only when
                // is_show_prevent_addiction is 1, otherwise empty.
                realNameAuthViewModel?.submitRealName(
                    name ?: "",
                    idCard ?: "",
                    if (AppConfigHolder.config.is_show_prevent_addiction == 1) "1" else "",
                    HomeSplashRealNameListener(this)
                )
            }
        }
        builder.applyTo(dialog)
        // The shown popup is stored so a later event or releaseResources can dismiss it.
        dialogView = dialog.show()
    }

    private fun showRealNameAuthCloseDialog() {
        val builder = PopupConfigurator(this)
        val settings = builder.popupInfo
        settings.dismissOnBack = false
        settings.dismissOnTouchOutside = false
        val dialog = RealNameAuthCloseDialog(this) { which ->
            if (which == 0) {
                finish()
                System.exit(0)
            }
        }
        builder.applyTo(dialog)
        // Not stored in dialogView, so releaseResources does not dismiss it.
        dialog.show()
    }
}
