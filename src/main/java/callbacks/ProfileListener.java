package callbacks;

/** The profile screen as ProfileFetchTask's listener (ProfileActivityCallback). */
public interface ProfileListener {
}
