/*
 * A TextWatcher that copies each text change into the layout's call-to-action view. The
 * before-change and after-change hooks do nothing.
 */
package com.google.ik_sdk.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionTextSync implements TextWatcher {

    public final IkmWidgetAdLayout layout;

    public CallToActionTextSync(IkmWidgetAdLayout ikmWidgetAdLayout) {
        this.layout = ikmWidgetAdLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView callToActionView = layout.getCallToActionView();
        // The view is looked up on each change, so one set after construction still gets updates;
        // while it is null, changes are dropped.
        if (callToActionView != null) {
            // The whole current text is copied, not just the changed range.
            callToActionView.setText(charSequence);
        }
    }
}
