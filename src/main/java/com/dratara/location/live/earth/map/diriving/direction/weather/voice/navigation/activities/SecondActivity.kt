/*
 * Acts as a gate screen before Main_Activity. On creation it asks for notification permission,
 * then wires a privacy link, a location-permission button and a continue button. Location is
 * requested under code 420. If fine location is still not granted when onRequestPermissionsResult
 * sees that code, noPermissionDialog offers another request. When permission is already granted,
 * the permission button checks the GPS provider; if it is off, the Play services settings client
 * may raise a system dialog under code 999, whose outcome onActivityResult reports in a toast.
 * Continue leaves for Main_Activity only once fine location is granted.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import navigation.mapsgpsapp.R

class SecondActivity : AppCompatActivity() {
    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null

    /**
     * POST_NOTIFICATIONS is only requested when SDK_INT is above 32, so API 33 and up; older
     * devices skip the request entirely. Any exception is swallowed, and the result arrives under
     * code 112, which onRequestPermissionsResult does not act on.
     */
    fun getNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT > 32) {
                ActivityCompat.requestPermissions(this,  arrayOf(Manifest.permission.POST_NOTIFICATIONS), 112)

            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)
        getNotificationPermission()
        var continue_imv: LinearLayout= findViewById(R.id.continue_to_app)
        val adView: FrameLayout =
            findViewById(R.id.frameAd)
        // The continue button is forced visible here whatever the layout's default visibility is.
        continue_imv.visibility = View.VISIBLE
        var privacyPolicy: LinearLayout = findViewById(R.id.pp_ll)
        var locatioPermissions: LinearLayout = findViewById(R.id.permission_ll)
        // If no app can handle ACTION_VIEW for the link, the ActivityNotFoundException is only
        // printed, so the tap has no visible effect.
        privacyPolicy.setOnClickListener {
            try {
                val uri =
                    Uri.parse("https://privacy-policy.example/home")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }

        // With fine location missing this re-requests permission; otherwise it toasts and, only
        // when GPS is off, starts the settings check.
        locatioPermissions.setOnClickListener {
            val permission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (permission != PackageManager.PERMISSION_GRANTED) {


                this.askForPermission()

            } else {
                Toast.makeText(
                    this,
                    "Permissions already allowed\nYou can continue to App",
                    Toast.LENGTH_SHORT
                ).show()
                if (!statusCheck()) {
                    enableLocationSettings()
                }
            }

        }
        // Continue is gated on fine location: without it the user gets another request, and a
        // refusal leads to noPermissionDialog through the 420 branch below.
        continue_imv.setOnClickListener {
            val permission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (permission != PackageManager.PERMISSION_GRANTED) {
                this.askForPermission();
            } else {
                goToNextActivity()
            }

        }
    }

    /**
     * Fine and coarse are asked for together under code 420, the only code
     * onRequestPermissionsResult handles. Callers check only fine location, so a grant of coarse
     * alone still counts as not granted.
     */
    fun askForPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
            420
        )
    }


    /**
     * The dialog uses a full-screen overlay theme; the allow button re-requests permission before
     * dismissing, so a further refusal can open this dialog again.
     */
    fun noPermissionDialog() {
        val dialog = Dialog(this, android.R.style.ThemeOverlay)
        dialog.setContentView(R.layout.no_permission)
        val bt_allow: View = dialog.findViewById(R.id.location_permission)
        val btsettings: View = dialog.findViewById(R.id.go_to_settings)
        bt_allow.setOnClickListener {
            this.askForPermission()
            dialog.dismiss()

        }
        btsettings.setOnClickListener {
        }
        dialog.show()
    }

    /**
     * finish() removes this screen from the back stack, so pressing back in Main_Activity does not
     * return here.
     */
    private fun goToNextActivity() {
        startActivity(Intent(this, Main_Activity::class.java))
        finish()
    }

    /**
     * Only the GPS provider counts; network-based location being enabled still returns false.
     */
    fun statusCheck(): Boolean {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    }

    /**
     * The 500 ms high-accuracy request only describes the needed settings to
     * checkLocationSettings; no location updates are started. Success does nothing, and a failure
     * that is not a ResolvableApiException is ignored.
     */
    private fun enableLocationSettings() {

        val locationRequest: LocationRequest =
            LocationRequest.create().setInterval(500).setFastestInterval(500)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)


        val result: Task<LocationSettingsResponse> = LocationServices.getSettingsClient(this)
            .checkLocationSettings(builder.build())

        result.addOnSuccessListener(this) { locationSettingsResponse: LocationSettingsResponse? ->
        }
            .addOnFailureListener(this) { ex: Exception? ->
                if (ex is ResolvableApiException) {
                    // Location settings are NOT satisfied,  but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        val resolvable: ResolvableApiException = ex as ResolvableApiException
                        // Resolution is skipped while the activity is finishing, because the
                        // result for code 999 could no longer be delivered here.
                        if (!this.isFinishing())
                            resolvable.startResolutionForResult(this, 999)
                    } catch (sendEx: java.lang.Exception) {
                        // Ignore the error.
                    }
                }
            }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 999 from enableLocationSettings is handled; RESULT_OK means the user accepted
        // the system dialog, and any other result code, including cancel, shows the "not enabled"
        // toast.
        if ((999 == requestCode)) {
            try {
                if (Activity.RESULT_OK == resultCode) {
                    // All required changes were successfully made
                    Toast.makeText(
                        this,
                        "Location enabled",
                        Toast.LENGTH_LONG
                    ).show();
                } else {

                    Toast.makeText(
                        this,
                        "Location not enabled",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {

            }
        }
    }

    //Callback for permission request
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The decision reads the current fine-location state rather than grantResults. For
        // example, if the user allows only approximate location, fine stays denied and the dialog
        // appears.
        when (requestCode) {

            420 -> {
                val permission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    noPermissionDialog()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
