/*
 * A plain data holder in which only isLoading can change after creation.
 */
package com.dortalor.android.sdk.data.dto.sdk

data class IKCustomEventData(val p: Int, val unit: String, val time: Long, var isLoading:Boolean = false)
