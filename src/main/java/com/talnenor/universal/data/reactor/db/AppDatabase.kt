package com.talnenor.universal.data.reactor.db

import dispatch.BaseDatabase
import app.storage2.LogStore
import app.storage2.RecordStore

abstract class AppDatabase : BaseDatabase() {
    abstract fun getPrimaryDao(): LogStore
    abstract fun getSecondaryDao(): RecordStore

    companion object {
        /**
         * Volatile so a write from one thread is seen by all others; JvmField exposes it as a
         * plain static field.
         */
        @Volatile
        @JvmField
        var instance: AppDatabase? = null
    }

}
