/*
 * Inflates the fullscreen_native_loading layout and binds its RelativeLayout root and four
 * required descendants, all typed as plain View, into final fields. inflate creates the tree
 * without attaching, optionally adds it to a parent, then passes it to bind. bind looks up each id
 * in turn and throws a NullPointerException naming the first one missing, so a returned binding
 * has every field non-null.
 */
package navigation.mapsgpsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.mapsgpsapp.R;

public final class FullscreenNativeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View shimmerAdNativeIcon;

  @NonNull
  public final View shimmerNBannerLargeAction;

  @NonNull
  public final View shimmerNativeLoadingMedia;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after confirming that each of the four views exists.
   */
  private FullscreenNativeLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull View shimmerAdNativeIcon, @NonNull View shimmerNBannerLargeAction,
      @NonNull View shimmerNativeLoadingMedia, @NonNull View view4) {
    this.rootView = rootView;
    this.shimmerAdNativeIcon = shimmerAdNativeIcon;
    this.shimmerNBannerLargeAction = shimmerNBannerLargeAction;
    this.shimmerNativeLoadingMedia = shimmerNativeLoadingMedia;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenNativeLoadingBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenNativeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately keeps the root's layout parameters built
    // for parent while bind always sees the same tree; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fullscreen_native_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenNativeLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order shimmer_adNativeIcon, shimmer_nBannerLargeAction,
    // shimmer_nativeLoadingMedia, view4; the first null leaves its id in id and jumps past the
    // constructor.
    missingId: {
      id = R.id.shimmer_adNativeIcon;
      View shimmerAdNativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdNativeIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_nBannerLargeAction;
      View shimmerNBannerLargeAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNBannerLargeAction == null) {
        break missingId;
      }

      id = R.id.shimmer_nativeLoadingMedia;
      View shimmerNativeLoadingMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNativeLoadingMedia == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is reached only once all four children were
      // found.
      return new FullscreenNativeLoadingBinding((RelativeLayout) rootView, shimmerAdNativeIcon,
          shimmerNBannerLargeAction, shimmerNativeLoadingMedia, view4);
    }
    // Builds the error from the resource name of the id that failed, so the message points to the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
