/*
 * Holds screen names whose ads are held back; canShow is false when the detail's screen name is in
 * the list, matched exactly.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/**
 * The screens whose full-screen ad is held back for now; the splash's failure clears them.
 */
internal object ItemAdBlockChecker {
    var pendingList = ArrayList<String>()

    fun canShow(detail: IKSdkProdWidgetDetailDto): Boolean = detail.screenName !in pendingList
}
