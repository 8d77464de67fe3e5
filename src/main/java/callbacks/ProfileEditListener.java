package callbacks;

/** The profile editor as ProfileEditTask's listener (ProfileEditActivityCallback). */
public interface ProfileEditListener {
}
