/*
 * Reads, bulk-saves and clears rows in the product_content table through Room. getByIds builds an
 * IN query with one bound placeholder per requested id and maps the eight string columns of each
 * row into an entity. saveAll binds each entity through the shared insert adapter inside one
 * transaction, and clear runs a shared delete statement. Each method asserts it is off the main
 * thread before touching the database.
 */
package app.storage2;

import android.database.Cursor;

import app.product.ProductContentEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductContentDaoImpl implements RecordStore {
    public final RoomDatabase database;
    public final ProductContentInsertAdapter insertAdapter;
    public final ProductContentClearStatement clearStatement;

    public ProductContentDaoImpl(RoomDatabase sqlDatabase) {
        this.database = sqlDatabase;
        this.insertAdapter = new ProductContentInsertAdapter(sqlDatabase);
        this.clearStatement = new ProductContentClearStatement(sqlDatabase);
    }

    @Override
    public final List<ProductContentEntity> getByIds(List<String> list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM product_content WHERE id IN (");
        int size = list.size();
        // Adds one placeholder per id, so three ids give IN (?,?,?) and a query acquired with
        // three bind slots.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int i = 1;
        for (String next : list) {
            // A null id is bound as NULL, which never equals any id in an IN test, so it matches
            // no row.
            if (next == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, next);
            }
            i++;
        }
        this.database.assertNotMainThread();
        Cursor query = this.database.query(acquire);
        try {
            // Columns are found by name, matching the constructor's parameter order of crust,
            // desc, id, img, productType, size, title, type.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "crust");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "img");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "productType");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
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
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            ProductContentInsertAdapter productContentInsertAdapter = this.insertAdapter;
            SupportSQLiteStatement acquire = productContentInsertAdapter.acquire();
            try {
                // Any List type is accepted and iterated in order.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    productContentInsertAdapter.bind(acquire, iterator.next());
                    acquire.executeInsert();
                }
                // Released before success is marked on the normal path, and by the catch on
                // failure, so every path returns the statement exactly once.
                productContentInsertAdapter.release(acquire);
                this.database.setTransactionSuccessful();
            } catch (Throwable throwable) {
                productContentInsertAdapter.release(acquire);
                throw throwable;
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void clear() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(acquire);
        }
    }
}
