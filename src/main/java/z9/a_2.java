/*
 * Wraps a provider so that the first get calls it once and later gets return that cached result.
 * The field b holds the sentinel c until it is filled, using double-checked locking on this, and
 * afterwards the delegate a is cleared. a() avoids wrapping an a_2 a second time, and b() rejects
 * a second, different result.
 */
package z9;

public final class a_2<T> implements javax.inject.Provider<T> {
    // marks that no instance has been created yet
    public static final Object c = new Object();

    public volatile Object b = a_2.c;
    public volatile javax.inject.Provider<T> a;

    public a_2(javax.inject.Provider<T> provider) {
        a = provider;
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P provider) {
        dagger.internal.Preconditions.checkNotNull(provider);
        if (provider instanceof a_2) {
            return provider;
        }
        return new a_2<T>(provider);
    }

    /**
     * Throws when the slot was already filled with another object, which happens if the delegate's
     * get re-entered this get on the same thread. Getting the same object back is accepted.
     */
    public static Object b(Object currentInstance, Object newInstance) {
        if (currentInstance != c && currentInstance != newInstance) {
            throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning "
                                            + "different results: "
                                            + currentInstance
                                            + " & "
                                            + newInstance
                                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    /**
     * Returns an instance.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object obj = b;
        if (obj == c) {
            synchronized (this) {
                obj = b;
                if (obj == c) {
                    obj = a.get();
                    b = b(b, obj);
                    a = null;
                }
            }
        }
        return (T) obj;
    }
}
