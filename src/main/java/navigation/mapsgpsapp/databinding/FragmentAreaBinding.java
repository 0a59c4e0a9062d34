/*
 * Binds the fragment_area layout's views to final, typed fields so callers can reach its image
 * buttons, text views, address field and containers directly. The two inflate overloads create the
 * tree and pass it to bind, which can also take a tree inflated elsewhere. bind first treats the
 * root itself as baseLayout, then resolves twenty-three child ids in constructor order. The
 * binding is built only when every id is found; otherwise the first gap stops the sequence and
 * raises an exception naming that id.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FragmentAreaBinding implements ViewBinding {
  /**
   * Same object as baseLayout, since both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final AppCompatImageView clearBt;

  @NonNull
  public final AppCompatImageView clearBtn;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final TextView detailtext;

  @NonNull
  public final EditText editTextAddress;

  /**
   * Typed as a plain View, so a view of any class under fabBGLayout satisfies this field.
   */
  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final AppCompatImageView imageSat;

  @NonNull
  public final AppCompatImageView imageTerrain;

  @NonNull
  public final AppCompatImageView imageTypical;

  @NonNull
  public final AppCompatImageView joinBtn;

  @NonNull
  public final AppCompatImageView layersBt;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final AppCompatImageView locationAddressBt;

  @NonNull
  public final AppCompatImageView locationBtn;

  @NonNull
  public final LinearLayout mapTypeContainer;

  @NonNull
  public final RelativeLayout satBt;

  @NonNull
  public final AppCompatImageView searchItem;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final RelativeLayout terrainBt;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout typicalBt;

  @NonNull
  public final AppCompatImageView undoBt;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private FragmentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull AppCompatImageView clearBt,
      @NonNull AppCompatImageView clearBtn, @NonNull AppCompatImageView copy,
      @NonNull RelativeLayout detail, @NonNull TextView detailtext,
      @NonNull EditText editTextAddress, @NonNull View fabBGLayout,
      @NonNull AppCompatImageView imageSat, @NonNull AppCompatImageView imageTerrain,
      @NonNull AppCompatImageView imageTypical, @NonNull AppCompatImageView joinBtn,
      @NonNull AppCompatImageView layersBt, @NonNull ConstraintLayout linearLayout2,
      @NonNull AppCompatImageView locationAddressBt, @NonNull AppCompatImageView locationBtn,
      @NonNull LinearLayout mapTypeContainer, @NonNull RelativeLayout satBt,
      @NonNull AppCompatImageView searchItem, @NonNull AppCompatImageView share,
      @NonNull RelativeLayout terrainBt, @NonNull TextView title,
      @NonNull RelativeLayout typicalBt, @NonNull AppCompatImageView undoBt) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.clearBt = clearBt;
    this.clearBtn = clearBtn;
    this.copy = copy;
    this.detail = detail;
    this.detailtext = detailtext;
    this.editTextAddress = editTextAddress;
    this.fabBGLayout = fabBGLayout;
    this.imageSat = imageSat;
    this.imageTerrain = imageTerrain;
    this.imageTypical = imageTypical;
    this.joinBtn = joinBtn;
    this.layersBt = layersBt;
    this.linearLayout2 = linearLayout2;
    this.locationAddressBt = locationAddressBt;
    this.locationBtn = locationBtn;
    this.mapTypeContainer = mapTypeContainer;
    this.satBt = satBt;
    this.searchItem = searchItem;
    this.share = share;
    this.terrainBt = terrainBt;
    this.title = title;
    this.typicalBt = typicalBt;
    this.undoBt = undoBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout params. Attachment is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_area, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block past the return. The throw then reports
    // whichever id was assigned last.
    missingId: {
      // This cast runs before any id is recorded. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not the named-id exception.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.clear_bt;
      // findChildViewById is generic, so the cast to each local's declared type happens at the
      // assignment. A view of the wrong class under an id throws ClassCastException instead of
      // taking the missing-view path.
      AppCompatImageView clearBt = ViewBindings.findChildViewById(rootView, id);
      if (clearBt == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      AppCompatImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.detail;
      RelativeLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detailtext;
      TextView detailtext = ViewBindings.findChildViewById(rootView, id);
      if (detailtext == null) {
        break missingId;
      }

      id = R.id.editText_address;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.fabBGLayout;
      // Only the null check can fail here, since every view class is assignable to View.
      View fabBGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabBGLayout == null) {
        break missingId;
      }

      id = R.id.image_sat;
      AppCompatImageView imageSat = ViewBindings.findChildViewById(rootView, id);
      if (imageSat == null) {
        break missingId;
      }

      id = R.id.image_terrain;
      AppCompatImageView imageTerrain = ViewBindings.findChildViewById(rootView, id);
      if (imageTerrain == null) {
        break missingId;
      }

      id = R.id.image_typical;
      AppCompatImageView imageTypical = ViewBindings.findChildViewById(rootView, id);
      if (imageTypical == null) {
        break missingId;
      }

      id = R.id.join_btn;
      AppCompatImageView joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.layers_bt;
      AppCompatImageView layersBt = ViewBindings.findChildViewById(rootView, id);
      if (layersBt == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The view under this id must be a ConstraintLayout or a subclass of it for the assignment
      // to succeed.
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.location_address_bt;
      AppCompatImageView locationAddressBt = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressBt == null) {
        break missingId;
      }

      id = R.id.location_btn;
      AppCompatImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.map_type_container;
      LinearLayout mapTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeContainer == null) {
        break missingId;
      }

      id = R.id.sat_bt;
      RelativeLayout satBt = ViewBindings.findChildViewById(rootView, id);
      if (satBt == null) {
        break missingId;
      }

      id = R.id.search_item;
      AppCompatImageView searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.terrain_bt;
      RelativeLayout terrainBt = ViewBindings.findChildViewById(rootView, id);
      if (terrainBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typical_bt;
      RelativeLayout typicalBt = ViewBindings.findChildViewById(rootView, id);
      if (typicalBt == null) {
        break missingId;
      }

      id = R.id.undo_bt;
      AppCompatImageView undoBt = ViewBindings.findChildViewById(rootView, id);
      if (undoBt == null) {
        break missingId;
      }

      // rootView and baseLayout receive the same object. Argument order must match the
      // constructor's parameter order, since several parameters share a type.
      return new FragmentAreaBinding((ConstraintLayout) rootView, baseLayout, clearBt, clearBtn,
          copy, detail, detailtext, editTextAddress, fabBGLayout, imageSat, imageTerrain,
          imageTypical, joinBtn, layersBt, linearLayout2, locationAddressBt, locationBtn,
          mapTypeContainer, satBt, searchItem, share, terrainBt, title, typicalBt, undoBt);
    }
    // Example: if clear_bt through share are all found but terrain_bt is not, id was last set to
    // R.id.terrain_bt. The remaining lookups never run, and the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
