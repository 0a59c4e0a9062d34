/*
 * Tests SdkServiceBinder, which binds a companion service found by IKSdkConnectInterface's package
 * and class name. Without that package installed, the bind run at start leaves no bound
 * connections and logs a BindFailureEvent under "ikLog_dn"; with it installed, Robolectric hands
 * back the companion binder, SdkConnector.connectInterface is set and AdConfigStore.adsShowing
 * turns true. The @After hook resets both statics.
 */
package com.google.ik_sdk.connect

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import com.dortalor.android.sdk.control.IKSdkConnectInterface
import com.google.ik_sdk.ads.AdConfigStore
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.remote.ConnectInterfaceStub
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The companion-service binder the SDK runs at start. */
@RunWith(RobolectricTestRunner::class)
class SdkServiceBinderTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AdConfigStore.adsShowing = false
        SdkConnector.connectInterface = null
    }

    @Test
    fun theStartBindsNothingWithoutTheCompanionPackage() {
        // Checks the bind the SDK already ran during application start.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("ikLog_dn").any { BindFailureEvent() in it.msg })
    }

    @Test
    fun anInstalledCompanionIsBoundAndAnswersThroughItsInterface() {
        val pkg = IKSdkConnectInterface::class.java.getPackage()!!.name
        // Installs a package named after the interface's Java package, which is where the binder
        // looks.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        val companion = object : ConnectInterfaceStub() {
            // attachInterface makes queryLocalInterface return this object, so the connection
            // receives the companion itself rather than a proxy, as assertSame checks.
            init { attachInterface(this, IKSdkConnectInterface::class.java.name) }
            // Answers true; after binding the test expects adsShowing to be true.
            override fun bmSdkDmEnable() = true
            override fun asBinder() = this
        }
        // Maps the bind intent, whose action is the interface name and package is pkg, to this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(IKSdkConnectInterface::class.java.name).setPackage(pkg), ComponentName(pkg, "Companion"), companion
        )

        SdkServiceBinder(app).bind()
        // The connection callback arrives through the main looper, which waitFor advances.
        SdkEngineTestApp.waitFor { SdkConnector.connectInterface != null }

        assertSame(companion, SdkConnector.connectInterface)
        assertTrue(AdConfigStore.adsShowing)
    }
}
