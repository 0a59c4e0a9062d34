package com.dortalor.sdk.ads

import android.content.Context

/**
 * Like [LoadAdTimeoutBlock], asking the server for its fallback ad of the type.
 */
internal suspend fun LoadFallbackTimeoutBlock(context: Context, loader: AdLoader) = requestAd(context, loader, true)
