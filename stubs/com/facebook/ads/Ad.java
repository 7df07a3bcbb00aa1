// Stand-in for the Audience Network SDK (not served here): only the members the app calls.
package com.facebook.ads;

/**
 * Empty here; Audience Network's Ad declares members such as destroy and getPlacementId.
 */
public interface Ad {
}
