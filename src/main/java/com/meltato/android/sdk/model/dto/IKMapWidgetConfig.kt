/*
 * Groups screen, format and backupFormat; each defaults to empty but accepts null.
 */
package com.meltato.android.sdk.model.dto

data class IKMapWidgetConfig(
    val screen: String? = "",
    val format: String? = "",
    val backupFormat: String? = ""
)
