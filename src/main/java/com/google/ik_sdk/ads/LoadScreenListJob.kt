/*
 * Loads the screen list from the controller's ads manager, returning null when no manager exists.
 */
package com.google.ik_sdk.ads

internal class LoadScreenListJob(private val controller: AdController) : suspend () -> List<*>? {
    override suspend fun invoke(): List<*>? {
        return controller.adsManager()?.loadScreenList()
    }
}
