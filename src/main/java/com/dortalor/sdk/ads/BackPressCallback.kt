/*
 * Sends the system back action to the ad activity's dismiss handling; it is created enabled, so it
 * catches back from the start.
 */
package com.dortalor.sdk.ads

import androidx.activity.OnBackPressedCallback
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

class BackPressCallback(private val activity: DortaLorAdActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.onBackPressedDismiss()
}
