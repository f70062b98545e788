/*
 * Stand-in for the Google Mobile Ads SDK (InitializationStatus): no ads are shown; a load reports
 * a failure to its listener, as the SDK does without a network.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
