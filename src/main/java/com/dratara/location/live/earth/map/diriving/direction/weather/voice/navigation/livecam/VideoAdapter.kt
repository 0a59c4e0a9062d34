/*
 * Shows live-cam video entries as list rows with a title, a country and a YouTube thumbnail, plus
 * a favorite toggle. Before each row is bound, its item's isFavorite is overwritten from the
 * "favorites" string set in SharedPreferences. Tapping the heart flips the flag and the icon in
 * place and hands the item to onFavoriteClick. Nothing in this adapter writes to the preferences.
 * updateList replaces the whole list and redraws every row.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import navigation.mapsgpsapp.R

class VideoAdapter(
    private var videoList: List<VideoItem>,
    private val onItemClick: (VideoItem) -> Unit,
    private val onFavoriteClick: (VideoItem) -> Unit,
    private val sharedPreferences: SharedPreferences
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnail: ImageView = itemView.findViewById(R.id.thumbnailIv)
        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val country: TextView = itemView.findViewById(R.id.tvCountry)
        private val favBtn: LinearLayout = itemView.findViewById(R.id.favBtn)
        private val favIv: ImageView = itemView.findViewById(R.id.favIv)

        fun bind(videoItem: VideoItem) {
            title.text = videoItem.c_name
            country.text = videoItem.c_country

            // Thumbnail is built from the YouTube video id in the item's URL
            Glide.with(itemView.context)
                .load("https://img.youtube.com/vi/${videoItem.c_url.split("v=")[1]}/hqdefault.jpg")
                .placeholder(R.drawable.francesv)
                .error(R.drawable.no_video_ic)
                .into(thumbnail)

            // The flag was just refreshed from preferences in onBindViewHolder, so the icon
            // matches the stored state.
            favIv.setImageResource(if (videoItem.isFavorite) R.drawable.fav_ic else R.drawable.not_fav_ic)

            // The listener is reassigned on every bind, so a recycled row always toggles the item
            // it currently shows.
            favBtn.setOnClickListener {
                videoItem.isFavorite = !videoItem.isFavorite
                favIv.setImageResource(if (videoItem.isFavorite) R.drawable.fav_ic else R.drawable.not_fav_ic)
                onFavoriteClick(videoItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.livecam_item, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoItem = videoList[position]
        // For example, c_id 42 counts as a favorite when the saved set contains the string "42".
        videoItem.isFavorite = isFavorite(videoItem.c_id)
        holder.bind(videoItem)
        // A tap on the row passes this position's item, captured at bind time.
        holder.itemView.setOnClickListener { onItemClick(videoItem) }
    }

    override fun getItemCount(): Int = videoList.size

    private fun isFavorite(id: Int): Boolean {
        // A missing key gives an empty set, so nothing counts as a favorite.
        val savedFavorites = sharedPreferences.getStringSet("favorites", mutableSetOf()) ?: mutableSetOf()
        return savedFavorites.contains(id.toString())
    }

    fun updateList(newList: List<VideoItem>) {
        this.videoList = newList
        // Every row is rebound, which also re-reads each item's favorite state.
        notifyDataSetChanged()
    }
}
