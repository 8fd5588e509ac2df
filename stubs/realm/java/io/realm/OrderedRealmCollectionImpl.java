// Stand-in for the Realm database library: the common base of query results and their snapshots.
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final Realm mRealm;
    public final OsResults osResults;

    OrderedRealmCollectionImpl(Realm realm) {
        mRealm = realm;
        osResults = () -> !mRealm.isClosed();
    }

    abstract List<E> current();

    @Override
    public E get(int location) {
        return RealmStore.handOut(current().get(location), mRealm);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isValid() {
        return osResults.isValid();
    }

    public E first() {
        List<E> list = current();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return RealmStore.handOut(list.get(0), mRealm);
    }

    public E first(E defaultValue) {
        List<E> list = current();
        return list.isEmpty() ? defaultValue : RealmStore.handOut(list.get(0), mRealm);
    }

    public E last() {
        List<E> list = current();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return RealmStore.handOut(list.get(list.size() - 1), mRealm);
    }

    public E last(E defaultValue) {
        List<E> list = current();
        return list.isEmpty() ? defaultValue : RealmStore.handOut(list.get(list.size() - 1), mRealm);
    }

    /** Deletes every object of the collection from the Realm; false when there was none. */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        List<E> objects = new ArrayList<>(current());
        for (E object : objects) {
            mRealm.remove((RealmModel) object);
        }
        return !objects.isEmpty();
    }

    /** The objects as they are now: later changes to the Realm leave the snapshot's membership alone. */
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(mRealm, new ArrayList<>(current()));
    }
}
