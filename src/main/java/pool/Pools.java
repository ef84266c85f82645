/*
 * Wraps androidx object pools so that an empty pool builds a new object through a Factory instead
 * of returning null. A released object is passed through a Resetter before it goes back into the
 * pool. The newPool variants wrap either a given pool or a SynchronizedPool of a given size, and
 * createListPool hands out ArrayLists that are cleared on release. For Poolable objects, acquire
 * and release also set the released flag in the object's StateVerifier.
 */
package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Pools {

    /**
     * Shared resetter that leaves objects unchanged; noOpResetter casts it to whatever element
     * type is asked for.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // do nothing
        }
    };

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        public void reset(T object);
    }

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> newPool(androidx.core.util.Pools.Pool<T> pool,
                                                         Factory<T> factory) {
        return newPool(pool, factory, Pools.<T>noOpResetter());
    }

    public static <T> androidx.core.util.Pools.Pool<T> newPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
                                         Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * The backing SynchronizedPool makes the inner acquire and release thread-safe. maxPoolSize
     * caps only how many idle objects are kept, not how many can be created.
     */
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> newPool(int maxPoolSize,
                                                         Factory<T> factory) {
        return newPool(new androidx.core.util.Pools.SynchronizedPool<T>(maxPoolSize), factory);
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
        // Keeps at most 20 idle lists.
        return createListPool(20);
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int poolSize) {
        Pools.Factory<List<T>> f = new Pools.Factory<List<T>>() {
            @Override public List<T> create() {
                return new ArrayList<T>();
            }
        };

        Pools.Resetter<List<T>> r = new Pools.Resetter<List<T>>() {
            @Override public void reset(List<T> object) {
                // Because lists are cleared on release, every list that acquire returns starts
                // empty.
                object.clear();
            }
        };

        return newPool(new androidx.core.util.Pools.SynchronizedPool<List<T>>(poolSize), f, r);
    }

    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final androidx.core.util.Pools.Pool<T> pool;

        public FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
                    Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty inner pool returns null, so a new object is built. The creation is logged
            // only when verbose logging is enabled for the FactoryPools tag.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            // The resetter runs before the inner pool decides whether to keep the object. If that
            // pool is full, release returns false and the already reset object is dropped.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
