/*
 * Binds the fragment_on_boarding layout: a RelativeLayout root with five required descendants,
 * including a Lottie animation view, two text views and a LinearLayout. Both inflate overloads
 * build the tree and hand it to bind, which finds each child by id in a fixed order. bind either
 * returns a binding with every field non-null or throws a NullPointerException naming the first
 * missing id.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class FragmentOnBoardingBinding implements ViewBinding {
  /**
   * The root, returned as is by getRoot; bind casts it, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final TextView howToTitle;

  @NonNull
  public final LinearLayout onboardLayout;

  @NonNull
  public final IkmWidgetAdView onboardingscrFullscreen;

  @NonNull
  public final AppCompatTextView textOnboardingDescription;

  private FragmentOnBoardingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView2, @NonNull TextView howToTitle,
      @NonNull LinearLayout onboardLayout, @NonNull IkmWidgetAdView onboardingscrFullscreen,
      @NonNull AppCompatTextView textOnboardingDescription) {
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.howToTitle = howToTitle;
    this.onboardLayout = onboardLayout;
    this.onboardingscrFullscreen = onboardingscrFullscreen;
    this.textOnboardingDescription = textOnboardingDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only shapes layout params; attachment happens only
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so animation_view2 is reported ahead of any other missing view.
      id = R.id.animation_view2;
      // Null here means no descendant of rootView has this id; a view of another class under it
      // throws ClassCastException instead.
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.howToTitle;
      TextView howToTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToTitle == null) {
        break missingId;
      }

      id = R.id.onboardLayout;
      LinearLayout onboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardLayout == null) {
        break missingId;
      }

      id = R.id.onboardingscr_fullscreen;
      IkmWidgetAdView onboardingscrFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (onboardingscrFullscreen == null) {
        break missingId;
      }

      id = R.id.text_onboarding_description;
      // Declared as AppCompatTextView, so a plain TextView under this id would not satisfy the
      // cast.
      AppCompatTextView textOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription == null) {
        break missingId;
      }

      // Runs only after all five lookups have succeeded.
      return new FragmentOnBoardingBinding((RelativeLayout) rootView, animationView2, howToTitle,
          onboardLayout, onboardingscrFullscreen, textOnboardingDescription);
    }
    // Turns the id into its package:type/entry name so the message identifies the view; for
    // example, a missing howToTitle yields navigation.mapsgpsapp:id/howToTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
