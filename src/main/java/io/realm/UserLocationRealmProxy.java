package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.veltetor.nmlprodelivery.entities.UserLocation;

/**
 * Managed counterpart of UserLocation. Every accessor reads or writes the underlying row instead
 * of the entity's fields. The static methods create, validate, copy and insert rows of the
 * class_UserLocation table.
 */
public class UserLocationRealmProxy extends UserLocation
        implements RealmObjectProxy, UserLocationRealmProxyInterface {

    /**
     * Column indices for the nine fields, looked up by name against one table rather than fixed,
     * since positions can differ between files.
     */
    static final class UserLocationColumnInfo extends ColumnInfo
            implements Cloneable {

        public long mIdIndex;
        public long mCreatedDateIndex;
        public long mRouteLineIdIndex;
        public long mLatitudeIndex;
        public long mLongitudeIndex;
        public long mSyncCompletedIndex;
        public long mCreatedUserIndex;
        public long mBatteryLevelIndex;
        public long mIsChargingIndex;

        UserLocationColumnInfo(String path, Table table) {
            // Initial capacity 9 rounds up to 16 buckets, whose 0.75 load threshold of 12 holds
            // all nine entries without a resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.mIdIndex = getValidColumnIndex(path, table, "UserLocation", "mId");
            indicesMap.put("mId", this.mIdIndex);
            this.mCreatedDateIndex = getValidColumnIndex(path, table, "UserLocation", "mCreatedDate");
            indicesMap.put("mCreatedDate", this.mCreatedDateIndex);
            this.mRouteLineIdIndex = getValidColumnIndex(path, table, "UserLocation", "mRouteLineId");
            indicesMap.put("mRouteLineId", this.mRouteLineIdIndex);
            this.mLatitudeIndex = getValidColumnIndex(path, table, "UserLocation", "mLatitude");
            indicesMap.put("mLatitude", this.mLatitudeIndex);
            this.mLongitudeIndex = getValidColumnIndex(path, table, "UserLocation", "mLongitude");
            indicesMap.put("mLongitude", this.mLongitudeIndex);
            this.mSyncCompletedIndex = getValidColumnIndex(path, table, "UserLocation", "mSyncCompleted");
            indicesMap.put("mSyncCompleted", this.mSyncCompletedIndex);
            this.mCreatedUserIndex = getValidColumnIndex(path, table, "UserLocation", "mCreatedUser");
            indicesMap.put("mCreatedUser", this.mCreatedUserIndex);
            this.mBatteryLevelIndex = getValidColumnIndex(path, table, "UserLocation", "mBatteryLevel");
            indicesMap.put("mBatteryLevel", this.mBatteryLevelIndex);
            this.mIsChargingIndex = getValidColumnIndex(path, table, "UserLocation", "mIsCharging");
            indicesMap.put("mIsCharging", this.mIsChargingIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final UserLocationColumnInfo otherInfo = (UserLocationColumnInfo) other;
            this.mIdIndex = otherInfo.mIdIndex;
            this.mCreatedDateIndex = otherInfo.mCreatedDateIndex;
            this.mRouteLineIdIndex = otherInfo.mRouteLineIdIndex;
            this.mLatitudeIndex = otherInfo.mLatitudeIndex;
            this.mLongitudeIndex = otherInfo.mLongitudeIndex;
            this.mSyncCompletedIndex = otherInfo.mSyncCompletedIndex;
            this.mCreatedUserIndex = otherInfo.mCreatedUserIndex;
            this.mBatteryLevelIndex = otherInfo.mBatteryLevelIndex;
            this.mIsChargingIndex = otherInfo.mIsChargingIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final UserLocationColumnInfo clone() {
            return (UserLocationColumnInfo) super.clone();
        }

    }
    private UserLocationColumnInfo columnInfo;
    private ProxyState<UserLocation> proxyState;
    /**
     * Declared order matches the field order of the schema and table definitions. The list is
     * unmodifiable, so callers of getFieldNames share it without being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mId");
        fieldNames.add("mCreatedDate");
        fieldNames.add("mRouteLineId");
        fieldNames.add("mLatitude");
        fieldNames.add("mLongitude");
        fieldNames.add("mSyncCompleted");
        fieldNames.add("mCreatedUser");
        fieldNames.add("mBatteryLevel");
        fieldNames.add("mIsCharging");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs before this body and may call the overridden realmSet$
     * methods, which inject the context on first use. The null check keeps that earlier injection
     * instead of replacing it. setConstructionFinished must come last: until it runs, setters take
     * the construction path, and after it the mId setter throws.
     */
    UserLocationRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the column info, Realm and row that the caller placed in BaseRealm.objectContext just
     * before constructing this proxy. Construction sites set that context immediately before new
     * UserLocationRealmProxy() and clear it in a finally block, so the values read here belong to
     * one proxy.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserLocationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserLocation>(UserLocation.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$mId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mIdIndex);
    }

    /**
     * The primary key is written when the row is created, since createObjectInternal receives mId,
     * so a call during construction does nothing. On a finished proxy any call throws, whatever
     * the value, after the Realm check.
     */
    public void realmSet$mId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Date realmGet$mCreatedDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is returned as null instead of being read as a date.
        if (proxyState.getRow$realm().isNull(columnInfo.mCreatedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mCreatedDateIndex);
    }

    public void realmSet$mCreatedDate(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // During construction, values come from the entity's own initializers. They are dropped
        // unless the context accepts default values. When accepted, they are written through the
        // table with the final argument set to true; after construction the row setters are used
        // instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCreatedDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.mCreatedDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a null cell; validateTable requires this column to be nullable, so it
        // can hold one.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCreatedDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.mCreatedDateIndex, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$mRouteLineId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.mRouteLineIdIndex);
    }

    public void realmSet$mRouteLineId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mRouteLineIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mRouteLineIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double realmGet$mLatitude() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mLatitudeIndex);
    }

    public void realmSet$mLatitude(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mLatitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mLatitudeIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public double realmGet$mLongitude() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mLongitudeIndex);
    }

    public void realmSet$mLongitude(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mLongitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mLongitudeIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$mSyncCompleted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mSyncCompletedIndex);
    }

    public void realmSet$mSyncCompleted(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mSyncCompletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mSyncCompletedIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mCreatedUser() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCreatedUserIndex);
    }

    public void realmSet$mCreatedUser(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCreatedUserIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mCreatedUserIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCreatedUserIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mCreatedUserIndex, (java.lang.String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$mBatteryLevel() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mBatteryLevelIndex);
    }

    public void realmSet$mBatteryLevel(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mBatteryLevelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mBatteryLevelIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$mIsCharging() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsChargingIndex);
    }

    public void realmSet$mIsCharging(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsChargingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsChargingIndex, (boolean) value);
    }

    /**
     * The property flags here, the columns in initTable and the checks in validateTable describe
     * the same nine fields and must change together. mId is the only primary and indexed field,
     * and only mCreatedDate and mCreatedUser are optional. An existing class is returned
     * unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserLocation")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserLocation");
            realmObjectSchema.add(new Property("mId", RealmFieldType.STRING, true, true, true));
            realmObjectSchema.add(new Property("mCreatedDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("mRouteLineId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mLatitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("mLongitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("mSyncCompleted", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("mCreatedUser", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mBatteryLevel", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mIsCharging", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("UserLocation");
    }

    /**
     * Creates the table only when it is absent; an existing table is returned unchanged, with no
     * column check here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_UserLocation")) {
            Table table = sharedRealm.getTable("class_UserLocation");
            table.addColumn(RealmFieldType.STRING, "mId", false);
            table.addColumn(RealmFieldType.DATE, "mCreatedDate", true);
            table.addColumn(RealmFieldType.INTEGER, "mRouteLineId", false);
            table.addColumn(RealmFieldType.DOUBLE, "mLatitude", false);
            table.addColumn(RealmFieldType.DOUBLE, "mLongitude", false);
            table.addColumn(RealmFieldType.BOOLEAN, "mSyncCompleted", false);
            table.addColumn(RealmFieldType.STRING, "mCreatedUser", true);
            table.addColumn(RealmFieldType.INTEGER, "mBatteryLevel", false);
            table.addColumn(RealmFieldType.BOOLEAN, "mIsCharging", false);
            // The search index is added before mId becomes primary key; validateTable rejects a
            // file where either is missing.
            table.addSearchIndex(table.getColumnIndex("mId"));
            table.setPrimaryKey("mId");
            return table;
        }
        return sharedRealm.getTable("class_UserLocation");
    }

    /**
     * Checks an existing file against this class and returns the column indices to use. Fewer than
     * 9 columns always fails. More than 9 fails unless allowExtraColumns is set, in which case the
     * count is only logged and the extra columns are never checked.
     */
    public static UserLocationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserLocation' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserLocation");
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Name-to-type map over every column, so each field below is found by name regardless of
        // its position in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Resolves all nine indices by name; the nullability checks below read them.
        final UserLocationColumnInfo columnInfo = new UserLocationColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("mId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mId' in existing Realm file.");
        }
        // A nullable key column passes this check as long as no row holds a null key. A single
        // null row stops the open with IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.mIdIndex) && table.findFirstNull(columnInfo.mIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'mId'. Either maintain the same type for primary key field 'mId', or remove the object with null value before migration.");
        }
        // The file must also keep mId as primary key and as searchable index, as initTable sets
        // up.
        if (table.getPrimaryKey() != table.getColumnIndex("mId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("mCreatedDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mCreatedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mCreatedDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'mCreatedDate' in existing Realm file.");
        }
        // mCreatedDate and mCreatedUser are the only fields that must be nullable. The primitive
        // fields below must not be, matching the required flags in createRealmObjectSchema and the
        // nullable flags in initTable.
        if (!table.isColumnNullable(columnInfo.mCreatedDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mCreatedDate' is required. Either set @Required to field 'mCreatedDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mRouteLineId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mRouteLineId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mRouteLineId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mRouteLineId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mRouteLineIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mRouteLineId' does support null values in the existing Realm file. Use corresponding boxed type for field 'mRouteLineId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mLatitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mLatitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mLatitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'mLatitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mLatitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mLatitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'mLatitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mLongitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mLongitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mLongitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'mLongitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mLongitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mLongitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'mLongitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mSyncCompleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mSyncCompleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mSyncCompleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mSyncCompleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mSyncCompletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mSyncCompleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'mSyncCompleted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mCreatedUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mCreatedUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mCreatedUser") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mCreatedUser' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mCreatedUserIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mCreatedUser' is required. Either set @Required to field 'mCreatedUser' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mBatteryLevel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mBatteryLevel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mBatteryLevel") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mBatteryLevel' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mBatteryLevelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mBatteryLevel' does support null values in the existing Realm file. Use corresponding boxed type for field 'mBatteryLevel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mIsCharging")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mIsCharging' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mIsCharging") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mIsCharging' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mIsChargingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mIsCharging' does support null values in the existing Realm file. Use corresponding boxed type for field 'mIsCharging' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_UserLocation";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSON object. Only keys present in the JSON are
     * written. Absent keys keep the stored values on update, or the entity defaults on creation.
     */
    @SuppressWarnings("cast")
    public static th.co.veltetor.nmlprodelivery.entities.UserLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        th.co.veltetor.nmlprodelivery.entities.UserLocation obj = null;
        if (update) {
            Table table = realm.getTable(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for an absent key as well as an explicit null. Without mId
            // no lookup happens, and creation below rejects the object.
            if (!json.isNull("mId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row gets a proxy that does not accept default values, so entity
                    // initializers cannot overwrite stored data while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(th.co.veltetor.nmlprodelivery.entities.UserLocation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.UserLocationRealmProxy();
                } finally {
                    // Cleared even if construction throws, so the next proxy built from this
                    // context does not pick up this row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A present but null mId still creates an object with a null key; only a missing key
            // is rejected.
            if (!json.has("mId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
            if (json.isNull("mId")) {
                // New objects accept default values, so entity initializers take effect before the
                // JSON fields override them.
                obj = (io.realm.UserLocationRealmProxy) realm.createObjectInternal(th.co.veltetor.nmlprodelivery.entities.UserLocation.class, null, true, excludeFields);
            } else {
                obj = (io.realm.UserLocationRealmProxy) realm.createObjectInternal(th.co.veltetor.nmlprodelivery.entities.UserLocation.class, json.getString("mId"), true, excludeFields);
            }
        }
        if (json.has("mCreatedDate")) {
            if (json.isNull("mCreatedDate")) {
                ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedDate(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate. Anything else is read as
                // milliseconds since the epoch, so 0 gives the epoch itself.
                Object timestamp = json.get("mCreatedDate");
                if (timestamp instanceof String) {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedDate(new Date(json.getLong("mCreatedDate")));
                }
            }
        }
        // Non-nullable fields throw on an explicit null. Fields earlier in this sequence have
        // already been written by then; a null mLatitude, for example, comes after mCreatedDate
        // and mRouteLineId are set. getInt truncates a fractional number, so 3.7 becomes 3.
        if (json.has("mRouteLineId")) {
            if (json.isNull("mRouteLineId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mRouteLineId' to null.");
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mRouteLineId((int) json.getInt("mRouteLineId"));
            }
        }
        if (json.has("mLatitude")) {
            if (json.isNull("mLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mLatitude' to null.");
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mLatitude((double) json.getDouble("mLatitude"));
            }
        }
        if (json.has("mLongitude")) {
            if (json.isNull("mLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mLongitude' to null.");
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mLongitude((double) json.getDouble("mLongitude"));
            }
        }
        if (json.has("mSyncCompleted")) {
            if (json.isNull("mSyncCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSyncCompleted' to null.");
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mSyncCompleted((boolean) json.getBoolean("mSyncCompleted"));
            }
        }
        if (json.has("mCreatedUser")) {
            if (json.isNull("mCreatedUser")) {
                ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedUser(null);
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedUser((String) json.getString("mCreatedUser"));
            }
        }
        if (json.has("mBatteryLevel")) {
            if (json.isNull("mBatteryLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mBatteryLevel' to null.");
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mBatteryLevel((int) json.getInt("mBatteryLevel"));
            }
        }
        if (json.has("mIsCharging")) {
            if (json.isNull("mIsCharging")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsCharging' to null.");
            } else {
                ((UserLocationRealmProxyInterface) obj).realmSet$mIsCharging((boolean) json.getBoolean("mIsCharging"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged object and copies it to the Realm only after the whole object has
     * been read, so an exception during parsing leaves no row behind.
     */
    @SuppressWarnings("cast")
    public static th.co.veltetor.nmlprodelivery.entities.UserLocation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        th.co.veltetor.nmlprodelivery.entities.UserLocation obj = new th.co.veltetor.nmlprodelivery.entities.UserLocation();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // A null token is consumed with skipValue before the setter runs or the exception
                // is thrown, so the reader moves past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserLocationRealmProxyInterface) obj).realmSet$mId(null);
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mId((String) reader.nextString());
                }
                // An explicit null still counts as a present key; only an absent mId is rejected
                // after the object ends.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mCreatedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedDate(new Date(timestamp));
                    }
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mRouteLineId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mRouteLineId' to null.");
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mRouteLineId((int) reader.nextInt());
                }
            } else if (name.equals("mLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mLatitude' to null.");
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("mLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mLongitude' to null.");
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mLongitude((double) reader.nextDouble());
                }
            } else if (name.equals("mSyncCompleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mSyncCompleted' to null.");
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mSyncCompleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mCreatedUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedUser(null);
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mCreatedUser((String) reader.nextString());
                }
            } else if (name.equals("mBatteryLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mBatteryLevel' to null.");
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mBatteryLevel((int) reader.nextInt());
                }
            } else if (name.equals("mIsCharging")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsCharging' to null.");
                } else {
                    ((UserLocationRealmProxyInterface) obj).realmSet$mIsCharging((boolean) reader.nextBoolean());
                }
            } else {
                // Keys that match no field are skipped together with their whole value, nested
                // structures included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. Objects managed by a Realm on another thread are
     * rejected. Objects already in this Realm file are returned as they are, and a source seen
     * earlier in the same operation returns its proxy from the cache.
     */
    public static th.co.veltetor.nmlprodelivery.entities.UserLocation copyOrUpdate(Realm realm, th.co.veltetor.nmlprodelivery.entities.UserLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Tested before the path check, so an object from the same file but held by another
        // thread's instance is rejected rather than returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so one source referenced several
        // times yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (th.co.veltetor.nmlprodelivery.entities.UserLocation) cachedRealmObject;
        }

        th.co.veltetor.nmlprodelivery.entities.UserLocation realmObject = null;
        // With update, an existing row with the same mId is overwritten field by field. If none
        // exists, the call falls through to copy, which creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstString(pkColumnIndex, ((UserLocationRealmProxyInterface) object).realmGet$mId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(th.co.veltetor.nmlprodelivery.entities.UserLocation.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.UserLocationRealmProxy();
                    // Cached before update runs, so references reached during the update resolve
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's mId as key and copies the other eight fields. The row is
     * cached before its fields are written. mId is not set again because the managed setter throws
     * for it.
     */
    public static th.co.veltetor.nmlprodelivery.entities.UserLocation copy(Realm realm, th.co.veltetor.nmlprodelivery.entities.UserLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (th.co.veltetor.nmlprodelivery.entities.UserLocation) cachedRealmObject;
        }
        th.co.veltetor.nmlprodelivery.entities.UserLocation realmObject = realm.createObjectInternal(th.co.veltetor.nmlprodelivery.entities.UserLocation.class, ((UserLocationRealmProxyInterface) newObject).realmGet$mId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mCreatedDate(((UserLocationRealmProxyInterface) newObject).realmGet$mCreatedDate());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mRouteLineId(((UserLocationRealmProxyInterface) newObject).realmGet$mRouteLineId());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mLatitude(((UserLocationRealmProxyInterface) newObject).realmGet$mLatitude());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mLongitude(((UserLocationRealmProxyInterface) newObject).realmGet$mLongitude());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mSyncCompleted(((UserLocationRealmProxyInterface) newObject).realmGet$mSyncCompleted());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mCreatedUser(((UserLocationRealmProxyInterface) newObject).realmGet$mCreatedUser());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mBatteryLevel(((UserLocationRealmProxyInterface) newObject).realmGet$mBatteryLevel());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mIsCharging(((UserLocationRealmProxyInterface) newObject).realmGet$mIsCharging());
        return realmObject;
    }

    /**
     * Inserts through native table calls without creating proxies. An object already managed by
     * this Realm file returns its row index and nothing is written. An existing row with the same
     * mId raises the duplicate key exception instead of being overwritten.
     */
    public static long insert(Realm realm, th.co.veltetor.nmlprodelivery.entities.UserLocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The row is new, so null values are simply left unwritten.
        Date realmGet$mCreatedDate = ((UserLocationRealmProxyInterface) object).realmGet$mCreatedDate();
        if (realmGet$mCreatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mRouteLineIdIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mRouteLineId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLatitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLongitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mLongitude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mSyncCompletedIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mSyncCompleted(), false);
        String realmGet$mCreatedUser = ((UserLocationRealmProxyInterface) object).realmGet$mCreatedUser();
        if (realmGet$mCreatedUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreatedUserIndex, rowIndex, realmGet$mCreatedUser, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mBatteryLevel(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsChargingIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mIsCharging(), false);
        return rowIndex;
    }

    /**
     * Table, column info and key index are fetched once for the whole batch. Objects already in
     * the cache are skipped, so the same instance listed twice is inserted once. Two distinct
     * instances sharing an mId raise the duplicate key exception on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        th.co.veltetor.nmlprodelivery.entities.UserLocation object = null;
        while (objects.hasNext()) {
            object = (th.co.veltetor.nmlprodelivery.entities.UserLocation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$mId();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Date realmGet$mCreatedDate = ((UserLocationRealmProxyInterface)object).realmGet$mCreatedDate();
                    if (realmGet$mCreatedDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate.getTime(), false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.mRouteLineIdIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mRouteLineId(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.mLatitudeIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mLatitude(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.mLongitudeIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mLongitude(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSyncCompletedIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mSyncCompleted(), false);
                    String realmGet$mCreatedUser = ((UserLocationRealmProxyInterface)object).realmGet$mCreatedUser();
                    if (realmGet$mCreatedUser != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCreatedUserIndex, rowIndex, realmGet$mCreatedUser, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mBatteryLevel(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsChargingIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mIsCharging(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same mId is reused and all eight non-key fields are
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, th.co.veltetor.nmlprodelivery.entities.UserLocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Date realmGet$mCreatedDate = ((UserLocationRealmProxyInterface) object).realmGet$mCreatedDate();
        if (realmGet$mCreatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate.getTime(), false);
        } else {
            // Null is written explicitly because the row may already exist and hold an older value
            // that must not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mRouteLineIdIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mRouteLineId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLatitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLongitudeIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mLongitude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mSyncCompletedIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mSyncCompleted(), false);
        String realmGet$mCreatedUser = ((UserLocationRealmProxyInterface) object).realmGet$mCreatedUser();
        if (realmGet$mCreatedUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreatedUserIndex, rowIndex, realmGet$mCreatedUser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedUserIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mBatteryLevel(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsChargingIndex, rowIndex, ((UserLocationRealmProxyInterface) object).realmGet$mIsCharging(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. When several distinct instances share an mId, the last one in
     * iteration order leaves its values in the row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        UserLocationColumnInfo columnInfo = (UserLocationColumnInfo) realm.schema.getColumnInfo(th.co.veltetor.nmlprodelivery.entities.UserLocation.class);
        long pkColumnIndex = table.getPrimaryKey();
        th.co.veltetor.nmlprodelivery.entities.UserLocation object = null;
        while (objects.hasNext()) {
            object = (th.co.veltetor.nmlprodelivery.entities.UserLocation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((UserLocationRealmProxyInterface) object).realmGet$mId();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    cache.put(object, rowIndex);
                    Date realmGet$mCreatedDate = ((UserLocationRealmProxyInterface)object).realmGet$mCreatedDate();
                    if (realmGet$mCreatedDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.mRouteLineIdIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mRouteLineId(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.mLatitudeIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mLatitude(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.mLongitudeIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mLongitude(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSyncCompletedIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mSyncCompleted(), false);
                    String realmGet$mCreatedUser = ((UserLocationRealmProxyInterface)object).realmGet$mCreatedUser();
                    if (realmGet$mCreatedUser != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mCreatedUserIndex, rowIndex, realmGet$mCreatedUser, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedUserIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.mBatteryLevelIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mBatteryLevel(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsChargingIndex, rowIndex, ((UserLocationRealmProxyInterface)object).realmGet$mIsCharging(), false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null when the object is null or currentDepth exceeds maxDepth.
     * The cache records, per managed object, the lowest depth at which it was copied. Unlike copy
     * and update, mId is copied too, since the target is unmanaged.
     */
    public static th.co.veltetor.nmlprodelivery.entities.UserLocation createDetachedCopy(th.co.veltetor.nmlprodelivery.entities.UserLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        th.co.veltetor.nmlprodelivery.entities.UserLocation unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new th.co.veltetor.nmlprodelivery.entities.UserLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (th.co.veltetor.nmlprodelivery.entities.UserLocation)cachedObject.object;
            } else {
                // Example: copied first at depth 2 and then reached at depth 1, the same unmanaged
                // instance is refilled and minDepth becomes 1. A later visit at depth 3 returns it
                // untouched.
                unmanagedObject = (th.co.veltetor.nmlprodelivery.entities.UserLocation)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mId(((UserLocationRealmProxyInterface)realmObject).realmGet$mId());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mCreatedDate(((UserLocationRealmProxyInterface)realmObject).realmGet$mCreatedDate());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mRouteLineId(((UserLocationRealmProxyInterface)realmObject).realmGet$mRouteLineId());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mLatitude(((UserLocationRealmProxyInterface)realmObject).realmGet$mLatitude());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mLongitude(((UserLocationRealmProxyInterface)realmObject).realmGet$mLongitude());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mSyncCompleted(((UserLocationRealmProxyInterface)realmObject).realmGet$mSyncCompleted());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mCreatedUser(((UserLocationRealmProxyInterface)realmObject).realmGet$mCreatedUser());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mBatteryLevel(((UserLocationRealmProxyInterface)realmObject).realmGet$mBatteryLevel());
        ((UserLocationRealmProxyInterface)unmanagedObject).realmSet$mIsCharging(((UserLocationRealmProxyInterface)realmObject).realmGet$mIsCharging());
        return unmanagedObject;
    }

    /**
     * Writes the eight non-key fields of newObject onto realmObject and returns realmObject. mId
     * is skipped because both already share it and the managed setter throws on it.
     */
    static th.co.veltetor.nmlprodelivery.entities.UserLocation update(Realm realm, th.co.veltetor.nmlprodelivery.entities.UserLocation realmObject, th.co.veltetor.nmlprodelivery.entities.UserLocation newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mCreatedDate(((UserLocationRealmProxyInterface) newObject).realmGet$mCreatedDate());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mRouteLineId(((UserLocationRealmProxyInterface) newObject).realmGet$mRouteLineId());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mLatitude(((UserLocationRealmProxyInterface) newObject).realmGet$mLatitude());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mLongitude(((UserLocationRealmProxyInterface) newObject).realmGet$mLongitude());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mSyncCompleted(((UserLocationRealmProxyInterface) newObject).realmGet$mSyncCompleted());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mCreatedUser(((UserLocationRealmProxyInterface) newObject).realmGet$mCreatedUser());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mBatteryLevel(((UserLocationRealmProxyInterface) newObject).realmGet$mBatteryLevel());
        ((UserLocationRealmProxyInterface) realmObject).realmSet$mIsCharging(((UserLocationRealmProxyInterface) newObject).realmGet$mIsCharging());
        return realmObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm path, table name and row index, matching equals. Two proxies on the
     * same row hash alike, and field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 gives 5, and index 4294967297 (2^32 +
        // 1) gives 0 because the high and low words cancel.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * getClass rather than instanceof means only proxies of exactly this class compare equal.
     * Proxies from different Realm files or rows differ even when their field values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserLocationRealmProxy aUserLocation = (UserLocationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserLocation.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserLocation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aUserLocation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
