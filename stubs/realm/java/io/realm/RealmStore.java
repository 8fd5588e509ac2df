// Stand-in for the Realm database library: the in-memory contents of one Realm file, shared by every Realm
// instance opened on it. Objects are kept as plain instances of the model classes; their fields are read
// and written by reflection.
package io.realm;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> sStores = new HashMap<>();
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    final Map<Class<?>, List<RealmModel>> mTables = new HashMap<>();
    final ReentrantLock mWriteLock = new ReentrantLock();
    /** Counts every change, so live results know when to run their query again. */
    volatile int mVersion;
    final List<WeakReference<RealmResults<?>>> mWatched = new ArrayList<>();

    static synchronized RealmStore of(String fileName) {
        RealmStore store = sStores.get(fileName);
        if (store == null) {
            store = new RealmStore();
            sStores.put(fileName, store);
        }
        return store;
    }

    synchronized List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    void remove(RealmModel object) {
        synchronized (this) {
            // by identity: a model class may define equals() over some of its fields
            java.util.Iterator<RealmModel> iterator = table(object.getClass()).iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == object) {
                    iterator.remove();
                    break;
                }
            }
            mVersion++;
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).mDeleted = true;
        }
    }

    /** The object as handed out by realm: getRealm() gives that Realm. */
    static <E> E handOut(E object, Realm realm) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).mRealm = realm;
        }
        return object;
    }

    /** The stored fields of a model class: those its classes below RealmObject declare. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = sFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            sFields.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object[] values(Object object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(object, fields.get(i));
            values[i] = value instanceof byte[] ? ((byte[]) value).clone() : value instanceof java.util.Date ? ((java.util.Date) value).clone() : value;
        }
        return values;
    }

    static void restore(Object object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++) {
            set(object, fields.get(i), values[i]);
        }
    }

    /** A new instance of the object's class holding copies of its values. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            restore(copy, values(object));
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a rollback goes back to: each table's objects and each object's values. */
    final class Snapshot {
        final Map<Class<?>, List<RealmModel>> mTableCopies = new HashMap<>();
        final Map<RealmModel, Object[]> mValues = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmModel>> entry : mTables.entrySet()) {
                mTableCopies.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmModel object : entry.getValue()) {
                    mValues.put(object, values(object));
                }
            }
        }

        void restoreAll() {
            for (List<RealmModel> table : mTables.values()) {
                for (RealmModel object : table) {
                    if (!mValues.containsKey(object) && object instanceof RealmObject) {
                        ((RealmObject) object).mDeleted = true;
                    }
                }
            }
            mTables.clear();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : mTableCopies.entrySet()) {
                mTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            for (Map.Entry<RealmModel, Object[]> entry : mValues.entrySet()) {
                restore(entry.getKey(), entry.getValue());
                if (entry.getKey() instanceof RealmObject) {
                    ((RealmObject) entry.getKey()).mDeleted = false;
                }
            }
            mVersion++;
        }
    }

    /**
     * After a commit: every watched result with listeners runs its query again on its own thread. The
     * results are told outside this store's lock, which their own reads take.
     */
    void notifyCommitted() {
        List<RealmResults<?>> watched = new ArrayList<>();
        synchronized (this) {
            mVersion++;
            for (int i = mWatched.size() - 1; i >= 0; i--) {
                RealmResults<?> results = mWatched.get(i).get();
                if (results == null) {
                    mWatched.remove(i);
                } else {
                    watched.add(results);
                }
            }
        }
        for (RealmResults<?> results : watched) {
            results.postUpdate();
        }
    }
}
