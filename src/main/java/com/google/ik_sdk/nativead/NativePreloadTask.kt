package com.google.ik_sdk.nativead

/**
 * Preloads a native ad for a screen: the same load as [NativeLoadTask]; the next widget shows it
 * without a new load.
 */
internal typealias NativePreloadTask = NativeLoadTask
