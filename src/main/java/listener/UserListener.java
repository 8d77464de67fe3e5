package listener;

/** A registration's result from QuoteTask: read status, server success and msg, the new user id. */
public interface UserListener {
    void onStart();

    void onLoaded(String status, String success, String msg, String userId);
}
