/*
 * Static helpers for views and resources: HTML to text, toasts on the application context, dp and
 * screen sizes, layout params, theme checks, rounded backgrounds, strings in the chosen language
 * and an app restart. isDarkTheme and the language-resource helpers read PreferencesManager, so
 * the night-mode and language values stored there decide their results. One static field holds the
 * tag of the video fragment that is playing, shared by every caller in the process.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import java.util.Locale;

public class UiUtil {

    /** Tag of the video fragment playing now, so a screen can find and stop it. */
    private static String sCurrentVideoFragmentTag;

    private UiUtil() {
    }

    public static Spanned getFromHtml(String html) {
        // Null is treated as empty text; legacy mode separates block elements with blank lines.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static int getColorWrapper(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void showToastS(String message) {
        // Uses the application context, so the toast does not depend on an Activity; Toast needs a
        // thread with a Looper, usually the main thread.
        Toast.makeText(NdtvApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastL(String message) {
        Toast.makeText(NdtvApplication.getApplication(), message, Toast.LENGTH_LONG).show();
    }

    public static int convertDpTOPixel(int dp, Context context) {
        // Example: 16 dp at density 2.75 gives 44 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getPixelsFromDp(Context context, int dp) {
        // Same result as convertDpTOPixel, with the arguments in the other order.
        return convertDpTOPixel(dp, context);
    }

    public static int getScreenWidth(Context context) {
        // Pixels from the context's current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Full width, wrapped height. */
    public static ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static LinearLayout.LayoutParams getLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Text sizes in sp already follow the user's font size; web pages are zoomed by the same
     * factor.
     */
    public static void applyDynamicFontSize(View... views) {
        for (View view : views) {
            if (view instanceof WebView) {
                // Example: a font scale of 1.3 sets the text zoom to 130; views that are not a
                // WebView are left alone.
                float fontScale = view.getResources().getConfiguration().fontScale;
                ((WebView) view).getSettings().setTextZoom(Math.round(fontScale * 100));
            }
        }
    }

    public static boolean isViewCanBeVisible(String text) {
        // Text made only of whitespace counts as empty, so "   " gives false.
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim());
    }

    public static void hideProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public static void setColorFilter(Context context, Drawable drawable) {
        if (drawable != null) {
            // SRC_IN keeps the drawable's shape and alpha and replaces its colours with
            // colorPrimary.
            drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    public static boolean isDarkTheme(Context context) {
        // Dark when the system is in night mode or the app's stored night-mode key is on; either
        // one is enough.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES
                || PreferencesManager.getInstance(context).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
    }

    /** A background with rounded top corners and a border. */
    public static void makeTopLeftRightRoundedCorner(View view, int backgroundColor, int radius, int strokeWidth, int strokeColor) {
        if (view == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        // The radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so only the two top corners are rounded; all values are in pixels.
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        shape.setStroke(strokeWidth, strokeColor);
        view.setBackground(shape);
    }

    public static RequestOptions getGlideRequestOption(Context context) {
        // The same placeholder is shown while loading and when loading fails.
        return new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
    }

    /** A string in the app's chosen language rather than the device's. */
    public static String getResStringLanguage(int resId, Context context) {
        return getLanguageResources(context).getString(resId);
    }

    public static String[] getResArrayLanguage(int resId, Context context) {
        return getLanguageResources(context).getStringArray(resId);
    }

    private static Resources getLanguageResources(Context context) {
        // Copies the configuration so the context's own is not changed; only the locale is
        // replaced.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(PreferencesManager.getInstance(context).getLanguage()));
        // A new configuration context is created on every call, with nothing cached.
        return context.createConfigurationContext(config).getResources();
    }

    public static String getCurrentVideoFragmentTag() {
        // Null until a tag is set.
        return sCurrentVideoFragmentTag;
    }

    public static void setCurrentVideoFragmentTag(String tag) {
        sCurrentVideoFragmentTag = tag;
    }

    /** Starts the app again from its launcher screen, on a fresh task. */
    public static void triggerRestartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK clears the existing task before the launcher screen opens;
            // if there is no launch intent, nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
