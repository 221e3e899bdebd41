// Stand-in for io.realm.RealmObject (Realm Java). The real Realm needs native code that cannot load
// on a JVM; this stand-in keeps objects in memory (see Realm). Only the members the app calls.
package io.realm;

/**
 * Base class of the app's Realm models. An object returned by Realm.copyToRealm or found by a
 * query is "managed": it is the stored instance itself, so setters called on it inside a
 * transaction change what later queries find.
 */
public abstract class RealmObject {

    /** The store holding this object, or null while it is not managed. */
    transient Realm.Store realmStore;

    /** Removes this managed object from its Realm. Must run inside a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("This object is not managed by a Realm, so it cannot be deleted.");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }

    public final boolean isManaged() {
        return realmStore != null;
    }
}
