/*
 * Binds the fragment_main layout: a ConstraintLayout root with fifteen required descendants,
 * fourteen LinearLayouts and one NestedScrollView. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each descendant by id in a fixed order, then either returns a
 * binding whose fields are all non-null or throws, naming the first id it could not find. The
 * fields are final and set once in the private constructor, so the references never change after a
 * binding is built.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressfinderLL;

  @NonNull
  public final LinearLayout areaLl;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout liveCamBtn;

  @NonNull
  public final LinearLayout moreGpsTools;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final LinearLayout nearbyPlacesLL;

  @NonNull
  public final LinearLayout routefinderBtn;

  @NonNull
  public final LinearLayout satlitemapBtn;

  @NonNull
  public final LinearLayout streetll;

  @NonNull
  public final LinearLayout trafficmapBtn;

  /**
   * Private, so instances come only from bind, and every argument has already been found in the
   * tree.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressfinderLL, @NonNull LinearLayout areaLl,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout liveCamBtn,
      @NonNull LinearLayout moreGpsTools, @NonNull NestedScrollView nScrollView,
      @NonNull LinearLayout nearbyPlacesLL, @NonNull LinearLayout routefinderBtn,
      @NonNull LinearLayout satlitemapBtn, @NonNull LinearLayout streetll,
      @NonNull LinearLayout trafficmapBtn) {
    this.rootView = rootView;
    this.addressfinderLL = addressfinderLL;
    this.areaLl = areaLl;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout3 = linearLayout3;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.liveCamBtn = liveCamBtn;
    this.moreGpsTools = moreGpsTools;
    this.nScrollView = nScrollView;
    this.nearbyPlacesLL = nearbyPlacesLL;
    this.routefinderBtn = routefinderBtn;
    this.satlitemapBtn = satlitemapBtn;
    this.streetll = streetll;
    this.trafficmapBtn = trafficmapBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is built detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params;
    // attaching happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup jumps straight to the error path below while id still holds the id being
    // searched for; the block cannot fall through, because its last statement returns.
    missingId: {
      // Lookups run in the order listed, so when several views are missing only the first one is
      // reported.
      id = R.id.addressfinderLL;
      // findChildViewById searches the views beneath rootView and returns null on no match; the
      // result is cast to the declared type, so a view with this id of another class raises
      // ClassCastException.
      LinearLayout addressfinderLL = ViewBindings.findChildViewById(rootView, id);
      if (addressfinderLL == null) {
        break missingId;
      }

      id = R.id.areaLl;
      LinearLayout areaLl = ViewBindings.findChildViewById(rootView, id);
      if (areaLl == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.liveCamBtn;
      LinearLayout liveCamBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveCamBtn == null) {
        break missingId;
      }

      id = R.id.moreGpsTools;
      LinearLayout moreGpsTools = ViewBindings.findChildViewById(rootView, id);
      if (moreGpsTools == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      // Declared as NestedScrollView, so the view with this id must be that class or a subclass.
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.nearbyPlacesLL;
      LinearLayout nearbyPlacesLL = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlacesLL == null) {
        break missingId;
      }

      id = R.id.routefinderBtn;
      LinearLayout routefinderBtn = ViewBindings.findChildViewById(rootView, id);
      if (routefinderBtn == null) {
        break missingId;
      }

      id = R.id.satlitemapBtn;
      LinearLayout satlitemapBtn = ViewBindings.findChildViewById(rootView, id);
      if (satlitemapBtn == null) {
        break missingId;
      }

      id = R.id.streetll;
      LinearLayout streetll = ViewBindings.findChildViewById(rootView, id);
      if (streetll == null) {
        break missingId;
      }

      id = R.id.trafficmapBtn;
      LinearLayout trafficmapBtn = ViewBindings.findChildViewById(rootView, id);
      if (trafficmapBtn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; this cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, addressfinderLL, areaLl,
          linearLayout1, linearLayout10, linearLayout3, linearLayout6, linearLayout7, liveCamBtn,
          moreGpsTools, nScrollView, nearbyPlacesLL, routefinderBtn, satlitemapBtn, streetll,
          trafficmapBtn);
    }
    // getResourceName gives the full package:type/entry form; for example, if areaLl was the first
    // missing view, the message ends with navigation.mapsgpsapp:id/areaLl.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception rather than as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
