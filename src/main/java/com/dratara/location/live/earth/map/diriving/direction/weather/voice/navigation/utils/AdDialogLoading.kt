/*
 * A non-cancelable DialogFragment whose whole content is a single ProgressBar; build it with
 * newInstance and close it with closeDialogNow.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * Loading dialog shown while a full-screen ad is on its way.
 */
class AdDialogLoading : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())

    /** Closes the dialog at once if it is showing; does nothing otherwise. */
    fun closeDialogNow() {
        // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
        // state, where plain dismiss would throw.
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AdDialogLoading().apply { isCancelable = false }
    }
}
