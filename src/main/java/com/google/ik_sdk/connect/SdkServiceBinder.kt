package com.google.ik_sdk.connect

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.dortalor.android.sdk.control.IKSdkConnectInterface

/**
 * Binds to the SDK connect service when its package is installed and logs [BindSuccessEvent] / [BindFailureEvent].
 */
class SdkServiceBinder(
    private val context: Context,
) {
    /**
     * Checks whether the package of [IKSdkConnectInterface] is installed and, if so, binds
     * [SdkConnector.connection] to it. The outcome is logged under the "bdm" tag.
     */
    fun bind() {
        // A thrown exception becomes null here, and so does a class with no package, so both count
        // as not installed.
        val isBound = runCatching {
            IKSdkConnectInterface::class.java.getPackage()?.let { pkg ->
                val packageName = pkg.name
                val pm = context.packageManager
                try {
                    pm.getPackageInfo(packageName, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }.getOrNull()

        // Compared with true because isBound is nullable; null takes the failure branch.
        if (isBound == true) {
            try {
                // The success event is logged before binding, so it is logged even if bindService
                // fails or throws.
                logDnEvent("bdm", BindSuccessEvent)
                val intent = Intent(IKSdkConnectInterface::class.java.name)
                IKSdkConnectInterface::class.java.getPackage()?.name
                    ?.let {
                        intent.setPackage(it)
                        // The result of bindService is not checked.
                        context.bindService(intent, SdkConnector.connection, Context.BIND_AUTO_CREATE)
                    }
            } catch (e: Throwable) {
                // Binding failures are ignored.
            }
        } else {
            logDnEvent("bdm", BindFailureEvent)
        }
    }
}
