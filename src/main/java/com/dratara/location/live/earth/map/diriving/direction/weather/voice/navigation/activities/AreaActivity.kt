/*
 * Runs the area-measuring screen. It asks for location permission on creation, and only once fine
 * or coarse location is granted does it attach an AreaFragment and register itself as that
 * fragment's listener. The measurement callbacks write the latest result into two labels and into
 * sqKms and sqFeet, which are the state the save dialog later reads. Saving appends a named entry
 * to a JSON list kept in shared preferences under one key, and a toolbar button opens
 * SavedAreasActivity. A bottom banner is requested on every start, and the back key goes through
 * an interstitial before the screen closes.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.AreaFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AreaSaveMode
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.InputFilterMinMax
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Shared
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R

class AreaActivity : AppCompatActivity(), OnAreaMeasurementListener {

    private fun hideNavigationBar() {
        val window = this.window
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.let { insetsController ->
                    insetsController.hide(WindowInsets.Type.navigationBars())
                    insetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the banner is requested again each time the screen comes back to
        // the foreground; the listener only acts on failure and otherwise just logs.
        var wg = findViewById<IkmWidgetAdView>(R.id.areameasurementscr_bottom)
        if (wg != null) {
            wg.loadAd("areameasurementscr_bottom", object : IKShowWidgetAdListener {
                override fun onAdShowFail(error: IKAdError) {
                    try {
                        // INVISIBLE rather than GONE keeps the banner's reserved space, so the
                        // surrounding layout does not shift when the ad fails.
                        wg.visibility = View.INVISIBLE
                    } catch (_: Exception) {
                    }
                    Log.e("bannercallbacks", "onAdShowed: failed")
                }
                override fun onAdShowed() {
                    Log.e("bannercallbacks", "onAdShowed: showed")
                }
                override fun onAdClick() {
                    super.onAdClick()
                    Log.e("bannercallbacks", "onAdShowed: clicked")
                }
            })
        }
    }

    lateinit var mapFrag: Fragment
    /**
     * Latest results as display text. Both stay empty strings until a measurement callback fires,
     * and saveAreaMeasurementToSP stores whatever they hold at the moment of saving.
     */
    var sqKms: String = ""
    var sqFeet: String = ""
    private val TIME_ALPHA = 45000L
    private var lastTime = 0L

    val interAd = IKInterstitialAd()
    val dialogLoading = AdDialogLoading.newInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area)
        EventsTracking.sendAnalyticsScreen(this, "areameasurement_view")


        interAd.attachLifecycle(lifecycle)
        lastTime = System.currentTimeMillis()

        // Get permission of GPS
        getLocationPermission()

        // Saving is possible before any measurement has arrived, in which case the stored entry
        // carries two empty values.
        findViewById<View>(R.id.save_btn).setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "areameasurement_save_click")
            popupSaveDialog()
        }

        //Back Button
        findViewById<View>(R.id.backButton).setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "areameasurement_back_click")
            finish()
        }
        findViewById<View>(R.id.saved_points).setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this, "areameasurement_filesave_click")
            startActivity(Intent(this, SavedAreasActivity::class.java))
        }

    }

    /**
     * Derives both labels from one raw value. For example, 500,000 gives roughly 5,382,000 in the
     * feet label and 0.5 in the km label, and the same strings are then copied into sqFeet and
     * sqKms.
     */
    override fun onAreaCalculated(baseMeasurement: Double?) {
        val kmsTV = findViewById<TextView>(R.id.km_measure_tv)
        val feetTV = findViewById<TextView>(R.id.feet_measure_tv)

        val baseFeet = baseMeasurement?.times(10.764)
        feetTV.text = baseFeet.toString()
        var baseKM = baseMeasurement!! / 1000000
        kmsTV.text = baseKM.toString()

        Log.e(
            "AreaActivity ", "onAreaCalculated : 58 $baseKM : $baseFeet"
        )
        Log.e("AreaActivity ", "onAreaCalculated : 59 $sqKms : $sqFeet")
        sqKms = baseKM.toString()
        sqFeet = baseFeet.toString()
        Log.e("AreaActivity ", "onAreaCalculated : 61 $sqKms : $sqFeet")
    }

    /**
     * Replaces the km label and sqKms with ready-made text from the fragment. A null value blanks
     * the label, then the non-null assertion throws inside the try, so sqKms keeps its previous
     * value.
     */
    override fun onAreaCalculatedMileString(baseMeasurement: String?) {
        val kmsTV = findViewById<TextView>(R.id.km_measure_tv)
        try {
            kmsTV.text = baseMeasurement
            sqKms = baseMeasurement!!
        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern for the feet label. A null value blanks the label but leaves sqFeet unchanged.
     */
    override fun onAreaCalculatedString(baseMeasurement: String?) {
        val feetTV = findViewById<TextView>(R.id.feet_measure_tv)
        try {
            feetTV.text = baseMeasurement
            sqFeet = baseMeasurement!!
        } catch (e: Exception) {

        }
    }

    // Function to Save Area Measurement to Shared Preference
    fun saveAreaMeasurementToSP(name: String) {
        // "empty" is the default returned when nothing is stored yet, so the list starts fresh
        // only in that case; otherwise the stored JSON is parsed back into the full list.
        var jsonSaveedArea =
            Shared.getInstance().getStringValueFromPreference("SAVED_AREAS", "empty", this)
        var saveArr = ArrayList<AreaSaveMode>()
        if (jsonSaveedArea != "empty") {
            // The TypeToken keeps the generic element type, so Gson builds AreaSaveMode objects
            // rather than generic maps.
            val type = object : TypeToken<ArrayList<AreaSaveMode>>() {
            }.type
            saveArr = Gson().fromJson(jsonSaveedArea, type)
        }
        Log.e(
            "AreaActivity ",
            "saveAreaMeasurementToSP : 88 : $name : $sqKms : $sqFeet"
        )
        // Entries are appended with no check for duplicate names, and the whole list is serialised
        // again and overwrites the value under the same key.
        saveArr.add(AreaSaveMode(name, sqKms, sqFeet))
        val json1 = Gson().toJson(saveArr)
        Log.d("tag", json1)
        Shared.getInstance()
            .saveStringToPreferences("SAVED_AREAS", json1, this)
    }

    // Function to Show Save Area Measurement Dialog
    fun popupSaveDialog() {
        val dialogBuilder = Dialog(this)
        dialogBuilder.setContentView(R.layout.save_area_dialog)
        dialogBuilder.setCancelable(true)
        try {
            dialogBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var filterArray: Array<InputFilter> = arrayOf<InputFilter>(InputFilterMinMax(0, 200))
        dialogBuilder.findViewById<EditText>(R.id.save_name).filters = filterArray

        // Save the entered name with the measurement to Shared Preference
        dialogBuilder.findViewById<View>(R.id.save_btn).setOnClickListener {

            var markersName =
                dialogBuilder.findViewById<EditText>(R.id.save_name).text.toString()

            // The trim check rejects names made only of spaces, such as "   ", while an accepted
            // name is stored untrimmed.
            if (markersName.isEmpty() || markersName.trim().isEmpty()) {
                dialogBuilder.findViewById<EditText>(R.id.save_name).error =
                    "Cannot Leave this field empty"
            } else {
                saveAreaMeasurementToSP(markersName)
                // The dialog closes only after a successful save, so an empty name leaves it open
                // with the error showing.
                dialogBuilder.dismiss()
            }
        }

        dialogBuilder.show()
    }

    // Get Location Permissions
    private fun getLocationPermission() {
        // Request code 1 is what onRequestPermissionsResult matches on. The answer arrives later
        // through that callback, so the map is not created here.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 1
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reset first, so any response other than a grant for request 1 leaves the shared
        // MapsActivity flag false.
        MapsActivity.locationPermissionGranted = false
        when (requestCode) {

            // If Location Permission is granted
            1 -> {
                // Fine or coarse location is enough. An empty result from a cancelled request
                // closes the screen.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    MapsActivity.locationPermissionGranted = true
                    // The fragment is created only here, so mapFrag stays uninitialised until
                    // permission is granted. The listener is set on the same instance right after
                    // the transaction is committed.
                    mapFrag = AreaFragment.newInstance()
                    supportFragmentManager.beginTransaction().replace(R.id.map_frag, mapFrag)
                        .commit()
                    (mapFrag as AreaFragment).setAreaMeasurementListener(this)
                } else {
                    finish()
                }
            }
        }
    }

    fun shouldShowAd(): Boolean {
        return if (lastTime == 0L) {
            true
        }
        else {
            if (System.currentTimeMillis() - lastTime < TIME_ALPHA) {
                false
            } else {
                true
            }
        }
    }

    /**
     * Does not call super. The screen closes only from the fail or dismiss callbacks, while
     * onAdsShowTimeout and onAdsShowed do nothing here.
     */
    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this, "Sytem_BackButton_Click")
        interAd.showAd(this,"mainscr_click_button", object : IKShowAdListener {
            override fun onAdsShowTimeout() {
                super.onAdsShowTimeout()

            }

            override fun onAdsShowed() {
                super.onAdsShowed()


            }

            override fun onAdsShowFail(error: IKAdError) {
                finish()

            }

            override fun onAdsDismiss() {
                finish()

            }
        })
    }
}
