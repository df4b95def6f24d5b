/*
 * Runs the withdraw flow end to end under AppHost. The first startWithdraw launches the app, gets
 * past the real-name dialog and waits for GMWebActivity; every call then invokes startWithdraw on
 * the page's "android" JS object with JSON built by info(). Outcomes are read from the last
 * javascript: URL the web view loaded, from the page's view model and toasts, and from the
 * backend's own withdraw records, queried in-process. Later calls in a test reuse the same page,
 * so a second withdraw sees the server state the first one left.
 */
package com.common.withdraw.tixian

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.WithdrawVerifyDialog
import app.core.AppExitManager
import app.core.KvStore
import app.start.AppHost
import com.common.withdraw.R
import com.daltalin.gm.GameJsInteraction
import com.garrilix.common.auth.MessageAuthActivity
import com.garrilix.common.R as CommonR
import com.daltalin.gm.activity.GMWebActivity
import com.netease.nis.captcha.Captcha
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The withdraw flow as the game page starts it through its JS object "android". */
@RunWith(RobolectricTestRunner::class)
class WithdrawFlowTest {
    private val host = AppHost(out = null)
    private lateinit var page: GMWebActivity

    @After
    fun stop() = host.stop()

    private fun startWithdraw(json: String): GMWebActivity {
        // page is set only on the first call; later calls skip the launch and reuse it.
        if (!::page.isInitialized) {
            KvStore.putBoolean("KEY_SHOW_GUIDE", false)
            host.launch()
            host.submitRealName("11010519491231002X")
            // Allows up to 90 s of looper time for the game page to be started after the real-name
            // step.
            host.runUntil(Duration.ofSeconds(90)) { host.controllers.any { it.get() is GMWebActivity } }
            page = host.controllers.first { it.get() is GMWebActivity }.get() as GMWebActivity
        }
        (shadowOf(page.mDatabind.webView).getJavascriptInterface("android") as GameJsInteraction).startWithdraw("cb", json)
        // Two seconds let the backend calls return and their callbacks run.
        host.run(Duration.ofSeconds(2))
        return page
    }

    private fun lastJs() = shadowOf(page.mDatabind.webView).lastLoadedUrl

    /**
     * Asks the backend's accounts directly for the current uid's withdraw records, without going
     * through the app.
     */
    @Suppress("UNCHECKED_CAST")
    private fun records() = (host.server.accounts.answer("Withdraw/withdrawRecord", mapOf("uid" to AppExitManager.getInstance().getUid()), null)
        as Map<String, Any>)["list"] as List<Map<String, Any>>

    /**
     * extra is spliced in just before the closing brace, so it must begin with a comma. The
     * defaults give id w1, money 0.3, pay_type 2 and a bound Alipay account.
     */
    private fun info(extra: String = "", id: String = "w1", money: String = "0.3", boundZfb: Boolean = true) =
        """{"withdraw_id":"$id","money":"$money","type":"1","pay_type":2,"bind_zfb":$boundZfb$extra}"""

    private fun verifyDialog() = host.dialogs().last() as WithdrawVerifyDialog

    private fun assertInterrupted() {
        assertFalse(page.mViewModel.withdrawing)
        // withdrawInterrupt() tells the page that the flow stopped without a withdraw.
        assertEquals("javascript:withdrawInterrupt()", lastJs())
    }

    @Test
    fun prepayThenVideoStepThenSubmitShowsSuccess() {
        startWithdraw(info(""","prepay":1,"needWithdrawVideo":true"""))
        // A single record of 0.3 shows that the prepay and video steps ended in a submit.
        assertEquals(listOf("0.3"), records().map { it["money"] })
        assertTrue(lastJs()!!.startsWith("javascript:withdrawSuccess("))
        assertNotNull(page.supportFragmentManager.findFragmentByTag("withdraw_success"))
        assertFalse(page.mViewModel.withdrawing)
    }

    @Test
    fun payTypeDialogThenUnboundAlipayRefusedInterrupts() {
        startWithdraw(info(""))
        // With this flag set, the second withdraw shows the pay type dialog. Choosing the unbound
        // Alipay option is refused, so only w1 stays recorded.
        page.mViewModel.showPayTypeDialog = true
        startWithdraw(info(id = "w2", boundZfb = false))
        val popup = host.dialogs().last().window!!.decorView
        popup.findViewById<View>(R.id.zfb_select_layout)!!.performClick()
        popup.findViewById<View>(R.id.withdraw_tv)!!.performClick()
        host.run(Duration.ofSeconds(2))
        assertInterrupted()
        assertEquals(listOf("w1"), records().map { it["withdraw_id"] })
    }

    @Test
    fun captchaPassedSubmitsAndThirdFailureEnds() {
        startWithdraw(info(""","is_verify_captcha":true,"captcha_id":"cid""""))
        verifyDialog().findViewById<View>(CommonR.id.verify_tv)!!.performClick()
        host.run(Duration.ofSeconds(1))
        // The flow's captcha listener is taken from the SDK's configuration and called directly,
        // in place of the captcha UI.
        val listener = Captcha.getInstance().configuration.listener
        listener.onValidate("true", "v-ok", "", "", "")
        host.run(Duration.ofSeconds(2))
        assertEquals(listOf("w1"), records().map { it["withdraw_id"] })

        startWithdraw(info(""","is_verify_captcha":true,"captcha_id":"cid"""", id = "w2"))
        verifyDialog().findViewById<View>(CommonR.id.verify_tv)!!.performClick()
        host.run(Duration.ofSeconds(1))
        // Three failed validations on w2 end the flow with the too-many-failures toast and leave
        // only w1's record.
        repeat(3) {
            listener.onValidate("false", "", "", "", "")
            host.run(Duration.ofSeconds(1))
        }
        assertFalse(page.mViewModel.withdrawing)
        assertEquals("验证失败次数过多，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(1, records().size)
    }

    @Test
    fun verifyDialogShowsServerTextAndClosingItInterrupts() {
        startWithdraw(info(""","is_verify_phone":true,"bigVerifyContent":"请先验证手机号""""))
        assertEquals("请先验证手机号", verifyDialog().findViewById<TextView>(CommonR.id.verify_content_tv)!!.text.toString())
        verifyDialog().findViewById<View>(CommonR.id.close_iv)!!.performClick()
        host.run(Duration.ofSeconds(1))
        assertInterrupted()
        // Closing the dialog dismisses it, and nothing is submitted.
        assertTrue(host.dialogs().isEmpty() && records().isEmpty())
    }

    @Test
    fun phoneCheckBySmsCodeThenSubmits() {
        startWithdraw(info(""","is_verify_phone":true"""))
        verifyDialog().findViewById<View>(CommonR.id.verify_tv)!!.performClick()
        host.run(Duration.ofSeconds(1))
        val sms = host.current as MessageAuthActivity
        sms.findViewById<EditText>(CommonR.id.phone_et)!!.setText("13800138000")
        sms.findViewById<View>(CommonR.id.send_code_btn)!!.performClick()
        host.run(Duration.ofSeconds(1))
        // The code is read from the backend for this uid, as the user would read it from the SMS.
        sms.findViewById<EditText>(CommonR.id.code_et)!!.setText(host.server.accounts.smsCode(AppExitManager.getInstance().getUid()))
        sms.findViewById<View>(CommonR.id.verify_btn)!!.performClick()
        host.run(Duration.ofSeconds(1))
        host.controllers.last().destroy() // as Android destroys the finished page
        host.run(Duration.ofSeconds(2))
        assertEquals(listOf("w1"), records().map { it["withdraw_id"] })
    }

    @Test
    fun realNameAskedThenConfirmedSubmits() {
        startWithdraw(info(""","verify_user_info":1"""))
        // The page is asked to show its own real-name dialog; submitRealNameInfoSuccess below
        // stands for the user confirming it.
        assertEquals("javascript:showWithdrawRealNameDialog()", lastJs())
        (shadowOf(page.mDatabind.webView).getJavascriptInterface("android") as GameJsInteraction).submitRealNameInfoSuccess()
        host.run(Duration.ofSeconds(2))
        assertEquals(listOf("w1"), records().map { it["withdraw_id"] })
    }

    @Test
    fun refusedWithdrawInterruptsOnBothApis() {
        startWithdraw(info(""))
        // The same w1 twice: the second request is refused as already applied.
        startWithdraw(info(""))
        assertInterrupted()
        assertEquals("该笔提现已申请，请勿重复提交", ShadowToast.getTextOfLatestToast())
        // is_old_withdraw takes the other API, where money 0 is also refused with
        // withdrawInterrupt.
        startWithdraw(info(""","is_old_withdraw":true""", money = "0"))
        assertInterrupted()
        assertEquals("提现金额不正确", ShadowToast.getTextOfLatestToast())
    }
}
