/*
 * Keeps the tapped points in a list and keeps the drawing and the reported area in step with it:
 * map taps, undo and clear all change the list and then call onPointsChanged, which redraws and
 * notifies the listener. draw rebuilds everything on each call and does nothing until onMapReady
 * stores the map, which is why onMapReady calls it as well. The screen also switches map types,
 * jumps to the last known location, looks up addresses into a detail panel, and copies or shares
 * that panel's text.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnAreaMeasurementListener
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.FragmentAreaBinding
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Area measurement: each tap on the map adds a point; with three or more points the geodesic area
 * of their polygon, in square metres, goes to the listener. Undo drops the last point, clear drops
 * all, join closes the drawn outline. The points and the area do not need a drawn map.
 */
class AreaFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener {

    private var _binding: FragmentAreaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    private var areaMeasurementListener: OnAreaMeasurementListener? = null
    /**
     * Null until onMapReady, and every use checks for null, so actions taken before the map loads
     * change state without drawing.
     */
    private var map: GoogleMap? = null
    /**
     * Kept separately, so a type chosen before the map exists is applied in onMapReady.
     */
    private var mapType = GoogleMap.MAP_TYPE_NORMAL
    /**
     * True after a successful join; draw then fills a polygon instead of a line. onPointsChanged
     * resets it when fewer than three points remain.
     */
    private var joined = false
    /**
     * Tap order defines the polygon's edges, with the last point joined back to the first.
     */
    val points = ArrayList<LatLng>()

    companion object {
        private const val EARTH_RADIUS = 6371009.0

        fun newInstance(): AreaFragment {
            return AreaFragment()
        }

        /** Area in square metres of the polygon on a sphere of the earth's mean radius. */
        private fun computeArea(path: List<LatLng>): Double {
            // Sums, for each edge, the signed area of the triangle it forms with the pole on a
            // unit sphere; the total is the polygon's area in steradians.
            var total = 0.0
            // Starting from the last vertex makes the first edge close the ring; path must not be
            // empty, and the only caller passes at least three points.
            val prev = path[path.size - 1]
            // Tangent of half the colatitude: 0 at the north pole and tan(π/4) = 1 at the equator.
            var prevTanLat = tan((PI / 2 - Math.toRadians(prev.latitude)) / 2)
            var prevLng = Math.toRadians(prev.longitude)
            for (point in path) {
                val tanLat = tan((PI / 2 - Math.toRadians(point.latitude)) / 2)
                val lng = Math.toRadians(point.longitude)
                val t = tanLat * prevTanLat
                // The sign follows the direction of travel, so clockwise and counter-clockwise
                // rings of the same shape give opposite totals.
                total += 2 * atan2(t * sin(lng - prevLng), 1 + t * cos(lng - prevLng))
                prevTanLat = tanLat
                prevLng = lng
            }
            // abs removes the winding sign, and R² converts to square metres: 0.001 sr × 6371009²
            // ≈ 4.06e10 m².
            return abs(total * EARTH_RADIUS * EARTH_RADIUS)
        }
    }

    fun setAreaMeasurementListener(listener: OnAreaMeasurementListener) {
        areaMeasurementListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        binding.joinBtn.setOnClickListener {
            // Joining needs a closable polygon, so the flag is set only when there are three or
            // more points.
            if (points.size < 3) {
                Toast.makeText(requireContext(), "Add at least three points", Toast.LENGTH_SHORT).show()
            } else {
                joined = true
                // Calls draw rather than onPointsChanged, since the points and therefore the area
                // have not changed.
                draw()
            }
        }
        binding.undoBt.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_reverse_click")
            // Undo on an empty list changes nothing but still reports zeros through
            // onPointsChanged.
            if (points.isNotEmpty()) points.removeAt(points.size - 1)
            onPointsChanged()
        }
        binding.clearBt.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_delete_click")
            points.clear()
            joined = false
            onPointsChanged()
        }
        // Clears only the search field; the points and the detail panel stay as they are.
        binding.clearBtn.setOnClickListener { binding.editTextAddress.setText("") }
        binding.layersBt.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_typelayout_click")
            binding.mapTypeContainer.visibility =
                if (binding.mapTypeContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.satBt.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_satellte_click")
            changeMapType(GoogleMap.MAP_TYPE_SATELLITE)
        }
        binding.terrainBt.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_terrain_click")
            changeMapType(GoogleMap.MAP_TYPE_TERRAIN)
        }
        binding.typicalBt.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_typical_click")
            changeMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
        binding.locationBtn.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(requireActivity(), "areameasurement_currentloca_click")
            moveToCurrentLocation()
        }
        binding.locationAddressBt.setOnClickListener {
            // Uses the camera centre when the map exists, otherwise the last tapped point, and
            // does nothing when there is neither.
            val target = map?.cameraPosition?.target ?: points.lastOrNull()
            if (target != null) showAddress(target)
        }
        binding.searchItem.setOnClickListener { searchAddress(binding.editTextAddress.text.toString()) }
        binding.copy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Address", binding.detailtext.text))
            Toast.makeText(requireContext(), "Copied", Toast.LENGTH_SHORT).show()
        }
        binding.share.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, binding.detailtext.text.toString())
            startActivity(Intent.createChooser(intent, "Share via"))
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.mapType = mapType
        googleMap.setOnMapClickListener(this)
        // Lint is suppressed because the grant is read from MapsActivity.locationPermissionGranted
        // instead of being checked here.
        if (MapsActivity.locationPermissionGranted) googleMap.isMyLocationEnabled = true
        // Draws any points that undo or clear changed before the map existed.
        draw()
        moveToCurrentLocation()
    }

    override fun onMapClick(latLng: LatLng) {
        points.add(latLng)
        onPointsChanged()
    }

    /** Redraws and reports: the area from three points on, else zero in both fields. */
    private fun onPointsChanged() {
        // Drops the joined state once the list can no longer form a polygon, so draw falls back to
        // markers and a line.
        if (points.size < 3) joined = false
        draw()
        if (points.size >= 3) {
            areaMeasurementListener?.onAreaCalculated(computeArea(points))
        } else {
            // Both text callbacks get "0.0", so the mile and default readouts reset together.
            areaMeasurementListener?.onAreaCalculatedMileString("0.0")
            areaMeasurementListener?.onAreaCalculatedString("0.0")
        }
    }

    private fun draw() {
        val googleMap = map ?: return
        // clear removes every marker and shape, which is why all points are re-added from the list
        // on every call.
        googleMap.clear()
        points.forEach { googleMap.addMarker(MarkerOptions().position(it)) }
        if (joined) {
            // 0x441E6FD9 is an ARGB int whose alpha 0x44 gives roughly 27% opacity.
            googleMap.addPolygon(PolygonOptions().addAll(points).strokeColor(Color.BLUE).fillColor(0x441E6FD9))
        } else if (points.size > 1) {
            googleMap.addPolyline(PolylineOptions().addAll(points).color(Color.BLUE))
        }
    }

    private fun changeMapType(type: Int) {
        mapType = type
        binding.mapTypeContainer.visibility = View.GONE
        // Applied immediately if the map exists, and otherwise later in onMapReady from mapType.
        map?.mapType = type
    }

    @SuppressLint("MissingPermission")
    private fun moveToCurrentLocation() {
        if (!MapsActivity.locationPermissionGranted) return
        // lastLocation can be null when no fix is cached, which shows a toast instead of moving;
        // the listener is bound to the activity, so it is dropped when the activity stops.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener(requireActivity()) { location ->
                if (location != null) {
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 17f))
                } else {
                    Toast.makeText(requireContext(), R.string.location_not_ready, Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun showAddress(latLng: LatLng) {
        // The view's lifecycle scope is cancelled when the view is destroyed, so binding is not
        // touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            // addressOf does the lookup on the IO dispatcher and resumes here on the main thread.
            binding.detailtext.text = addressOf(latLng)
            binding.detail.visibility = View.VISIBLE
        }
    }

    private fun searchAddress(text: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                // Asks for one match only; any exception becomes null.
                try {
                    @Suppress("DEPRECATION")
                    Geocoder(requireContext()).getFromLocationName(text, 1)?.firstOrNull()
                } catch (e: Exception) {
                    null
                }
            }
            // Covers a failed lookup as well as a null or empty result list.
            if (found == null) {
                Toast.makeText(requireContext(), "Location Not Found", Toast.LENGTH_SHORT).show()
                return@launch
            }
            val latLng = LatLng(found.latitude, found.longitude)
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            // Falls back to the typed text when the match has no first address line.
            binding.detailtext.text = found.getAddressLine(0) ?: text
            binding.detail.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; binding throws from here until the next onCreateView.
        _binding = null
    }
}
