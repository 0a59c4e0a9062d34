/*
 * Binds the drawercontent layout, whose root is a DrawerLayout holding LinearLayout rows plus an
 * ImageView, a ToggleButton and a TextView. inflate delegates to bind, which walks fourteen child
 * IDs in a fixed order and throws on the first one that is absent. The root is exposed twice,
 * through getRoot and through activityMain, and both refer to the same object. There is no shared
 * state beyond the final fields, so each inflation needs its own binding.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class DrawercontentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final DrawerLayout activityMain;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout langll;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout moreapps;

  @NonNull
  public final LinearLayout policy;

  @NonNull
  public final ImageView rateUsIconId;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final LinearLayout shareapp;

  /**
   * A view of another class carrying this ID would fail with a ClassCastException at its
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ToggleButton themeToggleMain;

  @NonNull
  public final LinearLayout themell;

  @NonNull
  public final LinearLayout versionLL;

  @NonNull
  public final TextView versionTv;

  private DrawercontentBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityMain,
      @NonNull LinearLayout exit, @NonNull LinearLayout feedback, @NonNull LinearLayout langll,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout moreapps, @NonNull LinearLayout policy, @NonNull ImageView rateUsIconId,
      @NonNull LinearLayout rateus, @NonNull LinearLayout shareapp,
      @NonNull ToggleButton themeToggleMain, @NonNull LinearLayout themell,
      @NonNull LinearLayout versionLL, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.exit = exit;
    this.feedback = feedback;
    this.langll = langll;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.moreapps = moreapps;
    this.policy = policy;
    this.rateUsIconId = rateUsIconId;
    this.rateus = rateus;
    this.shareapp = shareapp;
    this.themeToggleMain = themeToggleMain;
    this.themell = themell;
    this.versionLL = versionLL;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawercontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawercontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is a DrawerLayout, so any parent passed here only contributes layout params
    // unless attachToParent asks for it to be added.
    View root = inflater.inflate(R.layout.drawercontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawercontentBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is taken by casting rather than by lookup, because findChildViewById only
      // searches below rootView and would never return the root itself. This cast runs before any
      // lookup, so a root that is not a DrawerLayout throws a ClassCastException before any ID is
      // checked.
      DrawerLayout activityMain = (DrawerLayout) rootView;

      // Each lookup first overwrites id, so a break leaves id naming the view that failed. For
      // example, if themell is the only missing view, the eleven lookups before it succeed and the
      // message names themell.
      id = R.id.exit;
      LinearLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.langll;
      LinearLayout langll = ViewBindings.findChildViewById(rootView, id);
      if (langll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.moreapps;
      LinearLayout moreapps = ViewBindings.findChildViewById(rootView, id);
      if (moreapps == null) {
        break missingId;
      }

      id = R.id.policy;
      LinearLayout policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      // This ID uses snake case, while the field is camel case. The layout must keep the
      // snake-case ID or bind throws here.
      id = R.id.rate_us_icon_id;
      ImageView rateUsIconId = ViewBindings.findChildViewById(rootView, id);
      if (rateUsIconId == null) {
        break missingId;
      }

      id = R.id.rateus;
      LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.shareapp;
      LinearLayout shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.themeToggleMain;
      ToggleButton themeToggleMain = ViewBindings.findChildViewById(rootView, id);
      if (themeToggleMain == null) {
        break missingId;
      }

      id = R.id.themell;
      LinearLayout themell = ViewBindings.findChildViewById(rootView, id);
      if (themell == null) {
        break missingId;
      }

      id = R.id.versionLL;
      LinearLayout versionLL = ViewBindings.findChildViewById(rootView, id);
      if (versionLL == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // rootView fills two argument positions: once as the root and once as activityMain.
      return new DrawercontentBinding((DrawerLayout) rootView, activityMain, exit, feedback, langll,
          linearLayout, linearLayout4, moreapps, policy, rateUsIconId, rateus, shareapp,
          themeToggleMain, themell, versionLL, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException rather than an inflation error, so callers that
    // catch inflation failures alone will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
