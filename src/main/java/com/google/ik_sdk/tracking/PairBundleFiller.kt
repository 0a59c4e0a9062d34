/*
 * Writes an internet status flag, then one or more string entries per pair, spreading a value
 * across numbered keys when chunk() returns several pieces.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import com.google.ik_sdk.connect.chunk
import com.google.ik_sdk.connect.PremiumChecker.isInternetAvailable

class PairBundleFiller(
    private val bundle: Bundle,
    private val pairs: Array<out Pair<String, String?>>
) {
    operator fun invoke() {
        bundle.putString("status_internet", if (isInternetAvailable()) "yes" else "no")
        pairs.forEach { (k, v) ->
            val pairs = arrayListOf<Pair<String, String>>()
            // A null value is stored as unknown.
            val value = v ?: "unknown"
            // Piece 0 keeps the trimmed key and piece i gets key plus i, e.g. screen, screen1,
            // screen2.
            value.chunk().forEachIndexed { i, item ->
                if (i == 0) {
                    pairs.add(Pair(k.trim(), item))
                } else {
                    "${k.trim()}${i}".also { pairs.add(Pair(it, item)) }
                }
            }
            // With at most one piece the whole value goes under the plain key; repeated keys
            // overwrite earlier entries.
            if (pairs.size <= 1) {
                bundle.putString(k.trim(), value)
            } else {
                pairs.forEach {
                    bundle.putString(it.first.trim(), it.second)
                }
            }
        }
    }
}
