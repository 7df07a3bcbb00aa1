/*
 * Runs as a JUnit test so it can use the base's Robolectric launch. It then walks the resumed
 * activity's decor view depth first, printing one indented line per visible view.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Not a test: the README's start command. It launches the manifest's launcher activity in
 * Robolectric as a phone would and prints the views on its screen with their texts.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        Activity activity = launch();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() > 0) {
            // View.NO_ID is -1. A positive id may still have no resource entry; the resulting
            // NotFoundException, a RuntimeException, just leaves the name off.
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
