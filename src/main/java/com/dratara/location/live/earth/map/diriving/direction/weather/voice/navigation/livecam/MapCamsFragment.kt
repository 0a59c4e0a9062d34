package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson

import navigation.mapsgpsapp.R

/**
 * Places one marker per video and shows a YouTube thumbnail in its info window. Tapping the window
 * plays the video through LiveCamsAcivity, which must be the host activity.
 */
class MapCamsFragment : Fragment(), OnMapReadyCallback {

    private lateinit var videoList: List<VideoItem>
    private lateinit var googleMap: GoogleMap
    private val thumbnails = mutableMapOf<String, Drawable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create this fragment through newInstance. videoList is lateinit and is read in
        // onMapReady.
        arguments?.let {
            val json = it.getString("video_list") // Retrieve the JSON string from arguments
            videoList = Gson().fromJson(json, Array<VideoItem>::class.java).toList() // Convert JSON to a list
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_livecams_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is a child SupportMapFragment with id map. If it is absent, onMapReady never
        // runs and no markers are placed.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Add markers to the map
        videoList.forEach { video ->
            val location = LatLng(video.latitude, video.longitude)
            val markerOptions = MarkerOptions()
                .position(location)
                .title(video.c_name) // Set title as video name
                .snippet(video.c_category) // Set snippet as video category

            val marker = googleMap.addMarker(markerOptions)
            // The tag carries the VideoItem so the info window and click handler can find the
            // video behind a marker.
            marker?.tag = video // Set the tag for reference when marker is clicked
        }

        // Move camera to the first video's location
        if (videoList.isNotEmpty()) {
            // Zoom 2 gives a near-world view centred on the first video. With an empty list the
            // camera keeps its default position.
            val firstVideoLocation = LatLng(videoList[0].latitude, videoList[0].longitude)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstVideoLocation, 2f))
        }

        // Set a custom info window adapter
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                // Returning null keeps the default frame and fills it from getInfoContents.
                return null // Use default window
            }

            override fun getInfoContents(marker: Marker): View? {
                // Markers without a VideoItem tag get an empty view.
                val video = marker.tag as? VideoItem ?: return View(requireContext()) // Fallback to an empty view

                // Inflate custom layout for the info window
                val infoLayout = layoutInflater.inflate(R.layout.custom_info_window, null)

                // Set video details
                val thumbnail= infoLayout.findViewById<ImageView>(R.id.thumbnailIv)
                val title = infoLayout.findViewById<TextView>(R.id.tvTitle)
                val country = infoLayout.findViewById<TextView>(R.id.tvCountry)
                // The video id is the text after "v=" in c_url, so ".../watch?v=abc123" gives
                // "abc123". c_url is expected to contain "v=".
                val one=video.c_url.split("v=")
                val youtubeId=one[1]
                Log.d("Video ID", "Video ID: $youtubeId")
                // DiskCacheStrategy.ALL caches both the downloaded and the resized image. The
                // placeholder shows while loading and no_video_ic shows on failure.
                // The info window is drawn once, so it is redrawn when the thumbnail arrives.
                val cached = thumbnails[youtubeId]
                if (cached != null) {
                    thumbnail.setImageDrawable(cached)
                } else {
                    var loading = true
                    thumbnail.setImageResource(R.drawable.francesv)
                    Glide.with(requireContext())
                        .load("https://img.youtube.com/vi/$youtubeId/hqdefault.jpg")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.francesv)
                        .error(R.drawable.no_video_ic)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                thumbnails[youtubeId] = resource
                                if (!loading && marker.isInfoWindowShown) marker.showInfoWindow()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                errorDrawable?.let { thumbnails[youtubeId] = it }
                                if (!loading && marker.isInfoWindowShown) marker.showInfoWindow()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    loading = false
                    thumbnails[youtubeId]?.let { thumbnail.setImageDrawable(it) }
                }
                title.text = video.c_name
                country.text = video.c_category

                return infoLayout
            }
        })

        // Set info window click listener to play video
        googleMap.setOnInfoWindowClickListener { marker ->
            val video = marker.tag as? VideoItem
            // Taps on markers without a VideoItem tag do nothing.
            video?.let {
                // Call the playVideo method to start playing the video
                (requireActivity() as LiveCamsAcivity).playVideo(it.c_url)

            }
        }
    }

    companion object {
        /**
         * The list travels as JSON in the arguments so it can be restored when the fragment is
         * recreated.
         */
        fun newInstance(videoList: List<VideoItem>): MapCamsFragment {
            val fragment = MapCamsFragment()
            val args = Bundle()
            args.putString("video_list", Gson().toJson(videoList)) // Convert list to JSON and pass it
            fragment.arguments = args
            return fragment
        }
    }
}
