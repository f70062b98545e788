/*
 * Drives NdtvWidgetProvider through Robolectric's shadow AppWidgetManager: tests create a widget,
 * send the provider's broadcasts or click its views, and read the headline from its rendered view.
 * setUp marks the active network as validated internet, sets up WorkManager with a single-thread
 * executor and takes the widget shadow. refreshesDone tells when the HomeWidgetApi work, the
 * OkHttp dispatcher behind Retrofit and the main looper have all settled. The stored story list is
 * kept in PreferencesManager and the position in the static NdtvWidgetProvider.currentIndex. The
 * tests that store their own stories therefore clear the list before the widget is created.
 */
package com.velvino.core.homewidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import testsupport.Served;

/**
 * A small home-screen widget, once placed, shows the served stories of the first widget tab
 * with the tabs below; its arrows turn the stories, a tab loads that tab's stories, and a tap on
 * a story opens the app on it. Both arrows wrap around the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class NdtvWidgetProviderTest {

    private NdtvApplication app;
    private ShadowAppWidgetManager widgets;

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Before
    public void setUp() {
        app = NdtvApplication.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A capabilities object with INTERNET and VALIDATED is set for the active network, so
        // connectivity checks see the device online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        try {
            // The single-thread executor lets queued work actually run in the test. initialize
            // throws IllegalStateException if WorkManager was already set up.
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        } catch (IllegalStateException initializedByAnEarlierTest) {
            // WorkManager's instance outlives a test here; the earlier one keeps its executor.
        }
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private String story(int widgetId) {
        // Reads the text from the view the shadow last rendered for widgetId; it is read again on
        // every call, so a polling wait sees each update.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.txt_widgetNews)).getText().toString();
    }

    private void tap(int widgetId, int viewId) {
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
    }

    /**
     * True once every one-time HomeWidgetApi refresh has run and the feed calls they started have
     * been answered. The periodic one (first due in 15 minutes, it never runs here) must only not
     * be running. A feed reply reaches the widget through the main looper after its call ends,
     * so that looper must have nothing left to run.
     */
    private boolean refreshesDone() {
        try {
            WorkManager work = WorkManager.getInstance(app);
            // Ids of the unique work named after the app name; a HomeWidgetApi job with one of
            // these ids is the periodic refresh.
            Set<UUID> periodic = new HashSet<>();
            for (WorkInfo info : work.getWorkInfosForUniqueWork(app.getString(R.string.app_name)).get()) {
                periodic.add(info.getId());
            }
            // Each job tagged with HomeWidgetApi's class name is checked. The periodic one only
            // must not be RUNNING, while a one-time job must be finished, that is succeeded,
            // failed or cancelled.
            for (WorkInfo info : work.getWorkInfosByTag(HomeWidgetApi.class.getName()).get()) {
                if (periodic.contains(info.getId()) ? info.getState() == WorkInfo.State.RUNNING
                        : !info.getState().isFinished()) {
                    return false;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The cast requires the Retrofit instance to use an OkHttpClient as its call factory; its
        // dispatcher counts the asynchronous calls still running or queued.
        Dispatcher calls = ((OkHttpClient) RetrofitInstance.getRetrofitInstance().callFactory()).dispatcher();
        return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    @Test
    public void placedWidgetShowsTheServedStoriesTurnsThemAndOpensTheApp() {
        // createWidget only places the widget; the ENABLED broadcast sent to the provider
        // component is what brings the first stories in.
        int widgetId = widgets.createWidget(NdtvWidgetProvider.class, R.layout.widget_news_item_layout);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                .setComponent(new ComponentName(app, NdtvWidgetProvider.class)));

        Served.await(() -> "Rain stops play in the second Test".equals(story(widgetId)));
        // Placing queues several first-tab refreshes: let them all answer before any tap, then
        // see their stored list shown (await idles the main looper, where replies are handled).
        Served.await(this::refreshesDone);
        // Checked again after the refreshes settle, since a later refresh can rewrite the stored
        // list and the view.
        Served.await(() -> "Rain stops play in the second Test".equals(story(widgetId)));
        View widget = widgets.getViewFor(widgetId);
        assertEquals("Top Stories", ((TextView) widget.findViewById(R.id.bottomTab1)).getText().toString());
        assertEquals("Cricket", ((TextView) widget.findViewById(R.id.bottomTab2)).getText().toString());
        // Only two tabs are served, so the second tab's container is visible and the third is
        // gone.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.containerTab2).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.containerTab3).getVisibility());

        // The first tab has two served stories: right, right returns to the first one, and left
        // from the first wraps to the second.
        tap(widgetId, R.id.right_widget);
        Served.await(() -> "New captain named for the tour".equals(story(widgetId)));
        tap(widgetId, R.id.right_widget);
        Served.await(() -> "Rain stops play in the second Test".equals(story(widgetId)));
        tap(widgetId, R.id.left_widget);
        Served.await(() -> "New captain named for the tour".equals(story(widgetId)));

        tap(widgetId, R.id.containerTab2);
        // The wait accepts either Cricket headline, so the test does not depend on which one the
        // tab shows first.
        Served.await(() -> story(widgetId).startsWith("Spinners") || story(widgetId).startsWith("Opening"));

        // The tap must start HomeActivity with from set to homewidget and a bundle whose name is
        // the shown headline. The start is polled for, since it may come after the click returns.
        tap(widgetId, R.id.container_news);
        Served.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("homewidget", opened.getStringExtra("from"));
        assertEquals(story(widgetId), opened.getBundleExtra("bundle").getString("name"));
    }

    @Test
    public void nextWithASingleStoredStoryStaysOnIt() {
        // Clearing the list before the widget exists means nothing earlier stored is rendered; the
        // single story is stored only afterwards.
        PreferencesManager.getInstance(app).setHomeWidgetList("");
        int widgetId = widgets.createWidget(NdtvWidgetProvider.class, R.layout.widget_news_item_layout);
        PreferencesManager.getInstance(app).setHomeWidgetList(new Gson().toJson(List.of(
                new HomeWidgetNewsList("Only story", "", "", "", "", "", "", ""))));

        // With one stored story, next must stay on it and not leave the list.
        app.sendBroadcast(new Intent(NdtvWidgetProvider.ACTION_NEXT_STRING).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .setComponent(new ComponentName(app, NdtvWidgetProvider.class)));
        Served.await(() -> "Only story".equals(story(widgetId)));
    }

    @Test
    public void previousOnTheFirstStoryShowsTheLastAndThenTheOneBefore() {
        PreferencesManager.getInstance(app).setHomeWidgetList("");
        int widgetId = widgets.createWidget(NdtvWidgetProvider.class, R.layout.widget_news_item_layout);
        // Waits for any refresh the new widget starts, so none of them overwrites the three
        // stories stored next.
        Served.await(this::refreshesDone);
        PreferencesManager.getInstance(app).setHomeWidgetList(new Gson().toJson(List.of(
                new HomeWidgetNewsList("First", "", "", "", "", "", "", ""),
                new HomeWidgetNewsList("Second", "", "", "", "", "", "", ""),
                new HomeWidgetNewsList("Third", "", "", "", "", "", "", ""))));
        // currentIndex is static, shared by every widget and kept between tests, so it is set to
        // the first story before going back.
        NdtvWidgetProvider.currentIndex = 0;
        Intent previous = new Intent(NdtvWidgetProvider.ACTION_PREVIOUS_STRING).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .setComponent(new ComponentName(app, NdtvWidgetProvider.class));

        // Previous from index 0 wraps to the last of three stories, Third, and a second press goes
        // on to Second. Each wait ends on the change, and the assertion names the story.
        app.sendBroadcast(previous);
        Served.await(() -> !story(widgetId).isEmpty());
        assertEquals("Third", story(widgetId));
        app.sendBroadcast(previous);
        Served.await(() -> !"Third".equals(story(widgetId)));
        assertEquals("Second", story(widgetId));
    }
}
