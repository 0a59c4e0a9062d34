/*
 * Forwards billing outcomes as coroutines on the controller's billing UI scope. Failure launches
 * NotifyFailCoroutine and success launches NotifyListenerCoroutine, so the follow-up work runs
 * within that scope.
 */
package com.google.ik_sdk.billing;

import com.google.ik_sdk.connect.CoroutineLauncher;
import com.dortalor.android.sdk.billing.IKBillingController;
import com.dortalor.android.sdk.listener.pub.IKBillingListener;

public final class BillingResultListener implements IKBillingListener {

    @Override
    public final void onBillingFail() {
        CoroutineLauncher.launch(IKBillingController.mBillingUiScope, new NotifyFailCoroutine(null));
    }

    @Override
    public final void onBillingSuccess() {
        CoroutineLauncher.launch(IKBillingController.mBillingUiScope, new NotifyListenerCoroutine(null));
    }
}
