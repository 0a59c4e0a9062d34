/*
 * Binds the error_dialog layout: a ConstraintLayout root with a Button, a LottieAnimationView and
 * a TextView. bind resolves the three children by ID in the order exit, lottieAnimationView3,
 * textView28. It constructs the binding only when all three are found. The one-argument inflate
 * produces a detached, unparented tree; the three-argument form can attach it.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import navigation.mapsgpsapp.R;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exit;

  /**
   * This widget type comes from the Lottie library, so inflating error_dialog requires that
   * library at runtime as well as at compile time.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final TextView textView28;

  private ErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button exit,
      @NonNull LottieAnimationView lottieAnimationView3, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.exit = exit;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false only lets the root's layout params resolve against it. No
    // attachment happens here.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      // If the view with this ID is not a LottieAnimationView, the assignment throws a
      // ClassCastException instead of reporting a missing view.
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all three children are found.
      return new ErrorDialogBinding((ConstraintLayout) rootView, exit, lottieAnimationView3,
          textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
