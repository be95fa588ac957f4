package app.storage2;

import app.dispatch.v_2;
import app.dispatch.z_2;

public final class DeliveryAddressClearStatement extends z_2 {
    public DeliveryAddressClearStatement(v_2 sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final String c() {
        // Deletes every row but leaves the table in place.
        return "DELETE FROM user_delivery_address";
    }
}
