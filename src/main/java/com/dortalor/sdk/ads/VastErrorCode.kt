package com.dortalor.sdk.ads

/** VAST error codes of the video ad. */
enum class VastErrorCode(val code: Int) {
    /** The media file could not be played. */
    ERROR_VIDEO_ERROR(405)
}
