package app.quotes.data;

import android.net.Uri;

import models.AboutDetails;

// Shared static configuration values and runtime state.
public final class AppConfig {
    /** The quotes server; the system property quotes.server (e.g. http://127.0.0.1:PORT/) points it elsewhere. */
    public static String SERVER_URL = System.getProperty("quotes.server", "https://quotes.example/");
    public static String IMAGE_URL = SERVER_URL + "images/";
    /**
     * Every field is static and mutable, shared across the process without synchronization.
     */
    public static String pushedCategoryName = "";
    // "0" is no category: a launch without a pushed category goes home.
    public static String pushedCategoryId = "0";
    public static String updateVersionCode = "";
    public static String updateMessage = "";
    /**
     * These flags are boxed Booleans, so unboxing one that has been set to null throws
     * NullPointerException.
     */
    public static Boolean bannerEnabled = true;
    public static Boolean interstitialEnabled = true;
    public static Boolean nativeEnabled = true;
    public static Boolean updateEnabled = true;
    public static Boolean appOpenEnabled = true;
    /**
     * Starts false, while each per-format flag above starts true.
     */
    public static Boolean adsAllowed = false;
    public static String bannerNetwork = "admob";
    public static String interstitialNetwork = "admob";
    public static String nativeNetwork = "admob";
    public static Boolean openedFromPush = false;
    public static Uri imageUri;
    public static String privacyUrl = "";
    public static String interstitialUnitId = "";
    public static String nativeUnitId = "";
    public static String bannerUnitId = "";
    public static AboutDetails aboutDetails;
    public static String startAppId = "";
    public static int nativeAdInterval = 8;
    public static int interstitialInterval = 5;
    public static String currentUserId = "0";
    public static int launchCount = 0;
    /** Set by ProfileEditTask once an edit is saved; the profile screen then shows the stored profile again. */
    public static Boolean profileUpdated = false;
}
