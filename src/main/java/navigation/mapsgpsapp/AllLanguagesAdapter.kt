/*
 * Shows AllLanguagesModel rows as a name and a flag, and narrows them by a case-insensitive
 * substring match on the name. The filter builds a new list from dataList, and publishResults
 * swaps it into dataListFiltered. Binding, counting and tapping all read dataListFiltered, so a
 * position always refers to a row on screen, and the adapter itself never modifies dataList.
 */
package navigation.mapsgpsapp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

/**
 * Lists the translator's languages, filters them by name, and reports each tap to the listener.
 */
class AllLanguagesAdapter(
    var context: Context,
    var dataList: ArrayList<AllLanguagesModel>,
    var listener: AllLanguageListener
) : RecyclerView.Adapter<AllLanguagesAdapter.LanguageViewHolder>(), Filterable {

    /**
     * Starts as the same list object as dataList, so every row shows until a filter result
     * replaces it.
     */
    var dataListFiltered = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.all_languages_recyclerview_template, parent, false)
        return LanguageViewHolder(v)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // position falls within getItemCount's range over dataListFiltered, so it indexes that
        // list, not dataList.
        holder.name.text = dataListFiltered[position].name
        holder.flag.setImageResource(dataListFiltered[position].flag)
    }

    override fun getItemCount(): Int {
        return dataListFiltered.size
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.languageName)
        var flag: ImageView = itemView.findViewById(R.id.flagImage)

        init {
            // Attached once per holder and reads the position only at tap time, so a recycled
            // holder reports the row it currently shows.
            itemView.setOnClickListener {
                // adapterPosition indexes the filtered list, so the listener gets the row shown.
                val item = dataListFiltered[adapterPosition]
                listener.onClickItemView(item.name, item.flag, item.code)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the empty query. The query and the names are
                // lowercased with the same default locale, so "FR" matches "French" and also
                // "Afrikaans". This runs off the main thread and only reads dataList.
                val query = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                val results = FilterResults()
                // An empty query restores the full list.
                results.values = if (query.isEmpty()) dataList else
                    ArrayList(dataList.filter { it.name.lowercase(Locale.getDefault()).contains(query) })
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Runs on the main thread after performFiltering. notifyDataSetChanged redraws
                // every row, because the new list may differ at any position.
                dataListFiltered = results.values as ArrayList<AllLanguagesModel>
                notifyDataSetChanged()
            }
        }
    }
}
