// Stand-in for the Google Mobile Ads AdMob adapter (not served here): used only as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
