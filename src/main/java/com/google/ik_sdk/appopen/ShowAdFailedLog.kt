/*
 * Builds a deferred show-failure log message embedding the given error's text.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal fun ShowAdFailedLog(error: IKAdError) =
    { "showAds_ onAdShowFailed_ $error" }
