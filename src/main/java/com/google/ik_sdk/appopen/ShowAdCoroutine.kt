/*
 * Passes a show failure for an activity to AppOpenManager.handleShowFailed, together with
 * AppOpenManager.instance, the error and the listener.
 */
package com.google.ik_sdk.appopen

import android.app.Activity
import com.google.ik_sdk.callback.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

private suspend fun showAdCoroutine(activity: Activity, error: IKAdError, listener2: AdShowListener) =
    AppOpenManager.handleShowFailed(AppOpenManager.instance, activity, error, listener2)
