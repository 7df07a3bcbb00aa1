/*
 * Checks the gallery activity aisle: its state after launch, the preview of the selected item, and
 * the share, save and set-wallpaper buttons. wallpaper() decodes expected images independently,
 * taking the item's name from R.array.mega and its resource type from the "vajra" setting. They
 * are compared with Bitmap.sameAs, which needs equal size and pixels. Flows that need storage pass
 * through grantStorage() before the started intent is read.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

/** Jobs 1 to 5: the gallery screen and its buttons. */
public class LaunchTest extends AppTestBase {
    private static Bitmap wallpaper(aisle a, int position) {
        String name = a.getResources().getStringArray(R.array.mega)[position];
        int id = a.getResources().getIdentifier(name, a.prefs.getString("vajra", ""), a.getPackageName());
        return BitmapFactory.decodeResource(a.getResources(), id);
    }

    private static Bitmap preview(aisle a) {
        // Assumes the preview holds a BitmapDrawable; any other drawable fails with a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.bovine)).getDrawable()).getBitmap();
    }

    @Test
    public void launchLoadsSettingsAdsAndGallery() {
        aisle a = launch();
        assertFalse(prefs().getString("vajra", "").isEmpty());
        assertNotNull(prefs().getString("pururava", null));
        assertNotNull(pollution.admobInterstitial);
        // The AdView stub sets "Ad" only in loadAd, so this shows the banner was loaded.
        assertEquals("Ad", ((TextView) a.findViewById(R.id.sudhakar)).getText().toString());
        Gallery gallery = a.findViewById(R.id.filme);
        assertEquals(a.getResources().getStringArray(R.array.sensors).length, gallery.getAdapter().getCount());
        assertEquals(gallery.getAdapter().getCount(), gallery.getChildCount());
    }

    @Test
    public void selectingAnItemPreviewsItsFullImage() {
        aisle a = launch();
        assertTrue(preview(a).sameAs(wallpaper(a, 0)));
        Gallery gallery = a.findViewById(R.id.filme);
        // The new preview arrives as a posted result, so idle() runs before it is read.
        gallery.setSelection(2);
        idle();
        assertTrue(preview(a).sameAs(wallpaper(a, 2)));
        // Rules out items 0 and 2 being the same picture, which would let the check above pass
        // with no change.
        assertFalse(preview(a).sameAs(wallpaper(a, 0)));
    }

    @Test
    public void shareSendsTheImageThroughMediaStore() {
        aisle a = launch();
        a.findViewById(R.id.rajanikanta).performClick();
        // The share waits on the storage permission; the chooser is read only after grantStorage.
        grantStorage();
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Authority "media" means the stream is a MediaStore content URI, not a file path.
        assertEquals("media", uri.getAuthority());
    }

    @Test
    public void saveWritesTheJpegToDownloadsAndOpensTheOffer() {
        aisle a = launch();
        ((Gallery) a.findViewById(R.id.filme)).setSelection(1);
        idle();
        a.findViewById(R.id.exercised).performClick();
        grantStorage();
        // Traced: the app name without spaces, then "chances", the item's name and "peptides". For
        // example, "My App" with item "x" gives "MyApp" + chances + "x" + peptides.
        String name = a.appName.replace(" ", "") + prefs().getString("chances", "")
                + a.getResources().getStringArray(R.array.mega)[1] + prefs().getString("peptides", "");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertTrue(saved.length() > 0);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(wallpaper(a, 1).getWidth(), jpeg.getWidth());
        assertEquals(prefs().getString("bottle", "") + name, prefs().getString("generates", ""));
        assertEquals(ganjan.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void setWallpaperDialogSetsTheChosenScreens() {
        aisle a = launch();
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(a));
        int[] buttons = {R.id.angus, R.id.forward, R.id.arvindaarabinda};
        // Rows pair with buttons as {home, lock}: angus sets only home, forward only lock, and
        // arvindaarabinda both.
        boolean[][] targets = {{true, false}, {false, true}, {true, true}};
        for (int i = 0; i < buttons.length; i++) {
            // Reset each round so bitmaps from the round before cannot satisfy the checks.
            ShadowWallpaperManager.reset();
            a.findViewById(R.id.sassy).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            Bitmap home = wm.getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = wm.getBitmap(WallpaperManager.FLAG_LOCK);
            assertEquals(targets[i][0], home != null && home.sameAs(wallpaper(a, 0)));
            assertEquals(targets[i][1], lock != null && lock.sameAs(wallpaper(a, 0)));
            // "paris" and "aadidev" go up by one per set, reaching 3 after the three buttons.
            assertEquals(i + 1, prefs().getLong("paris", 0));
            assertEquals(i + 1, prefs().getLong("aadidev", 0));
            assertEquals(prefs().getString("meaning", ""), prefs().getString("generates", ""));
            assertEquals(ganjan.class.getName(), nextStarted(a).getComponent().getClassName());
        }
        // The "differ" button must close the dialog without a set. "paris" stays 3 and nothing is
        // started, since the loop already popped each earlier intent.
        a.findViewById(R.id.sassy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.differ).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, prefs().getLong("paris", 0));
        assertNull(nextStarted(a));
    }
}
