/*
 * Shows a two-column grid of live camera categories, each with a video count and a picture, and
 * opens the matching videos when one is tapped. The video list travels as JSON in the fragment
 * arguments: newInstance writes it under "video_list", and onCreate reads it back before the view
 * is built. onCreateView groups that list by category to feed CategoryAdapter. The adapter's click
 * callback filters the same list and swaps in AllCamsFragment.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import navigation.mapsgpsapp.R

class CategoriesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    /**
     * Set only in onCreate from the arguments, so the fragment must be built through newInstance
     * before onCreateView reads it.
     */
    private lateinit var videoList: List<VideoItem>
    companion object {
        fun newInstance(videoList: List<VideoItem>): CategoriesFragment {
            val fragment = CategoriesFragment()
            val args = Bundle()
            // Gson turns the list into a single string so it fits in a Bundle and is restored
            // along with the fragment.
            args.putString("video_list", Gson().toJson(videoList))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val videoListJson = it.getString("video_list")
            // Gson reads into an array type because a generic List class loses its element type at
            // runtime; the array is then copied to a list.
            videoList = Gson().fromJson(videoListJson, Array<VideoItem>::class.java).toList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_livecam_categories, container, false)

        recyclerView = view.findViewById(R.id.videosRv)
        // The grid has two columns per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2)

        val categories = getCategoriesWithCount(videoList!!)
        recyclerView.adapter = CategoryAdapter(categories) { category ->
            openCategoryFragment(category)
        }

        return view
    }

    private fun getCategoriesWithCount(videoList: List<VideoItem>): List<CategoryItem> {
        // groupBy keeps categories in first-seen order, so videos tagged Beach, City, Beach give
        // Beach with 2, then City with 1.
        val categoryMap = videoList.groupBy { it.c_category }

        return categoryMap.map { (category, items) ->
            val imageResId = getCategoryImage(category)
            CategoryItem(category, items.size, imageResId)
        }
    }

     /**
      * Matching is exact and case-sensitive, and several names share one picture. Any name not
      * listed, such as "beach" in lower case, falls back to city_live.
      */
     private fun getCategoryImage(category: String): Int {
        return when (category) {
            "Harbor" -> R.drawable.harbor_live
            "Nature" -> R.drawable.nature_live
            "Outer Space" -> R.drawable.space_live
            "Resort" -> R.drawable.restaurant_live
            "Street" -> R.drawable.street_live
            "Relaxing Music" -> R.drawable.relaxing_live
            "Tofino" -> R.drawable.tofino_live
            "Country" -> R.drawable.country_live
            "Railcam" -> R.drawable.railway_live
            "Wildlife" -> R.drawable.village_live
            "Mountain" -> R.drawable.mountain_live
            "Sea" -> R.drawable.river_live
            "Camp" -> R.drawable.cannal_live
            "City" -> R.drawable.city_live
            "Fort" -> R.drawable.fort_live
            "Lake" -> R.drawable.lake_live
            "Park" -> R.drawable.park_live
            "Pond" -> R.drawable.pond_live
            "Port" -> R.drawable.port_live
            "Rail" -> R.drawable.railway_live
            "Road" -> R.drawable.city_live
            "Tour" -> R.drawable.tour_live
            "Town" -> R.drawable.town_live
            "Beach" -> R.drawable.beach_live
            "Canal" -> R.drawable.cannal_live
            "Hotel" -> R.drawable.resort_live
            "Plaza" -> R.drawable.plaza_live
            "River" -> R.drawable.river_live
            "Roads" -> R.drawable.city_live
            "Airport" -> R.drawable.airport_live
            "Animals" -> R.drawable.animals_live
            "Animal" -> R.drawable.animals_live
            "Bridge" -> R.drawable.bridge_live
            "Village" -> R.drawable.village_live
            else -> R.drawable.city_live
        }
    }
    private fun openCategoryFragment(category: CategoryItem) {
        // Passes only the videos whose c_category equals the tapped item's name. Replacing the
        // content container and adding the transaction to the back stack lets Back return to this
        // grid.
        val fragment = AllCamsFragment.newInstance(videoList.filter { it.c_category == category.name })
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }
}
