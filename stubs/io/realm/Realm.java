// Stand-in for io.realm (realm-android-library), whose native library cannot load on the JVM: a small in-memory database.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-memory Realm: one per configuration name, shared by every getInstance with that name. It
 * keeps the model objects themselves, a list per class. Writes run in a transaction; on commit the
 * collections with listeners are compared with what they held and their listeners are called on the
 * main looper. An object whose class has a @PrimaryKey field replaces the stored one with the same key
 * (the stored instance takes the new values, as a managed object would).
 */
public class Realm {
    private static final Map<String, Realm> REALMS = new HashMap<>();
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> stored = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Observers> observed = Collections.newSetFromMap(new IdentityHashMap<>());
    private Handler handler;
    /** The listener calls the last commits owe, made together on the main looper. */
    private final List<Runnable> owed = new ArrayList<>();
    private int openCount;
    /** Counts the writes; live results run their query again when it moves, in a transaction too. */
    long version;

    private boolean inTransaction;
    private Map<Class<?>, List<Object>> rollback;
    private Set<Object> touched;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        // One Realm per file name serves every thread here, with no thread checks; Realm itself
        // gives each thread its own instance per configuration and throws when an instance is used
        // from another thread.
        Realm realm = REALMS.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm(configuration);
            REALMS.put(configuration.getRealmFileName(), realm);
        }
        synchronized (realm) {
            realm.openCount++;
        }
        return realm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public synchronized void close() {
        if (openCount > 0) openCount--;
    }

    public synchronized boolean isClosed() {
        return openCount == 0;
    }

    void checkIfValid() {
        if (isClosed()) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkIfInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // ---- transactions

    public synchronized boolean isInTransaction() {
        return inTransaction;
    }

    public synchronized void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + configuration.getRealmFileName());
        }
        inTransaction = true;
        rollback = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            rollback.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        touched = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    public synchronized void commitTransaction() {
        checkIfInTransaction();
        inTransaction = false;
        rollback = null;
        Set<Object> written = touched;
        touched = null;
        version++;
        for (Observers observers : new ArrayList<>(observed)) {
            owed.add(() -> observers.deliver(written));
        }
        post(this::deliverOwed);
    }

    private void deliverOwed() {
        List<Runnable> due;
        synchronized (this) {
            due = new ArrayList<>(owed);
            owed.clear();
        }
        for (Runnable delivery : due) delivery.run();
    }

    /** Puts back the objects each class held when the transaction began. */
    public synchronized void cancelTransaction() {
        checkIfInTransaction();
        // Only the set of objects each class holds is put back; field values written on stored
        // objects during the transaction stay as written, while Realm itself rolls back every
        // write.
        tables.clear();
        tables.putAll(rollback);
        stored.clear();
        for (List<Object> table : tables.values()) stored.addAll(table);
        inTransaction = false;
        rollback = null;
        touched = null;
        version++;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction later on the main looper and calls the listeners in the same message, as a looper
     * thread's live results take another thread's commit together with its listeners; then calls onSuccess, or
     * onError with what it threw (rethrown as a RealmException when there is no onError).
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
            Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        AsyncTask task = new AsyncTask();
        // The transaction runs later on the main looper, not on a background thread as in Realm
        // itself.
        post(() -> {
            if (task.cancelled || isClosed()) return;
            Throwable failure = null;
            try {
                executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            }
            if (failure == null) {
                deliverOwed();
                // After the change listeners, as the results reach them first.
                if (onSuccess != null) post(onSuccess::onSuccess);
            } else if (onError != null) {
                onError.onError(failure);
            } else {
                throw new RealmException("Async transaction failed", failure);
            }
        });
        return task;
    }

    private static final class AsyncTask implements RealmAsyncTask {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- writes

    public synchronized <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkIfInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Field key = Schema.primaryKey(object.getClass());
        if (key != null) {
            Object existing = find(object.getClass(), key, Schema.get(key, object));
            if (existing != null && existing != object) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + Schema.get(key, object));
            }
        }
        // The passed object itself becomes the stored one; Realm itself leaves the passed object
        // unmanaged and returns a new managed copy.
        return store(object, new IdentityHashMap<>());
    }

    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkIfInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        // No primary key is required here, while Realm itself throws IllegalArgumentException for
        // a class without one. The ImportFlag values are ignored, so every written object counts
        // as changed even with CHECK_SAME_VALUES_BEFORE_SET, which in Realm itself skips fields
        // whose value did not change.
        return store(object, new IdentityHashMap<>());
    }

    public synchronized <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkIfInTransaction();
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> all = new ArrayList<>();
        for (E object : objects) all.add(object);
        for (E object : all) out.add(store(object, done));
        return out;
    }

    public synchronized void insertOrUpdate(RealmModel object) {
        checkIfInTransaction();
        if (object == null) throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        store(object, new IdentityHashMap<>());
    }

    public synchronized void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfInTransaction();
        if (objects == null) throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : new ArrayList<>(objects)) store(object, done);
    }

    /**
     * Creates or updates one object per JSON object. Keys are field names; a stored object with the
     * same primary key keeps the fields the JSON leaves out. Dates are epoch milliseconds.
     */
    public synchronized <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        checkIfInTransaction();
        // No primary key is required here, unlike Realm, which throws IllegalArgumentException for
        // a class without one; here such a class gets a new object for each JSON object.
        if (clazz == null || json == null) return;
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (int i = 0; i < json.length(); i++) {
            try {
                store(fromJson(clazz, json.getJSONObject(i)), done);
            } catch (JSONException e) {
                throw new RealmException("Could not map Json", e);
            }
        }
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        deleteObjects(new ArrayList<>(table(clazz)));
    }

    public synchronized void deleteAll() {
        checkIfInTransaction();
        tables.clear();
        stored.clear();
        version++;
    }

    /** Unmanaged copies of the objects, with their links and lists copied too. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Any object is copied here, stored or not; Realm itself throws IllegalArgumentException
        // for an unmanaged or invalid object.
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) out.add(detach(object, done));
        return out;
    }

    // ---- the store

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> table(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    synchronized boolean holds(Object object) {
        return stored.contains(object);
    }

    private Object find(Class<?> clazz, Field key, Object value) {
        List<Object> table = tables.get(clazz);
        if (table == null) return null;
        for (Object object : table) {
            if (Objects.equals(Schema.get(key, object), value)) return object;
        }
        return null;
    }

    /** Stores an object and what it links to; returns the stored instance. */
    @SuppressWarnings("unchecked")
    private <E> E store(E object, IdentityHashMap<Object, Object> done) {
        Object known = done.get(object);
        if (known != null) return (E) known;
        Class<?> clazz = object.getClass();
        Object target = object;
        if (!stored.contains(object)) {
            Field key = Schema.primaryKey(clazz);
            Object existing = key == null ? null : find(clazz, key, Schema.get(key, object));
            if (existing != null) {
                target = existing;
            } else {
                tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
                stored.add(object);
            }
        }
        done.put(object, target);
        for (Field field : Schema.fields(clazz)) {
            Object value = Schema.get(field, object);
            if (value instanceof RealmModel) {
                Schema.set(field, target, store(value, done));
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                RealmList<Object> targetList = target == object ? list : (RealmList<Object>) Schema.get(field, target);
                if (targetList == null) {
                    targetList = list;
                    Schema.set(field, target, list);
                }
                List<Object> items = new ArrayList<>(list);
                if (targetList != list) targetList.clear();
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i) instanceof RealmModel ? store(items.get(i), done) : items.get(i);
                    if (targetList == list) targetList.set(i, item);
                    else targetList.add(item);
                }
                targetList.realm = this;
            } else if (target != object) {
                Schema.set(field, target, value);
            }
        }
        if (target instanceof RealmObject) ((RealmObject) target).realm = this;
        if (touched != null) touched.add(target);
        version++;
        return (E) target;
    }

    /** Removes the objects, and every link and list entry that points at them. */
    synchronized void deleteObjects(Collection<?> objects) {
        checkIfInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (stored.remove(object)) {
                tables.get(object.getClass()).remove(indexOf(tables.get(object.getClass()), object));
                gone.add(object);
            }
        }
        if (gone.isEmpty()) return;
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                for (Field field : Schema.fields(object.getClass())) {
                    Object value = Schema.get(field, object);
                    if (value instanceof RealmModel && gone.contains(value)) {
                        Schema.set(field, object, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
        version++;
    }

    private static int indexOf(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) return i;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private <E> E detach(E object, IdentityHashMap<Object, Object> done) {
        Object known = done.get(object);
        if (known != null) return (E) known;
        E copy = (E) Schema.newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : Schema.fields(object.getClass())) {
            Object value = Schema.get(field, object);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<Object>) value) {
                    list.add(item instanceof RealmModel ? detach(item, done) : item);
                }
                value = list;
            }
            Schema.set(field, copy, value);
        }
        return copy;
    }

    private Object fromJson(Class<?> clazz, JSONObject json) throws JSONException {
        Field key = Schema.primaryKey(clazz);
        Object object = null;
        if (key != null && json.has(key.getName())) {
            object = find(clazz, key, convert(key.getType(), key.getGenericType(), json.get(key.getName())));
        }
        if (object == null) object = Schema.newInstance(clazz);
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            Field field = Schema.fieldOrNull(clazz, name);
            if (field != null) {
                Schema.set(field, object, convert(field.getType(), field.getGenericType(), json.get(name)));
            }
        }
        return object;
    }

    private Object convert(Class<?> type, Type generic, Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) return null;
        if (type == String.class) return value.toString();
        if (type == Date.class) {
            if (value instanceof Number) return new Date(((Number) value).longValue());
            String text = value.toString().replaceAll("[^0-9-]", "");
            return new Date(Long.parseLong(text));
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
        }
        if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
            Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            if (type == byte.class || type == Byte.class) return number.byteValue();
        }
        if (RealmModel.class.isAssignableFrom(type) && value instanceof JSONObject) {
            return fromJson(type, (JSONObject) value);
        }
        if (type == RealmList.class && value instanceof JSONArray) {
            Type itemType = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> itemClass = itemType instanceof Class ? (Class<?>) itemType : Object.class;
            RealmList<Object> list = new RealmList<>();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) list.add(convert(itemClass, itemClass, array.get(i)));
            return list;
        }
        return value;
    }

    // ---- notifications

    void post(Runnable runnable) {
        synchronized (this) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    synchronized void observe(Observers observers) {
        observed.add(observers);
    }

    synchronized void unobserve(Observers observers) {
        observed.remove(observers);
    }
}
