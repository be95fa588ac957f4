package app.storage2;

import app.dispatch.v_2;
import app.dispatch.z_2;

public final class DeliveryAddressTrimStatement extends z_2 {
    public DeliveryAddressTrimStatement(v_2 sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final String c() {
        // Keeps the five newest rows by saveTime. When saveTime values tie, which rows survive is
        // not specified.
        return "DELETE FROM user_delivery_address where id NOT IN (SELECT id from user_delivery_address ORDER BY `saveTime` DESC LIMIT 5)";
    }
}
