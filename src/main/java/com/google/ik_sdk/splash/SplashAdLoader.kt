/*
 * Suspend block that asks IKSdkController to show the splash ad for the given activity and
 * listener, then stores the returned Job in a shared holder.
 */
package com.google.ik_sdk.splash

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SplashAdLoader(
    private val resultRef: Ref.ObjectRef<Job?>,
    private val activity: Activity?,
    private val listener: IKShowAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val element = IKSdkController.showSplashScreenAd(
            this.activity,
            this.listener
        )
        // ShowFailCallback cancels whatever Job it finds in a holder of this type. Storing the job
        // here therefore makes it cancellable when the same holder is passed to both.
        this.resultRef.element = element
    }
}
