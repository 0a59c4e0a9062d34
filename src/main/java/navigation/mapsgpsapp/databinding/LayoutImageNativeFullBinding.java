/*
 * Inflates layout_image_native_full, whose root is an IkmWALF, and binds the root and nineteen
 * required descendants to final fields. The descendants form two parallel groups of headline,
 * body, call-to-action and media views, one with Por-suffixed ids and one with x_-prefixed ids,
 * plus rating, store, button and label views. Like the other bindings, inflate inflates detached,
 * optionally attaches, then calls bind, which resolves every id or throws a NullPointerException
 * naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.sdk.widgets.IkmWALF;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

import navigation.mapsgpsapp.R;

public final class LayoutImageNativeFullBinding implements ViewBinding {
  @NonNull
  private final IkmWALF rootView;

  @NonNull
  public final ConstraintLayout customActionContainerPor2;

  @NonNull
  public final ImageView customAppIconPor2;

  @NonNull
  public final TextView customBodyPor2;

  @NonNull
  public final TextView customCallToActionPor2;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final IkmWALF customContainer;

  @NonNull
  public final ConstraintLayout customContainerAds;

  @NonNull
  public final ConstraintLayout customContainerAdsPor;

  @NonNull
  public final TextView customHeadlinePor2;

  @NonNull
  public final IkmWidgetMediaView customMediaPor;

  @NonNull
  public final ImageView customRateImgPor2;

  @NonNull
  public final LinearLayout customRatePor2;

  @NonNull
  public final TextView customStarPor2;

  @NonNull
  public final TextView customStorePor2;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView xCustomBody;

  @NonNull
  public final TextView xCustomCallToAction;

  @NonNull
  public final TextView xCustomHeadline;

  @NonNull
  public final IkmWidgetMediaView xCustomMedia;

  /**
   * Called only from bind with all twenty view references already confirmed non-null.
   */
  private LayoutImageNativeFullBinding(@NonNull IkmWALF rootView,
      @NonNull ConstraintLayout customActionContainerPor2, @NonNull ImageView customAppIconPor2,
      @NonNull TextView customBodyPor2, @NonNull TextView customCallToActionPor2,
      @NonNull IkmWALF customContainer, @NonNull ConstraintLayout customContainerAds,
      @NonNull ConstraintLayout customContainerAdsPor, @NonNull TextView customHeadlinePor2,
      @NonNull IkmWidgetMediaView customMediaPor, @NonNull ImageView customRateImgPor2,
      @NonNull LinearLayout customRatePor2, @NonNull TextView customStarPor2,
      @NonNull TextView customStorePor2, @NonNull ImageView nextBtn, @NonNull TextView textView11,
      @NonNull TextView tvAd, @NonNull TextView xCustomBody, @NonNull TextView xCustomCallToAction,
      @NonNull TextView xCustomHeadline, @NonNull IkmWidgetMediaView xCustomMedia) {
    this.rootView = rootView;
    this.customActionContainerPor2 = customActionContainerPor2;
    this.customAppIconPor2 = customAppIconPor2;
    this.customBodyPor2 = customBodyPor2;
    this.customCallToActionPor2 = customCallToActionPor2;
    this.customContainer = customContainer;
    this.customContainerAds = customContainerAds;
    this.customContainerAdsPor = customContainerAdsPor;
    this.customHeadlinePor2 = customHeadlinePor2;
    this.customMediaPor = customMediaPor;
    this.customRateImgPor2 = customRateImgPor2;
    this.customRatePor2 = customRatePor2;
    this.customStarPor2 = customStarPor2;
    this.customStorePor2 = customStorePor2;
    this.nextBtn = nextBtn;
    this.textView11 = textView11;
    this.tvAd = tvAd;
    this.xCustomBody = xCustomBody;
    this.xCustomCallToAction = xCustomCallToAction;
    this.xCustomHeadline = xCustomHeadline;
    this.xCustomMedia = xCustomMedia;
  }

  @Override
  @NonNull
  public IkmWALF getRoot() {
    // Returns the root view, which is also exposed as customContainer.
    return rootView;
  }

  @NonNull
  public static LayoutImageNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_image_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageNativeFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nineteen ids are looked up one after another; the first that returns null leaves its value
    // in id and skips construction.
    missingId: {
      id = R.id.custom_actionContainerPor2;
      ConstraintLayout customActionContainerPor2 = ViewBindings.findChildViewById(rootView, id);
      if (customActionContainerPor2 == null) {
        break missingId;
      }

      id = R.id.custom_app_iconPor2;
      ImageView customAppIconPor2 = ViewBindings.findChildViewById(rootView, id);
      if (customAppIconPor2 == null) {
        break missingId;
      }

      id = R.id.custom_bodyPor2;
      TextView customBodyPor2 = ViewBindings.findChildViewById(rootView, id);
      if (customBodyPor2 == null) {
        break missingId;
      }

      id = R.id.custom_call_to_actionPor2;
      TextView customCallToActionPor2 = ViewBindings.findChildViewById(rootView, id);
      if (customCallToActionPor2 == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, rather than searched for by id; a root that is
      // not an IkmWALF throws ClassCastException at this line, before the remaining ids are
      // checked.
      IkmWALF customContainer = (IkmWALF) rootView;

      // customContainerAds and customContainerAdsPor are separate ids, and both must exist in the
      // layout.
      id = R.id.custom_containerAds;
      ConstraintLayout customContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (customContainerAds == null) {
        break missingId;
      }

      id = R.id.custom_containerAdsPor;
      ConstraintLayout customContainerAdsPor = ViewBindings.findChildViewById(rootView, id);
      if (customContainerAdsPor == null) {
        break missingId;
      }

      id = R.id.custom_headlinePor2;
      TextView customHeadlinePor2 = ViewBindings.findChildViewById(rootView, id);
      if (customHeadlinePor2 == null) {
        break missingId;
      }

      id = R.id.custom_mediaPor;
      IkmWidgetMediaView customMediaPor = ViewBindings.findChildViewById(rootView, id);
      if (customMediaPor == null) {
        break missingId;
      }

      id = R.id.custom_rate_imgPor2;
      ImageView customRateImgPor2 = ViewBindings.findChildViewById(rootView, id);
      if (customRateImgPor2 == null) {
        break missingId;
      }

      id = R.id.custom_ratePor2;
      LinearLayout customRatePor2 = ViewBindings.findChildViewById(rootView, id);
      if (customRatePor2 == null) {
        break missingId;
      }

      id = R.id.custom_starPor2;
      TextView customStarPor2 = ViewBindings.findChildViewById(rootView, id);
      if (customStarPor2 == null) {
        break missingId;
      }

      id = R.id.custom_storePor2;
      TextView customStorePor2 = ViewBindings.findChildViewById(rootView, id);
      if (customStorePor2 == null) {
        break missingId;
      }

      // Lookups continue past the Por2 group, so a layout that has only one of the two groups
      // still fails at the first id of the other.
      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.x_custom_body;
      TextView xCustomBody = ViewBindings.findChildViewById(rootView, id);
      if (xCustomBody == null) {
        break missingId;
      }

      id = R.id.x_custom_call_to_action;
      TextView xCustomCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (xCustomCallToAction == null) {
        break missingId;
      }

      id = R.id.x_custom_headline;
      TextView xCustomHeadline = ViewBindings.findChildViewById(rootView, id);
      if (xCustomHeadline == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nineteen ids were found.
      id = R.id.x_custom_media;
      IkmWidgetMediaView xCustomMedia = ViewBindings.findChildViewById(rootView, id);
      if (xCustomMedia == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through customContainer, as a
      // field.
      return new LayoutImageNativeFullBinding((IkmWALF) rootView, customActionContainerPor2,
          customAppIconPor2, customBodyPor2, customCallToActionPor2, customContainer,
          customContainerAds, customContainerAdsPor, customHeadlinePor2, customMediaPor,
          customRateImgPor2, customRatePor2, customStarPor2, customStorePor2, nextBtn, textView11,
          tvAd, xCustomBody, xCustomCallToAction, xCustomHeadline, xCustomMedia);
    }
    // Turns the id left by the failing lookup into its resource name, so the message names exactly
    // one missing view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
