/*
 * Holds typed references to the thirteen child views of the activity_gps_tools layout, nine of
 * them LinearLayouts, plus the ConstraintLayout root. Objects are built one way: an inflate
 * overload inflates the layout resource and passes the root to bind, or a caller with an existing
 * tree calls bind directly. bind resolves each id in a fixed order. It either returns a fully
 * populated binding or throws at the first id it cannot find, so every field is non-null once an
 * instance exists. The class sets no listeners and changes no view; it only locates views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;

import navigation.mapsgpsapp.R;

public final class ActivityGpsToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout compassLL;

  @NonNull
  public final LinearLayout currencyLL;

  @NonNull
  public final LinearLayout levelMeterLL;

  /**
   * linearLayout1 to linearLayout3 are required just like the other rows, so deleting or renaming
   * any of their ids in the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Typed as TemplateView, so the view under native_ad must be that class; the assignment after
   * the generic lookup throws ClassCastException otherwise.
   */
  @NonNull
  public final TemplateView nativeAd;

  @NonNull
  public final LinearLayout speedometerLL;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout translatorLL;

  @NonNull
  public final LinearLayout worldclockLL;

  /**
   * Private, so the only caller is bind, after it has found every view.
   */
  private ActivityGpsToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn,
      @NonNull LinearLayout compassLL, @NonNull LinearLayout currencyLL,
      @NonNull LinearLayout levelMeterLL, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TemplateView nativeAd, @NonNull LinearLayout speedometerLL, @NonNull Toolbar toolbar,
      @NonNull LinearLayout translatorLL, @NonNull LinearLayout worldclockLL) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.compassLL = compassLL;
    this.currencyLL = currencyLL;
    this.levelMeterLL = levelMeterLL;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.nativeAd = nativeAd;
    this.speedometerLL = speedometerLL;
    this.toolbar = toolbar;
    this.translatorLL = translatorLL;
    this.worldclockLL = worldclockLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params; addView below attaches
    // explicitly, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_gps_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsToolsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // Lookups run from appbarLayout to worldclockLL, and the first missing id in that order is
      // reported. For example, if both native_ad and toolbar are absent, native_ad is named
      // because it is looked up earlier.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.compassLL;
      LinearLayout compassLL = ViewBindings.findChildViewById(rootView, id);
      if (compassLL == null) {
        break missingId;
      }

      id = R.id.currencyLL;
      LinearLayout currencyLL = ViewBindings.findChildViewById(rootView, id);
      if (currencyLL == null) {
        break missingId;
      }

      id = R.id.levelMeterLL;
      LinearLayout levelMeterLL = ViewBindings.findChildViewById(rootView, id);
      if (levelMeterLL == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.native_ad;
      TemplateView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.speedometerLL;
      LinearLayout speedometerLL = ViewBindings.findChildViewById(rootView, id);
      if (speedometerLL == null) {
        break missingId;
      }

      // The lookup searches nested descendants as well as direct children, so toolbar is found
      // even when it sits inside another container such as the app bar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translatorLL;
      LinearLayout translatorLL = ViewBindings.findChildViewById(rootView, id);
      if (translatorLL == null) {
        break missingId;
      }

      id = R.id.worldclockLL;
      LinearLayout worldclockLL = ViewBindings.findChildViewById(rootView, id);
      if (worldclockLL == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityGpsToolsBinding((ConstraintLayout) rootView, appbarLayout, backBtn,
          compassLL, currencyLL, levelMeterLL, linearLayout1, linearLayout2, linearLayout3, nativeAd,
          speedometerLL, toolbar, translatorLL, worldclockLL);
    }
    // Resolves the numeric id to its full resource name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
