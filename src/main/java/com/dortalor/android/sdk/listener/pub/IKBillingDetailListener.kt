/*
 * Delivers product details of type T, or an error as an integer code.
 */
package com.dortalor.android.sdk.listener.pub

interface IKBillingDetailListener<T> {
    fun onDataReceived(productDetails: T)
    fun onError(errorOrigin: Int)
}
