/*
 * Every call may throw RemoteException when the service's process goes away, so callers must catch
 * it.
 */
package com.dortalor.android.sdk.control

import android.os.IInterface
import android.os.RemoteException

/**
 * The binder interface of the companion service the SDK connects to.
 */
interface IKSdkConnectInterface : IInterface {
    @Throws(RemoteException::class)
    fun bmSdkDmEnable(): Boolean
}
