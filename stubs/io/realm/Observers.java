// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The listeners of one collection. After each commit the Realm asks it, on the looper, to compare the
 * collection with what it held at the last call and to tell the listeners when it changed.
 */
final class Observers {
    private final List<?> owner;
    private final Realm realm;
    private final List<Object> listeners = new ArrayList<>();
    private List<Object> last;

    Observers(List<?> owner, Realm realm) {
        if (realm == null) {
            throw new IllegalStateException("Only managed collections can have change listeners.");
        }
        this.owner = owner;
        this.realm = realm;
    }

    void add(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (listeners.isEmpty()) {
            last = new ArrayList<>(owner);
            realm.observe(this);
        }
        listeners.add(listener);
        if (listener instanceof OrderedRealmCollectionChangeListener) {
            realm.post(() -> {
                if (listeners.contains(listener)) call(listener, ChangeSet.initial());
            });
        }
    }

    void remove(Object listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.unobserve(this);
    }

    void removeAll() {
        listeners.clear();
        realm.unobserve(this);
    }

    void deliver(Set<Object> touched) {
        if (listeners.isEmpty()) return;
        List<Object> now = new ArrayList<>(owner);
        ChangeSet changes = ChangeSet.diff(last, now, touched);
        last = now;
        if (changes.isEmpty()) return;
        for (Object listener : new ArrayList<>(listeners)) {
            call(listener, changes);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(Object listener, ChangeSet changes) {
        if (listener instanceof OrderedRealmCollectionChangeListener) {
            ((OrderedRealmCollectionChangeListener) listener).onChange(owner, changes);
        } else {
            ((RealmChangeListener) listener).onChange(owner);
        }
    }
}
