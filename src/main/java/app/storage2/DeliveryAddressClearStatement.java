/*
 * Supplies Room a reusable statement that deletes every stored delivery address, for the address
 * DAO's clear method.
 */
package app.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeliveryAddressClearStatement extends SharedSQLiteStatement {
    public DeliveryAddressClearStatement(RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_delivery_address";
    }
}
