// Stand-in for the Realm database library: the rows of a result that a commit deleted, inserted or changed.
package io.realm;

public interface OrderedCollectionChangeSet {
    enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    /** Indices in the result as it was before the commit. */
    int[] getDeletions();

    /** Indices in the result as it is after the commit. */
    int[] getInsertions();

    /** Indices in the result after the commit of rows whose values changed. */
    int[] getChanges();

    State getState();
}
