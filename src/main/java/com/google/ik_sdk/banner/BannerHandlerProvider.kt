/*
 * Creates a new BannerHandler on every call and exposes it as a no-argument function returning
 * Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.handler.BannerHandler

internal object BannerHandlerProvider : () -> Any { override fun invoke() = BannerHandler() }
