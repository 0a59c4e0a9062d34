/*
 * Deferred label string used in first-ad loading logs, built only when invoked.
 */
package com.google.ik_sdk.appopen

internal val LoadFirstAdTag = { "loadFirstAdInner" }
