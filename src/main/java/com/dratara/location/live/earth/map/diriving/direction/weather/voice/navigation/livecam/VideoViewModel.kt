/*
 * Holds the cam list that the activity and category fragments share and observe.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VideoViewModel : ViewModel() {
    val videoList = MutableLiveData<List<VideoItem>>()
}
