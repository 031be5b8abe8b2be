/*
 * Lazily supplies a list: getList returns the cached list, else calls primary and caches its
 * result, else calls fallback each time without caching, else null. setPrimary clears the cache so
 * the new supplier runs on the next call.
 */
package provider;

import java.util.List;

import androidx.core.util.Supplier;

/**
 * 列表的依赖对象提供者。
 */
public class ListProvider<T> implements ListProviderSource<T> {
    public List<T> values;
    public Supplier<List<T>> primary;
    public Supplier<List<T>> fallback;

    public static ListProvider create() {
        return new ListProvider<>();
    }

    @Override
    public void setPrimary(Supplier<List<T>> primary) {
        this.primary = primary;
        values = null;
    }

    @Override
    public List<T> getList() {
        if (values != null) {
            return values;
        }

        if (primary != null) {
            // A null from primary is not cached, so primary runs again next time; an empty list is
            // cached.
            values = primary.get();
            return values;
        }

        if (fallback != null) {
            return fallback.get();
        }
        return null;
    }

    @Override
    public void setFallback(Supplier<List<T>> primary) {
        this.fallback = primary;
    }
}
