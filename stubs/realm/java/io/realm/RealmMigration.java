// Stand-in for the Realm database library: moves a stored schema from an older version to the current one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
