/*
 * Binds the activity_area layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up thirteen child views by ID and fails fast if
 * any is absent. A successful bind yields an object whose every public field refers to a view
 * found in that tree, alongside the ConstraintLayout root returned by getRoot. Callers either
 * inflate a fresh tree or call bind on a tree inflated elsewhere, and both paths end in the same
 * checks.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class ActivityAreaBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return that narrower type instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adscontiner;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final IkmWidgetAdView areameasurementscrBottom;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView feetMeasureTv;

  @NonNull
  public final TextView kmMeasureTv;

  @NonNull
  public final FrameLayout mapFrag;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageView savedPoints;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView toolbar;

  /**
   * Typed as plain View, so it binds whatever view class carries this ID in the layout.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private ActivityAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adscontiner, @NonNull AppBarLayout appbarLayout,
      @NonNull IkmWidgetAdView areameasurementscrBottom, @NonNull ImageView backButton,
      @NonNull TextView feetMeasureTv, @NonNull TextView kmMeasureTv, @NonNull FrameLayout mapFrag,
      @NonNull Button saveBtn, @NonNull ImageView savedPoints, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.adscontiner = adscontiner;
    this.appbarLayout = appbarLayout;
    this.areameasurementscrBottom = areameasurementscrBottom;
    this.backButton = backButton;
    this.feetMeasureTv = feetMeasureTv;
    this.kmMeasureTv = kmMeasureTv;
    this.mapFrag = mapFrag;
    this.saveBtn = saveBtn;
    this.savedPoints = savedPoints;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params,
    // and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first in
      // this list, starting with adscontiner.
      id = R.id.adscontiner;
      LinearLayout adscontiner = ViewBindings.findChildViewById(rootView, id);
      if (adscontiner == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.areameasurementscr_bottom;
      IkmWidgetAdView areameasurementscrBottom = ViewBindings.findChildViewById(rootView, id);
      if (areameasurementscrBottom == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.feet_measure_tv;
      TextView feetMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (feetMeasureTv == null) {
        break missingId;
      }

      id = R.id.km_measure_tv;
      TextView kmMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (kmMeasureTv == null) {
        break missingId;
      }

      id = R.id.map_frag;
      FrameLayout mapFrag = ViewBindings.findChildViewById(rootView, id);
      if (mapFrag == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.saved_points;
      ImageView savedPoints = ViewBindings.findChildViewById(rootView, id);
      if (savedPoints == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, a failure separate from the missing-ID error.
      return new ActivityAreaBinding((ConstraintLayout) rootView, adscontiner, appbarLayout,
          areameasurementscrBottom, backButton, feetMeasureTv, kmMeasureTv, mapFrag, saveBtn,
          savedPoints, textView4, textView5, toolbar, view);
    }
    // id still holds the ID of the failed lookup. For example, if save_btn is absent, the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
