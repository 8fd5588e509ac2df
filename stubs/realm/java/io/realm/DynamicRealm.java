// Stand-in for the Realm database library: the untyped view of a Realm that a migration works on. The
// in-memory stand-in always opens a Realm at its current schema version, so no migration is ever handed one.
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
