/*
 * Lists saved areas that are stored as one JSON array under the SAVED_AREAS preference key, and
 * deletes one after a confirmation. onCreate reads the stored text, parses it with Gson into
 * AreaSaveMode items and fills the list. The adapter is given this activity as its delete
 * callback, and onItemDeleted opens the confirmation dialog. Confirming reads the preference
 * again, removes the entry, writes the whole array back and attaches a fresh adapter, so the
 * stored text decides what is shown.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.OnDeleteCallback
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.SavedAreasAdapter
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AreaSaveMode
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Shared
import navigation.mapsgpsapp.R

class SavedAreasActivity : AppCompatActivity(), OnDeleteCallback {

    /**
     * From API 30 only the navigation bar is hidden and a swipe brings it back briefly; older
     * versions use the deprecated flags. Failures are ignored.
     */
    private fun hideNavigationBar() {
        val window = window
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    controller.hide(WindowInsets.Type.navigationBars())
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)

            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_areas)

        findViewById<View>(R.id.backButton).setOnClickListener { finish() }

        // "empty" is the fallback when the key has never been written; in that case only the
        // no_saved message shows and the list gets no adapter.
        val stringArrayList =
            Shared.getInstance().getStringValueFromPreference("SAVED_AREAS", "empty", this)
        if (stringArrayList == "empty") {
            findViewById<View>(R.id.no_saved).visibility = View.VISIBLE
            return

        } else {
            val listofWords: java.util.ArrayList<AreaSaveMode> =
                java.util.ArrayList<AreaSaveMode>()
            // The anonymous TypeToken subclass keeps the element type, which Gson needs to build
            // AreaSaveMode objects instead of generic maps.
            val listType = object : TypeToken<ArrayList<AreaSaveMode>?>() {
            }.type
            val wordsListFromJson: ArrayList<AreaSaveMode> =
                Gson().fromJson(stringArrayList, listType)
            // A stored "[]" parses to an empty list, which also shows no_saved while an empty
            // adapter is still attached below.
            if (wordsListFromJson.isEmpty()) {
                findViewById<View>(R.id.no_saved).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.no_saved).visibility = View.GONE
            }

            val rv1 = findViewById<RecyclerView>(R.id.saved_rv)
            // The activity is passed as the OnDeleteCallback, so the adapter can call back into
            // onItemDeleted.
            rv1.adapter = SavedAreasAdapter(this, wordsListFromJson, this)
            rv1.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }

    }

    override fun onItemDeleted(position: Int) {
        popupSaveDialog(position)
    }

    fun popupSaveDialog(position: Int) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.deleteconfirmation_dialog)
        // The dialog is cancelable, so back or a tap outside closes it without deleting anything.
        dialog.setCancelable(true)
        try {
            val window: Window? = dialog.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.findViewById<View>(R.id.yes).setOnClickListener {
            // The list is read from storage again when the user confirms, and position must index
            // into that stored list, since removeAt accepts only 0 to size minus one. For example,
            // with three saved areas and position 1, the middle one is removed and a two-item
            // array is saved.
            val stringArrayList= Shared.getInstance().getStringValueFromPreference("SAVED_AREAS", "empty", this)
            if (stringArrayList == "empty") {
                Toast.makeText(this,"Invalid Operation", Toast.LENGTH_SHORT).show()
            } else {
                val listofWords: java.util.ArrayList<AreaSaveMode> =
                    java.util.ArrayList<AreaSaveMode>()
                val listType = object : TypeToken<ArrayList<AreaSaveMode>?>() {
                }.type
                val wordsListFromJson: ArrayList<AreaSaveMode> =
                    Gson().fromJson(stringArrayList, listType)
                wordsListFromJson.removeAt(position)
                if (wordsListFromJson.isEmpty()) {
                    findViewById<View>(R.id.no_saved).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.no_saved).visibility = View.GONE
                }
                // The whole shortened array replaces the old value, so the next onCreate shows the
                // same list.
                val jsonString = Gson().toJson(wordsListFromJson)
                Shared.getInstance().saveStringToPreferences("SAVED_AREAS", jsonString, this)
            val rv1 = findViewById<RecyclerView>(R.id.saved_rv)
            rv1.adapter = SavedAreasAdapter(this, wordsListFromJson, this)
            rv1.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            rv1.adapter!!.notifyDataSetChanged()

        }
            // This runs whether or not anything was deleted, so a yes tap always closes the
            // dialog.
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.no).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

}
