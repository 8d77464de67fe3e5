package enums;

import java.io.Serializable;

/**
 * Serialized form of an enum entries list: keeps only the enum class and
 * rebuilds the list when deserialized.
 */
public final class SerializedEnumEntries<E extends Enum<E>> implements Serializable {

    public final Class<E> enumClass;
    private static final long serialVersionUID = 0L;

    public SerializedEnumEntries(E[] entries) {
        // The component type of the entries array is the enum class.
        Class enumClass = entries.getClass().getComponentType();
        this.enumClass = enumClass;
    }

    private Object readResolve() {
        Enum[] constants = enumClass.getEnumConstants();
        EnumEntriesList entries = new EnumEntriesList(new EnumEntriesSupplier(constants));
        // Fetches the entries now instead of on first use.
        entries.getSize();

        return entries;
    }
}
