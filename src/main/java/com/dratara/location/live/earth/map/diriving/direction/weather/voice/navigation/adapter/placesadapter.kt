/*
 * Shows a list of places, each name paired with an image from imageList at the same index, and
 * inserts one native ad row at adapter position 4. getItemCount adds one for the ad,
 * getItemViewType marks position 4 as the ad, and onBindViewHolder moves later positions back by
 * one to index the place lists. Tapping a place logs an analytics event if the name has a key in
 * placeMapping. It then plays a click animation, and when the animation ends it opens a Google
 * Maps search for the place name.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import navigation.mapsgpsapp.R

class placesadapter(var mList: List<String>, var imageList: List<Int>, var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type values decide which layout onCreateViewHolder inflates and which holder
     * onBindViewHolder casts to.
     */
    private val VIEW_TYPE_PLACE = 2
    val VIEW_TYPE_AD = 1


    /**
     * Maps display names, matched exactly, to the keys sent to EventsTracking. A tapped name that
     * is not in this map is not logged, but it still opens the map search.
     */
    val placeMapping = hashMapOf(
        "Airport" to "airport",
        "Railway Station" to "railway_station",
        "Bus Stop" to "bus_stop",
        "Bank" to "bank",
        "ATM" to "atm",
        "Currency" to "currency",
        "Masjid" to "masjid",
        "Hospital" to "hospital",
        "Dentist" to "dentist",
        "Doctor" to "doctor",
        "Ambulance" to "ambulance",
        "Fire Station" to "fire_station",
        "Rescue Center" to "rescue_center",
        "Museum" to "museum",
        "Park" to "park",
        "Pharmacy" to "pharmacy",
        "Shopping Mall" to "shopping_mall",
        "School" to "school",
        "Petrol Station" to "petrol_station",
        "Auto Mechanic" to "auto_mechanic",
        "Bowling" to "bowling",
        "Collage" to "college",
        "Shoe Store" to "shoe_store",
        "Medical College" to "medical_college",
        "Jewelry Store" to "jewelry_store",
        "University" to "university",
        "Zoo" to "zoo"
    )

    inner class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.name)
        var imageView = itemView.findViewById<ImageView>(R.id.image)
        // Each holder loads its own copy of the click animation and reuses it for every tap.
        val clickAnim = AnimationUtils.loadAnimation(context, R.anim.clickanim)

        fun bind(place: String, imageRes: Int) {
            text.text = place
            imageView.setImageResource(imageRes)

            itemView.setOnClickListener {
                placeMapping[place]?.let {

                   EventsTracking.sendAnalyticsPlaces(context, it)
                }
                itemView.startAnimation(clickAnim)
                // The listener is set again on every tap and replaces the previous one, so each
                // animation end launches only one maps intent.
                clickAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        try {
                            // The shared AdsConfig.ShowForceAppOpen flag is set just before the
                            // app hands off to the external maps app.
                            AdsConfig.ShowForceAppOpen = true
                            // "geo:0,0?q=" asks the maps app to search for the query text without
                            // a fixed centre point.
                            val gmmIntentUri = Uri.parse("geo:0,0?q=$place")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            // Limiting the intent to the Google Maps package means that if the app
                            // is absent, startActivity throws. The catch below swallows that, so
                            // the tap then does nothing.
                            mapIntent.setPackage("com.google.android.apps.maps")
                            context.startActivity(mapIntent)
                        } catch (e: Exception) {

                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })

            }


        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every bind of the ad row calls initWidgetAd, which inflates a new layout and loads a new
         * ad.
         */
        fun bind() {
            initWidgetAd(itemView)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == VIEW_TYPE_AD) {
            val view = inflater.inflate(R.layout.ad_view_item, viewGroup, false)
            AdViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.simple_list_item, viewGroup, false)
            PlaceViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_AD) {
            (holder as AdViewHolder).bind()
        } else {
            val placeHolder = holder as PlaceViewHolder
            // Items after the ad slot are shifted by one
            val realPosition = if (position > 3) position - 1 else position
            // imageList needs an entry at every index used here. Example with 10 places: the item
            // count is 11, positions 0..3 map to indices 0..3, position 4 is the ad, and positions
            // 5..10 map to indices 4..9.
            placeHolder.bind(mList[realPosition], imageList[realPosition])

        }
    }


    override fun getItemCount(): Int {
        return mList.size + 1 // +1 for the ad at position 4
    }

    override fun getItemViewType(position: Int): Int {
        // Position 4 is the only ad slot. Every other position is a place.
        return if (position == 4) VIEW_TYPE_AD else VIEW_TYPE_PLACE
    }

    /**
     * The custom ad layout is inflated without a parent. Its headline, body, call-to-action, icon
     * and media views are then assigned to the IkmWidgetAdLayout's slots before being passed to
     * loadAd.
     */
    private fun initWidgetAd(itemView: View) {
        val widgetAdView = itemView.findViewById<IkmWidgetAdView>(R.id.nearbyAd)
        val layout = LayoutInflater.from(context).inflate(R.layout.ad_layout_mainscreen, null, false)
        val setupAdLayout = (layout as? IkmWidgetAdLayout)?.apply {
            titleView = findViewById<TextView>(R.id.custom_headline)
            bodyView = findViewById<TextView>(R.id.custom_body)
            callToActionView = findViewById<TextView>(R.id.custom_call_to_action)
            iconView = findViewById<ImageView>(R.id.custom_app_icon)
            mediaView = findViewById<IkmWidgetMediaView>(R.id.custom_media)
        }
        // The inflated root must be an IkmWidgetAdLayout, or the !! throws. If the row has no view
        // with id nearbyAd, the safe call skips loading entirely.
        widgetAdView?.loadAd(com.dortalor.android.sdk.R.layout.shimmer_loading_native,setupAdLayout!!,"nearbyplacescr_native_scroll",object : IKShowWidgetAdListener{
            override fun onAdShowFail(error: IKAdError) {
                try {
                    // On failure only the ad view is hidden. The row itself stays at position 4,
                    // and the place indexing is unchanged.
                    widgetAdView.visibility=View.GONE
                }catch (e:Exception){

                }
            }

            override fun onAdShowed() {

            }
        })

    }


}
