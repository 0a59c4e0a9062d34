/*
 * Returns the first ad unit of an adapter's adData, or null when absent or empty.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class FirstAdUnitLambda(private val adapter: IKAdapterDto) {
    operator fun invoke(): IKAdUnitDto? = adapter.adData?.firstOrNull()
}
