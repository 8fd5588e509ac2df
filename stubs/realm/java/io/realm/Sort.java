// Stand-in for the Realm database library (whose native core runs on Android only): sort orders.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
