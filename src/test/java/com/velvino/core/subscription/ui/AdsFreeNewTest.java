/*
 * Tests of the subscriber-only background-play choice. Each test starts with no owned purchases,
 * both subscription flags off and the stored background-play value at 1. `tapAudio` opens the
 * video settings in a fresh host and taps the audio row, and `shown` drains the main looper and
 * returns whatever fragment now fills the container. In the unpaid case the paywall must show its
 * plans page, and tapping the monthly plan must start no purchase and change no stored value. In
 * the owned case billing reports the subscription, the flags get set, and a second tap stays in
 * the settings with the value at 2.
 */
package com.velvino.core.subscription.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.OwnedPurchases;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.settings.ui.VideoSettingsFragment;
import com.velvino.core.subscription.billing.BillingViewModel;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testsupport.CoreScreens;
import testsupport.Served;

/**
 * Subscriptions and the video settings: background play is for subscribers. Billing answers unpaid, so the
 * paywall opens and the choice stays locked; a subscription the account owns unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class AdsFreeNewTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Before
    public void config() {
        CoreScreens.servedConfig();
        // Clears purchases owned by an earlier test, so billing answers unpaid unless a test owns
        // one itself.
        OwnedPurchases.clear();
        PreferencesManager settings = PreferencesManager.getInstance(NdtvApplication.getApplication());
        settings.setIsSubscribedUser(false);
        settings.setIsMonthlySubscribed(false);
        // Starts at 1; the unpaid test expects it to stay 1 and the owned test expects it to
        // become 2.
        settings.writeBPToPreference(1);
    }

    private static Fragment shown(BaseActivity host) {
        // Runs pending fragment transactions, so the lookup sees the fragment the last tap
        // switched to.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the video settings and taps the audio row, as a user wanting audio playback does. */
    private static BaseActivity tapAudio() {
        BaseActivity host = CoreScreens.host(new VideoSettingsFragment());
        shown(host).getView().findViewById(R.id.audioLayout).performClick();
        return host;
    }

    @Test
    public void unpaidUserGetsThePaywallAndBackgroundPlayStaysLocked() throws Exception {
        PreferencesManager settings = PreferencesManager.getInstance(NdtvApplication.getApplication());
        BaseActivity host = tapAudio();

        Fragment paywall = shown(host);
        assertTrue(paywall instanceof AdsFreeNew);
        // The paywall shows the served plans page, which the web view loads.
        String plans = shadowOf((WebView) paywall.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        // The web view shadow only records the URL, so the test fetches the served page itself to
        // check its content.
        try (InputStream page = new URL(plans).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Go ad-free"));
        }
        // Waits until the billing lifecycle has published a purchase list, so the plan tap below
        // is judged against billing's actual answer.
        Served.await(() -> NdtvApplication.getApplication().getBillingClientLifecycle().purchases.getValue() != null);
        paywall.getView().findViewById(R.id.ll_monthly_subs).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // `ViewModelProvider` scoped to the paywall returns the fragment's existing view model; a
        // null buy event means the tap started no purchase flow.
        assertNull(new ViewModelProvider(paywall).get(BillingViewModel.class).buyEvent.getValue());
        assertFalse(settings.getIsSubscribedUser());
        assertEquals(1, settings.readBPFromPreference());
    }

    @Test
    public void ownedSubscriptionUnlocksTheAudioChoice() throws Exception {
        OwnedPurchases.own("monthly.subscription.1");
        PreferencesManager settings = PreferencesManager.getInstance(NdtvApplication.getApplication());
        BaseActivity host = tapAudio();
        assertTrue(shown(host) instanceof AdsFreeNew);
        // The subscription flag is set asynchronously once billing reports the owned purchase, so
        // the test waits for it.
        Served.await(settings::getIsSubscribedUser);
        assertTrue(settings.getIsMonthlySubscribed());

        // A second tap in a new host now finds the user subscribed and stays on the settings
        // screen.
        host = tapAudio();
        assertTrue(shown(host) instanceof VideoSettingsFragment);
        assertEquals(2, settings.readBPFromPreference());
        // With the subscription active, the upgrade prompt is hidden.
        assertEquals(View.GONE, shown(host).getView().findViewById(R.id.txt_upgrade).getVisibility());
    }
}
