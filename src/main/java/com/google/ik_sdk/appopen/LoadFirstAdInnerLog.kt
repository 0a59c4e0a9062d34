package com.google.ik_sdk.appopen

/**
 * Logged before the chosen adapters are loaded in parallel.
 */
internal val LoadFirstAdInnerLog = { "loadFirstAdInner_ start" }
