/*
 * The two outcomes of a billing call, each given a string; a failure also carries an
 * IKSdkBillingErrorCode.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface BillingSuccessListener {

    void onBillingSuccess(String str);

    void onBillingFail(String str, IKSdkBillingErrorCode iKErrorCode);
}
