/*
 * Room column converter that turns a BackUpAdsDto into JSON text and back with Gson.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.google.gson.Gson

class BackupDetailConverter {
    @TypeConverter
    fun fromList(value: BackUpAdsDto): String {
        // If serialization fails, an empty string is stored instead of an exception being thrown.
        return try {
            Gson().toJson(value)
        } catch (_: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): BackUpAdsDto {
        // Parse errors fall back to a default BackUpAdsDto.
        return try {
            Gson().fromJson(value, BackUpAdsDto::class.java)
        } catch (_: Exception) {
            BackUpAdsDto()
        }
    }
}
