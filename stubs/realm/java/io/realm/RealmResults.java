// Stand-in for the Realm database library: the live result of a query. Read after a change, it runs the
// query again. Its listeners are called on the looper thread that added them, after each commit that
// changed which objects it holds or their values.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.StatefulCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    private final RealmQuery<?> mQuery;
    private List<E> mObjects;
    private int mVersion = -1;
    private final List<Object> mListeners = new CopyOnWriteArrayList<>();
    private Handler mHandler;
    private List<E> mNotified;
    private Map<Object, Object[]> mNotifiedValues;

    RealmResults(Realm realm, RealmQuery<?> query) {
        super(realm);
        mQuery = query;
    }

    @Override
    @SuppressWarnings("unchecked")
    synchronized List<E> current() {
        if (mVersion != mRealm.mStore.mVersion || mObjects == null) {
            mVersion = mRealm.mStore.mVersion;
            mObjects = (List<E>) mQuery.evaluate();
        }
        return mObjects;
    }

    public RealmResults<E> sort(String fieldName) {
        return new RealmResults<>(mRealm, mQuery.copy().sort(fieldName));
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(mRealm, mQuery.copy().sort(fieldName, sortOrder));
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(mRealm, mQuery.copy().sort(fieldNames, sortOrders));
    }

    public boolean isLoaded() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    private synchronized void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        mRealm.checkOpen();
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        // Only the first added listener picks the looper, so listeners added later from another
        // thread are still called on the first one; Realm throws on use from another thread
        // instead.
        if (mHandler == null) {
            mHandler = new Handler(Looper.myLooper());
            takeBaseline(new ArrayList<>(current()));
            synchronized (mRealm.mStore) {
                mRealm.mStore.mWatched.add(new WeakReference<>(this));
            }
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * A null listener is silently ignored here, whereas Realm refuses it with
     * IllegalArgumentException.
     */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        mListeners.remove(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        mListeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        mListeners.clear();
    }

    private void takeBaseline(List<E> objects) {
        mNotified = objects;
        mNotifiedValues = new IdentityHashMap<>();
        for (E object : objects) {
            mNotifiedValues.put(object, RealmStore.values(object));
        }
    }

    synchronized void postUpdate() {
        if (mHandler != null && !mListeners.isEmpty()) {
            mHandler.post(this::deliver);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver() {
        if (mRealm.isClosed() || mListeners.isEmpty()) {
            return;
        }
        List<E> now = new ArrayList<>(current());
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < mNotified.size(); i++) {
            if (!containsSame(now, mNotified.get(i))) {
                deletions.add(i);
            }
        }
        for (int i = 0; i < now.size(); i++) {
            Object[] before = mNotifiedValues.get(now.get(i));
            if (before == null) {
                insertions.add(i);
            } else if (!Arrays.deepEquals(before, RealmStore.values(now.get(i)))) {
                changes.add(i);
            }
        }
        // A pure reordering still notifies here, but with all three index arrays empty, whereas
        // Realm reports a moved object as a deletion plus an insertion.
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty() && sameOrder(now)) {
            return;
        }
        takeBaseline(now);
        StatefulCollectionChangeSet changeSet = new StatefulCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE,
                toArray(deletions), toArray(insertions), toArray(changes));
        for (Object listener : mListeners) {
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, changeSet);
            }
        }
    }

    private boolean sameOrder(List<E> now) {
        if (now.size() != mNotified.size()) {
            return false;
        }
        for (int i = 0; i < now.size(); i++) {
            if (now.get(i) != mNotified.get(i)) {
                return false;
            }
        }
        return true;
    }

    private static boolean containsSame(List<?> list, Object object) {
        for (Object item : list) {
            if (item == object) {
                return true;
            }
        }
        return false;
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
