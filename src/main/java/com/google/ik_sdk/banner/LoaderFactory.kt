/*
 * Creates a new AdLoaderImpl on each invocation and returns it typed as Any.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.admanager.AdLoaderImpl

internal object LoaderFactory : () -> Any {
    override fun invoke(): Any = AdLoaderImpl()
}
