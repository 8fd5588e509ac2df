package com.draratro.playmemories.mobile.database.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Moves a client.realm of an older schema version to the current one (6, ClientDb). The steps of the
 * earlier versions are not in this tree; a Realm created at the current version never needs them.
 */
public final class ClientDbMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        StringsKt__AppendableKt.trace(oldVersion, newVersion);
    }
}
