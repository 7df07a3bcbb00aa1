/*
 * Pairs a handling record with a long value and has no behavior of its own.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

public class churchill {
    public handling larger;
    public long ramratan;
}
