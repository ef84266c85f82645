// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The objects a collection held when the snapshot was taken; it does not follow later changes. */
public class OrderedRealmCollectionSnapshot<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final List<E> items;

    OrderedRealmCollectionSnapshot(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    @Override
    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(items.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        // Sorts the snapshot's items into new live results; Realm's own snapshot throws
        // UnsupportedOperationException on sort.
        return new RealmResults<>(realm, () -> RealmResults.sorted(items, fieldName, sortOrder));
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (realm == null) return false;
        realm.deleteObjects(new ArrayList<>(items));
        return !items.isEmpty();
    }

    @Override
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return this;
    }
}
