/*
 * Gives typed access to the twenty-one child views of the activity_currency_converter layout,
 * under its ConstraintLayout root. Callers either use an inflate overload, which builds the tree
 * from the layout resource and returns the result of bind, or call bind on a tree they already
 * have. bind looks up each required id in a fixed order and throws at the first one it cannot
 * find. An instance therefore exists only when every child view was found. The fields are final
 * and set once in the private constructor, so the binding keeps the same view references for its
 * whole life.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import navigation.mapsgpsapp.R;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class ActivityCurrencyConverterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEdittext;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView convert;

  /**
   * Typed as plain View, so only the base View API is available on it, whatever class the layout
   * declares under from_dropdown.
   */
  @NonNull
  public final View fromDropdown;

  @NonNull
  public final CircleImageView fromIv;

  @NonNull
  public final TextView fromTv;

  /**
   * Guidelines are required like every other view here, so removing guideline3 or guideline4 from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final IkmWidgetAdView mainscrBottom;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ImageView swap;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View toDropdown;

  @NonNull
  public final CircleImageView toIv;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and bind reaches this call only after checking every
   * argument for null.
   */
  private ActivityCurrencyConverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEdittext, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView backButton, @NonNull LinearLayout container, @NonNull TextView convert,
      @NonNull View fromDropdown, @NonNull CircleImageView fromIv, @NonNull TextView fromTv,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView imageView5,
      @NonNull IkmWidgetAdView mainscrBottom, @NonNull TextView resultTv, @NonNull ImageView swap,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull View toDropdown, @NonNull CircleImageView toIv, @NonNull TextView toTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountEdittext = amountEdittext;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.container = container;
    this.convert = convert;
    this.fromDropdown = fromDropdown;
    this.fromIv = fromIv;
    this.fromTv = fromTv;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageView5 = imageView5;
    this.mainscrBottom = mainscrBottom;
    this.resultTv = resultTv;
    this.swap = swap;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.toDropdown = toDropdown;
    this.toIv = toIv;
    this.toTv = toTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root from bind rather than inflating again, so repeated calls give the
    // same view.
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached; the caller has to
    // place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent, when given, only supplies layout params and
    // inflate returns the layout's own root. Attaching happens through addView below, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.activity_currency_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyConverterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. For
      // example, if amount_edittext is found but appbarLayout is not, id equals R.id.appbarLayout
      // and the message names that. Only the first missing id in this order is reported.
      id = R.id.amount_edittext;
      // The generic result is cast to the declared field type, so a view of another class under
      // this id fails with ClassCastException instead of the missing-view error.
      EditText amountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (amountEdittext == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.convert;
      TextView convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.from_dropdown;
      View fromDropdown = ViewBindings.findChildViewById(rootView, id);
      if (fromDropdown == null) {
        break missingId;
      }

      id = R.id.from_iv;
      CircleImageView fromIv = ViewBindings.findChildViewById(rootView, id);
      if (fromIv == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mainscr_bottom;
      IkmWidgetAdView mainscrBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainscrBottom == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.swap;
      ImageView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.to_dropdown;
      View toDropdown = ViewBindings.findChildViewById(rootView, id);
      if (toDropdown == null) {
        break missingId;
      }

      id = R.id.to_iv;
      CircleImageView toIv = ViewBindings.findChildViewById(rootView, id);
      if (toIv == null) {
        break missingId;
      }

      id = R.id.to_tv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityCurrencyConverterBinding((ConstraintLayout) rootView, amountEdittext,
          appbarLayout, backButton, container, convert, fromDropdown, fromIv, fromTv, guideline3,
          guideline4, imageView5, mainscrBottom, resultTv, swap, textView2, textView3, textView5,
          toDropdown, toIv, toTv, toolbar);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
