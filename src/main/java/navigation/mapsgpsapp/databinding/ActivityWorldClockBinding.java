/*
 * Binds the world clock screen's root and nine child views. bind tries each id in a fixed order,
 * from backBtn to toolbar, and builds the binding only if every view is found. Otherwise it throws
 * with the resource name of the first id that failed. The two inflate methods only create the root
 * and pass it on, so every public field of a built binding is non-null.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analogclock.AnalogClock;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

/**
 * Binds R.layout.activity_world_clock: the analog clock, the date and zone labels, the zone picker
 * and the frame the zone list opens in.
 */
public final class ActivityWorldClockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AnalogClock clock;

  @NonNull
  public final TextClock currentTimezone;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout dropDownMenu;

  @NonNull
  public final FrameLayout frameForFragment;

  @NonNull
  public final IkmWidgetAdView mainscrBottom;

  @NonNull
  public final TextView timezoneText;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityWorldClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull AnalogClock clock, @NonNull TextClock currentTimezone, @NonNull TextView dateTv,
      @NonNull LinearLayout dropDownMenu, @NonNull FrameLayout frameForFragment,
      @NonNull IkmWidgetAdView mainscrBottom, @NonNull TextView timezoneText,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clock = clock;
    this.currentTimezone = currentTimezone;
    this.dateTv = dateTv;
    this.dropDownMenu = dropDownMenu;
    this.frameForFragment = frameForFragment;
    this.mainscrBottom = mainscrBottom;
    this.timezoneText = timezoneText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Covers the common case of no parent and no attachment; with no parent the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false. Attaching happens in the addView below only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldClockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left on the missing view, so
    // reaching the return means all nine views were found.
    missingId: {
      id = R.id.backBtn;
      // Looks only among rootView's descendants, not at rootView itself. A found view of a
      // different class throws ClassCastException here instead of counting as missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clock;
      // Order decides the message. With both clock and toolbar missing, id is R.id.clock when the
      // block breaks, so clock is the view reported.
      AnalogClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.currentTimezone;
      TextClock currentTimezone = ViewBindings.findChildViewById(rootView, id);
      if (currentTimezone == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dropDownMenu;
      LinearLayout dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.frameForFragment;
      FrameLayout frameForFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameForFragment == null) {
        break missingId;
      }

      id = R.id.mainscr_bottom;
      IkmWidgetAdView mainscrBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainscrBottom == null) {
        break missingId;
      }

      id = R.id.timezoneText;
      TextView timezoneText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is not type-checked beforehand, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityWorldClockBinding((ConstraintLayout) rootView, backBtn, clock,
          currentTimezone, dateTv, dropDownMenu, frameForFragment, mainscrBottom, timezoneText,
          toolbar);
    }
    // getResourceName turns the int id into a readable name, such as package:id/toolbar, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
