/*
 * A FrameLayout that the app fills with its own views, then points at them through the setters, so
 * native ad binding can find the title, body, call-to-action, icon and media slots. A setter only
 * stores the reference and does not add the view to this layout, so the view must already sit in
 * the hierarchy.
 */
package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's own layout for a native ad: it names which of its views take the ad's title, body,
 * call to action, icon and media. Views left unset are not filled.
 */
public class IkmWidgetAdLayout extends FrameLayout {

    /**
     * Plain references; this class never inflates or fills them, and any slot left unset stays
     * null.
     */
    private TextView titleView;
    private TextView bodyView;
    private TextView callToActionView;
    private ImageView iconView;
    /**
     * Typed as the SDK's media view rather than a plain View, so only an IkmWidgetMediaView can
     * take the media.
     */
    private IkmWidgetMediaView mediaView;

    public IkmWidgetAdLayout(Context context) {
        super(context);
    }

    /**
     * The constructor that XML inflation calls, so the layout can be declared in a layout file.
     */
    public IkmWidgetAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getBodyView() {
        return bodyView;
    }

    public void setBodyView(TextView bodyView) {
        this.bodyView = bodyView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public IkmWidgetMediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(IkmWidgetMediaView mediaView) {
        this.mediaView = mediaView;
    }
}
