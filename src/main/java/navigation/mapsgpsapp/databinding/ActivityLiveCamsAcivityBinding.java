/*
 * Wraps a view tree inflated from R.layout.activity_live_cams_acivity and exposes the root plus 14
 * descendant views, including a MeowBottomNavigation and a YouTubePlayerView, as final fields.
 * inflate produces the root and hands it to bind, which finds each required ID in sequence. bind
 * stops at the first missing ID with a NullPointerException that names it. The main field is not
 * looked up, because it reuses the root object itself. As a result, main and getRoot return the
 * same ConstraintLayout.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam.MeowBottomNavigation;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import navigation.mapsgpsapp.R;

public final class ActivityLiveCamsAcivityBinding implements ViewBinding {
  /**
   * This is the bound root, cast to ConstraintLayout; it is also stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView item1Tv;

  @NonNull
  public final TextView item2Tv;

  @NonNull
  public final TextView item3Tv;

  @NonNull
  public final TextView item4Tv;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * This is the root view, not a descendant. It is identical to the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final IkmWidgetAdView mainscrBottom;

  @NonNull
  public final MeowBottomNavigation meowBottomNavigation;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final LinearLayout textsLl;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The constructor receives the root twice, once as rootView and once as main, and bind passes
   * the same object in both positions.
   */
  private ActivityLiveCamsAcivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backButton,
      @NonNull FrameLayout content, @NonNull TextView item1Tv, @NonNull TextView item2Tv,
      @NonNull TextView item3Tv, @NonNull TextView item4Tv, @NonNull LinearLayout linearLayout11,
      @NonNull ConstraintLayout main, @NonNull IkmWidgetAdView mainscrBottom,
      @NonNull MeowBottomNavigation meowBottomNavigation, @NonNull ImageView searchBtn,
      @NonNull LinearLayout textsLl, @NonNull TextView toolbar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.content = content;
    this.item1Tv = item1Tv;
    this.item2Tv = item2Tv;
    this.item3Tv = item3Tv;
    this.item4Tv = item4Tv;
    this.linearLayout11 = linearLayout11;
    this.main = main;
    this.mainscrBottom = mainscrBottom;
    this.meowBottomNavigation = meowBottomNavigation;
    this.searchBtn = searchBtn;
    this.textsLl = textsLl;
    this.toolbar = toolbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCamsAcivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCamsAcivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_live_cams_acivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCamsAcivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched, so when a lookup returns null the code after the block can
    // report exactly that resource.
    missingId: {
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

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item1Tv;
      TextView item1Tv = ViewBindings.findChildViewById(rootView, id);
      if (item1Tv == null) {
        break missingId;
      }

      id = R.id.item2Tv;
      TextView item2Tv = ViewBindings.findChildViewById(rootView, id);
      if (item2Tv == null) {
        break missingId;
      }

      id = R.id.item3Tv;
      TextView item3Tv = ViewBindings.findChildViewById(rootView, id);
      if (item3Tv == null) {
        break missingId;
      }

      id = R.id.item4Tv;
      TextView item4Tv = ViewBindings.findChildViewById(rootView, id);
      if (item4Tv == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById only
      // looks at descendants. This cast runs before the later lookups. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException even if later IDs are also
      // missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The underscored ID mainscr_bottom maps to the camel-case field mainscrBottom.
      id = R.id.mainscr_bottom;
      IkmWidgetAdView mainscrBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainscrBottom == null) {
        break missingId;
      }

      id = R.id.meowBottomNavigation;
      MeowBottomNavigation meowBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (meowBottomNavigation == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.textsLl;
      LinearLayout textsLl = ViewBindings.findChildViewById(rootView, id);
      if (textsLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView appears twice in this call: the first cast fills rootView and the local main
      // fills the main field, and both refer to the same object.
      return new ActivityLiveCamsAcivityBinding((ConstraintLayout) rootView, appbarLayout,
          backButton, content, item1Tv, item2Tv, item3Tv, item4Tv, linearLayout11, main,
          mainscrBottom, meowBottomNavigation, searchBtn, textsLl, toolbar, youtubePlayerView);
    }
    // This is reached only through a break. id still holds the first missing ID, which
    // getResourceName turns into a readable package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
