/*
 * Coordinates the map screen's UI with a GoogleMap that arrives asynchronously. Settings chosen
 * before onMapReady are kept in mapType and trafficEnabled and applied there, and each later
 * change checks ::map.isInitialized. Location permission is requested through Dexter and
 * re-checked on demand by hasLocationPermission, which also updates
 * MapsActivity.locationPermissionGranted. Address text becomes coordinates through
 * getLocationFromAddress, which fills source_latlong or dest_latlong and then calls back;
 * coordinates become text through addressOf, both for the camera centre on the share screen and
 * for the device location.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.karumi.dexter.Dexter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.FragmentMapsBinding

/**
 * The map screen of MapsActivity. Its callFrag picks the start state: 1 route (source and
 * destination fields), 2 traffic layer on, 3 share location (address of the map centre with copy
 * and share), 4 satellite map type. Map type and traffic are kept here and applied to the map
 * whenever it is ready.
 */
class MapsFragment : Fragment(), OnMapReadyCallback {

    /**
     * handleGeocodeResult calls exactly one of these two methods for each result it receives.
     */
    interface LocationFetchCallback {
        fun onLocationFetched(location: LatLng)
        fun onLocationFetchError(errorMessage: String)
    }

    private var _binding: FragmentMapsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only in onMapReady; code outside it checks ::map.isInitialized, because reading it
     * earlier throws.
     */
    lateinit var map: GoogleMap
    /**
     * Assigned from the binding in onViewCreated; search and clsearch swap visibility when a route
     * search starts.
     */
    var destsearch: EditText? = null
    var search: View? = null
    var clsearch: View? = null

    /** True while the destination field has focus: a located address then goes there. */
    var despick = false
    /**
     * Written only by handleGeocodeResult; reading either one before its first successful lookup
     * throws.
     */
    lateinit var source_latlong: LatLng
    lateinit var dest_latlong: LatLng

    var mapType = GoogleMap.MAP_TYPE_NORMAL
    var trafficEnabled = false
    /**
     * State of the speed-dial menu; fab toggles it and the background overlay closes it.
     */
    private var fabOpen = false

    /**
     * Cast on every access, so this works only while the fragment is attached to a MapsActivity.
     */
    private val mapsActivity get() = requireActivity() as MapsActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        destsearch = binding.destsearch
        search = binding.search
        clsearch = binding.clsearch

        // Read once from the host; values other than 1..4 leave the default screen.
        val callFrag = mapsActivity.callFrag
        if (callFrag != 1) {
            binding.destinationSearch.visibility = View.GONE
            binding.search.visibility = View.GONE
        }
        // Set on the fields rather than the map, which is not ready yet; onMapReady applies them.
        if (callFrag == 2) trafficEnabled = true
        if (callFrag == 3) {
            binding.detail.visibility = View.VISIBLE
            binding.pinloc.visibility = View.VISIBLE
        }
        if (callFrag == 4) mapType = GoogleMap.MAP_TYPE_SATELLITE
        // The indicator matches trafficEnabled from the start, including the callFrag 2 case.
        binding.trafficindicator.isActivated = trafficEnabled

        // MapsPermissionListener receives the result; onMapReady checks the grant again on its own
        // through hasLocationPermission.
        Dexter.withContext(requireContext())
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .withListener(MapsPermissionListener())
            .check()

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        // Route: the source is geocoded first; SourceLocationCallback then geocodes the
        // destination and opens the route.
        binding.search.setOnClickListener {
            search?.visibility = View.GONE
            clsearch?.visibility = View.VISIBLE
            // false stores the geocoded point as the source.
            getLocationFromAddress(requireContext(), binding.sourcesearch.text.toString(), false, SourceLocationCallback(this))
        }
        binding.sourcesearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning false reports the editor action as not consumed.
                getLocationFromAddress(requireContext(), v.text.toString(), false, SourceMapCallback(this))
            }
            false
        }
        binding.destsearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getLocationFromAddress(requireContext(), v.text.toString(), true, DestinationMapCallback(this))
            }
            false
        }
        // despick follows focus, so once the destination field has focus, address fills and the
        // mic go there.
        binding.destsearch.setOnFocusChangeListener { _, hasFocus -> despick = hasFocus }
        binding.clearTextSrc.setOnClickListener { binding.sourcesearch.setText("") }
        binding.clearText.setOnClickListener { binding.destsearch.setText("") }
        binding.mic.setOnClickListener {
            // The mic only focuses a field and shows the keyboard; it picks the destination while
            // despick is set.
            val field = if (despick) binding.destsearch else binding.sourcesearch
            field.requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.fab.setOnClickListener { showFabMenu(!fabOpen) }
        binding.fabBGLayout.setOnClickListener { showFabMenu(false) }
        binding.fabMapType.setOnClickListener {
            // changeMapType and closing the menu both hide this row again.
            binding.fabLayout3.visibility = if (binding.fabLayout3.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.fabLocation.setOnClickListener {
            showFabMenu(false)
            getDeviceLocation()
        }
        binding.setalite.setOnClickListener { changeMapType(GoogleMap.MAP_TYPE_SATELLITE) }
        binding.terrian.setOnClickListener { changeMapType(GoogleMap.MAP_TYPE_TERRAIN) }
        binding.defaulttype.setOnClickListener { changeMapType(GoogleMap.MAP_TYPE_NORMAL) }
        binding.trafficindicator.setOnClickListener {
            trafficEnabled = !trafficEnabled
            binding.trafficindicator.isActivated = trafficEnabled
            // The setting is kept even when the map does not exist yet; onMapReady applies it.
            if (::map.isInitialized) map.isTrafficEnabled = trafficEnabled
        }
        binding.zoomin.setOnClickListener { if (::map.isInitialized) map.animateCamera(CameraUpdateFactory.zoomIn()) }
        binding.zoomout.setOnClickListener { if (::map.isInitialized) map.animateCamera(CameraUpdateFactory.zoomOut()) }

        binding.copy.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "sharelocationscr_copy_click")
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Address", binding.detailtext.text))
            Toast.makeText(requireContext(), "Copied", Toast.LENGTH_SHORT).show()
        }
        binding.share.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "sharelocationscr_share_click")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, binding.detailtext.text.toString())
            startActivity(Intent.createChooser(intent, "Share via"))
        }
    }

    private fun showFabMenu(open: Boolean) {
        fabOpen = open
        val visibility = if (open) View.VISIBLE else View.GONE
        binding.fabMapType.visibility = visibility
        binding.fabLocationLL.visibility = visibility
        binding.fabBGLayout.visibility = visibility
        // Opening leaves the map-type row hidden until fabMapType is tapped.
        if (!open) binding.fabLayout3.visibility = View.GONE
    }

    private fun changeMapType(type: Int) {
        mapType = type
        binding.fabLayout3.visibility = View.GONE
        if (::map.isInitialized) map.mapType = type
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.mapType = mapType
        map.isTrafficEnabled = trafficEnabled
        // The built-in my-location button is off; fabLocation calls getDeviceLocation instead.
        map.uiSettings.isMyLocationButtonEnabled = false
        // Fires each time a pan or zoom settles; only the share-location mode turns the new centre
        // into an address.
        map.setOnCameraIdleListener {
            if (mapsActivity.callFrag == 3) showAddress(map.cameraPosition.target)
        }
        if (hasLocationPermission()) {
            map.isMyLocationEnabled = true
            // With permission the camera then jumps to the device; without it, the map starts at
            // the host's default location.
            getDeviceLocation()
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapsActivity.getDefaultLocation(), MapsActivity.DEFAULT_ZOOM.toFloat()))
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse location is enough, and the shared flag is rewritten on every
        // check, so AreaFragment reads the latest result.
        MapsActivity.locationPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        return MapsActivity.locationPermissionGranted
    }

    /** Last known device location: the camera goes there and its address is shown. */
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        if (!hasLocationPermission()) {
            Toast.makeText(requireContext(), R.string.location_permission_not_given, Toast.LENGTH_SHORT).show()
            return
        }
        // The completion listener also covers failure: a failed task and a null cached location
        // both end in the not-ready toast.
        mapsActivity.fusedLocationProviderClient.lastLocation.addOnCompleteListener(requireActivity()) { task ->
            val location = if (task.isSuccessful) task.result else null
            if (location == null) {
                Toast.makeText(requireContext(), R.string.location_not_ready, Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            // Stored on the host before the map check, so it is set even when the camera cannot
            // move yet.
            mapsActivity.lastKnownLocation = location
            val latLng = LatLng(location.latitude, location.longitude)
            // The camera moves only if the map exists, but the address is looked up in either
            // case.
            if (::map.isInitialized) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapsActivity.DEFAULT_ZOOM.toFloat()))
            }
            showAddress(latLng)
        }
    }

    /**
     * Shows the address of a point in the detail text; on the route screen it also fills the
     * focused field (source, or destination while despick).
     */
    fun showAddress(latLng: LatLng) {
        // Tied to the view's lifecycle, so a lookup that finishes after the view is gone is
        // cancelled instead of touching binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val address = addressOf(latLng)
            binding.detailtext.text = address
            if (mapsActivity.callFrag == 1) {
                (if (despick) binding.destsearch else binding.sourcesearch).setText(address)
            }
        }
    }

    /**
     * Geocodes an address text; flag true stores the result as the destination, false as the
     * source. API 33+ uses the geocoder's listener, older versions a timed lookup off the main
     * thread.
     */
    fun getLocationFromAddress(context: Context, strAddress: String, flag: Boolean, callback: LocationFetchCallback) {
        // p1 is null here and is only passed along to the result handlers.
        val p1: LatLng? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks for up to five matches and returns at once; GeocodeResultListener receives
            // them.
            Geocoder(context).getFromLocationName(strAddress, 5, GeocodeResultListener(null, this, p1, callback, flag))
        } else {
            // Uses the fragment's lifecycleScope rather than the view's, so the lookup lasts until
            // the fragment itself is destroyed.
            lifecycleScope.launch { geocodeAndHandle(strAddress, p1, callback, flag) }
        }
    }

    fun handleGeocodeResult(address: MutableList<Address>?, p1: LatLng?, callback: LocationFetchCallback, flag: Boolean) {
        // Null and empty results both go to onLocationFetchError and leave the stored coordinates
        // unchanged.
        if (address.isNullOrEmpty()) {
            callback.onLocationFetchError("No location found for the address")
            return
        }
        // Only the first of the returned addresses is used, even when five are requested.
        val location = LatLng(address[0].latitude, address[0].longitude)
        if (flag) dest_latlong = location else source_latlong = location
        callback.onLocationFetched(location)
    }

    suspend fun getAddressWithTimeout(strAddress: String): MutableList<Address>? {
        // Built before the switch to IO, so requireContext is called on the calling thread.
        val geocoder = Geocoder(requireContext())
        return withContext(Dispatchers.IO) {
            // A timeout or a thrown exception both yield null, which callers cannot tell apart
            // from no match.
            withTimeoutOrNull(10000L) {
                try {
                    geocodeAddressName(geocoder, strAddress)?.toMutableList()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; binding throws from here until the next onCreateView.
        _binding = null
    }
}

/**
 * The first address line that the geocoder gives for [latLng], or the "unable" text. The lookup
 * blocks on the network, so it runs on Dispatchers.IO.
 */
internal suspend fun Fragment.addressOf(latLng: LatLng): String = withContext(Dispatchers.IO) {
    // An exception, a null or empty list, and a missing first line all fall through to the
    // unable_to_get_your_location string.
    try {
        @Suppress("DEPRECATION")
        Geocoder(requireContext()).getFromLocation(latLng.latitude, latLng.longitude, 1)
            ?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        null
    } ?: getString(R.string.unable_to_get_your_location)
}
