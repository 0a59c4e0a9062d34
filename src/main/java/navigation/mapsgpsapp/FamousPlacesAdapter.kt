/*
 * Shows famous places in a RecyclerView and inserts one widget ad row at adapter position 4 once
 * there are more than four places. Rows read from filteredData, which filterList replaces
 * wholesale. getItemCount, getItemViewType and onBindViewHolder must agree on that offset, so
 * positions after 4 map to list index minus one, and the click handler applies the same shift.
 * Tapping a place logs an analytics event. It then either hands the list index to the override
 * listener or opens Street View at the place's coordinates in the Google Maps app.
 */
package navigation.mapsgpsapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.OnOverrideClickListener
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

class FamousPlacesAdapter(var context: Context,private var list: ArrayList<FamousPlacesModel>,var layoutLarge: Boolean,var circularImage: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_PLACE = 1
    private val VIEW_TYPE_AD = 2
    /**
     * Starts as a copy of the constructor list, so every place shows before any filtering. Later
     * changes to the caller's list don't reach the adapter until filterList is called.
     */
    private var filteredData = ArrayList<FamousPlacesModel>(list)

    /**
     * When true, a place click goes to overrideListener instead of opening Street View.
     */
    var overrideClick = false
    var overrideListener : OnOverrideClickListener? = null

    fun setOnOverrideClickListener(listener : OnOverrideClickListener){
        overrideListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Only adapter position 4 uses the ad layout. Positions after it bind filteredData one
        // index lower, and the ad row is added only when there are at least five items.
        return if (position == 4) VIEW_TYPE_AD else VIEW_TYPE_PLACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_AD) {
            val adView = layoutInflater.inflate(R.layout.ad_view_item, parent, false)
            AdViewHolder(adView)
        } else {
            val placeView = layoutInflater.inflate(R.layout.famous_places_item, parent, false)
            FamousPlacesViewHolder(placeView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_AD) {
            (holder as AdViewHolder).bind()
        } else {
            // Undoes the ad slot's shift: with seven places getItemCount is 8, position 5 binds
            // filteredData[4] and position 7 binds filteredData[6], while positions 0 to 3 map
            // straight across.
            val place = filteredData[if (position > 4) position - 1 else position]
            (holder as FamousPlacesViewHolder).bind(place)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the ad: five places give six rows, and four or fewer places give no ad
        // row.
        return if (filteredData.size > 4) filteredData.size + 1 else filteredData.size
    }

    /**
     * Copies the given list and rebinds every row, so the count and the ad slot are recomputed
     * from the new size.
     */
    fun filterList(filteredPlaces: ArrayList<FamousPlacesModel>) {
        filteredData = ArrayList(filteredPlaces)
        notifyDataSetChanged()
    }


    /**
     * Builds the analytics label: "Eiffel Tower" becomes "eiffel_tower". Only spaces are replaced,
     * and other punctuation stays.
     */
    fun formatPlaceName(placeName: String): String {
        return placeName.lowercase().replace(" ", "_")
    }

    inner class FamousPlacesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.famous_place_iv)
        var parentCl: ConstraintLayout = itemView.findViewById(R.id.parentCl)
        var textView: TextView = itemView.findViewById(R.id.famous_place_tv)


        fun bind(place: FamousPlacesModel) {

            Glide.with(context)
                .load(place.drawableRes)
                .into(imageView)

            textView.text = place.name
            parentCl.setOnClickListener {
                val placeName = formatPlaceName(place.name)
                    // Logged on every tap before the override check, so both branches record the
                    // event.
                    EventsTracking.sendAnalyticsStreet(context, placeName)

                try {
                    // In override mode the listener gets the place's list index and no Street View
                    // intent is sent. With no listener set, the click only logs the event.
                    if (overrideClick) {
                        // Same shift as onBindViewHolder, so the listener gets the index in
                        // filteredData: adapter position 6 reports 5.
                        overrideListener?.onClickOverride(if (adapterPosition > 4) adapterPosition - 1 else adapterPosition)
                        return@setOnClickListener
                    }
                    val uri = Uri.parse("google.streetview:cbll=${place.latLng.latitude},${place.latLng.longitude}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Pinned to the Google Maps app; if it can't be started, startActivity throws
                    // and the catch shows the toast.
                    intent.setPackage("com.google.android.apps.maps")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, "Google Maps not found", Toast.LENGTH_SHORT).show()
                }
            }



        }


    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            initWidgetAd(itemView)
        }
    }
    /**
     * Runs on every bind of the ad row. It inflates a fresh ad layout, hands its headline, body,
     * call-to-action, icon and media views to the layout, and asks the widget view to load an ad
     * into it.
     */
    private fun initWidgetAd(itemView: View) {

            val widgetAdView = itemView.findViewById<IkmWidgetAdView>(R.id.nearbyAd)
            val inflater = LayoutInflater.from(context)
            val customView =
                inflater.inflate(R.layout.ad_layout_mainscreen, null, false)

            val customLayout: IkmWidgetAdLayout? = customView as? IkmWidgetAdLayout
            // Cấu hình các view trong ad layout
            customLayout?.setTitleView(customLayout.findViewById<TextView>(R.id.custom_headline))
            customLayout?.setBodyView(customLayout.findViewById<TextView>(R.id.custom_body))
            customLayout?.setCallToActionView(customLayout.findViewById<TextView>(R.id.custom_call_to_action))
            customLayout?.setIconView(customLayout.findViewById<ImageView>(R.id.custom_app_icon))

            customLayout?.setMediaView(customLayout.findViewById<IkmWidgetMediaView>(R.id.custom_media))

            // With no nearbyAd view in the row, loadAd is skipped.
            widgetAdView?.loadAd(
                com.dortalor.android.sdk.R.layout.shimmer_loading_native,
                customLayout!!,
                "streetviewscr_scroll",
                object : IKShowWidgetAdListener {


                    override fun onAdClick() {
                        super.onAdClick()


                    }

                    override fun onAdShowed() {

                    }

                    override fun onAdShowFail(error: IKAdError) {
                        try {
                            // A failed ad hides only the widget view; the row itself stays in the
                            // list and keeps its position.
                            widgetAdView.visibility = View.GONE
                        } catch (e: Exception) {

                        }
                    }


                },
            )


    }

}
