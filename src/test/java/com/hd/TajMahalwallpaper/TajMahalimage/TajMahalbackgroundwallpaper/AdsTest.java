/*
 * Drives the interstitial logic of pollution from outside. Each test launches aisle, then requests
 * ads in one of two ways: by pulling views from the gallery adapter, or by calling pollution.mehdi
 * or pollution.baked with three key and config pairs. The stub SDKs post their callbacks to the
 * main looper, so every request is followed by idle() before pollution.showCount is read. Limits
 * are forced by seeding daily counters in the preferences under a prefix, today() and the
 * placement key.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import org.junit.Test;

/** Job 8: the interstitial ads that pollution picks, loads, caps and counts. */
public class AdsTest extends AppTestBase {
    /**
     * Fits the AdMob stub's pattern of "ca-app-pub-", 16 digits, "/" and 10 digits, so a load with
     * it succeeds.
     */
    private static final String ADMOB_UNIT = "ca-app-pub-1111111111111111/2222222222";
    /**
     * Digits, underscore, digits: the only form the Audience Network stub loads.
     */
    private static final String AUDIENCE_UNIT = "111111111111111_222222222222222";
    private static final String UNITY_UNIT = "1234567#Test_Placement";

    /** A config in inputs' form: show limit, click limit, cooldown, offset, frequency, cap, type, unit. */
    private String config(String typeKey, String unit, int offset, int frequency, int cap) {
        // The first three fields are fixed: a show limit of 5, a click limit of 3 and no cooldown.
        // The type is whatever the preferences hold under typeKey, so config("rubber", "u", 2, 3,
        // 100) gives "5, 3, 0, 2, 3, 100, " + that value + ", u".
        return "5, 3, 0, " + offset + ", " + frequency + ", " + cap + ", " + prefs().getString(typeKey, "") + ", " + unit;
    }

    private static String today() {
        // java.sql.Date prints yyyy-mm-dd in the default time zone, so dropping the dashes leaves
        // yyyymmdd, the day part of the counter keys seeded below.
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    @Test
    public void inputsParsesEightFieldsAndResetsBadLines() {
        inputs good = new inputs(" 5, 3,7,2, 0,100, AdMob ,ca-app-pub-1/2");
        assertEquals(5, good.showLimit);
        assertEquals(3, good.clickLimit);
        assertEquals(7, good.cooldown);
        assertEquals(2, good.offset);
        // A frequency of 0 is expected to come back as 1.
        assertEquals(1, good.frequency);
        assertEquals(100, good.cap);
        assertEquals("admob", good.type);
        assertEquals("ca-app-pub-1/2", good.unitId);
        // Each line breaks one rule: only seven fields, a non-number click limit, offset or
        // frequency, or an empty cap. Any one of them must zero every number and blank both
        // strings.
        for (String bad : new String[] {"5,3,7,2,1,100,admob", "5,x,7,2,1,100,admob,unit",
                "5,3,7,x,1,100,admob,unit", "5,3,7,2,x,100,admob,unit", "5,3,7,2,1,,admob,unit"}) {
            inputs reset = new inputs(bad);
            assertEquals(0, reset.showLimit + reset.clickLimit + reset.cooldown + reset.offset + reset.frequency + reset.cap);
            assertEquals("", reset.type + reset.unitId);
        }
    }

    @Test
    public void galleryShowsAnInterstitialAfter33ThenEvery26Views() {
        aisle a = launch();
        String placement = prefs().getString("chaitan", "");
        SpinnerAdapter adapter = ((Gallery) a.findViewById(R.id.filme)).getAdapter();
        // Launch already rendered the gallery's items, so the counter is cleared to count only the
        // views below.
        a.viewsSinceAd = 0;
        // Traced cumulatively: 32 views show nothing, the 33rd shows one ad, 25 more show none and
        // the 26th after it shows the second.
        int[] views = {32, 1, 25, 1};
        long[] shown = {0, 1, 1, 2};
        for (int step = 0; step < views.length; step++) {
            for (int i = 0; i < views[step]; i++) adapter.getView(i % adapter.getCount(), null, null);
            idle();
            assertEquals(shown[step], pollution.showCount(a, placement));
        }
        // The count read through the placement under "ibraheem" must also be 2.
        assertEquals(2, pollution.showCount(a, prefs().getString("ibraheem", "")));
    }

    @Test
    public void galleryFallsToItsThirdPlacementWhenTheFirstTwoAreUsedUp() {
        aisle a = launch();
        String third = prefs().getString("degree", "");
        // 9999 under today's "cingular" key marks the "chaitan" and "localhost" placements as used
        // up, as a failed load does in the next test. The request after 33 views must therefore
        // land on the third placement.
        prefs().edit().putLong("cingular" + today() + prefs().getString("chaitan", ""), 9999)
                .putLong("cingular" + today() + prefs().getString("localhost", ""), 9999).apply();
        SpinnerAdapter adapter = ((Gallery) a.findViewById(R.id.filme)).getAdapter();
        for (int i = 0; i < 33; i++) adapter.getView(0, null, null);
        idle();
        assertTrue(pollution.showCount(a, third) > 0);
    }

    @Test
    public void failedLoadsMarkThePlacementUsedAndFallToTheNextConfig() {
        aisle a = launch();
        String bad1 = config("rubber", "bad", 0, 1, 100), bad2 = config("pray", "bad", 0, 1, 100);
        String good3 = config("pollutants", UNITY_UNIT, 0, 1, 100);
        // With false, mehdi must not show anything, even for the loadable third config.
        pollution.mehdi(a, "k1", bad1, "k2", bad2, "k3", good3, false);
        idle();
        assertEquals(0, pollution.showCount(a, "k3"));
        // "bad" matches neither stub's id pattern, so both loads fail. Each of those placements'
        // counts then reads 9999, and the third config is shown once.
        pollution.baked(a, "k1", bad1, "k2", bad2, "k3", good3);
        idle();
        assertEquals(9999, pollution.showCount(a, "k1"));
        assertEquals(9999, pollution.showCount(a, "k2"));
        assertEquals(1, pollution.showCount(a, "k3"));
    }

    @Test
    public void placementsOverTheirDailyShowOrClickLimitArePassedOver() {
        aisle a = launch();
        // k1 sits at the config's show limit of 5 and k2 at its click limit of 3, so both are
        // passed over and k1 keeps its seeded count.
        prefs().edit().putLong("cingular" + today() + "k1", 5).putLong("salil" + today() + "k2", 3).apply();
        pollution.baked(a, "k1", config("rubber", ADMOB_UNIT, 0, 1, 100), "k2", config("rubber", ADMOB_UNIT, 0, 1, 100),
                "k3", config("pray", AUDIENCE_UNIT, 0, 1, 100));
        idle();
        assertEquals(5, pollution.showCount(a, "k1"));
        assertEquals(0, pollution.showCount(a, "k2"));
        assertEquals(1, pollution.showCount(a, "k3"));
    }

    @Test
    public void cappingAllowsTheRequestAfterTheOffsetThenEveryFrequencyUnderTheCap() {
        aisle a = launch();
        String offsetTwoEveryThird = config("rubber", ADMOB_UNIT, 2, 3, 100);
        // Offset 2 and frequency 3, traced: requests 1 and 2 fall in the offset, the 3rd shows,
        // the 4th and 5th are skipped and the 6th shows again. The empty configs in the other
        // slots parse to zeros and give no fallback show.
        long[] shown = {0, 0, 1, 1, 1, 2};
        for (long expected : shown) {
            pollution.baked(a, "k1", offsetTwoEveryThird, "k2", "", "k3", "");
            idle();
            assertEquals(expected, pollution.showCount(a, "k1"));
        }
        // Launch draws each placement's "prep" value from 1 up, so a cap of 1 lets nothing through.
        for (int i = 0; i < 3; i++) {
            pollution.baked(a, prefs().getString("hipaa", ""), config("pray", AUDIENCE_UNIT, 0, 1, 1), "k1", "", "k3", "");
            idle();
        }
        assertEquals(0, pollution.showCount(a, prefs().getString("hipaa", "")));
    }

    @Test
    public void unityAdShownAsSoonAsItLoadsIsCountedOnce() {
        aisle a = launch();
        // The show follows straight on the load, yet the count must be 1, not 2.
        pollution.baked(a, "k1", config("pollutants", UNITY_UNIT, 0, 1, 100), "k2", "", "k3", "");
        idle();
        assertEquals(1, pollution.showCount(a, "k1"));
    }
}
