package com.dortalor.sdk.ads

/** Runs [block]; [AdMediaCache.runOnMain] calls it on the main dispatcher. */
internal fun RunOnMainCoroutine(block: () -> Unit) = block()
