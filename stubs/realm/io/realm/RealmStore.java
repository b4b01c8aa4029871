/*
 * Part of the stand-in for Realm Java (no such class in the real library): the rows of one Realm
 * file, shared by every Realm instance opened on that file in this process (stores are kept per
 * absolute file path, so each app files directory has its own).
 *
 * Rows are plain instances of the entity classes, one list per class in the order they were
 * stored; the instance in the list is the managed object that queries return. Fields are the
 * entity's declared fields, found by reflection (static and transient ones are skipped). A field
 * holding another entity or a RealmList of entities is kept inside the row that holds it, as a
 * copy; it is not a row of its own class.
 *
 * The file is JSON written with Gson ({"class name": [rows...]}, dates as epoch milliseconds),
 * rewritten whole on every commit and read when the file is first opened. It is not encrypted,
 * whatever key the configuration carries.
 *
 * One write transaction at a time: beginTransaction takes a lock that commit or cancel releases.
 * Writes (insertOrUpdate, deletes) must run inside it. Changes to managed objects made outside a
 * transaction reach the file only with the next commit, and a cancelled transaction drops them.
 */
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    out.value(value.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    return new Date(in.nextLong());
                }
            }.nullSafe())
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create();

    private final File file;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();

    private RealmStore(File file) {
        this.file = file;
    }

    static RealmStore open(File file) {
        String path = file.getAbsolutePath();
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore(file);
                store.load();
                STORES.put(path, store);
            }
            return store;
        }
    }

    void beginTransaction() {
        writeLock.lock();
    }

    void commitTransaction() {
        try {
            save();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Goes back to the last commit by reading the file again.
     */
    void cancelTransaction() {
        try {
            load();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * A snapshot of the rows of the class, in stored order.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> rows(Class<E> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>((List<E>) rows);
    }

    synchronized void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object instanceof RealmObject && ((RealmObject) object).realmStore == this) {
            return;
        }
        Class<?> clazz = object.getClass();
        List<RealmModel> rows = tables.computeIfAbsent(clazz, key -> new ArrayList<>());
        Field primaryKey = primaryKeyField(clazz);
        if (primaryKey != null) {
            Object key = read(primaryKey, object);
            for (RealmModel row : rows) {
                if (Objects.equals(read(primaryKey, row), key)) {
                    copyFields(object, row);
                    return;
                }
            }
        }
        RealmModel row = copyObject(object);
        manage(row);
        rows.add(row);
    }

    synchronized void delete(RealmModel row) {
        checkInTransaction();
        List<RealmModel> rows = tables.get(row.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == row) {
                    rows.remove(i);
                    break;
                }
            }
        }
        unmanage(row);
    }

    synchronized void deleteAll() {
        checkInTransaction();
        unmanageAll();
        tables.clear();
    }

    synchronized <E extends RealmModel> E copy(E object) {
        return copyObject(object);
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private synchronized void load() {
        unmanageAll();
        tables.clear();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                Class<?> clazz = Class.forName(table.getKey(), true, RealmStore.class.getClassLoader());
                List<RealmModel> rows = new ArrayList<>();
                for (JsonElement element : table.getValue().getAsJsonArray()) {
                    RealmModel row = (RealmModel) GSON.fromJson(element, clazz);
                    manage(row);
                    rows.add(row);
                }
                tables.put(clazz, rows);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /**
     * Writes a new file beside the old one, then puts it in its place.
     */
    private synchronized void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmModel row : table.getValue()) {
                rows.add(GSON.toJsonTree(row, table.getKey()));
            }
            root.add(table.getKey().getName(), rows);
        }
        File directory = file.getParentFile();
        if (directory != null) {
            directory.mkdirs();
        }
        File newFile = new File(file.getPath() + ".new");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(newFile), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write " + newFile, e);
        }
        if (!newFile.renameTo(file)) {
            throw new UncheckedIOException(new IOException("Cannot replace " + file + " with " + newFile));
        }
    }

    private void manage(RealmModel row) {
        if (row instanceof RealmObject) {
            ((RealmObject) row).realmStore = this;
        }
    }

    private void unmanage(RealmModel row) {
        if (row instanceof RealmObject) {
            ((RealmObject) row).realmStore = null;
        }
    }

    private void unmanageAll() {
        for (List<RealmModel> rows : tables.values()) {
            for (RealmModel row : rows) {
                unmanage(row);
            }
        }
    }

    /**
     * The stored fields of the class and its superclasses up to RealmObject, by Java field name.
     */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> type = clazz; type != null && type != RealmObject.class && type != Object.class;
                    type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || fields.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String fieldName) {
        Field field = fields(clazz).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName() + ".");
        }
        return field;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copyObject(T object) {
        T copy;
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = (T) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass() + " needs a no-argument constructor", e);
        }
        copyFields(object, copy);
        return copy;
    }

    /**
     * Sets every stored field of to from from, copying entities, lists and dates so that the two
     * share no changeable value.
     */
    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass()).values()) {
                field.set(to, copyValue(field.get(from)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof RealmModel) {
            return copyObject(value);
        }
        if (value instanceof RealmList) {
            RealmList<RealmModel> list = new RealmList<>();
            for (RealmModel element : (RealmList<RealmModel>) value) {
                list.add(element == null ? null : copyObject(element));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }
}
