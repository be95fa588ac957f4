/*
 * Supplies the shared delete that keeps only the five rows with the newest saveTime; among ties at
 * the cutoff, SQL does not fix which rows survive.
 */
package app.storage2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeliveryAddressTrimStatement extends SharedSQLiteStatement {
    public DeliveryAddressTrimStatement(RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_delivery_address where id NOT IN (SELECT id from user_delivery_address ORDER BY `saveTime` DESC LIMIT 5)";
    }
}
