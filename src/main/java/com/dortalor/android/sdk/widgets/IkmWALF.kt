package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * An [IkmWidgetAdLayout] for full-screen native layouts.
 */
class IkmWALF @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : IkmWidgetAdLayout(context, attrs)
