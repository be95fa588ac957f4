/*
 * Sets up the file Room opens for this database. On first creation the delegate runs the two table
 * statements, on each open it keeps the connection and starts change tracking, and RoomOpenHelper
 * compares the identity string stored in the file with IDENTITY_HASH. Each DAO getter makes one
 * instance on its first call and reuses it, and clearAllTables empties both tables in one
 * transaction.
 */
package com.talnenor.universal.data.reactor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage2.DeliveryAddressDaoImpl;
import app.storage2.LogStore;
import app.storage2.ProductContentDaoImpl;
import app.storage2.RecordStore;

import java.util.HashMap;

/**
 * The AppDatabase that Room.databaseBuilder finds by its name: it creates the two tables the DAOs
 * read and write (user_delivery_address, product_content) and hands out one DAO of each.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Stored in the file when it is created and checked on each open; both expected values given
     * to RoomOpenHelper are this string, so any other stored value makes opening fail.
     */
    private static final String IDENTITY_HASH = "talnenor-app-database-v1";

    private volatile LogStore primaryDao;
    private volatile RecordStore secondaryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1: a file at another version needs a migration, or a destructive one that
        // runs dropAllTables and then createAllTables.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS keeps a rerun from failing on a table that already exists; in this
                // table only id and saveTime reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_delivery_address` (`id` INTEGER NOT NULL, `address` TEXT, `subAddress` TEXT, `postCode` TEXT, `country` TEXT, `state` TEXT, `placeId` TEXT, `location` TEXT, `houseNumber` TEXT, `city` TEXT, `neighborhood` TEXT, `number` TEXT, `street` TEXT, `deliveryInstruction` TEXT, `saveTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Here the key id is TEXT, and type is the only other column that rejects null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_content` (`crust` TEXT, `desc` TEXT, `id` TEXT NOT NULL, `img` TEXT, `productType` TEXT, `size` TEXT, `title` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user_delivery_address`");
                db.execSQL("DROP TABLE IF EXISTS `product_content`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfiguration =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(callback)
                        .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are given, so a write to either named table notifies that
        // table's observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "user_delivery_address", "product_content");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together; if either throws, endTransaction in finally rolls back
            // and both tables keep their rows.
            super.beginTransaction();
            db.execSQL("DELETE FROM `user_delivery_address`");
            db.execSQL("DELETE FROM `product_content`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public LogStore getPrimaryDao() {
        // Checked once without the lock and again inside it, so threads racing here still make a
        // single instance, and volatile makes the finished object visible to all of them.
        if (primaryDao == null) {
            synchronized (this) {
                if (primaryDao == null) {
                    primaryDao = new DeliveryAddressDaoImpl(this);
                }
            }
        }
        return primaryDao;
    }

    @Override
    public RecordStore getSecondaryDao() {
        if (secondaryDao == null) {
            synchronized (this) {
                if (secondaryDao == null) {
                    secondaryDao = new ProductContentDaoImpl(this);
                }
            }
        }
        return secondaryDao;
    }
}
