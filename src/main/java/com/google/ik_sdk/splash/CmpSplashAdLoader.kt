/*
 * Runs before the splash ad load to decide whether consent handling applies, and always starts
 * that load through IKSdkController. The decision combines a cached force flag with the device
 * country. The stored consent status then chooses between requesting the form and refreshing
 * consent info after the load. A refresh result is saved by CmpStatusSaver on the same scope, and
 * refresh errors are only logged.
 */
package com.google.ik_sdk.splash

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CountryFilter
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.storage.RemoteCacheStore
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import kotlinx.coroutines.CoroutineScope

internal class CmpSplashAdLoader(
    private val context: Context?,
    private val listener: IKLoadAdListener?,
    private val activity: Activity?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every branch calls loadSplashScreenAdCore. Only useCmp with a stored cmpStatus of true
     * continues to the consent refresh below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // This is read before any load or refresh, so the branches below use the status saved on
        // an earlier run.
        val cmpStatus = RemoteCacheStore.getBoolean("key_cmp_status", false)


        // CMP is forced on when cmp_config_request_enable is true. Otherwise it applies only to
        // listed country codes that pass CountryFilter.predicate.
        val useCmp = if (!RemoteCacheStore.getBoolean("cmp_config_request_enable", false)) {
            // The country is compared as given against lowercase codes, so a null or uppercase
            // code never matches.
            val country = PremiumChecker.getCountryCode(context)

            try {
                val set = "at,be,bg,hr,cy,cz,dk,ee,fi,fr,de,gr,hu,is,ie,it,lv,li,lt,lu,mt,nl,no,pl,pt,ro,sk,si,es,se,gb".trim().toString()
                    .split(",")
                    .asSequence()
                val predicate = CountryFilter.predicate
                val list = set.filter(predicate).toList()
                list.contains(country)
            } catch (e: Throwable) {
                // Any failure while building or filtering the list counts as consent not applying.
                false
            }
        } else {
            true
        }

        AdLog.logDebugWithCaller("cmp", CmpResultLog(useCmp, cmpStatus))

        if (useCmp) {
            if (!PremiumChecker.isPremium()) {
                AdLog.logDebugWithCaller("cmp", NoInternetLog)
                IKSdkController.loadSplashScreenAdCore(listener)
                return
            }
            // With a stored status of true, ads load first and consent info is refreshed
            // afterwards.
            if (cmpStatus) {
                IKSdkController.loadSplashScreenAdCore(listener)
            } else {
                // With no stored consent, the form is requested and the load starts without
                // waiting for it.
                IKSdkController.requestCMPForm(activity)
                IKSdkController.loadSplashScreenAdCore(listener)
                return
            }
        } else {
            AdLog.logDebugWithCaller("cmp", CmpSkipLog)
            IKSdkController.loadSplashScreenAdCore(listener)
            return
        }

        // Requests are never tagged as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()


        val formActivity = activity
        // With a null activity the refresh is skipped and key_cmp_status keeps its old value.
        if (formActivity != null) {
            // Consent information comes from the application context, while the update request
            // itself is made with the activity.
            val info = UserMessagingPlatform.getConsentInformation(formActivity.applicationContext)
            info.requestConsentInfoUpdate(
                formActivity,
                params,
                {
                    // On success the new status is saved; on failure the error is only logged.
                    onConsentInfoUpdated(scope, info)
                },
                {
                    onConsentFormError(it)
                }
            )
        }
    }

    companion object {
        public fun onConsentInfoUpdated(scope: CoroutineScope, info: ConsentInformation) {
            AdLog.logDebugWithCaller("cmp", RecheckUpdateLog)
            // Saving is launched on the caller's scope, so it does not run if that scope is
            // cancelled first.
            CoroutineLauncher.launch(scope) {
                CmpStatusSaver(info).save()
            }
        }

        public fun onConsentFormError(error: FormError) {
            // The error itself is neither logged nor stored, and the saved status is left
            // unchanged.
            AdLog.logDebugWithCaller("cmp", RecheckFailLog)
        }
    }
}
