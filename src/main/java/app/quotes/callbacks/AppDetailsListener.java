package app.quotes.callbacks;

/**
 * The result of AppDetailsTask: status "1" when the reply was read, the server's success ("1",
 * "-1", "-2"…) and its msg. On success AppConfig holds the details.
 */
public interface AppDetailsListener {
    void onStart();

    void onEnd(String status, String success, String msg);
}
