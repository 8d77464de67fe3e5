package android.app.wallpaper;

/**
 * An Android 16 (SDK 36) class that Robolectric 4.18.1's wallpaper shadow names in a method
 * signature; without it WallpaperManager cannot load on SDK 35. Never used.
 */
public final class WallpaperDescription {
}
