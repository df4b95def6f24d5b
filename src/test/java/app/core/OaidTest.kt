/*
 * Exercises the OAID lookup that DeviceInfo.init starts, for each device maker. Robolectric
 * shadows fake the maker name, the installed packages, the bindable ID services and a content
 * provider, and each test reads what JlApp.instance.getOAID() then holds. The fake Binder services
 * check the interface token and answer by transaction code. The two wait helpers differ:
 * oaidAfterAgreement polls the main looper with real sleeps, while oaidAfter advances looper time
 * in one jump for the retrying Lenovo path.
 */
package app.core

import android.content.ComponentName
import app.start.AppHost
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import com.garrilix.common.app.JlApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

/** The device OAID read once the user has agreed (UserAgreementDialog calls DeviceInfo.init). */
@RunWith(RobolectricTestRunner::class)
class OaidTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A maker's ID service over the UODIS calls: 1 answers the OAID it keeps, 2 whether tracking is limited. */
    private class UodisService(val oaid: String, val limited: Boolean = false) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws unless the parcel carries the UODIS descriptor, so these
            // tests also check the token the reader writes.
            data.enforceInterface(OaidBinderReader.UODIS_DESCRIPTOR)
            reply!!.writeNoException()
            // Any code other than 1 is answered as the limited flag: 1 when tracking is limited, 0
            // otherwise.
            if (code == 1) reply.writeString(oaid) else reply.writeInt(if (limited) 1 else 0)
            return true
        }
    }

    /** vivo's ID provider: one row holding the OAID it keeps. */
    class VivoIdProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers the same one-row cursor with the column "value", whatever its URI or
         * selection.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("value")).apply { addRow(arrayOf("vivo-oaid")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    /**
     * Binding an intent with this action and package hands back the given Binder as the connected
     * service.
     */
    private fun serve(action: String, pkg: String, service: Binder) = shadowOf(app)
        .setComponentNameAndServiceForBindServiceForIntent(Intent(action).setPackage(pkg), ComponentName(pkg, "IdService"), service)

    /** Agrees (DeviceInfo.init) and waits up to 3 s for the OAID the app keeps. */
    private fun oaidAfterAgreement(): String? {
        DeviceInfo.init()
        // Up to 60 rounds of 50 ms, about 3 s. Each round first runs the pending main-looper
        // tasks, and the real sleep gives work off the main looper time to finish.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            JlApp.instance.getOAID()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun honorReadsTheOaidFromTheOpenIdServiceAndKeepsItForRequests() {
        ShadowBuild.setManufacturer("HONOR")
        install("com.hihonor.id")
        serve("com.hihonor.openid.OPEN_ID_SERVICE", "com.hihonor.id", UodisService("honor-oaid"))
        assertEquals("honor-oaid", oaidAfterAgreement())
    }

    @Test
    fun honorWithoutTheOpenIdServiceFallsBackToTheOpenDevicesService() {
        ShadowBuild.setManufacturer("HONOR")
        install("com.hihonor.id")
        // The first action cannot be bound, so only the fallback action's service can supply the
        // OAID.
        shadowOf(app).declareActionUnbindable("com.hihonor.openid.OPEN_ID_SERVICE")
        serve("com.uodis.opendevice.OPENIDS_SERVICE", "com.hihonor.id", UodisService("open-devices-oaid"))
        assertEquals("open-devices-oaid", oaidAfterAgreement())
    }

    @Test
    fun huaweiWithTrackingLimitedKeepsNoOaid() {
        ShadowBuild.setManufacturer("HUAWEI")
        install(HuaweiPackages.NAMES[0])
        serve("com.uodis.opendevice.OPENIDS_SERVICE", HuaweiPackages.NAMES[0], UodisService("huawei-oaid", limited = true))
        // A limited answer leaves no OAID stored, and the one connection that was made is unbound
        // afterwards.
        assertNull(oaidAfterAgreement())
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun vivoReadsTheOaidFromItsIdProvider() {
        ShadowBuild.setManufacturer("vivo")
        ShadowSystemProperties.override("persist.sys.identifierid.supported", "1")
        Robolectric.setupContentProvider(VivoIdProvider::class.java, "com.vivo.vms.IdProvider")
        assertEquals("vivo-oaid", oaidAfterAgreement())
    }

    /** ZUI's device-ID service: 3 answers whether IDs are supported, 1 the OAID it keeps. */
    private class ZuiService(val oaid: String) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface")
            reply!!.writeNoException()
            // Code 3 reports IDs as supported with 1; every other code gets the OAID string.
            if (code == 3) reply.writeInt(1) else reply.writeString(oaid)
            return true
        }
    }

    private val zui = ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")

    /** Agrees and lets the main thread run for [seconds] (the ZUI service is asked again 500 ms apart). */
    private fun oaidAfter(seconds: Long): String? {
        DeviceInfo.init()
        // idleFor advances fake time, so retries scheduled 500 ms apart run without real waiting:
        // 1 s covers the first retries, and 3 s lets all of them run out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
        return JlApp.instance.getOAID()
    }

    @Test
    fun lenovoAsksTheZuiServiceAgainUntilItHasConnected() {
        ShadowBuild.setManufacturer("LENOVO")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(zui), zui, ZuiService("zui-oaid"))
        // The bind intent names the component explicitly, so the shadow matches it on zui alone.
        assertEquals("zui-oaid", oaidAfter(1))
    }

    @Test
    fun lenovoWithoutTheZuiServiceKeepsNoOaidAfterItsRetries() {
        ShadowBuild.setManufacturer("LENOVO")
        shadowOf(app).declareComponentUnbindable(zui)
        assertNull(oaidAfter(3))
        // A ZERO next task time means nothing is left scheduled once the retries end, so the retry
        // loop does not keep rescheduling itself.
        assertEquals(java.time.Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun aLaterStartSendsTheDeviceIdInItsLoginAndReadsTheOaid() {
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
        // ANDROID_ID "a1" is what the splash's loginKey must carry as device_id=a1.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1")
        ShadowBuild.setManufacturer("LENOVO")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(zui), zui, ZuiService("zui-oaid"))
        val host = AppHost(out = null)
        try {
            JlApp.instance.onCreate() // the next start of the process, the agreement given before
            val splash = host.launch() as com.gm.home.activity.HomeSplashActivity
            // Waits in 100 ms steps for up to 5 s for the ZUI answer; runUntil fails the test if
            // it does not come.
            host.runUntil(java.time.Duration.ofSeconds(5)) { JlApp.instance.getOAID() != null }
            assertEquals("zui-oaid", JlApp.instance.getOAID())
            // The loginKey is passed as the assertion message, so a failure shows the whole key.
            assertTrue(splash.mViewModel.loginKey, "device_id=a1" in splash.mViewModel.loginKey)
        } finally {
            host.stop()
        }
    }

    @Test
    fun aMakerWithoutAnIdServiceBindsNothing() {
        ShadowBuild.setManufacturer("Xiaomi")
        // No ID service is faked for Xiaomi; besides keeping no OAID, the app must bind no service
        // connection at all.
        assertNull(oaidAfterAgreement())
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }
}
