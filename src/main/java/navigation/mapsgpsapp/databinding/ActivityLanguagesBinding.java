/*
 * Wraps a view tree inflated from R.layout.activity_languages and exposes its root
 * ConstraintLayout and 24 descendant views as final fields, so callers reach each widget without
 * repeated findViewById calls. Both inflate overloads end in bind, which looks up every required
 * ID under the root in a fixed order. bind builds the object only when all 24 lookups succeed. A
 * missing ID instead throws a NullPointerException naming that resource, so a constructed binding
 * never holds a null view. The fields never change after construction, while the views stay owned
 * by whatever hierarchy the root is attached to.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import navigation.mapsgpsapp.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it. The layout's top element must therefore be a ConstraintLayout, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose R.id matches its name, converted to camel case.
   * For example, R.id.languagescr_bottom becomes languagescrBottom.
   */
  @NonNull
  public final LinearLayout arabic;

  @NonNull
  public final LinearLayout chinese;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView doneTick;

  @NonNull
  public final LinearLayout dutch;

  @NonNull
  public final LinearLayout eng;

  @NonNull
  public final LinearLayout esp;

  @NonNull
  public final LinearLayout french;

  @NonNull
  public final LinearLayout german;

  @NonNull
  public final LinearLayout hindi;

  @NonNull
  public final LinearLayout indonessia;

  @NonNull
  public final LinearLayout itallian;

  @NonNull
  public final LinearLayout japanese;

  @NonNull
  public final LinearLayout korean;

  @NonNull
  public final IkmWidgetAdView languagescrBottom;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final LinearLayout port;

  @NonNull
  public final LinearLayout russian;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout thai;

  @NonNull
  public final LinearLayout turkish;

  @NonNull
  public final LinearLayout vietanmese;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after checking that every argument is non-null. The parameter order must match the
   * argument list in bind's constructor call.
   */
  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arabic, @NonNull LinearLayout chinese, @NonNull LinearLayout container,
      @NonNull ImageView doneTick, @NonNull LinearLayout dutch, @NonNull LinearLayout eng,
      @NonNull LinearLayout esp, @NonNull LinearLayout french, @NonNull LinearLayout german,
      @NonNull LinearLayout hindi, @NonNull LinearLayout indonessia, @NonNull LinearLayout itallian,
      @NonNull LinearLayout japanese, @NonNull LinearLayout korean,
      @NonNull IkmWidgetAdView languagescrBottom, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayoutParent, @NonNull LinearLayout port,
      @NonNull LinearLayout russian, @NonNull ScrollView scrollView2, @NonNull TextView skip,
      @NonNull LinearLayout thai, @NonNull LinearLayout turkish,
      @NonNull LinearLayout vietanmese) {
    this.rootView = rootView;
    this.arabic = arabic;
    this.chinese = chinese;
    this.container = container;
    this.doneTick = doneTick;
    this.dutch = dutch;
    this.eng = eng;
    this.esp = esp;
    this.french = french;
    this.german = german;
    this.hindi = hindi;
    this.indonessia = indonessia;
    this.itallian = itallian;
    this.japanese = japanese;
    this.korean = korean;
    this.languagescrBottom = languagescrBottom;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutParent = linearLayoutParent;
    this.port = port;
    this.russian = russian;
    this.scrollView2 = scrollView2;
    this.skip = skip;
    this.thai = thai;
    this.turkish = turkish;
    this.vietanmese = vietanmese;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot generate LayoutParams for the root, so the root's
    // layout_ attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. This makes inflate
    // return the layout's own root instead of the parent, while the parent is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; passing null with true throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id set to the first
    // missing view. findChildViewById searches descendants of rootView, so the root itself is
    // never matched.
    missingId: {
      id = R.id.arabic;
      LinearLayout arabic = ViewBindings.findChildViewById(rootView, id);
      if (arabic == null) {
        break missingId;
      }

      id = R.id.chinese;
      LinearLayout chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.doneTick;
      ImageView doneTick = ViewBindings.findChildViewById(rootView, id);
      if (doneTick == null) {
        break missingId;
      }

      id = R.id.dutch;
      LinearLayout dutch = ViewBindings.findChildViewById(rootView, id);
      if (dutch == null) {
        break missingId;
      }

      id = R.id.eng;
      LinearLayout eng = ViewBindings.findChildViewById(rootView, id);
      if (eng == null) {
        break missingId;
      }

      id = R.id.esp;
      LinearLayout esp = ViewBindings.findChildViewById(rootView, id);
      if (esp == null) {
        break missingId;
      }

      id = R.id.french;
      LinearLayout french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.german;
      LinearLayout german = ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.hindi;
      LinearLayout hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.indonessia;
      LinearLayout indonessia = ViewBindings.findChildViewById(rootView, id);
      if (indonessia == null) {
        break missingId;
      }

      id = R.id.itallian;
      LinearLayout itallian = ViewBindings.findChildViewById(rootView, id);
      if (itallian == null) {
        break missingId;
      }

      id = R.id.japanese;
      LinearLayout japanese = ViewBindings.findChildViewById(rootView, id);
      if (japanese == null) {
        break missingId;
      }

      id = R.id.korean;
      LinearLayout korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.languagescr_bottom;
      IkmWidgetAdView languagescrBottom = ViewBindings.findChildViewById(rootView, id);
      if (languagescrBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayoutParent;
      LinearLayout linearLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutParent == null) {
        break missingId;
      }

      id = R.id.port;
      LinearLayout port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.russian;
      LinearLayout russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.thai;
      LinearLayout thai = ViewBindings.findChildViewById(rootView, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.turkish;
      LinearLayout turkish = ViewBindings.findChildViewById(rootView, id);
      if (turkish == null) {
        break missingId;
      }

      id = R.id.vietanmese;
      LinearLayout vietanmese = ViewBindings.findChildViewById(rootView, id);
      if (vietanmese == null) {
        break missingId;
      }

      // This line is reached only when all 24 lookups returned views. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLanguagesBinding((ConstraintLayout) rootView, arabic, chinese, container,
          doneTick, dutch, eng, esp, french, german, hindi, indonessia, itallian, japanese, korean,
          languagescrBottom, linearLayout7, linearLayoutParent, port, russian, scrollView2, skip,
          thai, turkish, vietanmese);
    }
    // This runs only after a break. getResourceName turns the int ID into a name of the form
    // package:id/entry, so a missing skip view gives a message ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
