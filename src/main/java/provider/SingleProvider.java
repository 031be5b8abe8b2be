/*
 * Single-value counterpart of ListProvider: get returns the cached value, else calls primary and
 * caches it, else calls fallback uncached, else null; setPrimary empties the cache.
 */
package provider;

import androidx.core.util.Supplier;

/**
 * 用于提供单个依赖对象。
 */
public class SingleProvider<T> implements Provider<T> {
    public T value;
    public Supplier<T> primary;
    public Supplier<T> fallback;

    public static SingleProvider create() {
        return new SingleProvider<>();
    }

    @Override
    public void setFallback(Supplier<T> fallback) {
        this.fallback = fallback;
    }

    @Override
    public void setPrimary(Supplier<T> primary) {
        this.primary = primary;
        value = null;
    }

    @Override
    public T get() {
        // Only a non-null value counts as cached, so a primary returning null is called again on
        // each get.
        if (value != null) {
            return value;
        }
        if (primary != null) {
            value = primary.get();
            return value;
        }

        if (fallback != null) {
            return fallback.get();
        }
        return null;
    }
}
