/*
 * Binds the activity_bubble_level layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds twelve child views by ID in a fixed order and throws on the first
 * one missing. Six fields are AppCompatImageView and toolbar is an androidx Toolbar. The lookup's
 * generic result is cast to each variable's type, so a layout view of another class fails bind
 * with ClassCastException. getRoot returns the ConstraintLayout root the twelve views were found
 * under.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class ActivityBubbleLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which is why bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatImageView bubbleImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final AppCompatImageView crossOneDImg;

  @NonNull
  public final IkmWidgetAdView languagescrBottom;

  @NonNull
  public final AppCompatImageView oneDLevelImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView twoDBubbleImg;

  @NonNull
  public final AppCompatImageView twoDLevelImg;

  @NonNull
  public final TextView valuesTxt;

  /**
   * Only bind calls this, so callers never receive an instance holding a view that was not found.
   */
  private ActivityBubbleLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn,
      @NonNull AppCompatImageView bubbleImg, @NonNull LinearLayout container,
      @NonNull AppCompatImageView crossImg, @NonNull AppCompatImageView crossOneDImg,
      @NonNull IkmWidgetAdView languagescrBottom, @NonNull AppCompatImageView oneDLevelImg,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView twoDBubbleImg,
      @NonNull AppCompatImageView twoDLevelImg, @NonNull TextView valuesTxt) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.bubbleImg = bubbleImg;
    this.container = container;
    this.crossImg = crossImg;
    this.crossOneDImg = crossOneDImg;
    this.languagescrBottom = languagescrBottom;
    this.oneDLevelImg = oneDLevelImg;
    this.toolbar = toolbar;
    this.twoDBubbleImg = twoDBubbleImg;
    this.twoDLevelImg = twoDLevelImg;
    this.valuesTxt = valuesTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBubbleLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the tree comes back detached and its root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBubbleLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so it happens only when asked. A true flag with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_bubble_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBubbleLevelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID for the error below.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The order of these lookups decides which absent ID is reported first.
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

      id = R.id.bubbleImg;
      // The variable's type sets the cast on the generic result, so a view of another class under
      // this ID throws here rather than at first use.
      AppCompatImageView bubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImg == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crossImg;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.crossOneDImg;
      AppCompatImageView crossOneDImg = ViewBindings.findChildViewById(rootView, id);
      if (crossOneDImg == null) {
        break missingId;
      }

      id = R.id.languagescr_bottom;
      IkmWidgetAdView languagescrBottom = ViewBindings.findChildViewById(rootView, id);
      if (languagescrBottom == null) {
        break missingId;
      }

      id = R.id.oneDLevelImg;
      AppCompatImageView oneDLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (oneDLevelImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twoDBubbleImg;
      AppCompatImageView twoDBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (twoDBubbleImg == null) {
        break missingId;
      }

      id = R.id.twoDLevelImg;
      AppCompatImageView twoDLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (twoDLevelImg == null) {
        break missingId;
      }

      id = R.id.valuesTxt;
      TextView valuesTxt = ViewBindings.findChildViewById(rootView, id);
      if (valuesTxt == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new ActivityBubbleLevelBinding((ConstraintLayout) rootView, appbarLayout, backBtn,
          bubbleImg, container, crossImg, crossOneDImg, languagescrBottom, oneDLevelImg, toolbar,
          twoDBubbleImg, twoDLevelImg, valuesTxt);
    }
    // Expands the numeric ID left in id to package:type/entry form. For example, a missing
    // valuesTxt yields a message ending in that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
