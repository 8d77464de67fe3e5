// Stand-in for AppLovin MAX (not served here): the configuration handed to the init listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
