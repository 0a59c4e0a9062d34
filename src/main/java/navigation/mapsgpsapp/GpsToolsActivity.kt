/*
 * Shows the GPS tools screen from its layout, and holds a settings flag and a helper that reports
 * whether location is on.
 */
package navigation.mapsgpsapp

import android.content.Context
import android.location.LocationManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class GpsToolsActivity : AppCompatActivity() {
   var SETTINGCALLED:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gps_tools)
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, so a device with only
     * network location on still counts as enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }


}
