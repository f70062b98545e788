package com.velvino.core.flip.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.CustomHtmlListView;

import java.util.ArrayList;

public class HighLightsTextUtil implements ApplicationConstants.HtmlTagTypes {

	private static int screenWidth = 0;
	private static int screenHeight = 0;

	public static void addBulletView(Context ctx, LinearLayout parent, String text, int bulletType, int margin, View.OnClickListener listener, int position, boolean setTouchLis) {

		if (ctx == null || parent == null) {
			return;
		}
		// for applying margin
		LinearLayout  linearlayout = new LinearLayout(ctx);
		LinearLayout.LayoutParams layparams = UiUtil.getLinearLayoutParams();
		linearlayout.setLayoutParams(layparams);
		linearlayout.setPadding(0, 0, 0, margin);

		CustomHtmlListView bulletListview = new CustomHtmlListView(ctx);
		// configuring the listview
		bulletListview.setUnorderedList(text);
		bulletListview.setListSize();
		bulletListview.getList().setTextColor(ctx.getResources().getColor(R.color.body_text_1));
		bulletListview.setListnerToTextview(position, listener);
		// The flag only controls the dynamic font size; the click listener is set either way.
		if(setTouchLis) {
			UiUtil.applyDynamicFontSize(bulletListview.getList(), bulletListview.getListIndex());
		}
		linearlayout.addView(bulletListview);

		// Runs once per bullet with the same listener, so the whole parent acts as one tap target.
		parent.setOnClickListener(listener);
		// adding linearlayout as subview to parent layout
		parent.addView(linearlayout);
	}

	/**
	 * Cuts at 72 characters plus one per whitespace in those first 72, so spaces don't eat the
	 * visible length. Example: 100 characters with 10 spaces in the first 72 gives the first 82
	 * plus "...". If that cut point is past the end, the text is returned whole.
	 */
	public static String truncateText(String text) {

		String trunText;//for trauncated text
		int textMaxLength = 72;//search for whitespace in these characters
		String tempText;//to temparoly hold search area

		if (text.length() > textMaxLength) {

			tempText = text.substring(0, textMaxLength);
			LogUtils.LOGD("RegUtils", tempText);

			//count whitespace from this text
			int whiteSpCount = countWhitespace(tempText);
			int originalWhiteSpCount = textMaxLength + whiteSpCount;
			LogUtils.LOGD("RegUtils", "whit space count" + whiteSpCount + "total count" + originalWhiteSpCount);
			if (originalWhiteSpCount < text.length()) {
				trunText = text.substring(0, originalWhiteSpCount) + "...";
				LogUtils.LOGD("RegUtils", trunText);
				return trunText;
			}

		}
		return text;

	}

	public static int countWhitespace(String str) {

		// count white space here

		int whiiteSpcount = 0;
		for (int i = 0; i < str.length(); i++) {
			if (Character.isWhitespace(str.charAt(i))) {
				whiiteSpcount++;
			}
		}
		return whiiteSpcount;
	}

	public static void addBulletItems(ArrayList<String> bulletpoints, Context ctx, LinearLayout parent,
	                                  int bulletType, View.OnClickListener listener,int position, boolean setTouchLis) {

		Resources resources = ctx.getResources();
		int margin = (int) resources.getDimension(R.dimen.bullet_vertical_space);

		for (int i = 0; i < bulletpoints.size(); i++) {
			String bullet_item_text = bulletpoints.get(i);
			// making sure that string is not empty
			if (!TextUtils.isEmpty(bullet_item_text)) {
				addBulletView(ctx, parent, truncateText(bulletpoints.get(i)), bulletType, margin, listener,position, setTouchLis);
			}
		}
	}

	public static int dpToPx(int dp) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		// Uses the system density and drops the fraction: 10 dp at density 2.75 gives 27 px.
		return (int) (dp * (displayMetrics.density));
	}

	// method to check screen height
	public static int getScreenHeight(Context ctx) {
		// checking if screen height is already available

		if (screenHeight == 0) {
			WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point point = new Point();
			display.getSize(point);
			screenHeight = point.y;

		}
		return screenHeight;
	}

	// method to check screen width
	public static int getScreenWidth(Context ctx) {

		// checking if screen width is already available

		if (screenWidth == 0) {
			WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point point = new Point();
			display.getSize(point);
			screenWidth = point.x;

		}
		return screenWidth;
	}

	/**
	 * Null or empty text adds no views. Each non-empty line becomes its own bullet.
	 */
	public static void printShortNews(Context ctx, LinearLayout parent, String text, int bulletType, View.OnClickListener listener,int position, boolean setTouchLis) {

		//splits the text into lines shown as bullet items

		ArrayList<String> bulletpoints = new ArrayList<String>();

		if (!TextUtils.isEmpty(text)) {
			if (text.contains("\n")) {

				// means that it is a list
				String listrowdata[] = text.split("\n");
				// if the data contains new line characters then it is a list

				for (int k = 0; k < listrowdata.length; k++) {
					// making sure that its not empty
					if (!TextUtils.isEmpty(listrowdata[k])) {
						// adding to the bullet list
						bulletpoints.add("" + listrowdata[k]);
					}
				}
			} else {
				// means only one line of text,show that only
				bulletpoints.add(text);

			}

			addBulletItems(bulletpoints, ctx, parent, bulletType, listener,position, setTouchLis);
		}

	}
}
