package callbacks;

/**
 * The result of a request answered by a success/msg row (like, favourite, report, delete, upload,
 * forgot password): status is "1" when the reply was read, "0" otherwise.
 */
public interface ActionResultListener {
    void onStart();

    void onActionResult(String status, String success, String msg);
}
