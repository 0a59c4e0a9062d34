/*
 * Lists live camera videos in a two-column grid, filters them by country text typed into a search
 * view and records favourites. newInstance serialises the list to JSON in the arguments and
 * onCreate parses it back. onViewCreated builds the VideoAdapter, whose click handler asks
 * LiveCamsAcivity to play the item's URL and whose favourite handler updates a set of ids in the
 * FavoriteVideosLiveCam preferences. The search view starts hidden and is opened or closed from
 * outside through toggleSearchViewVisibility, which must run only after onViewCreated.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import navigation.mapsgpsapp.R

class AllCamsFragment : Fragment() {
    private lateinit var videoList: List<VideoItem>
    private lateinit var adapter: VideoAdapter
    private lateinit var searchView: SearchView
    private lateinit var sharedPreferences: SharedPreferences
    private var isSearchViewVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // videoList is set only when arguments exist; a fragment made without them throws on first
        // use in onViewCreated. Any exception while parsing yields an empty list instead of a
        // crash.
        arguments?.let {
            videoList = try {
                Gson().fromJson(it.getString("video_list"), Array<VideoItem>::class.java).toList()
            } catch (e: Exception) {
                Log.e("AllCamsFragment", "Error parsing video list from arguments: ${e.message}")
                listOf()
            }
        }
        // Opened here so it is ready before the adapter is built in onViewCreated.
        sharedPreferences =
            requireContext().getSharedPreferences("FavoriteVideosLiveCam", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_livecams_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val videosRv = view.findViewById<RecyclerView>(R.id.videosRv)
        searchView = view.findViewById(R.id.searchView)
        searchView.visibility = View.GONE

        videosRv.layoutManager = GridLayoutManager(context, 2)
        // The same preferences instance goes to the adapter, so it and handleFavoriteClick work on
        // one store of favourite ids.
        adapter = VideoAdapter(videoList, { video ->
            (requireActivity() as LiveCamsAcivity).playVideo(video.c_url)
        }, { video ->
            handleFavoriteClick(video)
        }, sharedPreferences)
        videosRv.adapter = adapter
        // search_src_text is the SearchView's inner text field, reached directly to set its text
        // and hint colours.
        val editText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        editText.setTextColor(Color.BLACK)
        editText.setHintTextColor(Color.GRAY)
        setupSearch()
    }

    private fun handleFavoriteClick(video: VideoItem) {
        // Copied into a new mutable set because the set returned by getStringSet must not be
        // modified in place.
        val favorites =
            sharedPreferences.getStringSet("favorites", mutableSetOf())?.toMutableSet()
                ?: mutableSetOf()

        // The stored set follows the item's isFavorite flag: true adds its id as text (c_id 42
        // becomes "42"), false removes it; adding an existing id or removing an absent one changes
        // nothing.
        if (video.isFavorite) {
            favorites.add(video.c_id.toString())
        } else {
            favorites.remove(video.c_id.toString())
        }

        // apply writes asynchronously, so the call returns before the change reaches disk.
        sharedPreferences.edit().putStringSet("favorites", favorites).apply()
    }

    /**
     * Uses searchView, so calling this before onViewCreated throws.
     */
    fun toggleSearchViewVisibility(show: Boolean) {
        searchView.isVisible = show
        if (show) {
            searchView.apply {
                isFocusable = true
                // isIconified false expands the field so it can take focus and the keyboard.
                isIconified = false
                requestFocus()
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchView.findFocus(), InputMethodManager.SHOW_IMPLICIT)
            }
        } else {
            searchView.clearFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchView.windowToken, 0)
            // Clearing the query fires onQueryTextChange with an empty string, which every country
            // contains, so the full list comes back.
            searchView.setQuery("", false)
        }
    }

    private fun setupSearch() {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both callbacks filter on every change and return true to mark the event handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { filterVideos(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { filterVideos(it) }
                return true
            }
        })
    }

    private fun filterVideos(query: String) {
        // Always filters the full videoList, not the previous result, so shortening the query
        // widens the result again; "ind" would match "India".
        val filteredList = videoList.filter { it.c_country.contains(query, ignoreCase = true) }
        adapter.updateList(filteredList)
    }

    companion object {
        fun newInstance(videoList: List<VideoItem>): AllCamsFragment {
            val fragment = AllCamsFragment()
            val args = Bundle()
            // The list travels as a JSON string and is parsed back in onCreate, so VideoItem must
            // round-trip through Gson.
            args.putString("video_list", Gson().toJson(videoList))
            fragment.arguments = args
            return fragment
        }
    }
}
