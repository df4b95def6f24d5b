/*
 * Full-screen, non-cancelable agreement dialog that renders agreementBean's text, with the 《用户协议》
 * and 《隐私政策》 titles turned into AgreementSpan links. Agreeing runs initialization through
 * agreementPresenter and then either enters the main screen or defers entry. Cancelling clears the
 * exit manager and ends the process. Either button then dismisses the dialog and clears
 * dialogShowing, which onDismiss also clears. show() falls back to a state-loss-tolerant add when
 * the normal path throws.
 */
package com.gm.home.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.home.activity.R
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AgreementBean
import com.garrilix.common.webview.WebViewActivity
import com.daltalin.gm.viewmodel.YiDunViewModel
import com.netease.htprotect.HTProtect
import app.core.AgreementSpan
import app.core.AgreementConfig
import app.core.AgreementPresenter
import app.core.AnalyticsTracker
import app.core.AppExitManager
import app.core.DeviceInfo
import app.core.DialogKeyListener
import app.core.KvStore
import kotlin.system.exitProcess

/**
 * description 用户协议
 */
class UserAgreementDialog : DialogFragment(), View.OnClickListener {
    /**
     * Stays null until onCreateView assigns it; isUnavailable and openPrivacyPolicy depend on it.
     */
    private var activity: FragmentActivity? = null
    var agreementBean: AgreementBean? = null
    private var contentText: TextView? = null
    var agreementPresenter: AgreementPresenter? = null
    /**
     * Set true only when onCreateView has a bean to render.
     */
    var dialogShowing = false

    companion object {
        @JvmStatic
        fun openPrivacyPolicy(agreementDialog: UserAgreementDialog) {
            // Returns early when the host is gone or the fragment is not attached, so activity!!
            // below is non-null.
            if (agreementDialog.isUnavailable()) return
            val intent = Intent(agreementDialog.activity!!, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", AgreementConfig.getPrivacyUrl())
            bundle.putString("Title", "隐私政策")
            bundle.putString("Task", "Login")
            bundle.putBoolean("isShowClose", false)
            intent.putExtras(bundle)
            agreementDialog.startActivity(intent)
            // Sets the status to "1" after opening the privacy page; onCreateView resets it to "0"
            // whenever a bean is rendered.
            JlApp.instance.agreementStatus = ("1")
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_agree->{
                // Runs for every agree tap, even when agreementPresenter is null and the block
                // below is skipped.
                KvStore.putBoolean("KEY_SHOW_GUIDE",false)

                agreementPresenter?.run {
                    if (JlApp.instance.channelId == "276955" ||
                        JlApp.instance.channelId == "276958" ||
                        JlApp.instance.channelId == "276957" ||
                        JlApp.instance.channelId == "276960" ||
                        JlApp.instance.channelId == "276956" ||
                        JlApp.instance.channelId == "276954" ||
                        JlApp.instance.channelId == "276959" ||
                        JlApp.instance.channelId == "276963" ||
                        JlApp.instance.channelId == "276962"
                    ) {

                    }

                    // runnable.activity is the screen that either enters main immediately or
                    // records pendingEnter, after initAfterAgreement and DeviceInfo.init have been
                    // called.
                    val agreementActivity = runnable.activity
                    JlApp.instance.initAfterAgreement()
                    DeviceInfo.init()
                    // 页面不在前台时先记下，回到前台后再进入
                    if (!agreementActivity.isForeground) {
                        agreementActivity.pendingEnter = true
                    } else {
                        agreementActivity.enterMain()
                    }

                    val currentTime = System.currentTimeMillis()
                    //从首次授权时间开始算（KEY_PHONE_PERMISSION_TIME）
                    val permissionTime =
                        KvStore.mmkv!!.decodeLong("KEY_PHONE_PERMISSION_TIME", 0)
                    // The time is written when absent (0) or older than 60*60*1000*24*2 =
                    // 172,800,000 ms; a value from 3 days ago is replaced, one from 1 day ago is
                    // kept.
                    if (permissionTime==0L){
                        KvStore.mmkv?.encode("KEY_PHONE_PERMISSION_TIME", currentTime)
                    }else if (currentTime-permissionTime>60*60*1000*24*2){
                        // 超过两天重新记录
                        KvStore.mmkv?.encode("KEY_PHONE_PERMISSION_TIME", currentTime)
                    }

                    HTProtect.registerTouchEvent(0, 0)
                }

                // The agree event is tracked whether or not a presenter is set.
                AnalyticsTracker.getInstance().trackEvent(
                    JlApp.instance.applicationContext,
                    "count_xieyi_agree"
                )
            }
            R.id.btn_cancel->{
                // Without a presenter, cancel does not exit and only reaches the dismiss below.
                if (agreementPresenter != null) {
                    AppExitManager.getInstance().clearAll()
                    exitProcess(0)
                }

            }
        }
        // Exceptions from dismissing are swallowed, so dialogShowing is still reset afterwards.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }

        dialogShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme makes the dialog full screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /*因为DialogFragment实际上也是Fragment的一个子类，其本身并不会展示Dialog或者内部View 内部会包含一个Dialog 我们可以直接获取和操作这个Dialog
        * DialogFragment也提供了getDialog方法来获得内部Dialog，经由getDialog方法获得的Dialog可以直接设置相关属性*/
        val dialog = dialog
        // Assigned before the window setup so that isUnavailable sees the host activity.
        activity = getActivity()
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false)
            // Outside taps and the default cancel path cannot close the dialog.
            dialog.setCancelable(false)
            val dialogWindow = dialog.window
            val lp = dialogWindow!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            // Lets the window extend into short-edge cutouts; together with the flags below, it
            // draws behind a transparent status bar.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            dialogWindow.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            dialogWindow.statusBarColor = Color.TRANSPARENT
        }
        val view = inflater.inflate(R.layout.dialog_user_greement, container, false)
        // Without a bean, the bare layout is returned: no text, no button listeners, and
        // dialogShowing stays false.
        if (agreementBean != null) {
            dialogShowing = true
            JlApp.instance.agreementStatus = "0"
            val agreeTv = view.findViewById<TextView>(R.id.btn_agree)!!
            val cancelTv = view.findViewById<TextView>(R.id.btn_cancel)!!
            contentText = view.findViewById<TextView>(R.id.contentTv)
            YiDunViewModel().bindView(agreeTv, "隐私政策弹框同意按钮")
            agreeTv.setOnClickListener(this)
            cancelTv.setOnClickListener(this)

            val str = SpannableStringBuilder()
            str.append(agreementBean!!.describe)
            // Each span gets this dialog plus 0 for the user agreement title or 1 for the privacy
            // title.
            val userAgreement = AgreementSpan(this, 0)
            val privacyPolicy = AgreementSpan(this, 1)
            val userAgreementTitle = "《用户协议》"
            val privacyPolicyTitle = "《隐私政策》"
            // Only the first occurrence of each title is linked; a title missing from describe
            // (indexOf returns -1) stays plain text.
            var start = str.toString().indexOf(userAgreementTitle)
            if (start != -1) {
                // 6 is each title's length, the four characters plus both brackets; a title found
                // at index 10 spans 10 to 16.
                str.setSpan(userAgreement, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = str.toString().indexOf(privacyPolicyTitle)
            if (start != -1) {
                str.setSpan(privacyPolicy, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Required for taps to reach the clickable spans.
            contentText!!.movementMethod = LinkMovementMethod.getInstance()
            contentText!!.text = str
        }
        getDialog()!!.setOnKeyListener(DialogKeyListener(this,2))
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers dismissals that do not go through onClick.
        dialogShowing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A remove transaction for this fragment is committed before super.show adds it.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            // When show throws, reflection sets mDismissed to false and mShownByMe to true, the
            // flags super.show would set; a missing or inaccessible field is ignored.
            try {
                var mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed.set(this, false)
            } catch (ex: NoSuchFieldException) {
            } catch (ex: IllegalAccessException) {
            }
            try {
                var mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe.set(this, true)
            } catch (ex: NoSuchFieldException) {
            } catch (ex: IllegalAccessException) {
            }
            // commitAllowingStateLoss does not throw when the manager's state is already saved.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }


    /**
     * True when the host activity is missing, destroyed or finishing, or the fragment is not added
     * or is detached.
     */
    fun isUnavailable(): Boolean {
        return activity==null || activity!!.isDestroyed() || activity!!.isFinishing() || !isAdded() || isDetached()
    }
}
