/*
 * Tests the withdrawal record list on WithdrawalRecordActivity for a user whom the host's server
 * signs up directly and gives a chosen number of withdrawals. open() creates that user, sets its
 * uid on AppExitManager and starts the activity, whose content fragment is returned. The tests
 * then wait on the fragment's records and its refresh layout state to check paging by ten,
 * load-more, refresh, the back button and the empty view.
 */
package com.daltalin.gm.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppExitManager
import app.start.AppHost
import com.daltalin.gm.activity.WithdrawalRecordActivity
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBindingImpl
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawalRecordFragmentTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    /** Signs a user in at the backend, gives them that many withdrawals and starts their record list's activity. */
    private fun open(withdrawals: Int): WithdrawalRecordFragment {
        // The login is answered straight by the server's accounts, without going through the app,
        // and the new uid is read from userData.
        val login = host.server.accounts.answer("Users/login", mapOf("device_id" to "record-test"), null) as JsonObject
        val uid = login.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        // Each withdrawal gets its own id, w0, w1 and so on.
        repeat(withdrawals) {
            host.server.accounts.answer("Users/withdraw", mapOf("uid" to uid, "withdraw_id" to "w$it", "money" to "1", "pay_type" to "2"), null)
        }
        val activity = host.start(Intent(host.app, WithdrawalRecordActivity::class.java)) as AppCompatActivity
        // The fragment sits in the activity's content container.
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithdrawalRecordFragment
    }

    @Test
    fun pagesOfTenLoadMoreRefreshAndBack() {
        val fragment = open(12)
        val refresh = fragment.binding.refreshLayout
        // Each step waits for the backend's answer and for the layout to come to rest.
        val shows = { count: Int -> host.runUntil(Duration.ofSeconds(10)) { fragment.records.size == count && refresh.state == RefreshState.None } }
        // Twelve records give a first page of ten.
        shows(10)
        assertEquals(View.GONE, fragment.binding.withdrawalNoText.visibility)
        refresh.autoLoadMore()
        // Load-more adds the remaining two.
        shows(12)
        refresh.autoRefresh()
        // Refresh loads the first page again, leaving ten.
        shows(10)
        (fragment.binding as FragmentWithdrawalRecordBindingImpl).mboundView1.performClick()
        assertTrue(fragment.activity.isFinishing)
    }

    @Test
    fun noRecordsShowsTheEmptyView() {
        val fragment = open(0)
        host.runUntil(Duration.ofSeconds(10)) { fragment.binding.withdrawalNoText.visibility == View.VISIBLE }
    }
}
