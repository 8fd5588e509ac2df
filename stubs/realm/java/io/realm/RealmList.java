// Stand-in for the Realm database library: a list field of a model class. The app's models hold none, so
// every RealmList here is unmanaged, and an unmanaged list has no change listeners.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }

    @Override
    public boolean isManaged() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        throw new UnsupportedOperationException("This method is only available in managed mode.");
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        throw new UnsupportedOperationException("This method is only available in managed mode.");
    }
}
