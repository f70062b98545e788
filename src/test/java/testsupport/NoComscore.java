package testsupport;

import com.velvino.core.analytics.ComscoreVideoAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * comScore's streaming SDK runs in native code built for Android, which the JVM can't load: under
 * test, the player's comScore reports do nothing.
 */
@Implements(ComscoreVideoAnalytics.class)
public class NoComscore {

    @Implementation
    protected void __constructor__(String contentId, boolean isLive) {
    }

    @Implementation
    protected void setAdvertisementMetadata(String adId, int mediaType, double lengthMs) {
    }

    @Implementation
    protected void setContentMetaData() {
    }

    @Implementation
    protected void notifyPlay() {
    }

    @Implementation
    protected void notifyPause() {
    }

    @Implementation
    protected void notifySeek() {
    }

    @Implementation
    protected void notifyEnd() {
    }
}
