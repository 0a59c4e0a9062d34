package com.google.ik_sdk.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Suspends the running scope for one second.
val oneSecondDelay: suspend CoroutineScope.() -> Unit = {
    delay(1000L)
}
