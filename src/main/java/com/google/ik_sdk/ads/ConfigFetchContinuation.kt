/*
 * Returns RemoteDataManager.loadSdkData's result for the repository, with null as its second
 * argument.
 */
package com.google.ik_sdk.ads

internal class ConfigFetchContinuation(private val repository: RemoteDataManager) {
    suspend fun invokeSuspend(): Any? {
        return RemoteDataManager.loadSdkData(repository, null)
    }
}
