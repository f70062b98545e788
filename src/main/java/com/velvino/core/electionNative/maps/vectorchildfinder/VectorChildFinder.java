/*
 * Parses a vector drawable XML resource by hand on the calling thread, in the constructor, so that
 * each named path can be looked up and recoloured later. The parser builds one
 * VectorDrawableCompat from the vector tag and adds each later path tag to it. Any exception while
 * parsing leaves the drawable null: lookups then find nothing and the listener is never called.
 * The listener is posted to the main looper even when the finder is built on the main thread, so
 * it always runs after the constructor returns.
 */
package com.velvino.core.electionNative.maps.vectorchildfinder;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.Map;

/**
 * Reads a vector drawable resource (its &lt;vector&gt; size and viewport, and each &lt;path&gt;'s
 * name, pathData, fill and stroke) into a {@link VectorDrawableCompat}, so that single paths can
 * be found by name and recoloured. The listener gets the drawable on the main thread once the
 * finder is constructed.
 */
public class VectorChildFinder {

    /**
     * The namespace that all attribute lookups below use; attributes without it are not found.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private VectorDrawableCompat mVector;

    public interface OnVectorDrawableLoadListener {
        void onVectorDrawableLoaded(VectorDrawableCompat vector);
    }

    public VectorChildFinder(Context context, int vectorResId, OnVectorDrawableLoadListener listener) {
        try {
            mVector = parse(context, vectorResId);
        } catch (Exception e) {
            // Any failure, such as a colour that cannot be parsed or bad path data, loses the
            // whole drawable and not just one path.
            mVector = null;
        }
        if (mVector != null && listener != null) {
            // The post delays the callback until after construction, even on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.onVectorDrawableLoaded(mVector));
        }
    }

    public Map<String, VectorDrawableCompat.VFullPath> getAllPaths() {
        // A failed load gives an empty map rather than null, so findPathByName returns null for
        // every name.
        return mVector == null ? Collections.emptyMap() : mVector.getNamedPaths();
    }

    /** The path of that name, or null. */
    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        return getAllPaths().get(name);
    }

    private static VectorDrawableCompat parse(Context context, int resId) throws Exception {
        VectorDrawableCompat vector = null;
        // Try-with-resources closes the resource parser on every exit, including the exceptions
        // caught by the constructor.
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    vector = new VectorDrawableCompat(parser.getAttributeFloatValue(ANDROID, "viewportWidth", 0),
                            parser.getAttributeFloatValue(ANDROID, "viewportHeight", 0),
                            dimension(context, parser, "width"), dimension(context, parser, "height"));
                } else if ("path".equals(parser.getName()) && vector != null) {
                    vector.addPath(new VectorDrawableCompat.VFullPath(parser.getAttributeValue(ANDROID, "name"),
                            PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData")),
                            color(parser, "fillColor"), color(parser, "strokeColor"),
                            parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0)));
                }
            }
        }
        return vector;
    }

    private static int color(XmlResourceParser parser, String attribute) {
        String value = parser.getAttributeValue(ANDROID, attribute);
        // A missing colour becomes transparent; only literal colour strings parse, and anything
        // else throws up to the constructor.
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    private static int dimension(Context context, XmlResourceParser parser, String attribute) {
        String value = parser.getAttributeValue(ANDROID, attribute);
        if (value == null) {
            // A missing size gives -1 rather than a pixel value.
            return -1;
        }
        // The non-numeric characters are stripped and the number is taken as dp: "24dp" becomes
        // 24, which at a density of 2 rounds to 48 px.
        float dp = Float.parseFloat(value.replaceAll("[^0-9.]", ""));
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
