/*
 * Holds a view's size as a width and a height in whole numbers.
 */
package com.dortalor.android.sdk.data.dto

data class IKSdkViewSize(val width: Int, val height: Int)
