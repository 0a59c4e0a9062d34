/*
 * Room column converter that stores an OtAdFDto list as JSON text through Gson.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.OtAdFDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OpenAdDtoConverter {
    @TypeConverter
    fun fromList(value: List<OtAdFDto>?): String {
        return try {
            Gson().toJson(value, object : TypeToken<List<OtAdFDto>>() {}.type)
        } catch (_: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String?): List<OtAdFDto> {
        return try {
            // The TypeToken carries the generic element type, so parsed items come back as
            // OtAdFDto and not as untyped maps.
            Gson().fromJson(value, object : TypeToken<List<OtAdFDto>>() {}.type)
        } catch (_: Exception) {
            // Parse errors give an empty list.
            ArrayList()
        }
    }
}
