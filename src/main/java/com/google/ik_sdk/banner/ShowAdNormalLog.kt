/*
 * Lambda returning the fixed debug text for the normal load-and-show banner path.
 */
package com.google.ik_sdk.banner

internal val ShowAdNormalLog = { "showAdNormal_ loadAndShow" }
