/*
 * Inflates the fragment_tools layout resource and exposes its root ConstraintLayout plus eleven
 * required descendant views as typed final fields. Both inflate overloads end in bind, which is
 * also the entry point when the view tree already exists. bind resolves every id before it
 * constructs the object, so a returned binding never holds a null field. If any id is absent from
 * the tree, bind throws a NullPointerException naming the first missing resource, and no binding
 * is created.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout compassLL;

  @NonNull
  public final LinearLayout currencyLL;

  @NonNull
  public final LinearLayout levelMeterLL;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final LinearLayout speedometerLL;

  @NonNull
  public final LinearLayout translatorLL;

  @NonNull
  public final LinearLayout weatherLL;

  @NonNull
  public final LinearLayout worldclockLL;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentToolsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout compassLL,
      @NonNull LinearLayout currencyLL, @NonNull LinearLayout levelMeterLL,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView nScrollView,
      @NonNull LinearLayout speedometerLL, @NonNull LinearLayout translatorLL,
      @NonNull LinearLayout weatherLL, @NonNull LinearLayout worldclockLL) {
    this.rootView = rootView;
    this.compassLL = compassLL;
    this.currencyLL = currencyLL;
    this.levelMeterLL = levelMeterLL;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.nScrollView = nScrollView;
    this.speedometerLL = speedometerLL;
    this.translatorLL = translatorLL;
    this.weatherLL = weatherLL;
    this.worldclockLL = worldclockLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root's layout
    // parameters are generated for that parent, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id,
    // skipping the constructor call. For example, if both compassLL and weatherLL are absent, the
    // first check fails at compassLL and only that name is reported.
    missingId: {
      id = R.id.compassLL;
      LinearLayout compassLL = ViewBindings.findChildViewById(rootView, id);
      if (compassLL == null) {
        break missingId;
      }

      id = R.id.currencyLL;
      LinearLayout currencyLL = ViewBindings.findChildViewById(rootView, id);
      if (currencyLL == null) {
        break missingId;
      }

      id = R.id.levelMeterLL;
      LinearLayout levelMeterLL = ViewBindings.findChildViewById(rootView, id);
      if (levelMeterLL == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.speedometerLL;
      LinearLayout speedometerLL = ViewBindings.findChildViewById(rootView, id);
      if (speedometerLL == null) {
        break missingId;
      }

      id = R.id.translatorLL;
      LinearLayout translatorLL = ViewBindings.findChildViewById(rootView, id);
      if (translatorLL == null) {
        break missingId;
      }

      id = R.id.weatherLL;
      LinearLayout weatherLL = ViewBindings.findChildViewById(rootView, id);
      if (weatherLL == null) {
        break missingId;
      }

      id = R.id.worldclockLL;
      LinearLayout worldclockLL = ViewBindings.findChildViewById(rootView, id);
      if (worldclockLL == null) {
        break missingId;
      }

      // The cast runs only after all eleven children are found; a root that is not a
      // ConstraintLayout then gives a ClassCastException instead of the missing-id error.
      return new FragmentToolsBinding((ConstraintLayout) rootView, compassLL, currencyLL,
          levelMeterLL, linearLayout1, linearLayout2, linearLayout3, nScrollView, speedometerLL,
          translatorLL, weatherLL, worldclockLL);
    }
    // Reached only through a break, so id is the first id that was not found; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
