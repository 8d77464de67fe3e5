/*
 * Presents an enum's constants as a read-only list, pulling the array from a supplier on first use
 * and caching it in a volatile field. Membership and index lookups rely on a constant's ordinal
 * being its position in that array, so they take constant time instead of scanning. For
 * serialization, writeReplace substitutes SerializedEnumEntries, which keeps only the enum class
 * and rebuilds the list when read back.
 */
package enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;

/**
 * Read-only list of an enum's entries, fetched lazily from a supplier.
 *
 * @param <T> the enum type.
 */
public final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {

    public final Function0<T[]> entriesSupplier;
    public volatile T[] cachedEntries;

    public EnumEntriesList(EnumEntriesSupplier entriesSupplier) {
        this.entriesSupplier = (Function0<T[]>) (Function0) entriesSupplier;
    }

    public T[] getEntries() {
        T[] entries = cachedEntries;
        // Concurrent first calls may each invoke the supplier. The volatile write makes the stored
        // array visible to other threads.
        return entries != null ? entries : (cachedEntries = entriesSupplier.invoke());
    }

    @Override
    public int getSize() {
        return getEntries().length;
    }

    @Override
    public boolean contains(Object elem) {
        if (!(elem instanceof Enum)) {
            return false;
        }

        Enum e = (Enum) elem;

        T[] entries = getEntries();
        int ordinal = e.ordinal();

        // A constant of another enum can share an ordinal, so the identity check against that slot
        // is what rejects it. For example, ordinal 2 of a foreign enum is compared with entries[2]
        // and fails.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == e;
    }

    @Override
    public T get(int i) {
        T[] entries = getEntries();
        int size = entries.length;
        if (i >= 0 && i < size) {
            return entries[i];
        }
        throw new IndexOutOfBoundsException("index: " + i + ", size: " + size);
    }

    @Override
    public int indexOf(Object elem) {
        if (!(elem instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) elem;
        int ordinal = element.ordinal();
        T[] entries = getEntries();
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element ? ordinal : -1;
    }

    @Override
    public int lastIndexOf(Object elem) {
        if (!(elem instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) elem;
        // Enum constants appear once each in the entries array, so the first index found is also
        // the last.
        return indexOf(element);
    }

    private Object writeReplace() {
        return new SerializedEnumEntries(getEntries());
    }
}
