// Stand-in for the Google Mobile Ads Facebook mediation adapter (not served here): used only as the key of network extras.
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
}
