// Stand-in for the Realm database library: the base of the stored model classes. An object made with "new"
// is unmanaged; the copies that copyToRealm and createObject put into a Realm are managed until deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore mStore;
    transient Realm mRealm;
    transient boolean mDeleted;

    public RealmObject() {
    }

    public final boolean isManaged() {
        return mStore != null;
    }

    public final boolean isValid() {
        return mStore == null || !mDeleted;
    }

    /** The Realm that last handed the object out; null while unmanaged. */
    public Realm getRealm() {
        return mStore == null ? null : mRealm;
    }

    public final void deleteFromRealm() {
        if (mStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (mDeleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (!mStore.mWriteLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        mStore.remove(this);
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static void deleteFromRealm(RealmModel object) {
        ((RealmObject) object).deleteFromRealm();
    }
}
