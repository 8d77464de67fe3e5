// Stand-in for AppLovin MAX (not served here): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
