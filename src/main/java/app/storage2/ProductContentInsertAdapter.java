/*
 * Binds a product content entity to the upsert statement for product_content, so the product DAO's
 * saveAll can write each row through one reused statement.
 */
package app.storage2;

import app.product.ProductContentEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductContentInsertAdapter extends EntityInsertionAdapter {
    public ProductContentInsertAdapter(RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        ProductContentEntity productContentEntity = (ProductContentEntity) item;
        String crust = productContentEntity.getCrust();
        if (crust == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, crust);
        }
        String desc = productContentEntity.getDesc();
        if (desc == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, desc);
        }
        // id is nullable here as well and goes to parameter 3, the third listed column.
        String id = productContentEntity.getId();
        if (id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, id);
        }
        String img = productContentEntity.getImg();
        if (img == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, img);
        }
        String productType = productContentEntity.getProductType();
        if (productType == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, productType);
        }
        String size = productContentEntity.getSize();
        if (size == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, size);
        }
        String title = productContentEntity.getTitle();
        if (title == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, title);
        }
        String type = productContentEntity.getType();
        if (type == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, type);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE turns a key conflict into a replacement of the stored row, so saving fresh
        // content over old content does not fail.
        return "INSERT OR REPLACE INTO `product_content` (`crust`,`desc`,`id`,`img`,`productType`,`size`,`title`,`type`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
