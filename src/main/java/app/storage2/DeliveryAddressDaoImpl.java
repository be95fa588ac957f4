package app.storage2;

import android.database.Cursor;

import app.converter.Converters;
import app.product.AddressEntity;
import app.product.LatLngTypeToken;

import com.google.gson.Gson;
import com.talnenor.universal.domain.model.localisation.LatLng;

import app.dispatch.i_2;
import app.dispatch.v_2;
import app.dispatch.x_2;

import j2.e_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stores delivery addresses in user_delivery_address. flush keeps only the five rows with the
 * latest saveTime.
 */
public final class DeliveryAddressDaoImpl implements LogStore {
    public final Converters converter = new Converters();
    public final v_2 database;
    public final i_2 insertAdapter;
    public final DeliveryAddressClearStatement clearStatement;
    public final DeliveryAddressTrimStatement trimStatement;

    public DeliveryAddressDaoImpl(v_2 sqlDatabase) {
        this.database = sqlDatabase;
        // Bind indices 1 to 15 must follow the column order of the INSERT in c(). Reordering
        // either side writes values into the wrong columns.
        this.insertAdapter = new i_2(sqlDatabase) {
            @Override
            public final void e(e_2 statement, Object item) {
                AddressEntity entity = (AddressEntity) item;
                // id and saveTime are primitives and are always bound. Every other field binds as
                // SQL NULL when it is null.
                statement.M(1, entity.id);
                String address = entity.address;
                if (address == null) {
                    statement.g0(2);
                } else {
                    statement.q(2, address);
                }
                String subAddress = entity.subAddress;
                if (subAddress == null) {
                    statement.g0(3);
                } else {
                    statement.q(3, subAddress);
                }
                String postCode = entity.postCode;
                if (postCode == null) {
                    statement.g0(4);
                } else {
                    statement.q(4, postCode);
                }
                String country = entity.country;
                if (country == null) {
                    statement.g0(5);
                } else {
                    statement.q(5, country);
                }
                String state = entity.state;
                if (state == null) {
                    statement.g0(6);
                } else {
                    statement.q(6, state);
                }
                String placeId = entity.placeId;
                if (placeId == null) {
                    statement.g0(7);
                } else {
                    statement.q(7, placeId);
                }
                Converters entityConverter = DeliveryAddressDaoImpl.this.converter;
                LatLng location = entity.location;
                Objects.requireNonNull(entityConverter);
                // Location is stored as a JSON string
                String locationJson;
                // A null location is stored as a NULL column. Otherwise the Gson JSON form is
                // stored, and getAll reads it back with Gson.
                if (location == null) {
                    locationJson = null;
                } else {
                    locationJson = new Gson().toJson(location);
                }
                if (locationJson == null) {
                    statement.g0(8);
                } else {
                    statement.q(8, locationJson);
                }
                String houseNumber = entity.houseNumber;
                if (houseNumber == null) {
                    statement.g0(9);
                } else {
                    statement.q(9, houseNumber);
                }
                String city = entity.city;
                if (city == null) {
                    statement.g0(10);
                } else {
                    statement.q(10, city);
                }
                String neighborhood = entity.neighborhood;
                if (neighborhood == null) {
                    statement.g0(11);
                } else {
                    statement.q(11, neighborhood);
                }
                String number = entity.number;
                if (number == null) {
                    statement.g0(12);
                } else {
                    statement.q(12, number);
                }
                String street = entity.street;
                if (street == null) {
                    statement.g0(13);
                } else {
                    statement.q(13, street);
                }
                String deliveryInstruction = entity.deliveryInstruction;
                if (deliveryInstruction == null) {
                    statement.g0(14);
                } else {
                    statement.q(14, deliveryInstruction);
                }
                statement.M(15, entity.saveTime);
            }

            @Override
            public final String c() {
                // With OR REPLACE, a row that conflicts with an existing unique key replaces that
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `user_delivery_address` (`id`,`address`,`subAddress`,`postCode`,`country`,`state`,`placeId`,`location`,`houseNumber`,`city`,`neighborhood`,`number`,`street`,`deliveryInstruction`,`saveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.trimStatement = new DeliveryAddressTrimStatement(sqlDatabase);
        this.clearStatement = new DeliveryAddressClearStatement(sqlDatabase);
    }

    @Override
    public final void add(AddressEntity addressEntity) {
        // o() is reached only if the insert does not throw. k() runs in the finally either way.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(addressEntity);
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    @Override
    public final List<AddressEntity> getAll() {
        // Rows come back newest first by saveTime. An empty table gives an empty list.
        x_2 acquire = x_2.c("SELECT * FROM user_delivery_address ORDER BY `saveTime` DESC", 0);
        this.database.b();
        Cursor query = this.database.n(acquire);
        try {
            // Indices are looked up by column name, so the column order of SELECT * does not
            // matter.
            int columnIndex = f2.b_2.a(query, "id");
            int columnIndex2 = f2.b_2.a(query, "address");
            int columnIndex3 = f2.b_2.a(query, "subAddress");
            int columnIndex4 = f2.b_2.a(query, "postCode");
            int columnIndex5 = f2.b_2.a(query, "country");
            int columnIndex6 = f2.b_2.a(query, "state");
            int columnIndex7 = f2.b_2.a(query, "placeId");
            int columnIndex8 = f2.b_2.a(query, "location");
            int columnIndex9 = f2.b_2.a(query, "houseNumber");
            int columnIndex10 = f2.b_2.a(query, "city");
            int columnIndex11 = f2.b_2.a(query, "neighborhood");
            int columnIndex12 = f2.b_2.a(query, "number");
            int columnIndex13 = f2.b_2.a(query, "street");
            int columnIndex14 = f2.b_2.a(query, "deliveryInstruction");
            int columnIndex15 = f2.b_2.a(query, "saveTime");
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
                if (locationJson == null) {
                    location = null;
                } else {
                    Type type = new LatLngTypeToken().getType();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    // Malformed stored JSON makes Gson throw here, which aborts the whole read.
                    // The finally still closes the cursor.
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
            // The cursor is closed and the query released whether the method returns or throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void flush() {
        this.database.b();
        // The statement is acquired before c() and handed back through d() in the finally, even if
        // executing it throws.
        e_2 acquire = this.trimStatement.a();
        this.database.c();
        try {
            // Deletes every row except the five with the latest saveTime.
            acquire.v();
            this.database.o();
        } finally {
            this.database.k();
            this.trimStatement.d(acquire);
        }
    }

    @Override
    public final void clear() {
        this.database.b();
        e_2 acquire = this.clearStatement.a();
        this.database.c();
        try {
            // Deletes every stored address.
            acquire.v();
            this.database.o();
        } finally {
            this.database.k();
            this.clearStatement.d(acquire);
        }
    }
}
