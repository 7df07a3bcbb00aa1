/*
 * Tests the offer activity ganjan, which the gallery opens after a wallpaper set, and the
 * link-list activity bauer reached from it. openOffer() repeats the set on one gallery per test.
 * Successive offers within a test are expected to rotate: review screen, then stored link, then
 * link list. JUnit makes a new test object per method, so each test starts at the review screen.
 * Tests pause and resume an offer through its controller to mimic returning from an opened link.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 and 7: the offer screen that follows a save or a set, and the link list. */
public class OfferTest extends AppTestBase {
    private aisle gallery;

    /** Sets a home wallpaper and follows the app to the offer screen it opens. */
    private ActivityController<ganjan> openOffer() {
        // Launched once per test and reused, so each call is another set on the same gallery.
        if (gallery == null) gallery = launch();
        gallery.findViewById(R.id.sassy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.angus).performClick();
        // The intent popped here must be the one the set started, so ganjan gets the gallery's
        // extras.
        ActivityController<ganjan> offer = Robolectric.buildActivity(ganjan.class, nextStarted(gallery)).setup();
        idle();
        return offer;
    }

    private static String text(android.app.Activity activity, int id) {
        // Button extends TextView, so this reads button labels too.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchesRotateReviewStoredLinkAndLinkList() {
        ganjan review = openOffer().get();
        assertEquals(prefs().getString("frogs", ""), text(review, R.id.renal));
        // "prescribed" is shown on the review screen and gone on the stored-link one.
        assertEquals(View.VISIBLE, review.findViewById(R.id.prescribed).getVisibility());
        ganjan url = openOffer().get();
        assertEquals(prefs().getString("continuity", ""), text(url, R.id.renal));
        assertEquals(View.GONE, url.findViewById(R.id.prescribed).getVisibility());
        ganjan links = openOffer().get();
        assertEquals(prefs().getString("sudoku", ""), text(links, R.id.renal));
        // "ping" shows the same "generates" value that the save and set flows write.
        assertEquals(prefs().getString("generates", ""), text(links, R.id.ping));
    }

    @Test
    public void reviewFallsBackToTheStoreLinkAndLeavesOnlyBack() {
        ganjan review = openOffer().get();
        // No activity is registered for any link in this test. The review click must open "enters"
        // + package name, set "nearly" to 1, hide itself and relabel "seems" to BACK, which then
        // only closes.
        review.findViewById(R.id.mechanical).performClick();
        idle();
        Intent view = nextStarted(review);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(prefs().getString("enters", "") + review.getPackageName(), view.getDataString());
        assertEquals(1, prefs().getLong("nearly", 0));
        Button done = review.findViewById(R.id.seems);
        assertEquals("BACK", done.getText().toString());
        assertEquals(View.GONE, review.findViewById(R.id.mechanical).getVisibility());
        done.performClick();
        assertTrue(review.isFinishing());
    }

    @Test
    public void storedLinkOpensAndReturningCloses() {
        // The first call uses up the review screen, so the second gives the stored link.
        openOffer();
        ActivityController<ganjan> offer = openOffer();
        offer.get().findViewById(R.id.mechanical).performClick();
        assertEquals(prefs().getString("stains", "") + prefs().getString("pesticides", ""), nextStarted(offer.get()).getDataString());
        // Pausing and resuming stands for coming back from the opened link, which must finish the
        // offer.
        offer.pause().resume();
        assertTrue(offer.get().isFinishing());
    }

    @Test
    public void doneShowsAnInterstitialOrCloses() {
        ganjan offer = openOffer().get();
        String placement = prefs().getString("nano", "");
        offer.findViewById(R.id.seems).performClick();
        idle();
        // With ads on, "seems" shows one interstitial from the "nano" placement, and the offer is
        // not yet finishing.
        assertEquals(1, pollution.showCount(offer, placement));
        assertFalse(offer.isFinishing());
        // adsEnabled is static; once it is false, the same button closes the offer with no ad.
        pollution.adsEnabled = false;
        offer.findViewById(R.id.seems).performClick();
        assertTrue(offer.isFinishing());
        ganjan other = openOffer().get();
        other.findViewById(R.id.desserts).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void linkListShowsEntriesAndOpensTheirLinks() {
        openOffer();
        openOffer();
        // The third call in the test, so this offer is the link-list screen.
        ActivityController<ganjan> offer = openOffer();
        offer.get().findViewById(R.id.mechanical).performClick();
        Intent toList = nextStarted(offer.get());
        bauer list = Robolectric.buildActivity(bauer.class, toList).setup().get();
        assertEquals(prefs().getString("thread", ""), text(list, R.id.hush));
        // Eight entries: each title comes from its own key, and every subtitle from "spends".
        String[] titles = {"reversal", "nope", "masks", "kitten", "procedure", "owls", "mohin", "saquib"};
        int[] titleViews = {R.id.apology, R.id.followup, R.id.urology, R.id.shire, R.id.hemp, R.id.zinc, R.id.nishikanta, R.id.jira};
        int[] subtitles = {R.id.instrument, R.id.beech, R.id.framing, R.id.nudist, R.id.sudhan, R.id.bowen, R.id.gossip, R.id.palanikumar};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(prefs().getString(titles[i], ""), text(list, titleViews[i]));
            assertEquals(prefs().getString("spends", ""), text(list, subtitles[i]));
        }
        list.findViewById(R.id.kart).performClick();
        assertEquals(prefs().getString("enters", "") + prefs().getString("resonance", ""), nextStarted(list).getDataString());

        String store = prefs().getString("nominees", "");
        Uri storeLink = Uri.parse(prefs().getString("depot", "") + prefs().getString("linksys", ""));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = store + ".Details";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = store;
        // Registers a store app for the view intent on "depot" + "linksys", so the ventures click
        // is expected to target that package explicitly.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, storeLink), info);
        list.findViewById(R.id.ventures).performClick();
        Intent opened = nextStarted(list);
        assertEquals(storeLink, opened.getData());
        assertEquals(store, opened.getComponent().getPackageName());

        list.findViewById(R.id.hush).performClick();
        assertTrue(list.isFinishing());
        // Closing the list and then resuming the offer must finish the offer as well.
        offer.pause().resume();
        assertTrue(offer.get().isFinishing());
        bauer again = Robolectric.buildActivity(bauer.class, toList).setup().get();
        again.findViewById(R.id.anbu).performClick();
        assertTrue(again.isFinishing());
    }
}
