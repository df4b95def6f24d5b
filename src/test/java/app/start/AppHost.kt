package app.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.core.AdFacade
import app.core.AdIdCallback
import app.core.AdIds
import app.core.AppConfigHolder
import com.garrilix.common.ad.AdNewHelper
import com.garrilix.common.ad.WarmupController
import com.garrilix.common.bean.AppConfigBean
import com.gm.home.activity.AgreementActivity
import com.gm.home.activity.HomeSplashActivity
import com.gm.home.dialog.UserAgreementDialog
import com.home.activity.R
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission
import java.io.PrintStream
import java.time.Duration

/**
 * Hosts the app under Robolectric the way Android does: the backend replacement runs on this
 * machine and the app's base URL points at it; the manifest's launcher activity is started through
 * its lifecycle, every activity the app starts is started in turn, and the main looper runs. Each
 * screen that shows (activity, dialog or popup) is printed with its visible texts and, when
 * screenDir is set, saved as a PNG.
 */
class AppHost(private val out: PrintStream? = System.out, private val screenDir: File? = null) {
    val server: BackendServer = runCatching { BackendServer.start(port) }.getOrElse { BackendServer.start(0) }.also { port = it.port }
    val app: Application = RuntimeEnvironment.getApplication()
    val controllers = ArrayList<ActivityController<out Activity>>()
    private var lastScreen = ""
    private var screenCount = 0

    init {
        System.setProperty(RetrofitApiManager.BASE_URL_PROPERTY, server.baseUrl)
        newProcess()
    }

    /**
     * Starts the app's process anew, as Android does after it ended: its pages go, and what it keeps
     * in memory for a start (config, ad ids, ad SDK, warm-up) is as in a fresh process. What the
     * app saved stays, so the next launch() is a later launch.
     */
    fun newProcess() {
        controllers.forEach { if (!it.get().isDestroyed) runCatching { it.destroy() } }
        controllers.clear()
        AppConfigHolder.config = AppConfigBean()
        AdIdCallback.config = null
        AdIds.current = null
        AdFacade.delegate = null
        WarmupController.resetAutoInit()
        WarmupController.autoInitState.set(AdNewHelper.AutoInitState.IDLE)
    }

    val current: Activity?
        get() = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts the activity the intent resolves to, explicit or by its action. */
    fun start(intent: Intent): Activity {
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        val name = intent.component?.className ?: info.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // A singleTask activity that is running gets the intent through onNewIntent.
        val running = controllers.lastOrNull { it.get().javaClass == type && !it.get().isFinishing && !it.get().isDestroyed }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && running != null) {
            running.newIntent(intent)
            report()
            return running.get()
        }
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        report()
        return controller.get()
    }

    /**
     * Runs the main looper for the given time in steps of 100 ms, waiting a little real time in
     * each step for the server's answers, and starts each activity the app asks for.
     */
    fun run(duration: Duration) {
        var left = duration.toMillis()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            left -= 100
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                start(next)
            }
            report()
        }
    }

    /** Runs until the condition holds, or fails after the given time. */
    fun runUntil(limit: Duration, condition: () -> Boolean) {
        var left = limit.toMillis()
        while (!condition()) {
            check(left > 0) { "not reached within $limit" }
            run(Duration.ofMillis(100))
            left -= 100
        }
    }

    /** Waits for the splash's real-name dialog, types the name and ID number and submits them. */
    fun submitRealName(idNumber: String, name: String = "张三"): HomeSplashActivity {
        runUntil(Duration.ofSeconds(30)) { (current as? HomeSplashActivity)?.dialogView?.isShow == true }
        val splash = current as HomeSplashActivity
        val dialog = splash.dialogView!!
        dialog.findViewById<EditText>(R.id.name_edit)!!.setText(name)
        dialog.findViewById<EditText>(R.id.id_number_edit)!!.setText(idNumber)
        dialog.findViewById<View>(R.id.submit_button)!!.performClick()
        run(Duration.ofSeconds(1))
        return splash
    }

    /** On a first launch: submits the real name, then waits for the agreement dialog it leads to. */
    fun agreementDialog(idNumber: String): UserAgreementDialog {
        submitRealName(idNumber)
        runUntil(Duration.ofSeconds(90)) { (current as? AgreementActivity)?.userAgreementDialog?.dialogShowing == true }
        return (current as AgreementActivity).userAgreementDialog!!
    }

    /** Taps 同意 in the agreement dialog. */
    fun agree(dialog: UserAgreementDialog) = dialog.dialog!!.findViewById<View>(R.id.btn_agree)!!.performClick()

    /** The System.exit statuses that block asked for, each exit stopped. */
    fun exits(block: () -> Unit): List<Int> {
        val exits = ArrayList<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit")
            }

            override fun checkPermission(perm: Permission) {}
        })
        try {
            block()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        return exits
    }

    /** The dialogs showing now, popups included. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    private fun report() {
        val activity = current ?: return
        val parts = ArrayList<String>()
        parts.add("activity ${activity.javaClass.name}: ${texts(activity.window.decorView)}")
        for (dialog in dialogs()) {
            parts.add("dialog ${dialog.javaClass.simpleName}: ${texts(dialog.window!!.decorView)}")
        }
        ShadowToast.getTextOfLatestToast()?.let { parts.add("toast: $it") }
        val screen = parts.joinToString("\n  ")
        if (screen == lastScreen) return
        lastScreen = screen
        out?.println("== $screen")
        screenDir?.let { save(activity, it) }
    }

    private fun save(activity: Activity, dir: File) {
        dir.mkdirs()
        val views = listOf(activity.window.decorView) + dialogs().map { it.window!!.decorView }
        screenCount++
        views.forEachIndexed { i, view ->
            if (view.width <= 0 || view.height <= 0) return@forEachIndexed
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val name = "%02d_%s%s.png".format(screenCount, activity.javaClass.simpleName, if (i == 0) "" else "_dialog$i")
            File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    companion object {
        /** One port for the run where it can be had again, as the app keeps the links it took from the base URL (AgreementConfig). */
        private var port = 0
    }

    fun stop() {
        // The app's pages go with it, so none is left observing app-wide events in the next test.
        controllers.forEach { if (!it.get().isDestroyed) runCatching { it.destroy() } }
        server.stop()
    }
}
