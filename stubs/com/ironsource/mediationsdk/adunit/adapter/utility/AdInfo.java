// Stand-in for IronSource LevelPlay (not served here): details of a loaded or shown ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
