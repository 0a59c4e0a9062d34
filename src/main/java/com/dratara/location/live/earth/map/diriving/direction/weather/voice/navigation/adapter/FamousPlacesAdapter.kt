/*
 * Lists famous places with a Glide-loaded image and a name, and on tap plays a click animation
 * before acting. When the animation ends it logs an analytics event keyed from placeMapping, then
 * either hands the position to an OnOverrideClickListener, if overrideClick is set, or opens a
 * Street View intent for the place's coordinates in the Google Maps app.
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
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking

import navigation.mapsgpsapp.R

class FamousPlacesAdapter(
    var context: Context,
    var list: ArrayList<FamousPlacesModel>,
    var layoutLarge: Boolean,
    var circularImage: Boolean
) : RecyclerView.Adapter<FamousPlacesAdapter.FamousPlacesViewHolder>() {

    /**
     * When true, taps go to overrideListener instead of opening Street View; a null listener means
     * the tap does nothing after logging.
     */
    var overrideClick = false
    var overrideListener: OnOverrideClickListener? = null

    // Place name to analytics event key
    val placeMapping = hashMapOf(
        "Petra" to "petra",
        "Great Wall of China" to "greatwall",
        "Taj Mahal" to "tajmahal",
        "The Colosseum" to "colosseum",
        "The Machu Picchu" to "machupicchu",
        "Chichen Itza" to "chichenitza",
        "Christ The Redeemer" to "christtheredeemer",
        "Chirst The Redeemer" to "christtheredeemer"
    )


    fun setOnOverrideClickListener(listener: OnOverrideClickListener) {
        overrideListener = listener;

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamousPlacesViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.famous_places_item_large, parent, false)
        return FamousPlacesViewHolder(v)
    }

    override fun onBindViewHolder(holder: FamousPlacesAdapter.FamousPlacesViewHolder, position: Int) {
        Glide.with(context).load(list[position].drawableRes).into(holder.imageView)
        holder.textView.text = list[position].name
        val animation = AnimationUtils.loadAnimation(context, R.anim.clickanim)
        // The listener captures the bound position, so a tap uses the place that was at that index
        // when this holder was bound.
        holder.itemView.setOnClickListener {
            holder.itemView.startAnimation(animation)
            // The listener is attached on every tap, replacing the previous one, and all click
            // work runs only in onAnimationEnd.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    // A name missing from placeMapping gives null, which the string template
                    // writes as "null" in the event name; "Taj Mahal" gives
                    // "sevenworlder_tajmahal_click".
                    val placeName = placeMapping[list[position].name]
                    EventsTracking.sendAnalyticsScreenContext(context,"sevenworlder_${placeName}_click")
                    try {
                        if (overrideClick) {
                            overrideListener?.onClickOverride(position)
                        } else {
                            AdsConfig.ShowForceAppOpen = true
                            // A place at 10.5, 20.25 gives the URI
                            // google.streetview:cbll=10.5,20.25.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "google.streetview:cbll=" + list[position].latLng.latitude + "," + list[position].latLng.longitude
                                )
                            )
                            // Limiting the intent to the Maps package means startActivity throws
                            // if that app is absent, and the catch below turns that into a toast.
                            intent.setPackage("com.google.android.apps.maps")
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(context, "Google Maps not found", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {

                }

            })
        }
    }

    /**
     * With layoutLarge, only the last position gets type 2; for example, with 7 places, position 6
     * is 2 and the rest are 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (layoutLarge) {
            if (position == list.size - 1) {
                return 2
            }
        }
        return 1
    }


    override fun getItemCount(): Int {
        return list.size
    }

    inner class FamousPlacesViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var imageView: ImageView = itemview.findViewById(R.id.famous_place_iv)
        var textView: TextView = itemview.findViewById(R.id.famous_place_tv)
    }

}
