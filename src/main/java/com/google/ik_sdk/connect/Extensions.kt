/*
 * Top-level shorthands that forward to CoroutineLauncher and AdLog. For example, chunk splits a
 * 250-character value into pieces of 100, 100 and 50.
 */
package com.google.ik_sdk.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Splits a tracking value into the 100-character pieces an analytics parameter can hold.
 */
fun String.chunk(): List<String> = chunked(100)

fun Boolean.logT(): String = CoroutineLauncher.toLogValue(this)

fun Boolean.toText(): String = CoroutineLauncher.toLogValue(this)

/**
 * The dispatcher is whatever context the caller passes; the call only forwards to
 * CoroutineLauncher.launch.
 */
fun CoroutineScope.launchOnMainThread(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(this, context, block)

fun logDebugWithCaller(tag: String, message: () -> Any?) = AdLog.logDebugWithCaller(tag, message)
