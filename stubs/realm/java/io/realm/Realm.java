// Stand-in for the Realm database library (its native core runs on Android only): an open view of one
// in-memory Realm. Every instance opened with the same file name shares the same contents. Writes happen
// inside a transaction, which one thread at a time may hold; a commit keeps them and tells the listeners of
// live results, a cancel puts every object and value back as they were.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class Realm implements Closeable {
    static Context sApplicationContext;

    final RealmConfiguration mConfiguration;
    final RealmStore mStore;
    private boolean mClosed;
    private RealmStore.Snapshot mTransaction;

    private Realm(RealmConfiguration configuration) {
        mConfiguration = configuration;
        mStore = RealmStore.of(configuration.mFileName);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Each call here gives a new, separate instance, whereas Realm hands out one cached,
     * reference-counted instance for repeated calls on the same thread.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        if (sApplicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        // The configuration's migration and schema version are never read here; Realm runs the
        // migration when the stored schema version is older than the configured one.
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return mConfiguration;
    }

    void checkClass(Class<?> clazz) {
        if (!mConfiguration.mModelClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    /**
     * Only closing is checked here; Realm also throws IllegalStateException when an instance is
     * used from a thread other than the one that opened it, a check this stub never makes.
     */
    void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (mTransaction == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        checkClass(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (mTransaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        mStore.mWriteLock.lock();
        synchronized (mStore) {
            mTransaction = mStore.new Snapshot();
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        mTransaction = null;
        mStore.notifyCommitted();
        mStore.mWriteLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (mStore) {
            mTransaction.restoreAll();
        }
        mTransaction = null;
        mStore.mWriteLock.unlock();
    }

    public boolean isInTransaction() {
        return mTransaction != null;
    }

    public boolean isEmpty() {
        checkOpen();
        synchronized (mStore) {
            for (Class<?> clazz : mConfiguration.mModelClasses) {
                if (!mStore.table(clazz).isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    private <E extends RealmModel> E add(E object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).mStore = mStore;
            ((RealmObject) object).mRealm = this;
            ((RealmObject) object).mDeleted = false;
        }
        synchronized (mStore) {
            mStore.table(object.getClass()).add(object);
            mStore.mVersion++;
        }
        return object;
    }

    void remove(RealmModel object) {
        mStore.remove(object);
    }

    private RealmModel findByPrimaryKey(Class<?> clazz, java.lang.reflect.Field key, Object value) {
        synchronized (mStore) {
            for (RealmModel stored : mStore.table(clazz)) {
                if (RealmQuery.same(RealmStore.get(stored, key), value)) {
                    return stored;
                }
            }
        }
        return null;
    }

    /** Stores a managed copy of an unmanaged object; an object whose primary key is taken is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkClass(object.getClass());
        if (RealmObject.isManaged(object)) {
            return object;
        }
        java.lang.reflect.Field key = RealmStore.primaryKey(object.getClass());
        if (key != null && findByPrimaryKey(object.getClass(), key, RealmStore.get(object, key)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + RealmStore.get(object, key));
        }
        return add(RealmStore.copy(object));
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealm(object));
        }
        return managed;
    }

    /** Stores a copy, or, where an object with the same primary key is stored, gives that one these values. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkClass(object.getClass());
        java.lang.reflect.Field key = RealmStore.primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        @SuppressWarnings("unchecked")
        E stored = (E) findByPrimaryKey(object.getClass(), key, RealmStore.get(object, key));
        if (stored == null) {
            return add(RealmStore.copy(object));
        }
        if (stored != object) {
            RealmStore.restore(stored, RealmStore.values(object));
            synchronized (mStore) {
                mStore.mVersion++;
            }
        }
        return stored;
    }

    /** A new managed object of the class whose primary key holds primaryKeyValue. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        checkClass(clazz);
        java.lang.reflect.Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined.");
        }
        if (findByPrimaryKey(clazz, key, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            RealmStore.set(object, key, key.getType() == long.class && primaryKeyValue instanceof Number ? ((Number) primaryKeyValue).longValue()
                    : key.getType() == int.class && primaryKeyValue instanceof Number ? ((Number) primaryKeyValue).intValue() : primaryKeyValue);
            return add(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An unmanaged copy of a managed object, which keeps its values after the object changes or goes. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        E copy = RealmStore.copy(object);
        return copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        checkClass(clazz);
        List<RealmModel> objects;
        synchronized (mStore) {
            objects = new ArrayList<>(mStore.table(clazz));
        }
        for (RealmModel object : objects) {
            remove(object);
        }
    }

    public boolean isClosed() {
        return mClosed;
    }

    /** Closing in a transaction cancels it. */
    @Override
    public void close() {
        if (mClosed) {
            return;
        }
        if (mTransaction != null) {
            cancelTransaction();
        }
        mClosed = true;
    }
}
