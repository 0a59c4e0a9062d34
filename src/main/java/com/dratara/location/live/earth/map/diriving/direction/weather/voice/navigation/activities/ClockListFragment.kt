/*
 * Lists every time zone ID the JVM knows, narrows the list as the user types, and hands a tapped
 * zone to the host activity. The full ID list is built once in onViewCreated and kept as the
 * source for every filter pass, while the adapter only receives filtered copies. Both the back
 * button and zone taps cast the host to WorldClockActivity, so the fragment only works inside that
 * activity.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.ITimeZone
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.WorldClockAdapter
import java.util.Locale
import java.util.TimeZone
import navigation.mapsgpsapp.databinding.FragmentClockListBinding

class ClockListFragment : androidx.fragment.app.Fragment(), ITimeZone {

    private lateinit var binding: FragmentClockListBinding
    private lateinit var mAdapter: WorldClockAdapter
    lateinit var timeZoneArray: List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentClockListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept unfiltered, so each search starts from all IDs rather than from the previous
        // result.
        timeZoneArray = TimeZone.getAvailableIDs().toMutableList()

        binding.worldClockRV.layoutManager = LinearLayoutManager(requireContext())
        binding.worldClockRV.setHasFixedSize(true)
        mAdapter = WorldClockAdapter(requireContext(), timeZoneArray, this)
        binding.worldClockRV.adapter = mAdapter

        binding.backBtn.setOnClickListener {
            (activity as WorldClockActivity).backPress()
        }

        binding.searchZoneET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                filerList(p0.toString())
            }

        })

    }

    /**
     * Case-insensitive substring match. For example, "tokyo" keeps "Asia/Tokyo", and an empty
     * query keeps every ID.
     */
    private fun filerList(text: String) {
        val list = ArrayList<String>()
        for (i in timeZoneArray) {
            if (i.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                list.add(i)
            }
        }

        mAdapter.updateList(list)

    }

    /**
     * The position is ignored; only the zone ID is passed on.
     */
    override fun onZoneClick(position: Int, zone: String) {
        (activity as WorldClockActivity).onZoneClick(zone)

    }

}
