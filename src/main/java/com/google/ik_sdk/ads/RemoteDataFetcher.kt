/*
 * Suspending wrapper that starts the remote data fetch through IKFirebaseRemote.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.firebase_sdk.IKFirebaseRemote

internal class RemoteDataFetcher {
    
    suspend fun fetch() {
        IKFirebaseRemote.fetchRemoteData()
    }
}
