/*
 * Keeps a single process-wide ConfigCache and ReflectiveScanner, built together by the private
 * constructor the first time getInstance runs. Both static accessors lock on the class, and reset
 * clears the instance so the next getInstance builds a fresh pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Lazily created singleton holding the shared cache and scanner.
 */
public final class RegistryHolder {

    public final ReflectiveScanner registry;
    public final ConfigCache cache;

    public static RegistryHolder instance;

    private RegistryHolder() {
        cache = new ConfigCache();
        registry = new ReflectiveScanner();

    }

    /**
     * References obtained before reset keep pointing at the old pair.
     */
    public static synchronized void reset() {
        instance = null;
    }

    public static synchronized RegistryHolder getInstance() {
        if (instance == null) {
            instance = new RegistryHolder();
        }
        return instance;
    }

    public final ReflectiveScanner getRegistry() {
        return registry;
    }

    public final ConfigCache getCache() {
        return cache;
    }

}
