/*
 * Forwards the product id to ErrorManager.onError when run is called.
 */
package com.google.ik_sdk.billing

class ErrorNotifyTask(private val productId: String, private val manager: ErrorManager) {
    fun run() {
        manager.onError(productId)
    }
}
