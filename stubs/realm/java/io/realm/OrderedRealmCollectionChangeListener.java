// Stand-in for the Realm database library: told after a commit which rows of a result came, went or changed.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
