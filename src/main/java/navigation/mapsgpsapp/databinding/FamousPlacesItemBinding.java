/*
 * Binds the famous_places_item layout: a ConstraintLayout root with an ImageView, a TextView and a
 * CardView. bind looks up three children by ID and aliases the root as parentCl. Any absent child
 * stops construction with a NullPointerException that names it. The same IDs also appear in the
 * large item layout, but each binding class is tied to its own layout.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FamousPlacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView famousPlaceIv;

  @NonNull
  public final TextView famousPlaceTv;

  /**
   * This is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentCl;

  /**
   * Typed as CardView here, while the large item binding types its view3 as a plain View. Code
   * shared between the two bindings can therefore rely only on View methods for it.
   */
  @NonNull
  public final CardView view3;

  private FamousPlacesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView famousPlaceIv, @NonNull TextView famousPlaceTv,
      @NonNull ConstraintLayout parentCl, @NonNull CardView view3) {
    this.rootView = rootView;
    this.famousPlaceIv = famousPlaceIv;
    this.famousPlaceTv = famousPlaceTv;
    this.parentCl = parentCl;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamousPlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamousPlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates famous_places_item. A caller needing the large variant must use the other
    // binding, even though the child IDs match.
    View root = inflater.inflate(R.layout.famous_places_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamousPlacesItemBinding bind(@NonNull View rootView) {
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

      // The root cast sits between lookups. A missing famous_place_iv or famous_place_tv is
      // reported first, but a root that is not a ConstraintLayout fails here before view3 is
      // checked.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      id = R.id.view3;
      CardView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new FamousPlacesItemBinding((ConstraintLayout) rootView, famousPlaceIv, famousPlaceTv,
          parentCl, view3);
    }
    // The ID in the message is whichever lookup last set id. parentCl never sets it, so the
    // message always names one of the three looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
