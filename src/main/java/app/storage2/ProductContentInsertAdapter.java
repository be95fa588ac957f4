package app.storage2;

import app.product.ProductContentEntity;

import app.dispatch.i_2;
import app.dispatch.v_2;

import j2.e_2;

/**
 * Binds one ProductContentEntity into an INSERT OR REPLACE on product_content.
 */
public final class ProductContentInsertAdapter extends i_2 {
    public ProductContentInsertAdapter(v_2 sqlDatabase) {
        super(sqlDatabase);
    }

    @Override
    public final void e(e_2 statement, Object item) {
        // Indices 1 to 8 follow the column order in c(), so change both together. Each null field,
        // id included, binds as SQL NULL.
        ProductContentEntity productContentEntity = (ProductContentEntity) item;
        String crust = productContentEntity.crust;
        if (crust == null) {
            statement.g0(1);
        } else {
            statement.q(1, crust);
        }
        String desc = productContentEntity.desc;
        if (desc == null) {
            statement.g0(2);
        } else {
            statement.q(2, desc);
        }
        String id = productContentEntity.id;
        if (id == null) {
            statement.g0(3);
        } else {
            statement.q(3, id);
        }
        String img = productContentEntity.img;
        if (img == null) {
            statement.g0(4);
        } else {
            statement.q(4, img);
        }
        String productType = productContentEntity.productType;
        if (productType == null) {
            statement.g0(5);
        } else {
            statement.q(5, productType);
        }
        String size = productContentEntity.size;
        if (size == null) {
            statement.g0(6);
        } else {
            statement.q(6, size);
        }
        String title = productContentEntity.title;
        if (title == null) {
            statement.g0(7);
        } else {
            statement.q(7, title);
        }
        String type = productContentEntity.type;
        if (type == null) {
            statement.g0(8);
        } else {
            statement.q(8, type);
        }
    }

    @Override
    public final String c() {
        // A row that conflicts with an existing key replaces it rather than failing. `desc` must
        // stay quoted because DESC is an SQL keyword.
        return "INSERT OR REPLACE INTO `product_content` (`crust`,`desc`,`id`,`img`,`productType`,`size`,`title`,`type`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
