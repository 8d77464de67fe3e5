/*
 * A KeyState subclass that only passes its message string to super.
 */
package app.task;

public final class MessageException extends KeyState {

    public static final long serialVersionUID = 1;

    public MessageException(String s) {
        super(s);
    }
}
