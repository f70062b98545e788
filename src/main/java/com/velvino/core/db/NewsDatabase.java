/*
 * SQLite helper for the news cache, shared as one lazily created instance. onCreate builds its
 * single table from COLUMNS. Adding a column therefore means adding a pair there and raising
 * DATABASE_VERSION, after which onUpgrade drops the table and rebuilds it empty.
 */
package com.velvino.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Offline store of downloaded news feeds: one NewsItems row per item, keyed by its section
 * ("navigation title" + "section title"), in feed order.
 */
public class NewsDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "news.db";
    /**
     * Raising this runs onUpgrade on existing installs, which discards every stored item.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NEWS_ITEMS = "NewsItems";

    /** Columns and the NewsItems fields they hold; "breaking_trending" holds the sublist JSON. */
    public static final String[][] COLUMNS = {
            {"id", "id"}, {"title", "title"}, {"thumb_image", "thumb_image"}, {"updated_at", "updatedAt"},
            {"pubdate", "pubDate"}, {"story_image", "story_image"}, {"device", "device"}, {"link", "link"},
            {"type", "type"}, {"category", "category"}, {"identifier", "identifier"}, {"applink", "applink"},
            {"description", "description"}, {"by_line", "by_line"}, {"video_id", "video_id"},
            {"template", "template"}, {"designation", "designation"}, {"full_title", "full_title"},
            {"image_caption", "image_caption"}, {"excerpt", "excerpt"}, {"highlights", "highlights"},
            {"deeplink", "deeplink"}, {"place", "place"}, {"bigImage", "big_image"},
            {"display_ads", "displayAds"}, {"enable_comments", "enableComments"},
            {"enable_share", "enableShare"}, {"videourl", "videourl"}, {"height", "height"},
            {"custom_label", "custom_label"}, {"morelink", "morelink"}, {"nodeType", "nodeType"},
            {"app_itemtype", "itemViewType"}, {"dtype_below_text", "dtypeBelowText"},
            {"feed_url", "dataList"}, {"status_color_code", "statusCode"}, {"widget_type", "widgetType"},
            {"port_image", "port_image"}, {"sectionlink", "sectionlink"}, {"moretext", "moretext"},
            {"title_pos", "title_position"}, {"hindi_ct_id", "readin"}, {"CHURL", "churl"},
            {"ICON", "icon"}, {"RSS", "rss"}, {"DAI_asset_key", "asset_key"}, {"FeedType", "feed_type"},
            {"HindiName", "hindi_name"}, {"view_type", "viewTypeNW"}, {"mediaFilePath", "mediaFilePath"},
            {"showExcerpt", "showexcerpt"}, {"hideForPremium", "hideForPremium"},
            {"inlineLink", "inlineLink"}, {"categoryName", "categoryName"}
    };
    public static final String COLUMN_SECTION = "section";
    public static final String COLUMN_SUBLIST = "breaking_trending";

    /**
     * Guarded by getInstance's class lock; later calls reuse it and ignore their context.
     */
    private static NewsDatabase sInstance;

    private NewsDatabase(Context context) {
        // The application context keeps the long-lived singleton from holding on to an Activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized NewsDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NewsDatabase(context);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id AUTOINCREMENT keeps growing with each insert, so ordering by it returns rows in the
        // order they were written. The section and sublist columns come first, before the COLUMNS
        // entries.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_NEWS_ITEMS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_SECTION + " TEXT, " + COLUMN_SUBLIST + " TEXT");
        for (String[] column : COLUMNS) {
            // Only the first name of each pair becomes a column; the second is not used here.
            // showExcerpt is the one INTEGER column; for example, {"pubdate", "pubDate"} adds ",
            // pubdate TEXT".
            sql.append(", ").append(column[0]).append("showExcerpt".equals(column[0]) ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(')').toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old rows are not migrated; after an upgrade the cache stays empty until feeds are saved
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS_ITEMS);
        onCreate(db);
    }
}
