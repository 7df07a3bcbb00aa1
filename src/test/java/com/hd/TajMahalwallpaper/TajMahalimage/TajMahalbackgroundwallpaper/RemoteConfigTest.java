/*
 * Tests the sync between two copies of the config. The local one is kept in preferences as Gson
 * JSON of handling under "pururava", with its version in "lamp". The remote one is a churchill at
 * "analytical" + "micah", with the version in ramratan and the config in larger. AppTestBase
 * empties the database first, so each test's first launch finds no remote value. storeRemote then
 * writes one, and the second launch must adopt it only when its version is strictly newer.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

/** Job 9: the remote config kept at "analytical" + "micah". */
public class RemoteConfigTest extends AppTestBase {
    private DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(prefs().getString("analytical", "") + prefs().getString("micah", ""));
    }

    private churchill read() {
        // A one-element array lets the anonymous listener hand its value out. It stays null if
        // onCancelled runs or no callback comes before idle() ends.
        churchill[] value = new churchill[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(churchill.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** An operator stores the local config, with ads turned off, under the given version. */
    private void storeRemote(long version) {
        churchill stored = new churchill();
        stored.ramratan = version;
        // Copied from the current cache so that only microwave differs; the tests expect 0 there
        // to turn pollution.adsEnabled off.
        stored.larger = new Gson().fromJson(prefs().getString("pururava", ""), handling.class);
        stored.larger.microwave = 0;
        remote().setValue(stored);
    }

    private handling cached() {
        return new Gson().fromJson(prefs().getString("pururava", ""), handling.class);
    }

    @Test
    public void firstLaunchPublishesTheLocalDefaults() {
        launch();
        churchill published = read();
        assertEquals(prefs().getLong("lamp", 0), published.ramratan);
        assertEquals(prefs().getString("boyle11", ""), published.larger.bylaws11);
        assertEquals(prefs().getString("boyle23", ""), published.larger.bylaws23);
    }

    @Test
    public void newerRemoteVersionReplacesTheCacheAndIsApplied() {
        launch();
        long local = prefs().getLong("lamp", 0);
        storeRemote(local + 1);
        launch();
        assertEquals(local + 1, prefs().getLong("lamp", 0));
        assertEquals(0, cached().microwave);
        assertFalse(pollution.adsEnabled);
    }

    @Test
    public void remoteVersionThatIsNotNewerLeavesTheCache() {
        launch();
        long local = prefs().getLong("lamp", 0);
        // An equal version is not newer, so the cache keeps a nonzero microwave and ads stay on.
        storeRemote(local);
        launch();
        assertEquals(local, prefs().getLong("lamp", 0));
        assertTrue(cached().microwave > 0);
        assertTrue(pollution.adsEnabled);
    }
}
