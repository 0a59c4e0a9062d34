/*
 * Lazy log text; useCmp true with cmpStatus false reads check cmp useCmp:true cmpStatus:false.
 */
package com.google.ik_sdk.splash

/**
 * Logs whether consent applies and the stored consent status before the splash load.
 */
internal class CmpResultLog(private val useCmp: Boolean, private val cmpStatus: Boolean) : () -> String {
    override fun invoke(): String = "check cmp useCmp:$useCmp cmpStatus:$cmpStatus"
}
