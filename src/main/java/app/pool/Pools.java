package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for acquiring {@link Pool}s that manage their pooled objects.
 */
public final class Pools {
    /**
     * Shared by every pool built without a resetter. It keeps no state, so one instance can serve
     * every element type.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Returns a {@link Pool} that will manage cleaning up acquired objects using the given {@link
     * Poolable} and {@link Resetter}, as well as additional java specific debugging
     * checks.
     *
     * @param pool     The {@link Pool} to use to actually store reused instances.
     * @param factory  The {@link Factory} to use to create new instances.
     * @param resetter The {@link Resetter} to use to reset used instances.
     * @param <T>      The type of object that will be stored in the pool.
     */
    public static <T> Pool<T> createPool(Pool<T> pool,
                                              Factory<T> factory,
                                              Resetter<T> resetter) {
        // Every instance given back to the returned pool passes through the resetter before it is
        // stored. Poolable instances also have their released flag switched on each acquire and
        // release.
        return new ManagedPool<>(pool, factory, resetter);
    }

    /**
     * Returns a {@link Pool} that will manage cleaning up acquired objects using the given {@link
     * Poolable}, as well as additional java specific debugging checks.
     *
     * <p>This method is equivalent to calling {@link #createPool(Pool, Factory,
     * Resetter)} with a resetter that does nothing.
     *
     * @param pool    The {@link Pool} to use to actually store reused instances.
     * @param factory The {@link Factory} to use to create new instances.
     * @param <T>     The type of object that will be stored in the pool.
     */
    public static <T extends Poolable> Pool<T> createPool(Pool<T> pool,
                                                               Factory<T> factory) {
        // The Poolable bound means only released-state tracking is done here. The resetter does
        // nothing.
        return createPool(pool, factory, Pools.<T>emptyResetter());
    }

    /**
     * The unchecked cast cannot fail at use, because reset ignores its argument.
     */
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> emptyResetter() {
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * Returns a {@link Pool} that will manage cleaning up acquired objects using the given {@link
     * Poolable}, as well as additional java specific debugging checks.
     *
     * <p>This method is equivalent to calling {@link #createPool(Pool, Factory)} with a {@link
     * SynchronizedPool}.
     *
     * @param maxSize The maximum size of the pool.
     * @param factory The {@link Factory} to use to create new instances.
     * @param <T>     The type of object that will be stored in the pool.
     */
    public static <T extends Poolable> Pool<T> createBoundedPool(int maxSize,
                                                                      Factory<T> factory) {
        return createPool(new SynchronizedPool<T>(maxSize), factory);
    }

    /**
     * Returns a new {@link Pool} that will manage cleaning up lists using a {@link
     * SynchronizedPool} of size 20 as well as resetting lists by clearing them before they are
     * placed back in the pool.
     *
     * @param <T> The type of object contained in the returned list.
     */
    public static <T> Pool<List<T>> createDefaultList() {
        return createList(20);
    }

    /**
     * Returns a new {@link Pool} that will manage cleaning up lists using a {@link
     * SynchronizedPool} of the given size as well as resetting lists by clearing them before they are
     * placed back in the pool.
     *
     * @param maxSize The maximum size of the pool.
     * @param <T>     The type of object contained in the returned list.
     */
    public static <T> Pool<List<T>> createList(int maxSize) {
        return createPool(new SynchronizedPool<List<T>>(maxSize), new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        // Lists are created empty on demand and emptied before storage, so a list
                        // taken from this pool never carries entries from an earlier use.
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {

                    @Override
                    public void reset(List<T> object) {
                        // Clearing on release, not on acquire, also drops references to the old
                        // elements while the list waits in the pool.
                        object.clear();
                    }
                });
    }

    /**
     * A wrapper class that combines a resetting {@link Resetter}, a {@link
     * Factory} that supports a {@link Poolable} and a pool.
     *
     * @param <T> The type of object contained in the pool.
     */
    public static final class ManagedPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ManagedPool(Pool<T> pool, Factory<T> factory,
                           Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null here means no spare instance, so a new one is made. Acquire returns null only
            // if the factory does.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The guard keeps the message from being built unless verbose logging is enabled
                // for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Marked acquired so throwIfReleased passes while the caller holds the instance.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Marked released before the reset, so a caller that keeps a reference fails on its
            // next throwIfReleased.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            // The instance is reset even if the underlying pool then refuses it. The return value
            // tells whether it was stored.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * Factory method for creating new instances of the objects.
     *
     * @param <T> The type of object to be created.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of the appropriate type.
         */
        T create();
    }

    /**
     * Interface that makes it possible to reset and reuse arbitrary objects.
     *
     * @param <T> The type of object that can be reset.
     */
    public interface Resetter<T> {
        /**
         * Reset the object to it's initial state and prepare it to be used again.
         */
        void reset(T object);
    }

    /**
     * Interface that expose debug checks for pooled items.
     */
    public interface Poolable {
        /**
         * Returns the {@link StateVerifier} that will throw an exception if it detects an attempt
         * to use a released object.
         */
        StateVerifier getStateVerifier();
    }
}
