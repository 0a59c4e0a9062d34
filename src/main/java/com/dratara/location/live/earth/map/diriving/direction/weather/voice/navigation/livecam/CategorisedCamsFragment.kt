/*
 * Shows one category's live cams in a two-column grid and lets the user search that category by
 * country. The list comes from a VideoViewModel shared with the host activity, and each new value
 * is filtered down to the category passed through newInstance. The search box stays hidden until
 * the activity calls toggleSearchViewVisibility(true), and every keystroke then re-filters the
 * shared list. Favourite taps are stored as id strings in a private preferences file, and the
 * adapter is handed that same file.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.mapsgpsapp.R

class CategorisedCamsFragment : Fragment() {

    /**
     * Set in onCreate from the "categoryName" argument; both filters compare each item's
     * c_category to it exactly.
     */
    private lateinit var cat: String
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var adapter: VideoAdapter
    private lateinit var filteredVideos: List<VideoItem>
    private lateinit var searchView: SearchView
    private lateinit var sharedPreferences: SharedPreferences
    private var isSearchViewVisible = false

    companion object {
        fun newInstance(category: String): CategorisedCamsFragment {
            val fragment = CategorisedCamsFragment()
            val bundle = Bundle()
            bundle.putString("categoryName", category)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            try {
                cat = it.getString("categoryName").toString()
            } catch (e: Exception) {
            }
        }
        // The adapter receives this same preferences object, and handleFavoriteClick keeps the
        // "favorites" set in it.
        sharedPreferences = requireContext().getSharedPreferences("FavoriteVideosLiveCam", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_livecams_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity means the activity and every category fragment share one list
        // instance, so a single post updates them all.
        videoViewModel = ViewModelProvider(requireActivity())[VideoViewModel::class.java]

        val rv = view.findViewById<RecyclerView>(R.id.videosRv)
        searchView = view.findViewById(R.id.searchView)
        // Stays hidden until toggleSearchViewVisibility(true) is called.
        searchView.visibility = View.GONE

        rv.layoutManager = GridLayoutManager(context, 2)

        adapter = VideoAdapter(
            emptyList(),
            onItemClick = { video ->
                (requireActivity() as LiveCamsAcivity).playVideo(video.c_url)
            },
            onFavoriteClick = { video ->
                handleFavoriteClick(video)
            },
            sharedPreferences
        )
        rv.adapter = adapter

        try {
            // Show only the videos that belong to this fragment's category
            videoViewModel.videoList.observe(viewLifecycleOwner, Observer {
                // This runs on every new list value and replaces whatever is shown, including
                // results of an active search.
                filteredVideos = it.filter { item -> item.c_category == cat }
                adapter.updateList(filteredVideos)
            })
        } catch (_: Exception) {}

        // The SearchView's inner text field is reached through its appcompat id so the text and
        // hint colours can be set.
        val searchText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchText.setTextColor(android.graphics.Color.BLACK)
        searchText.setHintTextColor(android.graphics.Color.GRAY)

        setupSearch()
    }

    private fun handleFavoriteClick(video: VideoItem) {
        // The stored set is copied into a new mutable set rather than modified in place, as
        // SharedPreferences requires. A missing set becomes an empty one.
        val favoriteIds = sharedPreferences.getStringSet("favorites", mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        // isFavorite is read as the state to store. For id 7, true adds "7" and false removes it,
        // and adding an id already present changes nothing.
        if (video.isFavorite) {
            favoriteIds.add(video.c_id.toString())
        } else {
            favoriteIds.remove(video.c_id.toString())
        }
        sharedPreferences.edit().putStringSet("favorites", favoriteIds).apply()
    }

    fun toggleSearchViewVisibility(show: Boolean) {
        if (show) {
            searchView.visibility = View.VISIBLE
            searchView.isFocusable = true
            // Setting isIconified to false expands the widget so its text field can take focus and
            // the keyboard.
            searchView.isIconified = false
            searchView.requestFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchView.findFocus(), InputMethodManager.SHOW_IMPLICIT)
        } else {
            searchView.visibility = View.GONE
            searchView.clearFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchView.windowToken, 0)
            // Clearing the text fires onQueryTextChange with an empty string, which brings back
            // the full category list.
            searchView.setQuery("", false)
        }
    }

    private fun setupSearch() {
        // Both submit and each text change filter the list. Returning true marks each event as
        // handled.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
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
        // Case-insensitive match on country among this fragment's category. An empty query matches
        // every item in the category.
        val filteredList = videoViewModel.videoList.value?.filter {
            // For example, the query "ind" matches the countries "India" and "Indonesia", but only
            // within this category.
            it.c_category == cat && it.c_country.contains(query, ignoreCase = true)
        }
        // If the LiveData has no value yet, the adapter keeps its current list.
        filteredList?.let {
            adapter.updateList(it)
        }
    }
}
