/*
 * Holds the state of a suspended IKBillingController.checkIAPSuspend call. Its fields keep
 * intermediate values across suspensions, and label tracks progress. On resume, invokeSuspend
 * stores the incoming result, sets the sign bit of label, and calls checkIAPSuspend again with
 * this object as its continuation.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Local ContinuationImpl subclass for checkIAPSuspend.
internal class CheckIapContinuation(
    private val controller: IKBillingController,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var pendingOwner: Any? = null

    @JvmField
    var pendingValue: Any? = null

    @JvmField
    var pendingFlag: Ref.BooleanRef? = null

    @JvmField
    var pendingResult: Any? = null

    @JvmField
    var subsIds: ArrayList<String>? = null

    @JvmField
    var inappIds: ArrayList<String>? = null

    @JvmField
    var collectedIds: ArrayList<String>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return controller.checkIAPSuspend(null, false, this)
    }
}
