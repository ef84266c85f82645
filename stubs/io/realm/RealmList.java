// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list field of a model. It is managed (realm set) once the object holding it is stored; deleting
 * a stored object removes it from every list of its Realm.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> items = new ArrayList<>();
    Realm realm;
    private Observers observers;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(items, objects);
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
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        // Adding to a managed list needs no write transaction here, while the library throws
        // IllegalStateException when a managed list is changed outside one.
        items.add(location, object);
        modCount++;
    }

    @Override
    public E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return items.get(0);
    }

    @Override
    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return items.get(items.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        // Sorting here, and the snapshot below, also work on an unmanaged list and carry a null
        // realm, where the library throws UnsupportedOperationException for a list that is not
        // managed.
        return new RealmResults<>(realm, () -> RealmResults.sorted(items, fieldName, sortOrder));
    }

    /** Deletes the listed objects from the Realm; that also empties this list. */
    @Override
    public boolean deleteAllFromRealm() {
        // An unmanaged list gets IllegalStateException here; the library throws
        // UnsupportedOperationException instead.
        if (realm == null) throw new IllegalStateException("This method is only available in managed mode.");
        List<E> all = new ArrayList<>(items);
        realm.deleteObjects(all);
        items.clear();
        return !all.isEmpty();
    }

    @Override
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(realm, new ArrayList<>(items));
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        observers().add(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        observers().add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (observers != null) observers.remove(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (observers != null) observers.remove(listener);
    }

    private Observers observers() {
        if (observers == null) observers = new Observers(this, realm);
        return observers;
    }
}
