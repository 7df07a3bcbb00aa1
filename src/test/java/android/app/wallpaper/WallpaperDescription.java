package android.app.wallpaper;

/**
 * Robolectric 4.18.1's shadow of WallpaperManager names this class, which Android 15 (the SDK the
 * tests run on) does not have; without it WallpaperManager cannot load in the host at all.
 */
public final class WallpaperDescription {
}
