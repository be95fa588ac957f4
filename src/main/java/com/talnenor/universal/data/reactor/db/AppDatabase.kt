/*
 * Room database type that hands out a LogStore and a RecordStore and keeps one shared instance
 * reference.
 */
package com.talnenor.universal.data.reactor.db

import androidx.room.RoomDatabase
import app.storage2.LogStore
import app.storage2.RecordStore

abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): LogStore
    abstract fun getSecondaryDao(): RecordStore

    companion object {
        /**
         * Volatile, so a write from one thread is seen by reads on other threads; stays null until
         * assigned.
         */
        @Volatile
        @JvmField
        var instance: AppDatabase? = null
    }

}
