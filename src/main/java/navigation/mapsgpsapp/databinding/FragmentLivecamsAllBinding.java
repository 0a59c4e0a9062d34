/*
 * Binds the fragment_livecams_all layout's search view and recycler view to final fields. The root
 * is exposed both through getRoot and as main. inflate builds the tree and passes it to bind,
 * which checks two child ids and throws naming whichever is missing first.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FragmentLivecamsAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView videosRv;

  private FragmentLivecamsAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull SearchView searchView,
      @NonNull RecyclerView videosRv) {
    this.rootView = rootView;
    this.main = main;
    this.searchView = searchView;
    this.videosRv = videosRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivecamsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivecamsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_livecams_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivecamsAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block past the return, leaving id set to the lookup that
    // failed.
    missingId: {
      // The root is cast to become main before any id is recorded. A root of another class
      // therefore fails with ClassCastException before either lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.videosRv;
      RecyclerView videosRv = ViewBindings.findChildViewById(rootView, id);
      if (videosRv == null) {
        break missingId;
      }

      return new FragmentLivecamsAllBinding((ConstraintLayout) rootView, main, searchView, videosRv);
    }
    // Example: if searchView is found but videosRv is not, id holds R.id.videosRv and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
