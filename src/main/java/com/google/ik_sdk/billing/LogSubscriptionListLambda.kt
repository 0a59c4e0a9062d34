package com.google.ik_sdk.billing

import java.util.ArrayList

/**
 * Builds a log text from the subscription list's string form at call time, so later changes to the
 * list show up.
 */
class LogSubscriptionListLambda(
    private val subscriptionList: ArrayList<*>,
) : () -> String {
    override fun invoke(): String = "checkIAP_ listConfigSub=$subscriptionList"
}
