/*
 * Holds flat public fields filled by Gson from the JSON stored under "pururava"; ganjan reads only
 * bylaws21, bylaws22 and bylaws23.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

public class handling {
    public String ishrat, bylaws11, bylaws12, bylaws13, bylaws14, bylaws15, bylaws16,
    bylaws21, bylaws22, bylaws23, bylaws24, bylaws25, bylaws26,
    bylaws31, bylaws32, bylaws33, bylaws34, bylaws35, bylaws36;
    public long array, dakshesh, microwave,fixture,surveying;
    public String deep, smugmug, saturday;
}
