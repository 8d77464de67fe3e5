package app.exceptions;

/**
 * No {@link StackTraceElement} will be set.
 */
public abstract class StacklessException extends Exception {

    // True when running under the Surefire test runner.
    public static final boolean inTestEnvironment = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Skipping the stack walk makes construction cheap; because this is final, subclasses cannot
     * restore it.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
