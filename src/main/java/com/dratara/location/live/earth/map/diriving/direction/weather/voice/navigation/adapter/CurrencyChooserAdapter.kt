/*
 * Shows currency names in a RecyclerView and narrows them with a text filter on the currency code.
 * The filter builds a new list, publishResults swaps it into dataListFiltered, and the bind, count
 * and click paths all read that field, so a click reports the item from the filtered list. After
 * each filter pass the OnFilterEmpty callback is told whether anything matched.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.ConvertModel

import java.util.Locale

import navigation.mapsgpsapp.R

class CurrencyChooserAdapter(
    var context: Context,
    var dataList: ArrayList<ConvertModel>,
    var listener: OnAdapterItemClick,
    var emptyList: OnFilterEmpty
) : RecyclerView.Adapter<CurrencyChooserAdapter.CurrViewHolder>(), Filterable {

    /**
     * Starts as the same list object as dataList; each publish replaces it with the filter result.
     */
    var dataListFiltered = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.currency_item, parent, false);
        return CurrViewHolder(v)
    }

    override fun onBindViewHolder(holder: CurrViewHolder, position: Int) {
        holder.name.text = dataListFiltered[position].currencyName
    }

    override fun getItemCount(): Int {
        return dataListFiltered.size
    }

    inner class CurrViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.currency_name)
        var flag: ImageView = itemView.findViewById(R.id.currency_flag)

        init {
            itemView.setOnClickListener {
                // adapterPosition indexes the filtered list, so the item handed to the listener
                // matches the row on screen after filtering.
                listener.onClickItem(dataListFiltered[adapterPosition])
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val list: ArrayList<ConvertModel> = ArrayList()
                if (dataList == null) {
                    dataList = ArrayList(dataListFiltered)
                }
                // An empty query publishes dataList itself, so every item shows again.
                if (constraint.isEmpty()) {
                    results.count = dataList.size
                    results.values = dataList
                } else {
                    // Matches on the currency code, case-insensitively
                    val query = constraint.toString()
                        .lowercase(Locale.getDefault())
                    // Query "us" keeps a code such as "USD", which lowercases to "usd", but not
                    // "EUR"; each match is copied into a new ConvertModel built from its name and
                    // code.
                    for (i in 0 until dataList.size) {
                        if (dataList[i].currencyCode.lowercase(Locale.getDefault())
                                .contains(query.toString())
                        ) {
                            list.add(
                                ConvertModel(
                                    dataList[i].currencyName,
                                    dataList[i].currencyCode
                                )
                            )
                        }
                    }
                    results.count = list.size
                    results.values = list
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast relies on performFiltering putting an ArrayList of ConvertModel into
                // values, which both of its branches do.
                dataListFiltered = results.values as ArrayList<ConvertModel>
                // Both branches refresh the list; they differ only in the flag passed to
                // filterEmpty, which is true when no code matched.
                if (dataListFiltered.isNotEmpty()) {
                    emptyList.filterEmpty(false)
                    notifyDataSetChanged()
                } else {
                    emptyList.filterEmpty(true)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
