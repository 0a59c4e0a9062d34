/*
 * Shows saved area records in a RecyclerView, one row per AreaSaveMode, with the name and two area
 * strings. Each row has three icons. Delete passes the row's position to OnDeleteCallback and does
 * not change the list itself. Share and copy build the same text from the row's fields and two
 * string resources: share sends it through a system chooser, and copy puts it on the clipboard
 * through setClipboard.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AreaSaveMode
import navigation.mapsgpsapp.R

class SavedAreasAdapter(
    var context: Activity,
    var list: ArrayList<AreaSaveMode>,
    var onDeleteCallback: OnDeleteCallback
) : RecyclerView.Adapter<SavedAreasAdapter.SavedAreaViewHolder>() {

    /**
     * Views are looked up once per holder, and the listeners are attached in init. The listeners
     * read adapterPosition when the click happens, so a reused holder always acts on the item it
     * currently shows.
     */
    inner class SavedAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var sqKM: TextView = itemView.findViewById(R.id.sqKmTv)
        var sqFt: TextView = itemView.findViewById(R.id.sqFtTv)

        var deleteIcon: View = itemView.findViewById(R.id.delete)
        var shareIcon: View = itemView.findViewById(R.id.share)
        var copyIcon: View = itemView.findViewById(R.id.copy)

        init {
            deleteIcon.setOnClickListener {
                // Removing the item and notifying the adapter are left to the callback.
                onDeleteCallback.onItemDeleted(adapterPosition)
            }

            shareIcon.setOnClickListener {
                // The text has the form "Name: " + name + sq_mi_ label + sqKm + sq_m_ label +
                // sqFt. The copy action below builds exactly the same string.
                val shareText = "Name: " + list[adapterPosition].name +
                        context.getString(R.string.sq_mi_) + list[adapterPosition].sqKm +
                        context.getString(R.string.sq_m_) + list[adapterPosition].sqFt

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)

                // The chooser lets the user pick the target app each time, with "Share via" as its
                // title.
                context.startActivity(Intent.createChooser(intent, "Share via"))
            }

            copyIcon.setOnClickListener {
                // The toast is shown before the clipboard is actually written.
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
                val dataToCopy = "Name: " + list[adapterPosition].name +
                        context.getString(R.string.sq_mi_) + list[adapterPosition].sqKm +
                        context.getString(R.string.sq_m_) + list[adapterPosition].sqFt

                setClipboard(context, dataToCopy)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAreaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.saved_area_item, parent, false)
        return SavedAreaViewHolder(view)
    }

    /**
     * Both area values are stored as strings and are shown as they are, with no formatting.
     */
    override fun onBindViewHolder(holder: SavedAreaViewHolder, position: Int) {
        holder.name.text = list[position].name
        holder.sqFt.text = list[position].sqFt
        holder.sqKM.text = list[position].sqKm
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Gets the ClipboardManager from the given context and replaces the primary clip with a
     * plain-text clip labelled "Copied Text".
     */
    private fun setClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

}
