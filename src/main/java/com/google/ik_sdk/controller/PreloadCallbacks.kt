/*
 * These are alias names only; every preload kind uses AppOpenLoadCallback unchanged.
 */
package com.google.ik_sdk.controller

// A preload relays its outcome to the app's IKLoadAdListener, the same way for every format.

internal typealias BannerPreloadCallback = AppOpenLoadCallback
internal typealias BnbPreloadCallback = AppOpenLoadCallback
internal typealias NativePreloadCallback = AppOpenLoadCallback
internal typealias FullScreenPreloadCallback = AppOpenLoadCallback
