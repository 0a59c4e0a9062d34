/*
 * Supplies a fresh AdShowState each time the lambda is invoked.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.adshow.AdShowState

internal val AdUnitFactory = { AdShowState() }
