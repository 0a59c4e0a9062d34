/*
 * Binds the fragment_clock_list layout's app bar, toolbar, back image, search card, search field,
 * two constraint containers and recycler view to final fields. inflate creates the tree and
 * forwards it to bind. bind looks up eight child ids in turn and constructs the binding only when
 * all are present. The first absent id ends the lookups and is reported by its resource name,
 * while the root itself is kept separately for getRoot.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import navigation.mapsgpsapp.R;

public final class FragmentClockListBinding implements ViewBinding {
  /**
   * The root handed to bind, which must be a ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final CardView searchBtn;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText searchZoneET;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView worldClockRV;

  private FragmentClockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout constraintMain, @NonNull CardView searchBtn,
      @NonNull ConstraintLayout searchLayout, @NonNull EditText searchZoneET,
      @NonNull Toolbar toolbar, @NonNull RecyclerView worldClockRV) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.constraintMain = constraintMain;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.searchZoneET = searchZoneET;
    this.toolbar = toolbar;
    this.worldClockRV = worldClockRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater create layout params for that parent.
    // The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_clock_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block. That jumps past the return to the throw,
    // with id naming the failed lookup.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      CardView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchZoneET;
      EditText searchZoneET = ViewBindings.findChildViewById(rootView, id);
      if (searchZoneET == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.worldClockRV;
      RecyclerView worldClockRV = ViewBindings.findChildViewById(rootView, id);
      if (worldClockRV == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root of another class fails here with
      // ClassCastException even when every child exists.
      return new FragmentClockListBinding((ConstraintLayout) rootView, appbarLayout, backBtn,
          constraintMain, searchBtn, searchLayout, searchZoneET, toolbar, worldClockRV);
    }
    // Example: with every view but searchZoneET present, the first five lookups succeed and id
    // becomes R.id.searchZoneET. The toolbar and worldClockRV lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
