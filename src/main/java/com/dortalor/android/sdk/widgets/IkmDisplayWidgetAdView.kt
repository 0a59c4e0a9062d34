package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * A widget view handed to the app for a loaded native display ad.
 */
class IkmDisplayWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : IKWidgetAdViewCore(context, attrs)
