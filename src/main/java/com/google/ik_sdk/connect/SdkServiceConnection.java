/*
 * Keeps SdkConnector's static connectInterface in step with the bound service. On connect it
 * resolves the binder to an interface, stores whether bmSdkDmEnable reports true in
 * AdConfigStore.adsShowing, launches a follow-up coroutine and logs. On disconnect it clears the
 * reference.
 */
package com.google.ik_sdk.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.ik_sdk.ads.AdConfigStore;
import com.google.ik_sdk.remote.ConnectInterfaceProxy;
import com.google.ik_sdk.remote.ConnectInterfaceStub;
import com.dortalor.android.sdk.control.IKSdkConnectInterface;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SdkServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        SdkConnector.INSTANCE.getClass();
        // Only the interface is cleared; adsShowing keeps the value set by the last connection.
        SdkConnector.connectInterface = null;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            Result.Companion companion = Result.Companion;
            SdkConnector.INSTANCE.getClass();
            int i = ConnectInterfaceStub.FIRST_TRANSACTION;
            IKSdkConnectInterface iKSdkConnectInterface = null;
            if (iBinder != null) {
                // A same-process binder hands back its local object. Otherwise the calls go
                // through ConnectInterfaceProxy, and a null binder leaves the interface null.
                IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.dortalor.android.sdk.control.IKSdkConnectInterface");
                if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IKSdkConnectInterface)) {
                    iKSdkConnectInterface = new ConnectInterfaceProxy(iBinder);
                } else {
                    iKSdkConnectInterface = (IKSdkConnectInterface) iInterfaceQueryLocalInterface;
                }
            }
            SdkConnector.connectInterface = iKSdkConnectInterface;
            IKSdkConnectInterface connected = SdkConnector.connectInterface;
            // bmSdkDmEnable may be a cross-process call. If it throws, the catch swallows the
            // error: connectInterface stays set, but adsShowing, the coroutine launch and the log
            // are all skipped.
            AdConfigStore.adsShowing = connected != null && connected.bmSdkDmEnable();

            CoroutineLauncher.launch(SdkConnector.scope, new ServiceConnectedCoroutine(null));

            AdLog.logDnWithCaller("bdm", ServiceConnectedLog.INSTANCE);

        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
        }
    }
}
