package app.storage2;

import app.dispatch.v_2;
import app.dispatch.z_2;

public final class ProductContentClearStatement extends z_2 {
    public ProductContentClearStatement(v_2 sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final String c() {
        // Deletes every row but keeps the table for later inserts.
        return "DELETE FROM product_content";
    }
}
