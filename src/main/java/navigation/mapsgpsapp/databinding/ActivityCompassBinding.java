/*
 * Binds the activity_compass layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and passes its root to bind, which looks up twelve child views by ID and throws
 * on the first one absent. The root field is not looked up but set to the root itself, so it and
 * getRoot return the same object. The bound views include a native-ad TemplateView and an ad
 * widget view alongside the toolbar, scroll view and text views.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView angle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout compass;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView helpBtn;

  @NonNull
  public final IkmWidgetAdView mainscrBottom;

  @NonNull
  public final ScrollView margen;

  @NonNull
  public final LinearLayout margentop;

  @NonNull
  public final TemplateView nativeAd;

  /**
   * Same object as rootView, set from the root rather than found among its children, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yourLocation;

  /**
   * Only bind calls this, passing one object for both rootView and root.
   */
  private ActivityCompassBinding(@NonNull RelativeLayout rootView, @NonNull TextView angle,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull RelativeLayout compass, @NonNull LinearLayout container, @NonNull ImageView helpBtn,
      @NonNull IkmWidgetAdView mainscrBottom, @NonNull ScrollView margen,
      @NonNull LinearLayout margentop, @NonNull TemplateView nativeAd, @NonNull RelativeLayout root,
      @NonNull Toolbar toolbar, @NonNull TextView yourLocation) {
    this.rootView = rootView;
    this.angle = angle;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.compass = compass;
    this.container = container;
    this.helpBtn = helpBtn;
    this.mainscrBottom = mainscrBottom;
    this.margen = margen;
    this.margentop = margentop;
    this.nativeAd = nativeAd;
    this.root = root;
    this.toolbar = toolbar;
    this.yourLocation = yourLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML are not applied and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent, if any, only shapes layout params. Adding to parent happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in field order with root skipped. The first null decides which ID the error
      // names, and if an ID occurs twice, the match under the earliest child of the root is bound.
      id = R.id.angle;
      TextView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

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

      id = R.id.compass;
      RelativeLayout compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      ImageView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.mainscr_bottom;
      IkmWidgetAdView mainscrBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainscrBottom == null) {
        break missingId;
      }

      id = R.id.margen;
      ScrollView margen = ViewBindings.findChildViewById(rootView, id);
      if (margen == null) {
        break missingId;
      }

      id = R.id.margentop;
      LinearLayout margentop = ViewBindings.findChildViewById(rootView, id);
      if (margentop == null) {
        break missingId;
      }

      // native_ad is checked like every other view, so a layout without it fails bind.
      id = R.id.native_ad;
      TemplateView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only beneath the root. The cast throws
      // ClassCastException for a root that is not a RelativeLayout, before toolbar and
      // your_location are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.your_location;
      TextView yourLocation = ViewBindings.findChildViewById(rootView, id);
      if (yourLocation == null) {
        break missingId;
      }

      // All twelve lookups succeeded here; rootView is passed twice, as rootView and as root.
      return new ActivityCompassBinding((RelativeLayout) rootView, angle, appbarLayout, backButton,
          compass, container, helpBtn, mainscrBottom, margen, margentop, nativeAd, root, toolbar,
          yourLocation);
    }
    // id holds the last ID tried, for example native_ad if that lookup returned null.
    // getResourceName expands it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
