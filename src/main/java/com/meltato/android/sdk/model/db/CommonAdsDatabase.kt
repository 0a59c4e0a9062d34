/*
 * Abstract Room database that exposes the ads DAO, with one helper instance shared through a
 * static field created when the class loads.
 */
package com.meltato.android.sdk.model.db

import androidx.room.RoomDatabase
import com.google.sdk_bmik.AdsDao
import com.google.sdk_bmik.CommonAdsDatabaseHelper

abstract class CommonAdsDatabase : RoomDatabase() {
    abstract fun adsDao(): AdsDao

    companion object {
        @JvmField
        val sharedHelper = CommonAdsDatabaseHelper()
    }
}
