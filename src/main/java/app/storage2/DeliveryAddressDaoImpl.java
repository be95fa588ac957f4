/*
 * Stores, lists and prunes saved delivery addresses in the user_delivery_address table through
 * Room. Writes go through an insertion adapter that binds fifteen entity fields in column order,
 * with the location written as JSON by Gson. getAll reads the rows back newest first and parses
 * that JSON into a LatLng. Two shared delete statements serve flush, which keeps only the five
 * newest rows, and clear, which empties the table. Each method asserts it is off the main thread,
 * and the writes commit only if setTransactionSuccessful is reached.
 */
package app.storage2;

import android.database.Cursor;

import app.converter.Converters;
import app.product.AddressEntity;
import app.product.LatLngTypeToken;

import com.google.gson.Gson;
import com.talnenor.universal.domain.model.localisation.LatLng;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DeliveryAddressDaoImpl implements LogStore {
    public final Converters converter = new Converters();
    public final RoomDatabase database;
    /**
     * Reused for every add; its bind and createQuery below must keep the same column order.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final DeliveryAddressClearStatement clearStatement;
    public final DeliveryAddressTrimStatement trimStatement;

    public DeliveryAddressDaoImpl(RoomDatabase sqlDatabase) {
        this.database = sqlDatabase;
        this.insertAdapter = new EntityInsertionAdapter(sqlDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                AddressEntity entity = (AddressEntity) item;
                // id is always bound and never NULL; with INSERT OR REPLACE any stored row
                // conflicting on a key is replaced rather than causing an error.
                statement.bindLong(1, entity.getId());
                String address = entity.getAddress();
                if (address == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, address);
                }
                String subAddress = entity.getSubAddress();
                if (subAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subAddress);
                }
                String postCode = entity.getPostCode();
                if (postCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, postCode);
                }
                String country = entity.getCountry();
                if (country == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, country);
                }
                String state = entity.getState();
                if (state == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, state);
                }
                String placeId = entity.getPlaceId();
                if (placeId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, placeId);
                }
                Converters entityConverter = DeliveryAddressDaoImpl.this.converter;
                LatLng location = entity.getLocation();
                Objects.requireNonNull(entityConverter);
                // Location is stored as a JSON string
                String locationJson;
                // A null location stays NULL in column 8 instead of becoming JSON text, so getAll
                // reads it back as a null LatLng.
                if (location == null) {
                    locationJson = null;
                } else {
                    locationJson = new Gson().toJson(location);
                }
                if (locationJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, locationJson);
                }
                String houseNumber = entity.getHouseNumber();
                if (houseNumber == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, houseNumber);
                }
                String city = entity.getCity();
                if (city == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, city);
                }
                String neighborhood = entity.getNeighborhood();
                if (neighborhood == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, neighborhood);
                }
                String number = entity.getNumber();
                if (number == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, number);
                }
                String street = entity.getStreet();
                if (street == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, street);
                }
                String deliveryInstruction = entity.getDeliveryInstruction();
                if (deliveryInstruction == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, deliveryInstruction);
                }
                // saveTime is what getAll sorts by and what flush uses to decide which five rows
                // survive.
                statement.bindLong(15, entity.getSaveTime());
            }

            @Override
            public final String createQuery() {
                // OR REPLACE makes add an upsert: a key conflict deletes the old row and inserts
                // this one instead of failing.
                return "INSERT OR REPLACE INTO `user_delivery_address` (`id`,`address`,`subAddress`,`postCode`,`country`,`state`,`placeId`,`location`,`houseNumber`,`city`,`neighborhood`,`number`,`street`,`deliveryInstruction`,`saveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.trimStatement = new DeliveryAddressTrimStatement(sqlDatabase);
        this.clearStatement = new DeliveryAddressClearStatement(sqlDatabase);
    }

    @Override
    public final void add(AddressEntity addressEntity) {
        // Room throws here if called on the main thread, so callers must run this on a background
        // thread.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(addressEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<AddressEntity> getAll() {
        // Pooled query with no bind arguments; it must be released in the finally block so the
        // pool gets it back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_delivery_address ORDER BY `saveTime` DESC", 0);
        this.database.assertNotMainThread();
        Cursor query = this.database.query(acquire);
        try {
            // Indices are looked up by name once before the loop, so the table's column order does
            // not matter, and a missing column throws at once.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "address");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subAddress");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "postCode");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "country");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "placeId");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "location");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "houseNumber");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "city");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "neighborhood");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "street");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "deliveryInstruction");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "saveTime");
            // getCount only presizes the list; rows are still read one by one with moveToNext.
            ArrayList<AddressEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndex);
                String address = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String subAddress = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String postCode = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String country = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String state = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String placeId = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String locationJson;
                if (query.isNull(columnIndex8)) {
                    locationJson = null;
                } else {
                    locationJson = query.getString(columnIndex8);
                }
                Objects.requireNonNull(this.converter);
                LatLng location;
                // A NULL column gives a null location; otherwise the JSON is parsed with the type
                // from LatLngTypeToken, the reverse of the Gson write in bind.
                if (locationJson == null) {
                    location = null;
                } else {
                    Type type = new LatLngTypeToken().getType();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    location = (LatLng) new Gson().fromJson(locationJson, type);
                }
                String houseNumber = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String city = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String neighborhood = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String number = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String street = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String deliveryInstruction = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                long saveTime = query.getLong(columnIndex15);
                arrayList.add(new AddressEntity(id, address, subAddress, postCode, country, state, placeId, location, houseNumber, city, neighborhood, number, street, deliveryInstruction, saveTime));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void flush() {
        this.database.assertNotMainThread();
        // Acquired before the transaction and released after it ends, so the shared compiled
        // statement is returned even when the delete fails.
        SupportSQLiteStatement acquire = this.trimStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.trimStatement.release(acquire);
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
