/*
 * Abstract binder base for IKSdkConnectInterface, with FIRST_TRANSACTION fixed at zero.
 */
package com.google.ik_sdk.remote;

import android.os.Binder;

import com.dortalor.android.sdk.control.IKSdkConnectInterface;

public abstract class ConnectInterfaceStub extends Binder implements IKSdkConnectInterface {
    public static final int FIRST_TRANSACTION = 0;
}
