/*
 * Android Binder that carries an AdConfig object in its data property.
 */
package com.dortalor.sdk.ads

import android.os.Binder

class AdDataBinder(val data: AdConfig) : Binder()
