/*
 * Binds the deleteconfirmation_dialog layout: a RelativeLayout root with two LinearLayouts and two
 * TextViews. inflate creates the view tree and hands it to bind. bind can also be called directly
 * on a tree that was inflated elsewhere. Every public field is set once in the private constructor
 * and cannot be reassigned.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class DeleteconfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final TextView no;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView yes;

  private DeleteconfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adView, @NonNull TextView no, @NonNull LinearLayout top,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.adView = adView;
    this.no = no;
    this.top = top;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteconfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteconfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deleteconfirmation_dialog, parent, false);
    // Attaching only after inflation keeps the returned root equal to the layout root, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteconfirmationDialogBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so each ID may sit at any depth in
      // the layout. It does not match rootView itself.
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DeleteconfirmationDialogBinding((RelativeLayout) rootView, adView, no, top, yes);
    }
    // getResourceName converts the integer ID into its resource name. An ID with no name would
    // make it throw instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
