/*
 * Wraps a view tree inflated from R.layout.activity_nearby_place and exposes its root and six
 * descendant views, including a RecyclerView and an appcompat Toolbar, as final fields. Callers
 * use inflate to create the tree, or bind to wrap a tree that already exists. Both paths run the
 * same ordered ID lookups. A missing view raises a NullPointerException naming its ID, so every
 * field of a returned binding is non-null.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class ActivityNearbyPlaceBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IkmWidgetAdView nearbyplacescrBannerBottom;

  @NonNull
  public final RecyclerView placesGrid;

  /**
   * This is the androidx.appcompat Toolbar type. findChildViewById casts to the declared type, so
   * if a different widget class is declared under this ID, bind throws a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityNearbyPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull LinearLayout container, @NonNull IkmWidgetAdView nearbyplacescrBannerBottom,
      @NonNull RecyclerView placesGrid, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.container = container;
    this.nearbyplacescrBannerBottom = nearbyplacescrBannerBottom;
    this.placesGrid = placesGrid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root itself; attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.activity_nearby_place, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that a break carries the failing ID out of the block.
    // Only descendants of rootView are searched.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nearbyplacescr_banner_bottom;
      IkmWidgetAdView nearbyplacescrBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (nearbyplacescrBannerBottom == null) {
        break missingId;
      }

      // The underscored ID places_grid maps to the field placesGrid. The view must be a
      // RecyclerView, or the cast in the lookup fails.
      id = R.id.places_grid;
      RecyclerView placesGrid = ViewBindings.findChildViewById(rootView, id);
      if (placesGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityNearbyPlaceBinding((ConstraintLayout) rootView, appbarLayout, backButton,
          container, nearbyplacescrBannerBottom, placesGrid, toolbar);
    }
    // This runs only after a break. getResourceName gives a package:id/entry string, so a missing
    // toolbar produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
