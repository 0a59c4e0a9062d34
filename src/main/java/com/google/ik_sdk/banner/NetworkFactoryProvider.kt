/*
 * Creates a new NetworkFactory on every call and exposes it as a no-argument function returning
 * Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.admanager.NetworkFactory

internal object NetworkFactoryProvider : () -> Any { override fun invoke() = NetworkFactory() }
