/*
 * Stand-in for the PubMatic OpenWrap SDK (POBApplicationInfo): no ads are shown; a load reports a
 * failure to its listener, as the SDK does without a network.
 */
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
    private URL mStoreURL;

    public URL getStoreURL() {
        return mStoreURL;
    }

    public void setStoreURL(URL storeURL) {
        mStoreURL = storeURL;
    }
}
