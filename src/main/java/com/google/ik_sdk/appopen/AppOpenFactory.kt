/*
 * Creates a new AdLoadState on every invocation of the lambda.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.adload.AdLoadState

internal val AppOpenFactory = { AdLoadState() }
