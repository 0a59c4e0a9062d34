/*
 * Forwards every member to InterAdPresenter, which keeps all the interstitial state. instance
 * returns the object itself, so code that uses instance and code that uses the object reach the
 * same state.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.controller.IkAdLoader

/**
 * What the rest of the SDK asks of interstitials: readiness, loading and showing; the work is
 * [InterAdPresenter]'s.
 */
internal object AdLoadChecker {
    val instance get() = this

    @Suppress("PropertyName")
    val InterAdPresenter get() = com.google.ik_sdk.interstitial.InterAdPresenter

    val baseDto get() = InterAdPresenter.sdkData

    /**
     * For example, while an interstitial is showing and ignoreShowing is false, the result is
     * false even if another ad is loaded.
     */
    suspend fun isAdReady(ignoreShowing: Boolean): Boolean =
        (ignoreShowing || !InterAdPresenter.isShowing) && InterAdPresenter.isOpenAds

    fun getIsShowingAd(ignore: Boolean) = InterAdPresenter.isShowing

    fun setLoading(loading: Boolean) = InterAdPresenter.setLoadingAd(loading)

    fun awaitPreconditions() = InterAdPresenter.loadSdkData()

    fun loadAd(screen: String, listener: AdLoadResultListener) = InterAdPresenter.loadScreenAd(screen, listener)

    /**
     * Always passes placementExist as true; isIgnoreOpenAds is not passed on.
     */
    fun showOrEnqueue(activity: Activity, screen: String, isIgnoreOpenAds: Boolean, showLoading: Boolean, listener: AdShowListener) =
        InterAdPresenter.show(activity, screen, showLoading, true, listener)

    fun adMobLoader(): IkAdLoader = InterAdPresenter.getAdMobController()
    fun adManagerLoader(): IkAdLoader = InterAdPresenter.getAdManagerController()
    fun ikLoader(): IkAdLoader? = InterAdPresenter.getIkAdLoader()
}
