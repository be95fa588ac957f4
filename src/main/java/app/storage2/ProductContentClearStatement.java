/*
 * Supplies Room a reusable statement that deletes every product_content row, acquired and released
 * by the product DAO's clear method.
 */
package app.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductContentClearStatement extends SharedSQLiteStatement {
    public ProductContentClearStatement(RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM product_content";
    }
}
