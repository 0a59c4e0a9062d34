/*
 * Creates a new AdLoaderFactory on every call and exposes it as a no-argument function returning
 * Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.admob.AdLoaderFactory

internal object AdLoaderProvider : () -> Any { override fun invoke() = AdLoaderFactory() }
