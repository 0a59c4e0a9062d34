/*
 * Dexter listener for a multi-permission request whose two callbacks have empty bodies. The
 * permission report and the rationale token are received and then ignored.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

internal class MapsPermissionListener : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {}

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
    }
}
