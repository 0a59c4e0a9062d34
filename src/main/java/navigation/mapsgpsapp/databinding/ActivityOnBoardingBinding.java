/*
 * Binds the onboarding screen. bind looks up five child views by id in a fixed order, then either
 * builds a binding holding all of them or throws, naming the first id it could not find. The
 * inflate overloads only produce the root view and pass it to bind, so every field of a built
 * binding is non-null.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.tabs.TabLayout;

import navigation.mapsgpsapp.R;

/**
 * Binds activity_on_boarding with a ConstraintLayout root and five required child views.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers reach the views directly, and no view can be swapped after bind.
   */
  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final IkmWidgetAdView onboardingscrBottom;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and reached only from bind once all five lookups have succeeded.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextStep, @NonNull Button btnSkip,
      @NonNull IkmWidgetAdView onboardingscrBottom, @NonNull TabLayout pageIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSkip = btnSkip;
    this.onboardingscrBottom = onboardingscrBottom;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes from the XML are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does that only when asked, so otherwise
    // the parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches below rootView, so the root's own id never matches. A found
      // view of another class throws ClassCastException at this assignment.
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.onboardingscr_bottom;
      IkmWidgetAdView onboardingscrBottom = ViewBindings.findChildViewById(rootView, id);
      if (onboardingscrBottom == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is not checked first, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all five views exist.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btnNextStep, btnSkip,
          onboardingscrBottom, pageIndicator, viewPager);
    }
    // id still holds the lookup that failed. For a layout missing btn_skip, the message ends in
    // that view's full resource name, such as package:id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
