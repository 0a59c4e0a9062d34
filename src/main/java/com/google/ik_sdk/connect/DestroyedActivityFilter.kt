/*
 * Predicate that is true for entries whose activity is null, destroyed or finishing, and is used
 * with removeIf for pruning.
 */
package com.google.ik_sdk.connect

import android.app.Activity

object DestroyedActivityFilter : (Map.Entry<String, Activity?>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, Activity?>): Boolean =
        entry.value == null || entry.value?.isDestroyed == true || entry.value?.isFinishing == true
}
