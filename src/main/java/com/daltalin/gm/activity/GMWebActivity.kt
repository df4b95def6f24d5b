/*
 * Hosts an HTML game in a WebView and acts as the bridge between the page and the app. Events from
 * GameViewModel and the app-wide AppEvents become javascript: URLs that call named page functions,
 * with every string argument passed through escapeJs. Page calls come back through the interface
 * registered as "android" in initView. When the app config arrives, the remote game URL loads once
 * and an optional zip of game resources downloads; when that succeeds, the page switches to the
 * local index.html, and when it fails, KEY_GM_URL is loaded. The accelerometer listener is
 * registered in onResume and released in onPause, and onStop deletes game folders other than the
 * current cache folder.
 */
package com.daltalin.gm.activity

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.garrilix.common.ad.FeedAdManager
import com.garrilix.common.app.AppEvents
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.shortcut.ShortcutBean
import com.daltalin.gm.GameJsInteraction
import com.daltalin.gm.R
import com.daltalin.gm.constants.RedGroupEvent
import com.daltalin.gm.databinding.ActivityWebGmBinding
import com.daltalin.gm.util.calendar.CalendarHelper
import com.daltalin.gm.viewmodel.GameJsBridgeListener
import com.daltalin.gm.viewmodel.GameViewModel
import com.daltalin.gm.viewmodel.YiDunBusinessType
import com.daltalin.gm.viewmodel.YiDunViewModel
import com.netease.htprotect.HTProtect
import core.ActivityStackManager
import app.core.AnalyticsTracker
import core.AppConfigManager
import core.AppKV
import core.AppStateUtil
import core.ConfigCallback
import core.DelayedTask
import core.FeedAdCallback
import core.FeedAdConfig
import core.GameResManager
import core.GameSensorListener
import core.JsHbyCallback
import core.LayoutConfig
import core.MainHandler
import core.MusicPlayer
import core.MusicStartCallback
import core.PermissionResultCallback
import core.RandomStringUtil
import core.RedGroupReporter
import core.ReportCallback
import core.RequestHeaders
import core.SdkEventObserver
import core.ShortcutCallback
import core.ShortcutHelper
import core.StatusBarUtil
import core.ThreadOomUtil
import core.ToastUtil
import core.WebLoadingCallback
import core.WebReloadListener
import core.WindowUtil
import core.ZipDownloader
import me.hgj.jetpackmvvm.ext.view.gone
import java.io.File
import java.util.Collections
import java.util.concurrent.RejectedExecutionException

// the binding names these views webView and adContainer; the status bar placeholder has no binding field
private val ActivityWebGmBinding.jlWebView get() = webView
private val ActivityWebGmBinding.flAdContainer get() = adContainer
/**
 * The !! makes the first access throw if the layout has no view with this id; onCreate reads it to
 * size the status bar placeholder.
 */
private val ActivityWebGmBinding.flTranslucent: View get() = root.findViewById<View>(R.id.flTranslucent)!!

/**
 * Is both the reload listener and the download listener of its own web view; initView wires both
 * up.
 */
class GMWebActivity : WithdrawBaseDbActivity<GameViewModel, ActivityWebGmBinding>(), WebReloadListener,
    DownloadListener {

    /**
     * Created as a field initializer because AndroidX requires result launchers to be registered
     * before the activity is started. The calendar observers launch it when CalendarHelper reports
     * result 0.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )
    // 网页打开壁纸设置页用的启动器
    val wallpaperLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    var isLoadingEnabled = false
    /**
     * Refreshed from AppConfigManager.config by loadGameUrl and by the reloadGameUrl observer.
     */
    var gameWebUrl: String? = ""
    /**
     * Set only by loadGameUrl when a URL exists, so a repeated appConfigLoaded event does not load
     * the game page a second time.
     */
    var gameUrlLoaded = false
    var webTitle: String? = ""

    //标题栏透明
    var titleBarAlpha = false
    var flagEnabled = true
    /**
     * Looked up lazily in registerSensor; it stays null until the KEY_SHOW_GUIDE flag is false.
     */
    var sensorManager: SensorManager? = null
    var accelerometer: Sensor? = null
    val sensorListener = GameSensorListener(this)
    /**
     * Turned on only by the sensorSwitch event; registerSensor does nothing without it.
     */
    var sensorEnabled = false

    var lastSensorX = 0f;
    var lastSensorY = 0f;
    var fromNewIntent = false

    /**
     * Tracks whether the listener is attached, so onPause unregisters only what registerSensor
     * actually registered.
     */
    var sensorRegistered = false

    /**
     * Counts calls to refreshGameContent.
     */
    var refreshCount = 0 ;

    var sensorRange = 0f ;

    /**
     * Compared against the next back press; presses less than 2000 ms apart exit.
     */
    var lastBackPressTime = 0L // 记录上次返回按键按下的时间

    val fullValue = 1.0f
    val halfValue = 0.5f
    val intervalMillis = 100 * 1L;

    val logTag = "GMWebActivity"

    var lastEventTime: Long = 0L
    var yiDunViewModel: YiDunViewModel? = null
    /**
     * Shared by the add and delete calendar observers; delete reuses an existing helper but
     * replaces its onResult.
     */
    var calendarManager: CalendarHelper? = null

    /**
     * Each observer turns a ViewModel or AppEvents value into a call on the page. Arguments are
     * escaped, so a quote or a newline in the data stays inside the single-quoted JS string
     * literal.
     */
    override fun createObserver() {
        super.createObserver()
        // The list is read by position, with index 0 as key and index 1 as value; a list shorter
        // than two throws.
        mViewModel.dataReceived.observe(this) { result ->
            val key = result[0]
            val value = result[1]
            val callJs = "javascript:receiveData('${escapeJs(key)}','${escapeJs(value)}')"
            mDatabind.jlWebView.loadUrl(callJs)
        }

        mViewModel.requestError.observe(this) { errorInfo ->
            val key = errorInfo[0]
            // The second element must be a RequestFailModel, or the cast throws
            // ClassCastException.
            val requestFailModel = errorInfo[1] as RequestFailModel
            val callJs =
                "javascript:receiveError('${escapeJs(key)}','${escapeJs(requestFailModel.errCode)}','${escapeJs(requestFailModel.errMsg)}')"
            mDatabind.jlWebView.loadUrl(callJs)
        }
        mViewModel.doubleResult.observe(this) { result ->
            val key = result[0]
            val clientOrder = result[1]
            val status = result[2]
            val callJs =
                "javascript:receiveDoubleResult('${escapeJs(key)}','${escapeJs(clientOrder)}','${escapeJs(status)}')"
            mDatabind.jlWebView.loadUrl(callJs)
        }

        // Handling of SDK events is delegated to SdkEventObserver, which gets this activity.
        mViewModel.sdkEvent.observe(this, SdkEventObserver(this))

        mViewModel.shareEvent.observe(this) {
            //拆分
            val parts = it.split("-")
            when (parts[0]) {
                "onAdClose" -> {
                    val callJs = "javascript:onAdClose('${escapeJs(parts[1])}','${escapeJs(parts[2])}')"
                    mDatabind.jlWebView.loadUrl(callJs)
                }

                "onAdFail" -> {
                    val callJs = "javascript:onAdFail('${escapeJs(parts[1])}')"
                    mDatabind.jlWebView.loadUrl(callJs)
                }

                "onAdShow" -> {
                    val callJs = "javascript:onAdShow('${escapeJs(parts[1])}','${escapeJs(parts[2])}')"
                    mDatabind.jlWebView.loadUrl(callJs)
                }
                "onAdSkip" -> {
                    val callJs = "javascript:onAdSkip('${escapeJs(parts[1])}','${escapeJs(parts[2])}')"
                    mDatabind.jlWebView.loadUrl(callJs)
                }

            }
        }

        // Same "name-arg1-arg2" format as shareEvent, but only close and fail are forwarded, to
        // the onInterFull-prefixed page functions.
        mViewModel.interFullEvent.observe(this) {
            val parts = it.split("-")
            when (parts[0]) {
                "onAdClose" -> {
                    val callJs = "javascript:onInterFullAdClose('${escapeJs(parts[1])}','${escapeJs(parts[2])}')"
                    mDatabind.jlWebView.loadUrl(callJs)
                }
                "onAdFail" -> {
                    val callJs = "javascript:onInterFullAdFail('${escapeJs(parts[1])}')"
                    mDatabind.jlWebView.loadUrl(callJs)
                }
            }
        }

        // This observer and the two after it call the page only on true; false values are dropped.
        mViewModel.withdrawRealName.observe(this) {
            if (it) {
                val callJs = "javascript:showWithdrawRealNameDialog()"
                mDatabind.jlWebView.loadUrl(callJs)
            }
        }
        mViewModel.withdrawInterrupt.observe(this) {
            if (it) {
                val callJs = "javascript:withdrawInterrupt()"
                mDatabind.jlWebView.loadUrl(callJs)
            }
        }

        mViewModel.permissionDeny.observe(this) {
            if (it) {
                val callJs = "javascript:permissionDeny()"
                mDatabind.jlWebView.loadUrl(callJs)
            }
        }

        mViewModel.withdrawSuccess.observe(this) {
            val callJs = "javascript:withdrawSuccess('${escapeJs(it)}')"
            mDatabind.jlWebView.loadUrl(callJs)
        }

        // Marks config as ready whatever the success value is, then pushes the stored config_data
        // to the page only if it is non-empty.
        mViewModel.configLoaded.observe(this) { success ->
            mViewModel.configReady = true
            val configData = AppKV.getString("config_data", "")
            if (!TextUtils.isEmpty(configData)) {
                val callJs =
                    "javascript:configResultData('${escapeJs(configData)}')"
                mDatabind.jlWebView.loadUrl(callJs)
            }

        }

        // Runs when the app config has loaded. It picks the cover image, stores the login flag,
        // and closes for display mode 1. Otherwise it binds protection to the web view, loads the
        // game, starts the resource download and rebuilds shortcuts.
        AppEvents.getInstance().appConfigLoaded.observe(this) {
            if (AppConfigManager.config.getDisplayMode() == 1) {
                mDatabind.coverImage.setBackgroundResource(com.garrilix.common.R.drawable.splash_bg_img)
            } else {
                mDatabind.coverImage.setBackgroundResource(com.garrilix.common.R.drawable.feed_splash_bg_img)
            }
            val configBean = AppConfigManager.config
            val bindWx = configBean?.getUserData()?.isBind_wx() ?: false
            AppKV.putBoolean("is_login", bindWx)
            if (AppConfigManager.config.getDisplayMode() == 1) {
                // finish is overridden, so this navigates back in web history instead of closing
                // when the web view can go back and interceptBack is false.
                finish()
                return@observe
            }
            AppConfigManager.config.setConfigSuccess(true)
            yiDunViewModel?.startProtect(YiDunBusinessType.REWARD_VIDEO)
            yiDunViewModel?.bindWebView(mDatabind.jlWebView, "游戏webview")
            // Repeats the configResultData push when configLoaded has already fired. Unlike that
            // observer, it does not skip an empty config_data.
            if (mViewModel.configReady) {
                val configData = AppKV.getString("config_data", "")
                mDatabind.jlWebView.loadUrl("javascript:configResultData('${escapeJs(configData)}')")
            }
            // loadGameUrl sets gameUrlLoaded, so the game page is requested only the first time.
            if (!gameUrlLoaded) {
                loadGameUrl()
            }
            // Downloads only when a zip URL is configured and ZipDownloader.canDownload() allows
            // it.
            if (!TextUtils.isEmpty(AppConfigManager.config.getGame_zip_url()) && ZipDownloader.canDownload()) {
                val gameZipUrl = AppConfigManager.config.getGame_zip_url()
                val extension = GameResManager.getFileExtension(gameZipUrl)
                val externalFilesDir = JlApp.instance.getExternalFilesDir(null)
                // A fresh 3-character folder name is stored under game_cache_dir and created as
                // gameCacheDir. The downloader saves to the folder named by
                // GameResManager.getCacheDirName().
                val random = RandomStringUtil.getRandom(3)
                AppKV.putString("game_cache_dir", random)
                val cacheDirPath = "$externalFilesDir/game/$random"
                val cacheDir = File(cacheDirPath)
                mViewModel.gameCacheDir = cacheDir
                if (!cacheDir.exists()) {
                    mViewModel.gameCacheDir?.mkdirs()
                }
                val saveDir =
                    "${JlApp.instance.getExternalFilesDir(null)}/game/${GameResManager.getCacheDirName()}"
                val downloader = ZipDownloader(saveDir)
                downloader.url = gameZipUrl
                // The saved file keeps the extension that GameResManager.getFileExtension takes
                // from the URL, with game_h5 as the base name.
                downloader.fileName = "game_h5.$extension"
                downloader.listener = mViewModel.zipDownloadListener
                // A rejected submission and a thread-creation OutOfMemoryError both go to the
                // listener's onError. Download failures therefore take one path through
                // zipDownloadListener, and the observer does not crash.
                try {
                    downloader.executor.execute(downloader.task)
                } catch (e: RejectedExecutionException) {
                    val error = IllegalStateException(
                        "\u6e38\u620f\u8d44\u6e90\u4e0b\u8f7d\u4efb\u52a1\u63d0\u4ea4\u5931\u8d25\uff1a\u7ebf\u7a0b\u6c60\u7e41\u5fd9",
                        e
                    )
                    downloader.listener?.onError(error)
                } catch (e: OutOfMemoryError) {
                    // 仅处理无法创建线程导致的内存错误，其它情况继续抛出
                    if (!ThreadOomUtil.isThreadOom(e)) {
                        throw e
                    }
                    val error = IllegalStateException(
                        "\u6e38\u620f\u8d44\u6e90\u4e0b\u8f7d\u4efb\u52a1\u63d0\u4ea4\u5931\u8d25\uff1a\u7ebf\u7a0b\u8d44\u6e90\u4e0d\u8db3",
                        e
                    )
                    downloader.listener?.onError(error)
                }
            }
            val appShortcuts: List<ShortcutBean>? = AppConfigManager.config.getApp_shortcuts()
            // All dynamic shortcuts are cleared first, so a config with a null or empty list
            // leaves none installed.
            getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
            if (appShortcuts != null && appShortcuts.size > 0) {
                ShortcutHelper.setShortcuts(this, appShortcuts, ShortcutCallback(this))
            }
        }

        // Switches to the local copy only when a ZIP_VERSION is stored and the unpacked index.html
        // exists. Otherwise the current page stays as it is.
        mViewModel.gameResReady.observe(this) {
            if (it) {
                val zipVersion = AppKV.getString("ZIP_VERSION", "")
                val indexFile = File(
                    JlApp.instance.getExternalFilesDir(null),
                    "game/${GameResManager.getCacheDirName()}/game_h5/index.html"
                )
                if (!TextUtils.isEmpty(zipVersion) && indexFile.exists()) {
                    AppConfigManager.config.setGame_web_url(
                        "file://${JlApp.instance.getExternalFilesDir(null)}/game/${GameResManager.getCacheDirName()}/game_h5/index.html"
                    )
                    mDatabind.jlWebView.loadUrl(AppConfigManager.config.getGame_web_url())
                }
            }
        }

        // A configured URL starting with "http" (which includes https) is already remote and is
        // kept. Otherwise the stored KEY_GM_URL replaces it and is loaded.
        mViewModel.gameResFailed.observe(this) {
            if (it) {
                val configBean = AppConfigManager.config
                if (configBean != null) {
                    val url = configBean.getGame_web_url()
                    if (url != null && url.startsWith("http")) {
                        return@observe
                    }
                }
                AppConfigManager.config.setGame_web_url(AppKV.getString("KEY_GM_URL", ""))
                loadGameUrl()
            }
        }

        // Only true enables the sensor; a false value does not unregister it.
        mViewModel.sensorSwitch.observe(this) {
            if (it) {
                sensorEnabled = true
                registerSensor()
            }
        }

        // CalendarHelper results are handled as follows: 0 asks for the calendar permissions, and
        // 1 notifies the page only after checkHasData confirms the reminders for the days 2, 4 and
        // 6.
        mViewModel.addCalendar.observe(this) {
            if (it) {
                calendarManager = CalendarHelper()
                calendarManager?.onResult = { result ->
                    if (result == 0) {
                        permissionLauncher.launch(
                            arrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
                        )
                    } else if (result == 1) {
                        if (CalendarHelper.checkHasData(this, CALENDAR_REMIND_DAYS)) {
                            mDatabind.jlWebView.loadUrl("javascript:addCalendarSuccess()")
                        }
                    }
                }
                calendarManager?.handleCalendarEvent(this, true, CALENDAR_REMIND_DAYS)
            }
        }

        // On result 2, the page is told about a successful delete only when checkHasData finds no
        // remaining reminders for CALENDAR_REMIND_DAYS.
        mViewModel.deleteCalendar.observe(this) {
            if (it) {
                if (calendarManager == null) {
                    calendarManager = CalendarHelper()
                }
                calendarManager?.onResult = { result ->
                    if (result == 0) {
                        permissionLauncher.launch(
                            arrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
                        )
                    } else if (result == 2) {
                        if (!CalendarHelper.checkHasData(this, CALENDAR_REMIND_DAYS)) {
                            mDatabind.jlWebView.loadUrl("javascript:deleteCalendarSuccess()")
                        }
                    }
                }
                calendarManager?.handleCalendarEvent(this, false, CALENDAR_REMIND_DAYS)
            }
        }

        // Plays music only in display mode 0 while the app is in the foreground, and sets the
        // needPlayMusic flag before starting.
        AppEvents.getInstance().playMusicEvent.observe(this) {
            if (AppConfigManager.config.getDisplayMode() == 0 && AppStateUtil.isForeground(this)) {
                AppConfigManager.config.setNeedPlayMusic(true)
                MusicPlayer.play(this, MusicStartCallback(this))
            }
        }

        // Reloads the configured game URL with RequestHeaders, the same headers loadGameUrl sends.
        mViewModel.reloadGameUrl.observe(this) {
            gameWebUrl = AppConfigManager.config.getGame_web_url()
            val url = gameWebUrl
            if (url != null) {
                mDatabind.jlWebView.loadUrl(url, RequestHeaders.getHeaders())
            }
        }

        mViewModel.tabChange.observe(this) {
            val callJs = "javascript:changeTab('${escapeJs(it)}')"
            mDatabind.jlWebView.loadUrl(callJs)
        }

        // Maps the result to the page: true calls withdrawSuccess() with no argument, and false
        // calls withdrawInterrupt().
        mViewModel.withdrawResult.observe(this) {
            if (it) {
                val callJs = "javascript:withdrawSuccess()"
                mDatabind.jlWebView.loadUrl(callJs)
            } else {
                val callJs = "javascript:withdrawInterrupt()"
                mDatabind.jlWebView.loadUrl(callJs)
            }
        }
        mViewModel.shareResult.observe(this) {
            if (it) {
                val callJs = "javascript:shareSuccess()"
                mDatabind.jlWebView.loadUrl(callJs)
            }
        }

        // On true, shows a feed ad in the adContainer view, with FeedAdCallback receiving its
        // events.
        mViewModel.showFeedAd.observe(this) {
            if (it) {
                FeedAdManager.showFeedAd(
                    this,
                    mDatabind.flAdContainer,
                    FeedAdCallback(this),
                    FeedAdConfig("\u4e3b\u754c\u9762\u5e95\u90e8\u4fe1\u606f\u6d41", null, 30)
                )
            }
        }
    }

    /**
     * Every finish call goes back one page in web history first. The activity really closes only
     * when there is no history or interceptBack is not false (true or null). In that case it
     * clears the ViewModel, resets hasInitialized and interceptBack, and then finishes.
     */
    override fun finish() {
        if (mDatabind.jlWebView.canGoBack()
            && AppEvents.getInstance().interceptBack.value == false
        ) {
            mDatabind.jlWebView.goBack()
        } else {
            mViewModel.clear()
            JlApp.instance.hasInitialized = false
            AppEvents.getInstance().interceptBack.value = false
            super.finish()
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_web_gm
    }


    /**
     * Reads the title and the transparency flag from the intent, then wires the web view. The JS
     * interface is stored on the ViewModel before addJavascriptInterface reads it with !!, and
     * pages reach it as window.android.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        if (intent != null) {
            webTitle = intent.getStringExtra("web_title")
            titleBarAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false);
        }
        mDatabind.titlebar.tvTitle.text = webTitle
        AnalyticsTracker.getInstance().onEvent(this, "count_into_webview")
        val webView = mDatabind.jlWebView
        webView.reloadListener = this
        webView.setDownloadListener(this)
        //js交互类注册:方法必须是public的，而且必须加上@JavascriptInterface注释才能调用
        mViewModel.activity = this
        val jsInteraction = GameJsInteraction(this)
        mViewModel.jsInteraction = jsInteraction
        jsInteraction.setGameJsListener(GameJsBridgeListener(mViewModel, wallpaperLauncher))
        mViewModel.jsInteraction?.setJsHbyListener(JsHbyCallback(this))
        // Page JS can call only methods of GameJsInteraction that are public and annotated with
        // @JavascriptInterface.
        webView.addJavascriptInterface(mViewModel.jsInteraction!!, "android")
        webView.setWebLoadingListener(WebLoadingCallback(this))

        WindowUtil.setupWindow(window)

        // A previously stored game_web_url is shown right away, before the config arrives and
        // loadGameUrl runs.
        val gameUrl = AppKV.getString("game_web_url", "")
        if (!TextUtils.isEmpty(gameUrl)) {
            mDatabind.jlWebView.loadUrl(gameUrl)
        }
    }

    /**
     * Used only when doubleBackExit is true; otherwise back presses do nothing here. For example,
     * a press at 0 ms shows the toast, a press at 1500 ms calls super and exits the app if the
     * activity is finishing, and a press at 2500 ms counts as a new first press.
     */
    override fun onBackPressed() {
        if (doubleBackExit) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis
                ToastUtil.show("\u518d\u6309\u4e00\u6b21\uff0c\u9000\u51fa\u5230\u684c\u9762", true, false)
                return
            }
            // super.onBackPressed ends in the overridden finish, so it may only go back one web
            // page; isFinishing then stays false and the app keeps running.
            super.onBackPressed()
            if (isFinishing) ActivityStackManager.getInstance().exitApp()
        }
    }

    /**
     * Starts the splash activity with the launch action before the activity is built. It then
     * picks the cover image by layout type, hides the action bar, sizes the status bar placeholder
     * and applies the title bar layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        startSplashWithAction(intent?.action)
        super.onCreate(savedInstanceState)
        if (LayoutConfig.getLayoutType() == 1) {
            mDatabind.coverImage.setBackgroundResource(com.garrilix.common.R.drawable.splash_bg_img)
        } else {
            mDatabind.coverImage.setBackgroundResource(com.garrilix.common.R.drawable.feed_splash_bg_img)
        }
        if (supportActionBar != null && supportActionBar!!.isShowing) {
            supportActionBar?.hide()
        }

        StatusBarUtil.immersive(this);

        // 将占位视图高度设为状态栏高度
        var layout: View = mDatabind.flTranslucent
        // The placeholder takes exactly the status bar height, so content below it is not drawn
        // under the status bar in immersive mode.
        var height = StatusBarUtil.getStatusBarHeight(this)
        var params = layout.layoutParams
        params.height = height
        layout.layoutParams = params

        // Created here, so the touch registration in onStart and the unregistration in onDestroy
        // run only after onCreate.
        yiDunViewModel = YiDunViewModel()

        mDatabind.setTransparent(titleBarAlpha);

        applyTitleBarLayout();
        mDatabind.setModel(this)
        mViewModel.configCallback = ConfigCallback(this)
    }

    /**
     * doubleBackExit lives in the companion object, so resetting it here affects every instance.
     * The web view is destroyed before super.onDestroy, and gameExited is set afterwards.
     */
    override fun onDestroy() {
        //webView回收
        doubleBackExit = true
        mDatabind.jlWebView.removeAllViews()
        mDatabind.jlWebView.destroy()
        super.onDestroy()
        JlApp.instance.gameExited = true
        if (yiDunViewModel != null) {
            HTProtect.unregisterTouchEvent()
        }

    }

    /**
     * Resumes Glide image requests, tells the page it is visible through onShow(), and posts
     * DelayedTask with code 0 after 20 ms.
     */
    override fun onStart() {
        super.onStart()
        Glide.with(this)
            .resumeRequests()
        //前台运行
        mDatabind.jlWebView.loadUrl("javascript:onShow()")

        MainHandler.postDelayed(DelayedTask(this, 0), 20L)

        if (yiDunViewModel != null) {
            HTProtect.registerTouchEvent(1, 1)
        }
    }

    /**
     * The web view is resumed before registerSensor re-attaches the listener that onPause removed.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.onResume()
        registerSensor();
    }

    /**
     * The listener is released only when it was registered and a sensor exists, which keeps
     * registration and unregistration paired.
     */
    override fun onPause() {
        super.onPause()
        if (sensorRegistered && accelerometer != null) {
            sensorManager?.unregisterListener(sensorListener, accelerometer);
            sensorRegistered = false
        }
        Glide.with(this)
            .pauseRequests()

    }

    /**
     * Deletes folders under game/ except the current cache folder and the empty-name entry listed
     * in keepDirs.
     */
    override fun onStop() {
        super.onStop()
        //非活动中
        val keepDirs = setOf(GameResManager.getCacheDirName(), "")
        GameResManager.clearGameFiles("${JlApp.instance.getExternalFilesDir(null)}/game", keepDirs)
    }


    /**
     * Downloads are not handled in the app: the URL goes to an external browsable activity. A null
     * or empty URL is ignored, and startActivity throws if no activity can open it.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }


    /**
     * Delivers the file chooser result to the web view's pending callback. Only data.dataString is
     * read, so at most one Uri comes back, and cancellation or missing data yields null. Clearing
     * the callback after use keeps a later result from reaching a spent callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uris = if (resultCode == RESULT_OK && data != null) {
            data.dataString?.let { arrayOf(Uri.parse(it)) }
        } else {
            null
        }
        val webView = mDatabind.jlWebView
        val callback = webView.openFileChooserCallBack
        if (null != callback) {
            callback.onReceiveValue(uris)
            webView.openFileChooserCallBack = null
        }
    }


    /**
     * Actions "4" and "5" report a red group event first. Any action from "1" to "6" then reopens
     * the splash with that action.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        fromNewIntent = true

        when (intent?.action) {
            "4" -> {
                RedGroupReporter.reportRedGroupEvent(
                    RedGroupEvent.NotificationRedPacket,
                    ReportCallback()
                )
            }

            "5" -> {
                RedGroupReporter.reportRedGroupEvent(
                    RedGroupEvent.NotificationOthers,
                    ReportCallback()
                )
            }
        }
        if (listOf("1", "2", "3", "4", "5", "6").contains(intent?.action)) {
            startSplashWithAction(intent?.action)
        }
    }


    /**
     * The implicit action is "com.gm.splash." plus this package name, and the original action
     * travels as the launch_action extra.
     */
    fun startSplashWithAction(action: String?) {
        val splashIntent = Intent().apply {
            this.action = "com.gm.splash.${packageName}"
            putExtra("launch_action", action)
        }
        startActivity(splashIntent)
    }

    /**
     * gameUrlLoaded is set only when the config has a non-null URL; an empty string still counts
     * as loaded.
     */
    fun loadGameUrl() {
        gameWebUrl = AppConfigManager.config.getGame_web_url()
        if (gameWebUrl != null) {
            gameUrlLoaded = true
            mDatabind.jlWebView.loadUrl(gameWebUrl!!, RequestHeaders.getHeaders())
        }
    }

    /**
     * The sensor service is looked up only once the guide flag is false. A device without an
     * accelerometer reports status "2" to the page. Registration also needs sensorEnabled, and the
     * method is called from onResume and from the sensorSwitch event.
     */
    fun registerSensor() {
        val showGuide: Boolean = AppKV.getBoolean("KEY_SHOW_GUIDE", true)
        if (!showGuide) {
            if (sensorManager == null) {
                sensorManager = (getSystemService(SENSOR_SERVICE) as SensorManager)
                //加速度传感器 Type_ACCELEROMETER
                accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                if (accelerometer == null) {
                    mViewModel.jsInteraction?.setSensorStatus("2")
                }
            }
        }
        if (sensorEnabled && accelerometer != null) {
            sensorRegistered = true
            sensorManager?.registerListener(
                sensorListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }


    }

    /**
     * The status bar is transparent in both modes. With titleBarAlpha, the title bar is hidden and
     * the content is pinned to the parent top. Otherwise the content is constrained below
     * include_title_bar.
     */
    fun applyTitleBarLayout() {
        val layoutTitle = mDatabind.titlebar.root
        val contentParams = mDatabind.contentLayout.layoutParams as ConstraintLayout.LayoutParams

        if (titleBarAlpha) {
            StatusBarUtil.transparentStatusBar(this)
            layoutTitle.gone()
            // titlebar 不占位，使目标布局相对父布局顶部
            contentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            contentParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            StatusBarUtil.transparentStatusBar(this)
            // titlebar 占位，使目标布局相对 titlebar 下方
            contentParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            contentParams.topToBottom = R.id.include_title_bar
        }

        mDatabind.contentLayout.layoutParams = contentParams
    }

    /**
     * If a local file page is showing while the config is not ready, the local package counts as
     * broken: ZIP_VERSION is cleared, the game files are deleted with "all" as the keep-set, and
     * an error event is logged. An http page is then kept; any other page falls back to
     * KEY_GM_URL.
     */
    fun refreshGameContent() {
        refreshCount ++;

        val currentUrl = mDatabind.jlWebView.curLoadUrl
        if (currentUrl != null && currentUrl.startsWith("file:") && !mViewModel.configReady){
            AppKV.putString("ZIP_VERSION","");
            GameResManager.clearGameFiles(
                "${JlApp.instance.getExternalFilesDir(null)}/game",
                Collections.singleton("all")
            )
            AnalyticsTracker.getInstance().onEvent(this, "count_load_file_error")
        }
            if (currentUrl != null && currentUrl.startsWith("http")) {
                return
            }
            AppConfigManager.config.setGame_web_url(AppKV.getString("KEY_GM_URL", ""))
            loadGameUrl()
    }

    private fun escapeJs(value: Any?): String {
        val text = "$value"
        val sb = StringBuilder(text.length)
        for (c in text) {
            if (c < ' ' || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                || c == '&' || c == '\u2028' || c == '\u2029'
            ) {
                sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Reloads the web page when the stored config flag is true; otherwise it asks for the config
     * again, and ConfigCallback gets the result.
     */
    override fun onReload() {
        if (AppKV.getBoolean("is_config_success", false)) {
            mDatabind.jlWebView.reload()
        } else {
            AppConfigManager(ConfigCallback(this)).requestConfig()
        }
    }

    /**
     * doubleBackExit is shared by all instances and is set back to true in onDestroy.
     * CALENDAR_REMIND_DAYS is the day list passed to every CalendarHelper call.
     */
    companion object {
        @JvmField
        var doubleBackExit = true

        val CALENDAR_REMIND_DAYS = listOf(2, 4, 6)
    }
}
