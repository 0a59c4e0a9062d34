/*
 * Binds the interstitial layout's close text, main container and web view container to typed
 * fields. Build it with inflate, or with bind on a root that is already inflated. In both cases
 * all three ids must be found under the root, or bind throws a NullPointerException that names the
 * first one it could not find.
 */
package com.dortalor.sdk.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.sdk.ads.R;

public final class InterstitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView interIKAdCloseContainer;

  @NonNull
  public final FrameLayout mainFrameLayoutContainer;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Private, so the only ways to get an instance are inflate and bind, which look up every view
   * first.
   */
  private InterstitialBinding(@NonNull FrameLayout rootView,
      @NonNull TextView interIKAdCloseContainer, @NonNull FrameLayout mainFrameLayoutContainer,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.interIKAdCloseContainer = interIKAdCloseContainer;
    this.mainFrameLayoutContainer = mainFrameLayoutContainer;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind gets the layout's root rather
    // than the parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each step stores its id before the lookup, so a break leaves the id of the
    // first view not found for the error message.
    missingId: {
      id = R.id.interIKAdCloseContainer;
      TextView interIKAdCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (interIKAdCloseContainer == null) {
        break missingId;
      }

      id = R.id.mainFrameLayoutContainer;
      FrameLayout mainFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a FrameLayout; any other root throws
      // ClassCastException.
      return new InterstitialBinding((FrameLayout) rootView, interIKAdCloseContainer,
          mainFrameLayoutContainer, webViewContainer);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
