/*
 * Shows a list of strings, one clock item per entry, and reports each tap to the ITimeZone
 * listener with the tapped position and its string. updateList swaps in a new list and redraws
 * every row.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import navigation.mapsgpsapp.databinding.ClockItemLayoutBinding

class WorldClockAdapter(
    private val context: Context,
    private var list: List<String>,
    private val zone: ITimeZone
) : RecyclerView.Adapter<WorldClockAdapter.TimeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeHolder {
        val binding = ClockItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return TimeHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeHolder, position: Int) {
        holder.binding.timeZoneList.text = list[position]
        // The listener captures position and the string at bind time. This stays correct because
        // updateList rebinds all rows through notifyDataSetChanged.
        holder.binding.timeZoneList.setOnClickListener {
            zone.onZoneClick(position, list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<String>) {
        // The caller's list is kept by reference, not copied, so later changes to it show up on
        // the next bind.
        this.list = list
        notifyDataSetChanged()
    }

    class TimeHolder(val binding: ClockItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
