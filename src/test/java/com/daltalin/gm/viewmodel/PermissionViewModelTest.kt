package com.daltalin.gm.viewmodel

import app.core.AppExitManager
import app.start.AppHost
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionViewModelTest {
    private val host = AppHost(out = null)

    @After
    fun stop() = host.stop()

    @Test
    fun permissionsAreReportedGrantedAsTwoRefusedAsOne() {
        val login = host.server.accounts.answer("Users/login", mapOf("device_id" to "permission-test"), null) as JsonObject
        val uid = login.getAsJsonObject("userData").get("uid").asString
        AppExitManager.getInstance().setUid(uid)
        PermissionViewModel().run {
            reportAppListPermission(true)
            reportLocationPermission(false)
        }
        host.run(Duration.ofSeconds(1))
        assertEquals(
            mapOf("is_auth_applist" to "2", "is_auth_location" to "1"),
            host.server.accounts.answer("Users/reportPermission", mapOf("uid" to uid), null)
        )
    }
}
