/*
 * Each invocation builds a fresh IkmDisplayWidgetAdView. IKBaseApplication.context() must be
 * non-null by then, or the !! throws a NullPointerException.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a display view for a native ad, on the application's context.
 */
internal class NativeDisplayAdTask : suspend (CoroutineScope) -> IkmDisplayWidgetAdView {
    override suspend fun invoke(scope: CoroutineScope) = IkmDisplayWidgetAdView(IKBaseApplication.context()!!)
}
