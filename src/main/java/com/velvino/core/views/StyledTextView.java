/*
 * Text view that sets its typeface when created, from the CustomFonts attribute in XML or from a
 * default asset font when built in code. Typefaces loaded through setCustomFont are cached in a
 * static map keyed by asset path and shared by all instances, so each font file is read once until
 * clearData empties the map.
 */
package com.velvino.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvino.core.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StyledTextView extends AppCompatTextView {
	private String TAG = StyledTextView.class.getSimpleName();
	private static Map<String, Typeface> mHashMap =  new ConcurrentHashMap<>();

	public StyledTextView(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		applyAttributeFont(c, attrs);
	}

	public StyledTextView(Context c, AttributeSet attrs) {
		super(c, attrs);
		applyAttributeFont(c, attrs);
	}

	public StyledTextView(Context c) {
		super(c);
		applyDefaultFont();
	}

	public static void clearData() {
		if (mHashMap != null) {
			mHashMap.clear();
			mHashMap = null;
		}
	}

	public final void applyDefaultFont(){
		// applyDefaultFont reads the asset on every call and bypasses the cache.
		if(!isInEditMode()) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/product_sans_regular.ttf"));
		}
	}

	public final void applyAttributeFont(Context c,AttributeSet attrs){
		TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
		// Index 0 is the first attribute of the CustomFonts styleable; it is null when the XML
		// omits it.
		String customFont = a.getString(0);
		if(!isInEditMode()) {
			setCustomFont(c, customFont);
		}
		a.recycle();
	}
		
	// Loads the font from assets, caching each typeface by its asset path.
	public boolean setCustomFont(Context ctx, String asset) {
			Typeface typeface = null;
			try {
				typeface = mHashMap.get(asset);
				if (typeface == null) {
					typeface = Typeface.createFromAsset(ctx.getAssets(), asset);
					mHashMap.put(asset, typeface);
				}
			} catch (Exception e) {
				return false;
			}
			setTypeface(typeface);
			return true;
	}
}
