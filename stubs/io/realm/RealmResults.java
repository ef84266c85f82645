// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

/**
 * A live query result: it runs its query again after each change to its Realm, so it always shows
 * what is stored now.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final Realm realm;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long rowsVersion = -1;
    private Observers observers;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        if (realm == null) return query.get();
        if (rows == null || rowsVersion != realm.version) {
            rows = query.get();
            rowsVersion = realm.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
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
        List<E> all = rows();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(0);
    }

    @Override
    public E last() {
        List<E> all = rows();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(all.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        // Unlike Realm, which checks the field name as soon as sort is called, this stub only
        // reads the field once the sorted rows are first needed. A bad name therefore throws
        // IllegalArgumentException from a later get, size, first or last, not from sort.
        return new RealmResults<>(realm, () -> sorted(rows(), fieldName, sortOrder));
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        if (realm == null) return false;
        realm.deleteObjects(all);
        return !all.isEmpty();
    }

    @Override
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(realm, new ArrayList<>(rows()));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        observers().add(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        observers().add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (observers != null) observers.remove(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (observers != null) observers.remove(listener);
    }

    public void removeAllChangeListeners() {
        if (observers != null) observers.removeAll();
    }

    private Observers observers() {
        if (observers == null) observers = new Observers(this, realm);
        return observers;
    }

    /** A stable sort on one field; nulls first when ascending. */
    static <E> List<E> sorted(List<E> rows, String fieldName, Sort sortOrder) {
        List<E> out = new ArrayList<>(rows);
        Comparator<E> order = (a, b) -> compare(Schema.read(a, fieldName), Schema.read(b, fieldName));
        Collections.sort(out, sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
