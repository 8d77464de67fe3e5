package app.exceptions;

/**
 * An exception without stack trace, and it is cached.
 */
public final class CachedStacklessException extends StacklessException {

    /**
     * One shared instance: throwing it allocates nothing and carries no trace.
     */
    public static final CachedStacklessException instance = new CachedStacklessException();

    static {
        // Gives the shared instance an explicit zero-length stack trace.
        instance.setStackTrace(emptyStackTrace);
    }
}
