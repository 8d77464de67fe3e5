package callbacks;

/** The settings screen's consent choice, as ConsentHolder keeps it for ConsentListener. */
public interface SettingsCallback {
}
