/*
 * Binds the famous_places_item_large layout: a ConstraintLayout root with an ImageView, a TextView
 * and a view3 child typed only as View. It shares the IDs famous_place_iv, famous_place_tv and
 * view3 with the smaller item binding. Unlike that binding, it exposes no alias of its root, so
 * getRoot is the only handle on the ConstraintLayout. bind resolves the three IDs in order and
 * throws on the first absent one.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FamousPlacesItemLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView famousPlaceIv;

  @NonNull
  public final TextView famousPlaceTv;

  /**
   * Because this is a plain View, the layout may use any widget for view3 without bind failing a
   * cast.
   */
  @NonNull
  public final View view3;

  private FamousPlacesItemLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView famousPlaceIv, @NonNull TextView famousPlaceTv, @NonNull View view3) {
    this.rootView = rootView;
    this.famousPlaceIv = famousPlaceIv;
    this.famousPlaceTv = famousPlaceTv;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamousPlacesItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamousPlacesItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates the large layout. Binding a tree from famous_places_item with this class also
    // succeeds, because the IDs and root type match.
    View root = inflater.inflate(R.layout.famous_places_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamousPlacesItemLargeBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.famous_place_iv;
      ImageView famousPlaceIv = ViewBindings.findChildViewById(rootView, id);
      if (famousPlaceIv == null) {
        break missingId;
      }

      id = R.id.famous_place_tv;
      TextView famousPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (famousPlaceTv == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass.
      return new FamousPlacesItemLargeBinding((ConstraintLayout) rootView, famousPlaceIv,
          famousPlaceTv, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
