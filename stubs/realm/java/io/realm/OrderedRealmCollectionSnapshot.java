// Stand-in for the Realm database library: a fixed list of the objects a result held when it was taken.
package io.realm;

import java.util.List;

public class OrderedRealmCollectionSnapshot<E> extends OrderedRealmCollectionImpl<E> {
    private final List<E> mObjects;

    OrderedRealmCollectionSnapshot(Realm realm, List<E> objects) {
        super(realm);
        mObjects = objects;
    }

    @Override
    List<E> current() {
        return mObjects;
    }
}
