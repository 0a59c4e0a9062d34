/*
 * Supplied by the app: a switch for in-app purchases, and product id lists for subscriptions,
 * purchases, ad removal and products that can be bought more than once.
 */
package com.dortalor.android.sdk.listener.keep

interface SDKIAPProductIDProvider {
    val enableIAPFunction: Boolean
    fun listProductIDsSubscription(): ArrayList<String>
    fun listProductIDsPurchase(): ArrayList<String>
    fun listProductIDsRemoveAd(): ArrayList<String>
    fun listProductIDsCanPurchaseMultiTime(): ArrayList<String>
}
