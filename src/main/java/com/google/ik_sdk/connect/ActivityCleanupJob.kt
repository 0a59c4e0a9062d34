/*
 * Keeps the shared AdState.activities map, keyed by activity class name, holding the given
 * activity and only live ones. run adds the activity if its class is absent, then drops entries
 * whose activity is null, destroyed or finishing, and swallows any Throwable so it never throws.
 */
package com.google.ik_sdk.connect

import android.app.Activity
import android.os.Build

// Registers the activity and drops entries whose activity is gone, destroyed or finishing.
class ActivityCleanupJob(private val activity: Activity) {
    fun run() {
        try {
            // One entry per class name, so an existing entry of the same class is kept and not
            // replaced.
            if (!AdState.activities.containsKey(activity::class.java.name)) {
                AdState.activities[activity::class.java.name] = activity
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AdState.activities.entries.removeIf(DestroyedActivityFilter::invoke)
            } else {
                if (!AdState.activities.containsKey(activity::class.java.name)) {
                    AdState.activities[activity::class.java.name] = activity
                }
                // Below API 24 there is no removeIf, so survivors are copied out and the map is
                // refilled.
                val hashMap = LinkedHashMap<String, Activity?>()
                AdState.activities.entries.forEach { entry ->
                    val tempActivity = entry.value
                    if (tempActivity != null && !tempActivity.isDestroyed && !tempActivity.isFinishing) {
                        hashMap[entry.key] = entry.value
                    }
                }
                AdState.activities.clear()
                AdState.activities.putAll(hashMap)
            }
        } catch (_: Throwable) {
        }
    }
}
