/*
 * Wraps the inflated activity_admob layout, whose root is a ConstraintLayout with no child views
 * bound. getRoot hands out only that root; inflate builds the tree and delegates to bind, which
 * wraps a tree already inflated.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import navigation.mapsgpsapp.R;

public final class ActivityAdmobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAdmobBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent only supply layout params, so the root is added to parent at most
    // once, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmobBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ActivityAdmobBinding((ConstraintLayout) rootView);
  }
}
