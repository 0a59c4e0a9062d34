/*
 * Creates a new AdReadyState each time the lambda is invoked.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.adready.AdReadyState

internal val SdkAdFactory = { AdReadyState() }
