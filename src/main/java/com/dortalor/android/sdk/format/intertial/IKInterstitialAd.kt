/*
 * Loads interstitials by key and shows them for a screen, reporting to the app's listeners. A load
 * stores the app's listener under its key and hands AdLoadChecker an InterstitialLoadListener
 * built from this object and that key. A show runs an InterShowJob inside a coroutine on the main
 * dispatcher. Attaching a lifecycle ties both to it: on destroy, the stored listeners are dropped
 * and the scope is cancelled and set to null, after which showAd does nothing.
 */
package com.dortalor.android.sdk.format.intertial

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.google.ik_sdk.ads.InterShowJob
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.google.ik_sdk.interstitial.InterstitialLoadListener
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * An interstitial placement of the app: loads for a key and shows for a screen. Tied to a
 * lifecycle, it stops reporting once that lifecycle is destroyed.
 */
class IKInterstitialAd() {
    /**
     * SupervisorJob keeps one failing show from cancelling the others in the scope; the scope
     * becomes null once the lifecycle is destroyed.
     */
    var scope: CoroutineScope? = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The app's load listener for each key, until its load reports. */
    val loadAdListener = HashMap<String, AtomicReference<IKLoadAdListener>>()

    constructor(lifecycle: Lifecycle) : this() {
        attachLifecycle(lifecycle)
    }

    /**
     * Each call adds another observer, and every observer clears the same listeners and scope on
     * destroy.
     */
    fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                loadAdListener.clear()
                scope?.cancel()
                scope = null
            }
        })
    }

    fun loadAd(key: String, listener: IKLoadAdListener?) {
        // A null listener leaves any earlier listener for the same key in place; a non-null one
        // replaces it.
        if (listener != null) loadAdListener[key] = AtomicReference(listener)
        AdLoadChecker.loadAd(key, InterstitialLoadListener(this, key))
    }

    fun showAd(activity: Activity, screen: String, listener: IKShowAdListener?) {
        // After onDestroy the scope is null and the show is dropped here without calling the
        // listener.
        val scope = scope ?: return
        CoroutineLauncher.launch(scope) {
            InterShowJob(listener, screen, IKSdkController, activity, false)()
        }
    }

    /**
     * The ad shown when the user leaves the app from its home screen: a loaded interstitial, if any.
     */
    fun showAdBackApp(activity: Activity, listener: IKShowAdListener?) = showAd(activity, BACK_APP, listener)

    private companion object {
        const val BACK_APP = "back_app"
    }
}
