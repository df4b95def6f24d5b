/*
 * Tests how permission states reach the server and when the register risk token is sent. The first
 * test signs a user in at the host's server and reads back what PermissionViewModel reported. The
 * second resets YiDunRiskChecker's process-wide state, launches the app, and checks that no risk
 * token is sent before the agreement but that both are sent after it.
 */
package com.daltalin.gm.viewmodel

import app.core.AppExitManager
import app.start.AppHost
import com.daltalin.gm.viewmodel.manager.YiDunRiskChecker
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionAndRiskTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun permissionsAreReportedGrantedAsTwoRefusedAsOne() {
        val login = host.server.accounts.answer("Users/login", mapOf("device_id" to "permission-test"), null) as JsonObject
        val uid = login.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        // The reports go out asynchronously; one second lets them reach the server.
        PermissionViewModel().run {
            reportAppListPermission(true)
            reportLocationPermission(false)
        }
        host.run(Duration.ofSeconds(1))
        // A granted permission is stored as "2", a refused one as "1".
        assertEquals(
            mapOf("is_auth_applist" to "2", "is_auth_location" to "1"),
            host.server.accounts.answer("Users/reportPermission", mapOf("uid" to uid), null)
        )
    }

    @Test
    fun signInAfterTheAgreementSendsTheRegisterRiskToken() {
        // A fresh process: no risk check has run or passed yet.
        YiDunRiskChecker.riskCheckDisabled.set(false)
        YiDunRiskChecker.inProgress.set(false)
        // The attempt count is reset so no earlier test's tries count here.
        YiDunRiskChecker.attemptCount = 0
        host.launch()
        // The agreement dialog is opened with this id number.
        val dialog = host.agreementDialog("11010519491231002X")
        val uid = AppExitManager.getInstance().getUid()
        val register = YiDunBusinessType.REGISTER.eventName
        // Two seconds give the app time to send anything it would send before the agreement.
        host.run(Duration.ofSeconds(2))
        assertEquals(emptyMap<String, String>(), host.server.accounts.riskTokens(uid)) // no risk token (register, oaid) before the agreement
        host.agree(dialog)
        // the main page re-opens the splash, whose sign-in now checks the risk
        host.runUntil(Duration.ofSeconds(90)) { host.server.accounts.riskTokens(uid).keys.containsAll(listOf(register, YiDunBusinessType.OAID.eventName)) }
    }
}
