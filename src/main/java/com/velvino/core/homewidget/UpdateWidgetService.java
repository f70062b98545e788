/*
 * Fills every home-screen widget instance with click wiring, then stops itself. onStartCommand
 * first takes a snapshot of the news list through loadNewsItems. It then builds a RemoteViews from
 * the news-item layout for each id in the intent's EXTRA_APPWIDGET_IDS and attaches broadcast
 * PendingIntents from createPendingIntent to each tappable view. Those broadcasts go to
 * NdtvWidgetProvider, and it pushes the views through AppWidgetManager. All the work runs inside
 * the single start call, so stopSelf can end the service as soon as the loop finishes.
 */
package com.velvino.core.homewidget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;

import java.util.ArrayList;

public class UpdateWidgetService extends Service {

    private static final String LOG = "android.widget.ndtv";
    /**
     * Snapshot set by loadNewsItems: a clone of the list held by HomeWidgetApi, or an empty list
     * when that returns null.
     */
    private ArrayList<NewsItems> mNewsItemsList;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; callers start the service instead.
        return null;
    }

    //-- Pending Intents --//

    public final PendingIntent createPendingIntent(int mAppWidgetId, int mTrigger, String action) {

        // Each broadcast names the target action and carries the widget id plus a TRIGGER extra
        // holding the tapped view's resource id, so the provider can tell which widget and which
        // view fired it.
        Intent mIntent = new Intent(getApplicationContext(), NdtvWidgetProvider.class);
        mIntent.setAction(action);
        mIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        mIntent.putExtra("TRIGGER", mTrigger);
        // Intent matching ignores extras, so the action together with the widget id as request
        // code keeps each target's PendingIntent separate for every widget.
        return PendingIntent.getBroadcast(getApplicationContext(), mAppWidgetId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void loadNewsItems() {
        // A null source yields an empty list, so the size logged below never fails.
        if (HomeWidgetApi.Companion.get() != null) {
            mNewsItemsList = (ArrayList) HomeWidgetApi.Companion.get().clone();
        } else {
            mNewsItemsList = new ArrayList<>();
        }

        System.out.println("WidgetNdtv :mNewsItemsList " + mNewsItemsList.size());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadNewsItems();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        // Each id in this array gets its own fresh RemoteViews, so no views are shared between
        // widget instances.
        int[] mWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        for (int mAppWidgetId : mWidgetIds) {
            RemoteViews updateView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_news_item_layout);
            Log.w("WidgetNdtv service", System.currentTimeMillis() + "");
            Intent mIntent = new Intent(getApplicationContext(), NdtvWidgetProvider.class);
            mIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            mIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mWidgetIds);

            // attach click handlers to the widget's views
            updateView.setOnClickPendingIntent(R.id.container_news, createPendingIntent(mAppWidgetId, R.id.container_news, "com.july.ndtv.storyclick"));
            updateView.setOnClickPendingIntent(R.id.widgetNewsShare, createPendingIntent(mAppWidgetId, R.id.widgetNewsShare, "com.july.ndtv.share"));
            updateView.setOnClickPendingIntent(R.id.left_widget, createPendingIntent(mAppWidgetId, R.id.left_widget, "com.july.ndtv.previous"));
            updateView.setOnClickPendingIntent(R.id.right_widget, createPendingIntent(mAppWidgetId, R.id.right_widget, "com.july.ndtv.next"));


            // The four tab containers each get their own action, tab1 to tab4, so a tap on one tab
            // is told apart from a tap on another in the same widget.
            updateView.setOnClickPendingIntent(R.id.containerTab1, createPendingIntent(mAppWidgetId, R.id.containerTab1, "tab1"));
            updateView.setOnClickPendingIntent(R.id.containerTab2, createPendingIntent(mAppWidgetId, R.id.containerTab2, "tab2"));
            updateView.setOnClickPendingIntent(R.id.containerTab3, createPendingIntent(mAppWidgetId, R.id.containerTab3, "tab3"));
            updateView.setOnClickPendingIntent(R.id.containerTab4, createPendingIntent(mAppWidgetId, R.id.containerTab4, "tab4"));

             updateView.setOnClickPendingIntent(R.id.separator1, createPendingIntent(mAppWidgetId, R.id.separator1, "com.july.ndtv.separator1"));

            updateView.setOnClickPendingIntent(R.id.separator2, createPendingIntent(mAppWidgetId, R.id.separator2, "com.july.ndtv.position"));
            updateView.setOnClickPendingIntent(R.id.container_screenshot, createPendingIntent(mAppWidgetId, R.id.container_screenshot, "com.july.ndtv.screenshotclick"));
            // Pushes the views for this one widget id; the other ids are handled in later passes
            // of the loop.
            appWidgetManager.updateAppWidget(mAppWidgetId, updateView);

        }
        // Every widget in the array has been updated by now, so the service ends after this single
        // start.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
