/*
 * Base for the Robolectric tests. Before each test it makes AsyncTask work run at once and empties
 * the in-process database. Its helpers launch the launcher activity, drain the main looper, open
 * the "trophyheroes" preferences and walk through Dexter's permission screen. Tests act, then call
 * idle() before asserting, since ad callbacks and decode results arrive as posted messages.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as the phone does and runs what it leaves on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // The image decode runs at once, so its result is waiting on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The remote database lives for the process; each test starts with it empty.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    static void idle() {
        // Runs every message due now on the paused main looper; anything posted with a delay stays
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    aisle launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // buildActivity creates aisle whatever component the intent names, and setup takes it
        // through create, start, resume and visible.
        aisle activity = Robolectric.buildActivity(aisle.class, intent).setup().get();
        idle();
        return activity;
    }

    SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the tests both seed and read the app's settings in this file.
        return app.getSharedPreferences("trophyheroes", 0);
    }

    /** The user grants the storage permissions in the dialog that Dexter's activity asks for. */
    void grantStorage() {
        // Permissions are granted before DexterActivity is set up, so its check finds them
        // granted; the popped intent must be the one the app's request started.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent dexter = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
