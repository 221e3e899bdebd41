// Stand-in for io.realm.RealmResults (Realm Java): the list a query of the in-memory Realm
// stand-in returns. Its items are the stored (managed) objects. Only the members the app calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes every object of these results from the Realm. Must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.store().checkInTransaction();
        boolean any = !items.isEmpty();
        for (E item : items) {
            if (item.isManaged()) {
                item.deleteFromRealm();
            }
        }
        items.clear();
        return any;
    }
}
