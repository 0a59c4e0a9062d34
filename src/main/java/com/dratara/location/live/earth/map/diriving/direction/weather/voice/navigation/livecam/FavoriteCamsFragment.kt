/*
 * Shows the favorite videos it was given in a two-column grid, or an empty layout when there are
 * none, and plays a tapped video through the hosting LiveCamsAcivity. newInstance stores the list
 * as JSON in the arguments, onCreate parses it back and opens the "FavoriteVideosLiveCam"
 * preferences, and onViewCreated uses both. Favorite taps update a string set of video IDs kept
 * under the "favorites" key.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import navigation.mapsgpsapp.R

class FavoriteCamsFragment : Fragment() {

    /**
     * Set only in onCreate, and only when arguments exist, so the fragment must come from
     * newInstance before onViewCreated reads it.
     */
    private lateinit var favoriteList: List<VideoItem>
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString("favorite_list") // Retrieve the JSON string from arguments
            // Gson parses into an array, which is then turned into a list; a JSON "[]" yields an
            // empty list and the empty layout.
            favoriteList = Gson().fromJson(json, Array<VideoItem>::class.java).toList() // Convert JSON to a list
        }

        // Opened here so that VideoAdapter and handleFavoriteClick both read and write the same
        // preferences file.
        sharedPreferences = requireContext().getSharedPreferences("FavoriteVideosLiveCam", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_livecam_fav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mRecyclerView = view.findViewById<RecyclerView>(R.id.videosRv)
        val emptyLayout = view.findViewById<LinearLayout>(R.id.emptyLayout)

        // This choice is made once, when the view is created; nothing in this fragment changes
        // favoriteList afterward.
        if (favoriteList.isEmpty()) {
            // No favorites, show the empty layout
            emptyLayout.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        } else {
            // There are favorites, show the RecyclerView
            emptyLayout.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE

            // Set the layout manager to display a two-column grid
            val layoutManager = GridLayoutManager(context, 2)
            mRecyclerView.layoutManager = layoutManager

            // Set the adapter with favoriteList and shared preferences
            mRecyclerView.adapter = VideoAdapter(
                videoList = favoriteList,
                onItemClick = { video ->
                    val mainActivity = requireActivity() as LiveCamsAcivity
                    mainActivity.playVideo(video.c_url)
                }, onFavoriteClick = {
                    handleFavoriteClick(it)
                },
                sharedPreferences
            )
        }
    }

    /**
     * Takes video.isFavorite as the state to store: a c_id of 42 is added as "42" when true and
     * removed when false, and adding a stored ID again or removing an absent one leaves the set
     * unchanged.
     */
    private fun handleFavoriteClick(video: VideoItem) {
        // The stored set is copied before editing, because the set returned by getStringSet must
        // not be modified in place.
        val favorites = sharedPreferences.getStringSet("favorites", mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        if (video.isFavorite) {
            favorites.add(video.c_id.toString())
        } else {
            favorites.remove(video.c_id.toString())
        }
        // apply saves the change in the background without waiting for the disk write.
        sharedPreferences.edit().putStringSet("favorites", favorites).apply()
    }

    companion object {
        fun newInstance(favoriteList: List<VideoItem>): FavoriteCamsFragment {
            val fragment = FavoriteCamsFragment()
            val args = Bundle()
            // The JSON goes under "favorite_list", the same key that onCreate reads.
            args.putString("favorite_list", Gson().toJson(favoriteList)) // Convert list to JSON and pass it
            fragment.arguments = args
            return fragment
        }
    }
}
