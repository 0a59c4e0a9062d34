/*
 * A FrameLayout that holds one child at a time: the view last passed to showView.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The frame a widget ad is shown in. Each view shown replaces the one before (loading layout,
 * banner or native layout).
 */
open class IKWidgetAdViewCore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Detaches the view from any old parent first, since addView throws IllegalStateException for
     * a view that still has one, then clears every current child.
     */
    fun showView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view)
    }
}
