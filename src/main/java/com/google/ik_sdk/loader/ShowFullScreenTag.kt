package com.google.ik_sdk.loader

/**
 * Tag to show ad fullscreen
 */
private val ShowFullScreenTag = { "showAdFullScreen" }
