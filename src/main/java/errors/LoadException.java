/*
 * An exception that carries only a message, which is passed on to BaseException.
 */
package errors;

import app.utils.BaseException;

public final class LoadException extends BaseException {

    public LoadException(String message) {
        super(message);
    }
}
