/*
 * Supplies the list adapter for a medium home-screen widget. Each time the system asks for a
 * factory, it takes a fresh copy of the news list from MediumHomeWidgetApi and hands it to a new
 * MediumWidgetRemoteViewsFactory. Along with the list it passes the widget id taken from the
 * intent. That id is kept in a field that both onStartCommand and onGetViewFactory may update.
 */
package com.velvino.core.homewidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

import com.velvino.core.homewidget.list.MediumWidgetRemoteViewsFactory;

import java.util.ArrayList;

public class UpdateMediumWidgetService  extends RemoteViewsService {
    private int appWidgetId;
    private ArrayList<HomeWidgetNewsList> homeWidgetNewsLists;

    private static final String TAG = "UpdateWidgetService";

    /**
     * Works on a clone of the API's list rather than the list itself. Falls back to an empty list
     * when the API returns null, so the log and the factory never get null.
     */
    public final void loadNewsItems() {

        if (MediumHomeWidgetApi.Companion.get() != null) {
            homeWidgetNewsLists = (ArrayList<HomeWidgetNewsList>) MediumHomeWidgetApi.Companion.get().clone();
        } else {
            homeWidgetNewsLists = new ArrayList<>();
        }
        Log.d(TAG, "WidgetNdtv : mNewsItemsList " + homeWidgetNewsLists.size());
    }

    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Reloads the items on every factory request, so each new factory starts from the latest
        // list.
        loadNewsItems();
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        return new MediumWidgetRemoteViewsFactory(this.getApplicationContext(), homeWidgetNewsLists, appWidgetId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The id changes only when a start or bind intent carries the extra. Otherwise the last value
        // stays, and it is 0 before any such intent.
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
