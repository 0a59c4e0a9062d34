package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto

/**
 * Log lambda cho getDefaultXml: "getDefaultXml_ sdkNativeFs=..." (có native full screen hay không).
 */
class FullScreenDtoLogLambda(private val nativeFullScreen: IKSdkNativeFullScreenDto?) : () -> String {
    /**
     * Reports only whether the native full-screen object exists, never its fields.
     */
    override fun invoke(): String = "getDefaultXml_ sdkNativeFs=${CoroutineLauncher.format(nativeFullScreen != null)}"
}
