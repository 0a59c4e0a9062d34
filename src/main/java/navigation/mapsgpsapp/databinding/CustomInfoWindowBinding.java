/*
 * Holds typed references to the views of the custom_info_window layout: a LinearLayout root with
 * one ImageView and two TextViews. Callers either inflate the layout through one of the two
 * inflate methods or wrap an existing tree with bind. Both paths end in bind, which resolves every
 * child by ID before the private constructor runs, so an instance never holds a null view.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class CustomInfoWindowBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnailIv;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTitle;

  private CustomInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnailIv,
      @NonNull TextView tvCountry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.thumbnailIv = thumbnailIv;
    this.tvCountry = tvCountry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root instead of parent, which
    // is what bind expects; parent only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.custom_info_window, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.thumbnailIv;
      ImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomInfoWindowBinding((LinearLayout) rootView, thumbnailIv, tvCountry, tvTitle);
    }
    // For example, if only tvCountry is absent, id still holds R.id.tvCountry, and getResourceName
    // turns it into a name ending in ":id/tvCountry" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
