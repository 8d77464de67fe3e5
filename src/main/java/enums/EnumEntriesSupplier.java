/*
 * A zero-argument function that returns the array it was built with on every call. EnumEntriesList
 * invokes it to fill its cache.
 */
package enums;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a fixed array of enum entries.
 */
public final class EnumEntriesSupplier extends Lambda<Object[]> implements Function0<Object[]> {

    public final Enum[] entries;

    public EnumEntriesSupplier(Enum[] entries) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.entries = entries;
    }

    @Override
    public Object[] invoke() {
        return entries;
    }
}
