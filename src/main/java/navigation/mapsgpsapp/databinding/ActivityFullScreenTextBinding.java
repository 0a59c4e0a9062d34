/*
 * Gives typed access to the two child views of the activity_full_screen_text layout, backButton
 * and fullscreenTv, under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind looks up both ids, throws naming the first one that is absent, and builds an instance only
 * when both were found.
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

public final class ActivityFullScreenTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView fullscreenTv;

  private ActivityFullScreenTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView fullscreenTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullscreenTv = fullscreenTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is done by addView below, so bind
    // always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_full_screen_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // backButton is checked first, so when both ids are missing the exception names backButton.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_tv;
      TextView fullscreenTv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFullScreenTextBinding((ConstraintLayout) rootView, backButton,
          fullscreenTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
