/*
 * Contract for a list source backed by a primary and a fallback supplier.
 */
package provider;

import java.util.List;

import androidx.core.util.Supplier;

public interface ListProviderSource<T> {
    void setPrimary(Supplier<List<T>> listPrimary);

    List<T> getList();

    void setFallback(Supplier<List<T>> listPrimary);
}
