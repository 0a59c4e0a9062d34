/*
 * Holds the six views of the vast_ad_view layout that the video ad fragment uses, each found once
 * by ID. inflate creates the layout and passes it to bind, which looks up every required child in
 * a fixed order and returns a binding only when all are present. The first missing ID ends the
 * lookup with an exception naming it, so the final fields are never null once built.
 */
package com.dortalor.sdk.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.sdk.ads.R;

public final class VastAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout interIKAdCloseContainer;

  @NonNull
  public final TextView interIKAdTimeAdText;

  @NonNull
  public final ImageView interIKAdClose;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView imvVolume;

  @NonNull
  public final ProgressBar progressBar;

  private VastAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout interIKAdCloseContainer, @NonNull TextView interIKAdTimeAdText,
      @NonNull ImageView interIKAdClose, @NonNull PlayerView playerView,
      @NonNull ImageView imvVolume, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.interIKAdCloseContainer = interIKAdCloseContainer;
    this.interIKAdTimeAdText = interIKAdTimeAdText;
    this.interIKAdClose = interIKAdClose;
    this.playerView = playerView;
    this.imvVolume = imvVolume;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VastAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VastAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by hand below, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.vast_ad_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VastAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was
    // missing, which the message after the block reports.
    missingId: {
      id = R.id.interIKAdCloseContainer;
      FrameLayout interIKAdCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (interIKAdCloseContainer == null) {
        break missingId;
      }

      id = R.id.interIKAdTimeAdText;
      TextView interIKAdTimeAdText = ViewBindings.findChildViewById(rootView, id);
      if (interIKAdTimeAdText == null) {
        break missingId;
      }

      id = R.id.interIKAdClose;
      ImageView interIKAdClose = ViewBindings.findChildViewById(rootView, id);
      if (interIKAdClose == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.imvVolume;
      ImageView imvVolume = ViewBindings.findChildViewById(rootView, id);
      if (imvVolume == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast.
      return new VastAdViewBinding((FrameLayout) rootView, interIKAdCloseContainer,
          interIKAdTimeAdText, interIKAdClose, playerView, imvVolume, progressBar);
    }
    // getResourceName gives the full resource name, package and type included, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
