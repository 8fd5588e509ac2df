// Stand-in for the Realm database library: the change set handed to OrderedRealmCollectionChangeListener.
package io.realm.internal;

import io.realm.OrderedCollectionChangeSet;

public final class StatefulCollectionChangeSet implements OrderedCollectionChangeSet {
    public final OrderedCollectionChangeSet changeset = this;
    public final State state;
    private final int[] mDeletions;
    private final int[] mInsertions;
    private final int[] mChanges;

    public StatefulCollectionChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        mDeletions = deletions;
        mInsertions = insertions;
        mChanges = changes;
    }

    @Override
    public int[] getDeletions() {
        return mDeletions;
    }

    @Override
    public int[] getInsertions() {
        return mInsertions;
    }

    @Override
    public int[] getChanges() {
        return mChanges;
    }

    @Override
    public State getState() {
        return state;
    }
}
