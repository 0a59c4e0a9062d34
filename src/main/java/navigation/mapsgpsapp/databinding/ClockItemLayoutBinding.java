/*
 * Binds one row of the time zone list: a LinearLayout root holding the timeZoneList text view.
 * bind throws, naming that id, if the view is absent, and the inflate overloads only create the
 * root and hand it to bind.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

/**
 * Binds R.layout.clock_item_layout, one row of the time zone list.
 */
public final class ClockItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeZoneList;

  /**
   * Private, so rows are built only through bind after the lookup succeeds.
   */
  private ClockItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView timeZoneList) {
    this.rootView = rootView;
    this.timeZoneList = timeZoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row its layout_ params, while leaving it
    // unattached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.clock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so when this block breaks the message always names timeZoneList.
    missingId: {
      id = R.id.timeZoneList;
      TextView timeZoneList = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneList == null) {
        break missingId;
      }

      // The cast is unchecked, so a root other than a LinearLayout throws ClassCastException.
      return new ClockItemLayoutBinding((LinearLayout) rootView, timeZoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
