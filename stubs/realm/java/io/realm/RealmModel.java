// Stand-in for the Realm database library: the interface of the stored model classes.
package io.realm;

public interface RealmModel {
}
