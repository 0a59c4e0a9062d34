/*
 * Binds the fragment_maps layout, exposing thirty-two views as public final fields: thirty-one
 * descendants found by id, plus parenCL, which is the root itself. Both inflate overloads create
 * the tree and hand it to bind. bind checks each id in declaration order and stops at the first
 * missing one, throwing with its resource name, so a returned binding never holds a null field.
 * Because many fields share a type, the order of arguments between bind and the constructor is
 * what ties each view to the right field.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FragmentMapsBinding implements ViewBinding {
  /**
   * Same object as parenCL; bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView clearTextSrc;

  /**
   * A ConstraintLayout nested below the root, distinct from parenCL.
   */
  @NonNull
  public final ConstraintLayout clsearch;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RelativeLayout defaulttype;

  /**
   * Differs from destsearch only in case: this is the LinearLayout bound from destination_search,
   * while destsearch is the EditText bound from destsearch.
   */
  @NonNull
  public final LinearLayout destinationSearch;

  @NonNull
  public final EditText destsearch;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final TextView detailtext;

  @NonNull
  public final ImageView fab;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final LinearLayout fabLayout3;

  @NonNull
  public final ImageView fabLocation;

  @NonNull
  public final LinearLayout fabLocationLL;

  @NonNull
  public final LinearLayout fabMapType;

  @NonNull
  public final ImageView imageSat;

  @NonNull
  public final ImageView imageTerrain;

  @NonNull
  public final ImageView imageTypical;

  @NonNull
  public final ImageView mic;

  /**
   * Not looked up as a child; bind assigns it the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parenCL;

  @NonNull
  public final ImageView pinloc;

  @NonNull
  public final RelativeLayout searLayout;

  /**
   * A TextView, not an input; the EditText fields are sourcesearch and destsearch.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout setalite;

  @NonNull
  public final ImageView share;

  /**
   * Differs from sourcesearch only in case: this is the LinearLayout bound from source_search,
   * while sourcesearch is the EditText bound from sourcesearch.
   */
  @NonNull
  public final LinearLayout sourceSearch;

  @NonNull
  public final EditText sourcesearch;

  @NonNull
  public final RelativeLayout terrian;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trafficindicator;

  @NonNull
  public final ImageView zoomin;

  @NonNull
  public final ImageView zoomout;

  /**
   * The parameter order must match the argument order in bind; most parameters share a type with
   * others, so a swap would still compile but leave fields holding the wrong views.
   */
  private FragmentMapsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearText,
      @NonNull ImageView clearTextSrc, @NonNull ConstraintLayout clsearch, @NonNull ImageView copy,
      @NonNull RelativeLayout defaulttype, @NonNull LinearLayout destinationSearch,
      @NonNull EditText destsearch, @NonNull RelativeLayout detail, @NonNull TextView detailtext,
      @NonNull ImageView fab, @NonNull View fabBGLayout, @NonNull LinearLayout fabLayout3,
      @NonNull ImageView fabLocation, @NonNull LinearLayout fabLocationLL,
      @NonNull LinearLayout fabMapType, @NonNull ImageView imageSat,
      @NonNull ImageView imageTerrain, @NonNull ImageView imageTypical, @NonNull ImageView mic,
      @NonNull ConstraintLayout parenCL, @NonNull ImageView pinloc,
      @NonNull RelativeLayout searLayout, @NonNull TextView search,
      @NonNull RelativeLayout setalite, @NonNull ImageView share,
      @NonNull LinearLayout sourceSearch, @NonNull EditText sourcesearch,
      @NonNull RelativeLayout terrian, @NonNull TextView title,
      @NonNull ImageView trafficindicator, @NonNull ImageView zoomin, @NonNull ImageView zoomout) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.clearTextSrc = clearTextSrc;
    this.clsearch = clsearch;
    this.copy = copy;
    this.defaulttype = defaulttype;
    this.destinationSearch = destinationSearch;
    this.destsearch = destsearch;
    this.detail = detail;
    this.detailtext = detailtext;
    this.fab = fab;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout3 = fabLayout3;
    this.fabLocation = fabLocation;
    this.fabLocationLL = fabLocationLL;
    this.fabMapType = fabMapType;
    this.imageSat = imageSat;
    this.imageTerrain = imageTerrain;
    this.imageTypical = imageTypical;
    this.mic = mic;
    this.parenCL = parenCL;
    this.pinloc = pinloc;
    this.searLayout = searLayout;
    this.search = search;
    this.setalite = setalite;
    this.share = share;
    this.sourceSearch = sourceSearch;
    this.sourcesearch = sourcesearch;
    this.terrian = terrian;
    this.title = title;
    this.trafficindicator = trafficindicator;
    this.zoomin = zoomin;
    this.zoomout = zoomout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached, with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out of this block, carrying the current id to the error path after
    // it.
    missingId: {
      // id is set before each lookup so the error path can name whichever view was absent;
      // clear_text is checked first, so it is the one reported if several are missing.
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.clear_text_src;
      ImageView clearTextSrc = ViewBindings.findChildViewById(rootView, id);
      if (clearTextSrc == null) {
        break missingId;
      }

      id = R.id.clsearch;
      // findChildViewById returns null when no descendant has the id; a descendant of the wrong
      // class causes ClassCastException on assignment, not the missing-view error.
      ConstraintLayout clsearch = ViewBindings.findChildViewById(rootView, id);
      if (clsearch == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.defaulttype;
      RelativeLayout defaulttype = ViewBindings.findChildViewById(rootView, id);
      if (defaulttype == null) {
        break missingId;
      }

      id = R.id.destination_search;
      LinearLayout destinationSearch = ViewBindings.findChildViewById(rootView, id);
      if (destinationSearch == null) {
        break missingId;
      }

      id = R.id.destsearch;
      EditText destsearch = ViewBindings.findChildViewById(rootView, id);
      if (destsearch == null) {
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

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabBGLayout;
      // Accepts any View subclass, unlike the typed lookups around it.
      View fabBGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabBGLayout == null) {
        break missingId;
      }

      id = R.id.fabLayout3;
      LinearLayout fabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout3 == null) {
        break missingId;
      }

      id = R.id.fab_location;
      ImageView fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.fabLocationLL;
      LinearLayout fabLocationLL = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationLL == null) {
        break missingId;
      }

      id = R.id.fab_mapType;
      LinearLayout fabMapType = ViewBindings.findChildViewById(rootView, id);
      if (fabMapType == null) {
        break missingId;
      }

      id = R.id.image_sat;
      ImageView imageSat = ViewBindings.findChildViewById(rootView, id);
      if (imageSat == null) {
        break missingId;
      }

      id = R.id.image_terrain;
      ImageView imageTerrain = ViewBindings.findChildViewById(rootView, id);
      if (imageTerrain == null) {
        break missingId;
      }

      id = R.id.image_typical;
      ImageView imageTypical = ViewBindings.findChildViewById(rootView, id);
      if (imageTypical == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for among its descendants; if the root is
      // not a ConstraintLayout, this throws ClassCastException instead of the missing-view error.
      ConstraintLayout parenCL = (ConstraintLayout) rootView;

      id = R.id.pinloc;
      ImageView pinloc = ViewBindings.findChildViewById(rootView, id);
      if (pinloc == null) {
        break missingId;
      }

      id = R.id.searLayout;
      RelativeLayout searLayout = ViewBindings.findChildViewById(rootView, id);
      if (searLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.setalite;
      RelativeLayout setalite = ViewBindings.findChildViewById(rootView, id);
      if (setalite == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.source_search;
      LinearLayout sourceSearch = ViewBindings.findChildViewById(rootView, id);
      if (sourceSearch == null) {
        break missingId;
      }

      id = R.id.sourcesearch;
      EditText sourcesearch = ViewBindings.findChildViewById(rootView, id);
      if (sourcesearch == null) {
        break missingId;
      }

      id = R.id.terrian;
      RelativeLayout terrian = ViewBindings.findChildViewById(rootView, id);
      if (terrian == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trafficindicator;
      ImageView trafficindicator = ViewBindings.findChildViewById(rootView, id);
      if (trafficindicator == null) {
        break missingId;
      }

      id = R.id.zoomin;
      ImageView zoomin = ViewBindings.findChildViewById(rootView, id);
      if (zoomin == null) {
        break missingId;
      }

      id = R.id.zoomout;
      ImageView zoomout = ViewBindings.findChildViewById(rootView, id);
      if (zoomout == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; rootView is passed both as the root and
      // as parenCL.
      return new FragmentMapsBinding((ConstraintLayout) rootView, clearText, clearTextSrc, clsearch,
          copy, defaulttype, destinationSearch, destsearch, detail, detailtext, fab, fabBGLayout,
          fabLayout3, fabLocation, fabLocationLL, fabMapType, imageSat, imageTerrain, imageTypical,
          mic, parenCL, pinloc, searLayout, search, setalite, share, sourceSearch, sourcesearch,
          terrian, title, trafficindicator, zoomin, zoomout);
    }
    // Worked case: with clear_text present and clear_text_src absent, the block exits at the
    // second check with id equal to R.id.clear_text_src, and the message ends with that id's name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id the block stopped on, never a list; the views after it are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
