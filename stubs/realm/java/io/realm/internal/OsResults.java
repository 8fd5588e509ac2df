// Stand-in for the Realm database library: the native side of a query result, here whether its Realm is open.
package io.realm.internal;

public interface OsResults {
    boolean isValid();
}
