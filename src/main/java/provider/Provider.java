package provider;

import androidx.core.util.Supplier;

/**
 * 用于提供依赖对象的接口。
 *
 * 可以进行延时获取，并且对重复获取的情况进行缓存。
 */
public interface Provider<T> {
    /**
     * 当主要的提供者不可用时，会使用后备这个后备提供者。
     */
    void setFallback(Supplier<T> fallback);

    /**
     * 设置主要的提供者，会将原来的缓存清空。
     */
    void setPrimary(Supplier<T> primary);

    /**
     * 获取依赖对象。
     */
    T get();
}
