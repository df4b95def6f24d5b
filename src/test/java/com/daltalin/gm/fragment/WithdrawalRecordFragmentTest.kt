package com.daltalin.gm.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppExitManager
import app.start.AppHost
import com.daltalin.gm.activity.WithdrawalRecordActivity
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBindingImpl
import com.google.gson.JsonObject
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
        val login = host.server.accounts.answer("Users/login", mapOf("device_id" to "record-test"), null) as JsonObject
        val uid = login.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        repeat(withdrawals) {
            host.server.accounts.answer("Users/withdraw", mapOf("uid" to uid, "withdraw_id" to "w$it", "money" to "1", "pay_type" to "2"), null)
        }
        val activity = host.start(Intent(host.app, WithdrawalRecordActivity::class.java)) as AppCompatActivity
        host.run(Duration.ofSeconds(1))
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithdrawalRecordFragment
    }

    @Test
    fun pagesOfTenLoadMoreRefreshAndBack() {
        val fragment = open(12)
        val refresh = fragment.binding.refreshLayout
        assertEquals(10, fragment.records.size)
        assertEquals(View.GONE, fragment.binding.withdrawalNoText.visibility)
        refresh.autoLoadMore()
        host.run(Duration.ofSeconds(2))
        assertEquals(12, fragment.records.size)
        refresh.autoRefresh()
        host.run(Duration.ofSeconds(2))
        assertEquals(10, fragment.records.size)
        (fragment.binding as FragmentWithdrawalRecordBindingImpl).mboundView1.performClick()
        assertTrue(fragment.activity.isFinishing)
    }

    @Test
    fun noRecordsShowsTheEmptyView() {
        assertEquals(View.VISIBLE, open(0).binding.withdrawalNoText.visibility)
    }
}
