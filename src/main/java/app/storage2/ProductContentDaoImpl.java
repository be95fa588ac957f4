package app.storage2;

import android.database.Cursor;

import app.product.ProductContentEntity;

import app.dispatch.v_2;
import app.dispatch.x_2;

import fu.f0_2;

import j2.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads and writes product_content rows. saveAll inserts with OR REPLACE, and clear empties the
 * table.
 */
public final class ProductContentDaoImpl implements RecordStore {
    public final v_2 database;
    public final ProductContentInsertAdapter insertAdapter;
    public final ProductContentClearStatement clearStatement;

    public ProductContentDaoImpl(v_2 sqlDatabase) {
        this.database = sqlDatabase;
        this.insertAdapter = new ProductContentInsertAdapter(sqlDatabase);
        this.clearStatement = new ProductContentClearStatement(sqlDatabase);
    }

    @Override
    public final List<ProductContentEntity> getByIds(List<String> list) {
        // There is one parameter per list element, bound 1 to size in list order. The placeholder
        // count built here must equal size.
        StringBuilder builder = android.support.v4.media.b_2.c("SELECT * FROM product_content WHERE id IN (");
        int size = list.size();
        f0_2.d(builder, size);
        builder.append(")");
        x_2 acquire = x_2.c(builder.toString(), size + 0);
        int i = 1;
        for (String next : list) {
            // A null element binds SQL NULL, which IN never matches, so it adds no row.
            if (next == null) {
                acquire.g0(i);
            } else {
                acquire.q(i, next);
            }
            i++;
        }
        this.database.b();
        Cursor query = this.database.n(acquire);
        try {
            int columnIndex = f2.b_2.a(query, "crust");
            int columnIndex2 = f2.b_2.a(query, "desc");
            int columnIndex3 = f2.b_2.a(query, "id");
            int columnIndex4 = f2.b_2.a(query, "img");
            int columnIndex5 = f2.b_2.a(query, "productType");
            int columnIndex6 = f2.b_2.a(query, "size");
            int columnIndex7 = f2.b_2.a(query, "title");
            int columnIndex8 = f2.b_2.a(query, "type");
            // Rows are not returned in list order. An id repeated in the list still yields its row
            // only once.
            ArrayList<ProductContentEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ProductContentEntity(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), query.isNull(columnIndex5) ? null : query.getString(columnIndex5), query.isNull(columnIndex6) ? null : query.getString(columnIndex6), query.isNull(columnIndex7) ? null : query.getString(columnIndex7), query.isNull(columnIndex8) ? null : query.getString(columnIndex8)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void saveAll(List<ProductContentEntity> list) {
        this.database.b();
        this.database.c();
        try {
            ProductContentInsertAdapter productContentInsertAdapter = this.insertAdapter;
            e_2 acquire = productContentInsertAdapter.a();
            try {
                // The list must be an ArrayList. Any other List type throws ClassCastException
                // before anything is inserted.
                Iterator iterator = ((ArrayList) list).iterator();
                while (iterator.hasNext()) {
                    // The single statement is rebound and executed once per item.
                    productContentInsertAdapter.e(acquire, iterator.next());
                    acquire.y0();
                }
                // d() runs on both the success and failure paths, so the statement is always
                // handed back. o() is reached only after every item is inserted. An empty list
                // inserts nothing but still reaches o(). The rethrow lets k() run before the error
                // propagates.
                productContentInsertAdapter.d(acquire);
                this.database.o();
            } catch (Throwable throwable) {
                productContentInsertAdapter.d(acquire);
                throw throwable;
            }
        } finally {
            this.database.k();
        }
    }

    @Override
    public final void clear() {
        this.database.b();
        e_2 acquire = this.clearStatement.a();
        this.database.c();
        try {
            // Deletes every product_content row.
            acquire.v();
            this.database.o();
        } finally {
            this.database.k();
            this.clearStatement.d(acquire);
        }
    }
}
