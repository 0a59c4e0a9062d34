/*
 * Wraps a view tree inflated from R.layout.activity_maps and exposes its root and five descendant
 * views as final fields. inflate creates the tree and passes its root to bind. bind finds
 * backButton, bannerIkAd, container, linearLayout2 and toolbarTv in that order. The first one
 * absent aborts with a NullPointerException naming its ID, so no partially filled binding is ever
 * returned.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class ActivityMapsBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This field holds the IkmWidgetAdView found under R.id.bannerIkAd; its type must match the
   * layout element's class.
   */
  @NonNull
  public final IkmWidgetAdView bannerIkAd;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView toolbarTv;

  private ActivityMapsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull IkmWidgetAdView bannerIkAd, @NonNull LinearLayout container,
      @NonNull LinearLayout linearLayout2, @NonNull TextView toolbarTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerIkAd = bannerIkAd;
    this.container = container;
    this.linearLayout2 = linearLayout2;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToRoot stays false so that the layout's
    // own root is returned.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if both container
    // and toolbarTv are absent, the exception names container.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerIkAd;
      IkmWidgetAdView bannerIkAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerIkAd == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbarTv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      // This line is reached only after all five views were found; the cast requires a
      // ConstraintLayout root.
      return new ActivityMapsBinding((ConstraintLayout) rootView, backButton, bannerIkAd, container,
          linearLayout2, toolbarTv);
    }
    // This runs only after a break. It converts the failing int ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
