// Stand-in for the Realm database library: the interface of generated proxies. The in-memory stand-in keeps
// plain instances and makes no proxies, so no model object is ever one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
