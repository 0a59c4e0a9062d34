/*
 * Reasons an ad is not loaded or shown, each a numeric code with a readable message. The codes run
 * from 1001 to 1014 without gaps and stay below 2001, where IKSdkBillingErrorCode starts, so an ad
 * code and a billing code never share a number.
 */
package com.dortalor.android.sdk.data.dto.sdk

enum class IKSdkErrorCode(val code: Int, val message: String) {
    USER_PREMIUM(1001, "User is premium, ads are not shown"),
    NO_AD_FROM_SERVER(1002, "No ad from server"),
    CONTEXT_NOT_VALID(1003, "Context is not valid"),
    NO_SCREEN_ID_AD(1004, "No ad for this screen"),
    NO_DATA_TO_LOAD_AD(1005, "No data to load ad"),
    OTHER_ADS_SHOWING(1006, "Another ad is showing"),
    DISABLE_SHOW(1007, "Showing ads is disabled"),
    SHOW_ADS_FAST(1008, "Ads shown too fast"),
    USER_EXIT_APP(1009, "User exited the app"),
    AD_NETWORK_NULL(1010, "Ad network is null"),
    READY_CURRENT_AD(1011, "An ad is already ready"),
    NO_AD_FROM_SDK(1012, "No ad from SDK"),
    NETWORK_AD_NOT_VALID_TO_LOAD(1013, "Ad network is not valid to load"),
    ITEM_AD_BLOCK_SHOW(1014, "Ad item is blocked from showing")
}
