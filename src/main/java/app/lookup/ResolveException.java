/*
 * Checked exception thrown by ComponentResolver.resolveComponent, with an optional wrapped cause.
 */
package app.lookup;

public final class ResolveException extends Exception {
    public ResolveException(String message) {
        super(message);
    }

    public ResolveException(String message, Exception cause) {
        super(message, cause);
    }
}
