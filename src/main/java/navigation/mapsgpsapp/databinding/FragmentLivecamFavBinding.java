/*
 * Binds the fragment_livecam_fav layout's empty-state container and recycler view to final fields.
 * The root is exposed both through getRoot and as main. inflate builds the tree and hands it to
 * bind, which checks two child ids and throws naming the first one missing.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FragmentLivecamFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView videosRv;

  private FragmentLivecamFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ConstraintLayout main,
      @NonNull RecyclerView videosRv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.main = main;
    this.videosRv = videosRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivecamFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivecamFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_livecam_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivecamFavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block past the return, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root doubles as main. This cast runs after emptyLayout is found and before videosRv is
      // searched, so a root of another class fails with ClassCastException at that point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.videosRv;
      RecyclerView videosRv = ViewBindings.findChildViewById(rootView, id);
      if (videosRv == null) {
        break missingId;
      }

      return new FragmentLivecamFavBinding((ConstraintLayout) rootView, emptyLayout, main,
          videosRv);
    }
    // Example: if emptyLayout exists but videosRv does not, id holds R.id.videosRv and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
