package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import navigation.mapsgpsapp.R;

/**
 * Binding for main_drawer_activity with a DrawerLayout root; the activity looks its views up by id,
 * so only the root is bound.
 */
public final class MainDrawerActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  private MainDrawerActivityBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params; a true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.main_drawer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DrawerLayout.
    return new MainDrawerActivityBinding((DrawerLayout) rootView);
  }
}
