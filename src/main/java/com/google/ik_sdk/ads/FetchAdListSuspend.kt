package com.google.ik_sdk.ads

internal class FetchAdListSuspend(private val controller: AdCache) {

    suspend operator fun invoke(): List<Any>? {
        val manager = controller.getAdsManager()
        // Null when there is no manager; unlike AdsListLoader, no empty list is put in its place.
        return manager?.loadAdList()
    }

}
