package com.dortalor.sdk.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/**
 * The video (VAST) ad screen of [DortaLorAdActivity]. Its player (media3, VastPlayerListener,
 * QuartileTask) is not part of this build, so a video ad reports that it cannot be shown and the
 * screen can be closed at once.
 */
class VastAdView : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? DortaLorAdActivity ?: return
        AdLog.warn("VAST_TAG video ads are not played here")
        activity.adData?.fullScreenCallback?.onAdFailedToShow()
        activity.closeLocked = false
        activity.binding.interIKAdCloseContainer.visibility = View.VISIBLE
        activity.binding.interIKAdCloseContainer.setOnClickListener(activity::onCloseClick)
    }
}
