/*
 * Shows a fixed list of CategoryItem values as rows inflated from category_item, each with its
 * image, name and video count, and hands a tapped row's item to the caller's onCategoryClick.
 * onCreateViewHolder inflates a row and looks up its views once, and onBindViewHolder then fills a
 * reused holder with the item at each position.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import navigation.mapsgpsapp.R

class CategoryAdapter(
    private val categories: List<CategoryItem>,
    private val onCategoryClick: (CategoryItem) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category)
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Declared inner so bind can call the adapter's onCategoryClick; the three views are found
     * once here, not on every bind.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.thumbnailIv)
        private val titleTextView: TextView = itemView.findViewById(R.id.tvCatName)
        private val countTextView: TextView = itemView.findViewById(R.id.tvVideoCount)

        fun bind(category: CategoryItem) {
            imageView.setImageResource(category.imageResId)
            titleTextView.text = category.name
            // A count of 12 shows as "12 Videos".
            countTextView.text = "${category.videoCount} Videos"

            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now and not one bound earlier.
            itemView.setOnClickListener {
                onCategoryClick(category)
            }
        }
    }
}
