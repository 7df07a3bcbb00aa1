package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsGallery() {
        aisle a = Robolectric.buildActivity(aisle.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Gallery g = a.findViewById(R.id.filme);
        assertEquals(a.getResources().getStringArray(R.array.sensors).length, g.getAdapter().getCount());
        assertEquals("Ad", ((TextView) a.findViewById(R.id.sudhakar)).getText().toString());
        System.out.println("sel " + g.getSelectedItemPosition() + " child " + g.getChildCount() + " w " + g.getWidth());
        for (int i = 0; i < 100 && ((ImageView) a.findViewById(R.id.bovine)).getDrawable() == null; i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((ImageView) a.findViewById(R.id.bovine)).getDrawable());
    }
}
