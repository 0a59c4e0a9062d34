/*
 * Mirrors connectivity into AdState.networkAvailable and forwards each onAvailable and onLost to
 * every callback in AdState.networkCallbacks. The flag is set before forwarding, so listeners
 * already see the new value.
 */
package com.google.ik_sdk.connect

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        AdState.networkAvailable = true
        AdState.networkCallbacks.forEach {
            it.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        AdState.networkAvailable = false
        AdState.networkCallbacks.forEach {
            it.onLost(network)
        }
    }
}
