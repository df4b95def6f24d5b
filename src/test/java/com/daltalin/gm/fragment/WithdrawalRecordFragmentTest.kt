package com.daltalin.gm.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppExitManager
import app.start.AppHost
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBindingImpl
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawalRecordFragmentTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    /** Signs a user in at the backend, gives them that many withdrawals and opens their record list. */
    private fun open(withdrawals: Int): WithdrawalRecordFragment {
        val login = host.server.accounts.answer("Users/login", mapOf("device_id" to "record-test"), null) as JsonObject
        val uid = login.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        repeat(withdrawals) {
            host.server.accounts.answer("Users/withdraw", mapOf("uid" to uid, "withdraw_id" to "w$it", "money" to "1", "pay_type" to "2"), null)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WithdrawalRecordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        host.run(Duration.ofSeconds(1))
        return fragment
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
