package callbacks;

/** The My collection list's link from its adapter back to the page (AdapterCallbackBridge). */
public interface AdapterCallback {
}
