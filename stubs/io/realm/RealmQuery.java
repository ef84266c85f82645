// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the fields of one model class. Conditions join with AND; or() starts another
 * alternative within the current group (beginGroup/endGroup), so AND binds tighter than OR.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Object> matches(List<List<Predicate<Object>>> group) {
        return object -> {
            for (List<Predicate<Object>> all : group) {
                boolean ok = true;
                for (Predicate<Object> condition : all) {
                    if (!condition.test(object)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) return true;
            }
            return false;
        };
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        // Only the first segment of a link path such as "listInfo.title" is checked here; a wrong
        // later segment throws only when an object is tested, and never if every link on the way
        // is null, whereas Realm rejects the whole path as soon as the condition is added.
        Schema.field(clazz, fieldName.split("\\.")[0]);
        return add(object -> same(Schema.read(object, fieldName), value));
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue()
                    && ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Schema.field(clazz, fieldName.split("\\.")[0]);
        return add(object -> {
            Object value = Schema.read(object, fieldName);
            for (String candidate : values) {
                if (Objects.equals(value, candidate)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        List<List<Predicate<Object>>> group = groups.pop();
        return add(matches(group));
    }

    public RealmQuery<E> or() {
        // An or() with no condition before it leaves an empty alternative, which matches every
        // object in this stub; Realm instead rejects an OR that has no left-hand side.
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Schema.field(clazz, fieldName.split("\\.")[0]);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    private List<E> run() {
        if (groups.size() != 1) throw new IllegalStateException("beginGroup() without endGroup()");
        Predicate<Object> condition = matches(groups.peek());
        List<E> rows = new ArrayList<>();
        for (E object : realm.table(clazz)) {
            if (condition.test(object)) rows.add(object);
        }
        return sortField == null ? rows : RealmResults.sorted(rows, sortField, sortOrder);
    }

    /** A live result: the query runs again whenever the Realm has changed. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        run();
        return new RealmResults<>(realm, this::run);
    }

    /** The first matching object, or null when none matches. */
    public E findFirst() {
        realm.checkIfValid();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
