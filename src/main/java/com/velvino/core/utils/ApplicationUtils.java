package com.velvino.core.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.livetv.dto.Program;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ApplicationUtils {

    private static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the activity's window content, without the status bar. */
    public static int getCurrentScreenHeight(Activity activity) {
        return getScreenHeight(activity) - getStatusBarHeight(activity);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isLowMediumHighDensityDevice(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH;
    }

    public static boolean isOreoAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Picture-in-picture can be used: the device has it and the config turns it on. */
    public static boolean pipEnabled(Context context) {
        return isOreoAndAbove() && context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && ConfigManager.getInstance().isPipEnabled;
    }

    /** Today at the program's start time ("HH:mm"), or null when it has none. */
    public static Date getProgramTime(Program program) {
        if (program == null || TextUtils.isEmpty(program.getTimestamp())) {
            return null;
        }
        try {
            Calendar time = Calendar.getInstance();
            time.setTime(new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(program.getTimestamp()));
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return today.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static TimeZone getCurrentTimeZone() {
        return TimeZone.getDefault();
    }

    public static String getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void cancelNotification(int notificationId, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    /** Text that was UTF-8 but read as Latin-1 (feed names), read again as UTF-8. */
    public static String decodeString(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Text with HTML entities, decoded without any charset change. */
    public static String decodeStringWithoutCharset(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return Html.fromHtml(text).toString();
    }

    /** Indian digit grouping: "1234567" gives "12,34,567". Non-numbers come back unchanged. */
    public static String numberFormatter(String number) {
        if (TextUtils.isEmpty(number) || !number.matches("\\d+")) {
            return number;
        }
        if (number.length() <= 3) {
            return number;
        }
        StringBuilder grouped = new StringBuilder(number.substring(number.length() - 3));
        String rest = number.substring(0, number.length() - 3);
        while (rest.length() > 2) {
            grouped.insert(0, rest.substring(rest.length() - 2) + ",");
            rest = rest.substring(0, rest.length() - 2);
        }
        return rest + "," + grouped;
    }

    /** Whether a browser that serves Custom Tabs is installed. */
    public static boolean isChromeTabSupported(Context context) {
        Intent serviceIntent = new Intent(CUSTOM_TABS_SERVICE);
        return !context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty();
    }

    /** Opens a mail to the feedback address ("feedback" custom API) with the subject. */
    public static void postFeedBack(boolean withAppInfo, String subject, Activity activity) {
        String address = ConfigManager.getInstance().getCustomApiUrl("feedback");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (withAppInfo) {
            intent.putExtra(Intent.EXTRA_TEXT, "App version " + getApplicationVersion(activity)
                    + ", Android " + Build.VERSION.RELEASE + ", " + Build.MODEL);
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
