/*
 * Yields an AdConfigState only when the MAX flag reports availability, otherwise null.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.widget.AdConfigState
import com.google.ik_sdk.widget.FeatureFlags

internal val MaxAdFactory = { if (FeatureFlags.isMaxAvailable()) AdConfigState() else null }
