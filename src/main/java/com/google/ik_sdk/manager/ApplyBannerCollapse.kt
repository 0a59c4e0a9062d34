/*
 * Assigns the collapsible banner config to the manager, overwriting the previous one.
 */
package com.google.ik_sdk.manager

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

suspend fun applyBannerCollapse(dto: IKSdkBannerCollapseDto, manager: AdsManager) {
    manager.bannerCollapseConfig = dto
}
