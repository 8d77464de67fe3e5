package app.quotes.callbacks;

/**
 * The result of LoginTask: status "1" when the reply was read, the server's success and msg, and
 * the signed-in user's id, name, email, phone and profile image.
 */
public interface LoginResultListener {
    void onStart();

    void onEnd(String status, String success, String msg, String userId, String name, String email, String phone,
               String image);
}
