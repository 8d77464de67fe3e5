package app.web.view.main.support;

import java.util.Arrays;
import java.util.List;

/**
 * Settings of the social web app (bangla.social.MainActivity, PermissionActivity, Social_SplashScreen).
 */
public final class AppConfig {
    // A link whose URL ends in one of these extensions is downloaded instead of opened.
    public static final List<String> DOWNLOAD_EXTENSIONS = Arrays.asList(
            ".pdf", ".zip", ".rar", ".apk", ".mp3", ".mp4", ".doc", ".docx", ".xls", ".xlsx", ".jpg", ".png");
    // Asks for the location permissions and lets pages ask for the position.
    public static final boolean USE_GEOLOCATION = false;
    // Asks for the storage permissions that the downloads need.
    public static final boolean ENABLE_DOWNLOAD_OTHER_FILES = true;
    // Pages under these URL prefixes load with a desktop browser's user agent.
    public static final String[] USER_AGENT_VERSION_DESKTOP = {"https://home.example/desktop"};
    // Pages under these URL prefixes load with a mobile browser's user agent.
    public static final String[] USER_AGENT_VERSION_MOBILE = {"https://home.example/mobile"};
    // Loading a URL under this prefix clears the cookies, so the user is signed out.
    public static final String LOGOUT_URL = "https://home.example/logout";
    // The page that the "like us on Facebook" dialog opens.
    public static final String FACEBOOK_PAGE_URL = "https://www.facebook.com/";

    private AppConfig() {
    }
}
