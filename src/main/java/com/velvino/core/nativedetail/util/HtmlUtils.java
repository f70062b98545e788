/*
 * Turns an article's HTML body into Android views appended to a LinearLayout, and beforehand
 * inserts <taboola> and <dfp> ad markers into that body. printHtmlContent repeatedly picks a
 * recognised block: instory caption, tweet, twitter video, Instagram, Facebook root, noscript
 * poll, whosaid quote, ul, ol, or a marker. Each render* handler splits the string into the text
 * before the block, the block itself and the rest. The text before is routed to a narrower
 * dispatcher, the block becomes a view or a listener callback, and the rest is returned for the
 * next pass. Plain text always ends in HtmlUiUtils.createDynamicTextview. The static dfpSlotCount
 * is reset by addTaboolaTags and bumped for each DFP slot during rendering, so slot numbers only
 * start at 1 when addTaboolaTags has run on the body first.
 */
package com.velvino.core.nativedetail.util;

import static com.velvino.core.utils.LogUtils.LOGD;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.BaseFragment.HtmlParserListner;
import com.velvino.core.ui.BaseFragment.OnInlinelinkClickListner;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.CustomFacebookView;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static; the only mutable state is dfpSlotCount, which is shared by every caller
 * in the process.
 */
public class HtmlUtils implements ApplicationConstants.HtmlTagTypes{

	/**
	 * Running slot number handed to each DFP container. addTaboolaTags sets it to 0, and each DFP
	 * slot pre-increments it, so the first slot after a reset gets 1.
	 */
	public static int dfpSlotCount;

	/**
	 * Tag names isPlainParagraph looks for: "<name" within a paragraph's first 15 characters, or
	 * "</name" after them, makes it non-plain.
	 */
	public static String[] htmlTagArray = new String[]{
		    	"img",
			    "blockquote",
			    "iframe",
			    "div",
			    "ul",
				"ol",
				"span",
		    	"script"
			    };

	/**
	 * A null or empty description adds nothing. The outer test and the loop test differ only in
	 * <dfp>, so a body whose only marker is <dfp> skips the loop and is printed as one text view,
	 * markers included. Views are appended in document order because every handler renders the
	 * text before its block ahead of the block itself.
	 */
	public static void printHtmlContent(Context context,LinearLayout linearLayout, String description ,final int position,final BaseFragment.HtmlParserListner listner, BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		
		if (!TextUtils.isEmpty(description)) {

			if ((description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")) ||
					(description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) ||
					(description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) ||
					(description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) ||
					(description.contains("<div id=\"fb-root\">")) ||
					(description.contains("<noscript>") && description.contains("</noscript>")) ||
					(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) ||
					(description.contains("<ul>") && description.contains("</ul>")) ||
					(description.contains("<ol>") && description.contains("</ol>")) ||
					description.contains("<taboola>")) {

				// Each pass takes the highest-priority type present (caption, tweet, twitter
				// video, Instagram, Facebook root, noscript, whosaid, ul, ol, taboola, dfp), not
				// the earliest one in the string. Lower-priority blocks lying before it are
				// rendered by that handler's own dispatch of its prefix, and the handler returns
				// only the text after its block.
				while((description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")) ||
					  (description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) ||
					  (description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) ||
					  (description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) ||
					  (description.contains("<div id=\"fb-root\">")) ||
					  (description.contains("<noscript>") && description.contains("</noscript>")) ||
					  (description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) ||
					  (description.contains("<ul>") && description.contains("</ul>")) ||
					  (description.contains("<ol>") && description.contains("</ol>")) ||
					  description.contains("<taboola>") ||
					  description.contains("<dfp>")){


					if ((description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>"))) {

						description = renderInstoryCaption(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

						// An empty branch only means another recognised block is still in the
						// remainder, so the loop runs again. When none of the listed types is
						// left, the remainder becomes one text view and the loop ends.
						if (description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")) {

						}else if(description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) {

						}else if(description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<div id=\"fb-root\">")) {

						}else if(description.contains("<noscript>") && description.contains("</noscript>")) {

						}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if (description.contains("<taboola>")) {

						}else if (description.contains("<dfp>")) {

						}else{
							LOGD("1. createDynamicTextview :", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if((description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>"))) {

						// The branches below have the same shape: each follow-up chain lists the
						// type just handled and the types after it in priority order.
						description = renderTwitterTweet(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

						if (description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<div id=\"fb-root\">")) {

						}else if(description.contains("<noscript>") && description.contains("</noscript>")) {

						}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("2. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if(description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) {

						description = renderTwitterVideo(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

						if (description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<div id=\"fb-root\">")) {

						}else if(description.contains("<noscript>") && description.contains("</noscript>")) {

						}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("3. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if (description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) {

						description = renderInstagramSegment(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

						if (description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) {

						}else if (description.contains("<div id=\"fb-root\">")) {

						}else if(description.contains("<noscript>") && description.contains("</noscript>")) {

						}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("4. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if (description.contains("<div id=\"fb-root\">")) {

						description = renderFacebookRootSegment(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

						if (description.contains("<div id=\"fb-root\">")) {

						}else if(description.contains("<noscript>") && description.contains("</noscript>")) {

						}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("5. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if(description.contains("<noscript>") && description.contains("</noscript>")) {

						description = renderPollsEmbed(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

						if (description.contains("<noscript>") && description.contains("</noscript>")) {

						}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("6. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						// The whosaid and list handlers take the inline-link listener before the
						// HTML parser listener, the reverse of the embed handlers.
						description = renderWhoSaidQuote(description, linearLayout, position, context, inlinelinkClickListner, listner, fragment);

						if (description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {

						}else if(description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("7. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
							break;
						}

					}else if(description.contains("<ul>") && description.contains("</ul>")) {

						description = renderUnorderedList(description, linearLayout, position, context, inlinelinkClickListner, listner, fragment);

						if (description.contains("<ul>") && description.contains("</ul>")) {

						}else if(description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("8. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);

							break;
						}

					}else if(description.contains("<ol>") && description.contains("</ol>")) {

						description = renderOrderedListSegment(description, linearLayout, position, context, inlinelinkClickListner, listner, fragment);

						if (description.contains("<ol>") && description.contains("</ol>")) {

						}else if(description.contains("<taboola>") || description.contains("<dfp>")){

						}else{
							LOGD("9. createDynamicTextview", description);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);

							break;
						}

					}else if(description.contains("<taboola>")) {

						// renderTaboolaSection prints the text on both sides of the marker and
						// handles any <dfp> markers after it. This branch is only reached when no
						// higher-priority block remains, so nothing is left for another pass.
						renderTaboolaSection(description, linearLayout, position, context, inlinelinkClickListner, listner);

						break;

					}else if (description.contains("<dfp>")) {

						// Reached only when nothing but <dfp> markers remains; renderDfpSection
						// consumes the whole rest of the string.
						renderDfpSection(description, linearLayout, position, context, inlinelinkClickListner, listner);

						break;
					}
				}
			} else {
				// printing as-it-is
				LOGD("10. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);

			}
		}
	}

	/**
	 * Renders everything up to and including the first instory caption and returns only what
	 * follows the caption's </p>. If no </p> follows the opening tag, the input is returned
	 * unchanged and nothing is rendered.
	 */
	public static String renderInstoryCaption(String description, LinearLayout linearLayout, int position, Context context, HtmlParserListner listner, OnInlinelinkClickListner inlinelinkClickListner, Fragment fragment) {

		int instoryStart = description.indexOf("<p class=\"ins_instory_dv_caption\">");
		int instoryEnd = description.indexOf("</p>", instoryStart);

		if ((instoryEnd != -1) &&
				(instoryEnd > instoryStart)) {

			int tagLength = "<p class=\"ins_instory_dv_caption\">".length();
			int closeTagLength = "</p>".length();

			// Example: for A<p class="ins_instory_dv_caption">Pic</p>B the caption is Pic and
			// nextText is B. description is cut back to A<p
			// class="ins_instory_dv_caption">Pic</p>.
			String instoryCaption = description.substring(instoryStart + tagLength, instoryEnd);
			String nextText = description.substring(instoryEnd + closeTagLength);

			description = description.substring(0, instoryStart +
					tagLength +
					instoryCaption.length() +
					closeTagLength);

			// a taboola marker right before the caption is moved behind it
			String previousText = "";
			previousText = description.substring(0,instoryStart);
			// A <taboola> ending the text just before the caption is moved after it. replace
			// removes every <taboola> in the kept segment, and one is then appended at its end.
			if (previousText.endsWith("<taboola>")) {
				description = description.replace("<taboola>","");
				description = description.concat("<taboola>");
			}

			//rendering quotes in different font size
			if (description.contains("<p class=\"ins_instory_dv_caption\">")) {
				// Wraps the caption in <small>. The string is rebuilt as the text before the
				// caption, <small>, the caption's opening tag and text, then </small>, so the
				// example above becomes A<small><p class="ins_instory_dv_caption">Pic</small>.
				int quoteIndex = description.indexOf("<p class=\"ins_instory_dv_caption\">");
				int quoteCloseIndex = description.indexOf("</p>",quoteIndex);
				previousText = "";
				previousText = description.substring(0,quoteIndex);
				previousText = previousText.concat("<small>");

				String quoteText = description.substring(quoteIndex, quoteCloseIndex);
				quoteText = quoteText.concat("</small>");
				description = previousText + quoteText;
			}

			// rendering the segment up to the caption
			if (description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) {
				renderTwitterTweetBlocks(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
			}else if(description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) {
				renderTwitterVideoBlocks(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
			}else if(description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")) {
				renderInstagramBlocks(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
			}else if(description.contains("<div id=\"fb-root\">")) {
				renderFacebookEmbeds(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
			}else if(description.contains("<noscript>") && description.contains("</noscript>")) {
				renderNoscriptBlocks(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
			}else if(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {
				renderWhoSaidBlocks(description, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
			}else if(description.contains("<ul>") && description.contains("</ul>")) {
				renderUnorderedListBlocks(description, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
			}else if(description.contains("<ol>") && description.contains("</ol>")) {
				renderOrderedList(description, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
			}else if(description.contains("<taboola>")) {
				renderTaboolaSection(description, linearLayout, position, context, inlinelinkClickListner, listner);
			}else if (description.contains("<dfp>")) {
				renderDfpSection(description, linearLayout, position, context, inlinelinkClickListner, listner);
			}else{
				LOGD("11. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
			}


			description = nextText;

		}

		return description;

	}
	
	/**
	 * Splits at the first twitter-tweet blockquote. The text before it goes through
	 * renderHtmlSegment, a grey placeholder TweetViewContainer is added, and the listener is asked
	 * to load the tweet HTML into it. Callers check that both tags are present. Example:
	 * x<blockquote class="twitter-tweet">T</blockquote>y renders x, adds the tweet view and
	 * returns y.
	 */
	public static String renderTwitterTweet(String description, LinearLayout linearLayout,
			int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		// parse blockquote

		String previousText = "";
		int twitterTweeStart = description
				.indexOf("<blockquote class=\"twitter-tweet\"");
		int twitterTweeClosingTagLength = "</blockquote>"
				.length();

		// The end index includes the closing tag, so the slice handed to the listener is a
		// complete blockquote element.
		int twitterTweetClose = description.indexOf(
				"</blockquote>", twitterTweeStart)+ twitterTweeClosingTagLength;
		String twitterTweet = description.substring(twitterTweeStart, twitterTweetClose);

		// In night mode a data-theme="dark" attribute is put into the opening tag before the
		// markup reaches the listener.
		if (PreferencesManager.getInstance(NdtvApplication.getApplication())
				.getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
			twitterTweet = twitterTweet.replace("<blockquote class=\"twitter-tweet\"", "<blockquote class=\"twitter-tweet\" data-theme=\"dark\"");
		}

		previousText = description.substring(0, twitterTweeStart);
		description = description.substring(twitterTweetClose);

		// The preceding text is rendered before the tweet container is created, keeping the views
		// in document order.
		renderHtmlSegment(previousText, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

		TweetViewContainer tweetViewLayout = HtmlUiUtils.createTwitterViewContainer(context,linearLayout);
		tweetViewLayout.setBackgroundResource(R.drawable.ic_grey_placeholder);
		LogUtils.LOGD("Twiiter", twitterTweet);
		showTweetEmbed(twitterTweet, tweetViewLayout,listner);
		return description;
	}

	
	/**
	 * Same split as renderTwitterTweet for twitter-video blockquotes, without the night-mode
	 * attribute; the slice again includes </blockquote>.
	 */
	public static String renderTwitterVideo(String description, LinearLayout linearLayout,
			int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		// parse blockquote
		String previousText = "";
		int twitterVideoStart = description
				.indexOf("<blockquote class=\"twitter-video\"");
		int twitterVideoClosingTagLength = "</blockquote>"
				.length();
		int twitterVideoClose = description.indexOf(
				"</blockquote>", twitterVideoStart)+ twitterVideoClosingTagLength;
		String twitterVideo = description
				.substring(twitterVideoStart, twitterVideoClose);
		previousText = description.substring(0, twitterVideoStart);
		description = description.substring(twitterVideoClose);
		renderHtmlSegment(previousText, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

		TweetViewContainer tweetViewLayout = HtmlUiUtils.createTwitterViewContainer(context,linearLayout);
		tweetViewLayout.setBackgroundResource(R.drawable.ic_grey_placeholder);
		LogUtils.LOGD("Twiiter : ", twitterVideo);
		showTweetEmbed(twitterVideo, tweetViewLayout,listner);
		return description;
	}
	
	/**
	 * Splits at the first instagram-media blockquote. Unlike the tweet handlers, the slice stops
	 * before </blockquote>. The preceding text goes through a dispatch that starts at Facebook
	 * roots and has no tweet, twitter-video or Instagram branch. Since the slice begins with
	 * <blockquote, addInstagramView hands it to the listener's web view.
	 */
	public static String renderInstagramSegment(String description, LinearLayout linearLayout,
			int position, Context context, HtmlParserListner listner, BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		// parse instagram

		String previousText = "";
		int instagramStart = description
				.indexOf("<blockquote class=\"instagram-media\"");
		int instagramClose = description.indexOf(
				"</blockquote>", instagramStart);
		String instagram = description
				.substring(instagramStart, instagramClose);
		LogUtils.LOGD("Start Instagram -----: ", instagram);
		LOGD("END Instagram -----------------------: ",
				"_____________________________\n");
		int instagramClosingTagLength = "</blockquote>"
				.length();
		previousText = description.substring(0, instagramStart);
		// Adding the closing tag's length makes the returned remainder start after </blockquote>.
		description = description.substring(instagramClose + instagramClosingTagLength);

		if (previousText.contains("<div id=\"fb-root\">")) {
			renderFacebookEmbeds(previousText, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
		}
		else if (previousText.contains("<noscript>") && previousText.contains("</noscript>")) {
			renderNoscriptBlocks(previousText, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
		}
		else if (previousText.contains("<div class=\"whosaid_quote\">") && previousText.contains("</div>")) {
			renderWhoSaidBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<ul>") && previousText.contains("</ul>")) {
			renderUnorderedListBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<ol>") && previousText.contains("</ol>")) {
			renderOrderedList(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<taboola>")) {
			renderTaboolaSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else if (previousText.contains("<dfp>")) {
			renderDfpSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else{
			LOGD("33. createDynamicTextview", previousText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, inlinelinkClickListner);
		}

		addInstagramView(instagram, linearLayout, context, listner, inlinelinkClickListner);
		return description;
	}

	/**
	 * Renders the html segment that precedes an embed.
	 * 
	 * @param segment
	 * @param pinnedLayout
	 */
	public static void renderHtmlSegment(String segment, LinearLayout pinnedLayout,
										   final int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		// Checks run in priority order, and the first match takes the whole segment. Tweets and
		// instory captions have no branch here and are left to whichever handler or text view
		// takes the segment.
		if ((segment.contains("<blockquote class=\"twitter-video\"") && segment.contains("</blockquote>"))) {
			renderTwitterVideoBlocks(segment, pinnedLayout, position, context, listner, inlinelinkClickListner, fragment);
		}else if((segment.contains("<blockquote class=\"instagram-media\"") && segment.contains("</blockquote>"))) {
			renderInstagramBlocks(segment, pinnedLayout, position, context, listner, inlinelinkClickListner, fragment);
		}else if(segment.contains("<div id=\"fb-root\">")) {
			renderFacebookEmbeds(segment, pinnedLayout, position, context, listner, inlinelinkClickListner, fragment);
		}else if(segment.contains("<noscript>") && segment.contains("</noscript>")) {
			renderNoscriptBlocks(segment, pinnedLayout, position, context, listner, inlinelinkClickListner, fragment);
		}else if(segment.contains("<div class=\"whosaid_quote\">") && segment.contains("</div>")) {
			renderWhoSaidBlocks(segment, pinnedLayout, position, context, inlinelinkClickListner, listner, fragment);
		}else if(segment.contains("<ul>") && segment.contains("</ul>")) {
			renderUnorderedListBlocks(segment, pinnedLayout, position, context, inlinelinkClickListner, listner, fragment);
		}else if(segment.contains("<ol>") && segment.contains("</ol>")) {
			renderOrderedList(segment, pinnedLayout, position, context, inlinelinkClickListner, listner, fragment);
		}else if(segment.contains("<taboola>")) {
			renderTaboolaSection(segment, pinnedLayout, position, context, inlinelinkClickListner, listner);
		}else if (segment.contains("<dfp>")) {
			renderDfpSection(segment, pinnedLayout, position, context, inlinelinkClickListner, listner);
		}else{
			LOGD("17. createDynamicTextview", segment);
			HtmlUiUtils.createDynamicTextview(context, pinnedLayout, segment, position, inlinelinkClickListner);
		}
	}

	/**
	 * Splits at the first <ul> and the first </ul> after it. The text before goes to the
	 * ordered-list loop, a taboola or dfp section, or a text view. The items become bullet views,
	 * and the text after </ul> is returned. Example: a<ul><li>x</li></ul>b prints a, one bullet x,
	 * and returns b.
	 */
	public static String renderUnorderedList(String description, LinearLayout linearLayout,
			int position, Context context,OnInlinelinkClickListner listner, HtmlParserListner htmlListner,Fragment fragment) {
		
		LOGD("Ul tags", description);
		
		int ulTagStart = description.indexOf("<ul>");
		int ulTagClose = description.indexOf("</ul>",ulTagStart);
		
		int ulPreviousTextLength = "</ul>".length();
		
		String previousText = description.substring(0, ulTagStart);
		String nextText = description.substring(ulTagClose+ulPreviousTextLength);
		String bulletText = description.substring(ulTagStart+"<ul>".length(),ulTagClose);
		
		LOGD("Ul tags", previousText);
		LOGD("Ul tags", nextText);
		LOGD("Ul tags", bulletText);
		
		if (previousText.contains("<ol>") && previousText.contains("</ol>")) {
			renderOrderedList(previousText, linearLayout, position, context, listner, htmlListner, fragment);
		}
		else if (previousText.contains("<taboola>")) {
			
			renderTaboolaSection(previousText, linearLayout, position, context, listner, htmlListner);
		}
		else if (previousText.contains("<dfp>")) {

			renderDfpSection(previousText, linearLayout, position, context, listner, htmlListner);
		}
		else{
			LOGD("19. createDynamicTextview", previousText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, listner);
		}

		renderBulletItems(context, linearLayout, bulletText, position, listner, htmlListner);
		return nextText;
	}


	/**
	 * Numbers items from 1 on every call, so each ordered list restarts at 1. A separator goes
	 * only between items. After the last item, any trailing text becomes a text view and the loop
	 * ends. Example: <li>a</li><li>b</li>z gives item 1 a, a separator, item 2 b, then text z.
	 * Input without a complete <li> pair is printed as text unless it is empty.
	 */
	public static void renderOrderedItems(Context context,
			LinearLayout linearLayout, String description, int position,OnInlinelinkClickListner inlinelinkClickListner,HtmlParserListner htmlParserListner) {
		int rank = 1;
		if (description.contains("<li>") && description.contains("</li>")) {
			
			while (description.contains("<li>") && description.contains("</li>")) {
				
				int liTagStart = description.indexOf("<li>");
				int liTagLength = "<li>".length();
				int liTagClose = description.indexOf("</li>",liTagStart);
				String liTagCloseText = "</li>";
				
				String previousText = description.substring(0, liTagStart);
				String nextText = description.substring(liTagClose+liTagCloseText.length());
				String listText = description.substring(liTagStart+liTagLength, liTagClose);

				LOGD("Ul tags", previousText);
				LOGD("Ul tags", nextText);
				LOGD("Ul tags", listText);

				HtmlUiUtils.createOrderedTextView(context,linearLayout, listText,rank,position,inlinelinkClickListner);
				rank++;
				
				if (nextText.contains("<li>") && nextText.contains("</li>"))
				{
					if (htmlParserListner != null)
						htmlParserListner.createDynamicSeperatorView(linearLayout);
				} else {
					if (!TextUtils.isEmpty(nextText)) {
						LOGD("31. createDynamicTextview", nextText);
						HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText, position, inlinelinkClickListner);
					}
					break;
				}
				description = nextText;
			}
		}
		else{
			if (!TextUtils.isEmpty(description)) {
				LOGD("32. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
			}
		}
	}

	/**
	 * Every bullet except the last gets the bullet_vertical_space bottom margin; the last uses the
	 * overload without it. A separator follows every bullet, the last included, when htmlListner
	 * is non-null. Text after the final </li> is printed if it is not empty.
	 */
	public static void renderBulletItems(Context context,
			LinearLayout linearLayout, String description, int position,
			OnInlinelinkClickListner listner, HtmlParserListner htmlListner) {
		if (description.contains("<li>") && description.contains("</li>")) {
			String bulletText = "";
			int bulletPointMarginBottom = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space);
			while (description.contains("<li>") && description.contains("</li>")) {
				int listItemIndex = description.indexOf("<li>");
				int closeIndex = description.indexOf("</li>",listItemIndex);
				String previousText = description.substring(0, listItemIndex);
				// 5 and 4 are the lengths of </li> and <li>.
				String nextText = description.substring(closeIndex+5);
				bulletText = description.substring(listItemIndex+4, closeIndex);

				LOGD("Ul tags", previousText);
				LOGD("Ul tags", nextText);
				LOGD("Ul tags", bulletText);
				if (nextText.contains("<li>") && nextText.contains("</li>")) {
					HtmlUiUtils.createBulletsTextView(context,linearLayout, bulletText,position,bulletPointMarginBottom,listner);
				}else{
					HtmlUiUtils.createBulletsTextView(context,linearLayout, bulletText,position,listner);
				}

				if (htmlListner != null)
					htmlListner.createDynamicSeperatorView(linearLayout);

				if (nextText.contains("<li>") && nextText.contains("</li>")) {
					description = nextText;
				}
				else
				{
					if (!TextUtils.isEmpty(nextText)) {
						LogUtils.LOGD("29. createDynamicTextview", nextText);
						HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText, position,listner);
					}
					break;
				}
			}
		} 
		else{
			if (!TextUtils.isEmpty(description)) {
				LogUtils.LOGD("30. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position,listner);
			}
		}
	}

	/**
	 * Same split as renderUnorderedList, for <ol>. The preceding text is only checked for taboola
	 * and dfp markers before falling back to a text view, and the items get numbered views.
	 */
	public static String renderOrderedListSegment(String description, LinearLayout linearLayout,
			int position,Context context,OnInlinelinkClickListner listner,HtmlParserListner htmlListner,Fragment fragment) {
		
		int olTagStart = description.indexOf("<ol>");
		int olTagClose = description.indexOf("</ol>",olTagStart);
		
		String bulletText = description.substring(olTagStart+"<ol>".length(),olTagClose);
		String previousText = description.substring(0, olTagStart);
		String nextText = description.substring(olTagClose+"</ol>".length());
		
		LOGD("Ul tags", previousText);
		LOGD("Ul tags", nextText);
		LOGD("Ul tags", bulletText);
		
		if (previousText.contains("<taboola>")) {
			
			renderTaboolaSection(previousText, linearLayout, position, context, listner, htmlListner);
		}
		else if (previousText.contains("<dfp>")) {
			
			renderDfpSection(previousText, linearLayout, position, context, listner, htmlListner);
		}
		else{
			LogUtils.LOGD("20. createDynamicTextview", previousText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, listner);
		}

		renderOrderedItems(context, linearLayout, bulletText, position, listner,htmlListner);
		return nextText;
	}

	/**
	 * Calls renderPollsEmbed until no complete <noscript> pair is left, then prints what remains
	 * as one text view. The Instagram, twitter, Facebook, whosaid, ul and ol loops below have the
	 * same shape, each with its own single-block handler.
	 */
	public static void renderNoscriptBlocks(String description, LinearLayout linearLayout,
											   final int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {

		// Input without the pair adds nothing at all, not even a text view.
		while(description.contains("<noscript>") && description.contains("</noscript>")){

			description = renderPollsEmbed(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

			if (!description.contains("<noscript>") || !description.contains("</noscript>")) {
				LOGD("28. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
				break;
			}

		}
	}

	public static void renderInstagramBlocks(String description, LinearLayout linearLayout,
			final int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {

		while ((description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>"))) {

			description = renderInstagramSegment(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

			if (!description.contains("<blockquote class=\"instagram-media\"") || !description.contains("</blockquote>")) {
				LOGD("26. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
				break;
			}

		}
	}

	public static void renderTwitterVideoBlocks(String description, LinearLayout linearLayout,
			final int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {

		while (description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")) {

			description = renderTwitterVideo(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

			if (!description.contains("<blockquote class=\"twitter-video\"") || !description.contains("</blockquote>")) {
				LOGD("25------------------. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
				break;
			}

		}
	}

	public static void renderTwitterTweetBlocks(String description, LinearLayout linearLayout,
			final int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {

		while (description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) {

			description = renderTwitterTweet(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

			if (!description.contains("<blockquote class=\"twitter-tweet\"") || !description.contains("</blockquote>")) {
				LOGD("24 *******************. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);
				break;
			}

		}
	}
	
	/**
	 * Expects the fb-root div to close at once and to be followed by the embed's own div; rootDiv
	 * runs from the end of the fb-root </div> through the next </div>. Example: p<div
	 * id="fb-root"></div><div class="fb-post">E</div>q renders p, embeds <div
	 * class="fb-post">E</div> and returns q. The 6s are the length of </div>.
	 */
	public static String renderFacebookRootSegment(String description, LinearLayout linearLayout,
			int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		
		String previousText = "";

		int fbStart = description.indexOf("<div id=\"fb-root\">");
		int fbEnd = description.indexOf("</div>", fbStart) + 6;
		int rootEnd = description.indexOf("</div>", fbEnd);
		previousText = description.substring(0,fbStart);
		String rootDiv = description.substring(fbEnd,rootEnd+6);
		description = description.substring(rootEnd+6);
		
		if (previousText.contains("<noscript>") && previousText.contains("</noscript>")) {
			
			renderNoscriptBlocks(previousText, linearLayout, position, context, listner, inlinelinkClickListner, fragment);
		}
		else if (previousText.contains("<div class=\"whosaid_quote\">") && previousText.contains("</div>")) {
			
			renderWhoSaidBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<ul>") && previousText.contains("</ul>")) {
			renderUnorderedListBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}else if (previousText.contains("<ol>") && previousText.contains("</ol>")) {
			
			renderOrderedList(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<taboola>")) {
			
			renderTaboolaSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else if (previousText.contains("<dfp>")) {

			renderDfpSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else{
			LOGD("34. createDynamicTextview", previousText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, inlinelinkClickListner);
		}

		// The padded Facebook view is added after the preceding text, so it keeps its place in
		// document order.
		embedFacebookRoot(rootDiv, linearLayout, context, listner, inlinelinkClickListner);
		
		return description;
	}
	
	/**
	 * Cuts out the first <noscript> block and renders the text before it. The first href value
	 * inside the block, trimmed, goes to the listener's web view. No view is added here, and a
	 * block without an href, or with an empty one, is simply dropped from the text. Example:
	 * <noscript><a href=" abc ">x</a> yields abc.
	 */
	public static String renderPollsEmbed(String description, LinearLayout linearLayout,
			int position,Context context,HtmlParserListner listner, BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		
		String previousText = "";
		
		int pollsStart = description.indexOf("<noscript>");
		int pollsClose = description.indexOf("</noscript>", pollsStart);
		int pollsTagLength = "</noscript>".length();
		
		String polls = description.substring(pollsStart, pollsClose);
		LOGD("Polls Embed", polls);
		previousText = description.substring(0, pollsStart);
		description = description.substring(pollsClose+pollsTagLength);
		
		if (previousText.contains("<div class=\"whosaid_quote\">") && previousText.contains("</div>")) {
			
			renderWhoSaidBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<ul>") && previousText.contains("</ul>")) {
			renderUnorderedListBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}else if (previousText.contains("<ol>") && previousText.contains("</ol>")) {
			
			renderOrderedList(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if (previousText.contains("<taboola>")) {
			
			renderTaboolaSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else if (previousText.contains("<dfp>")) {

			renderDfpSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else{
			LOGD("35. createDynamicTextview", previousText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, inlinelinkClickListner);
		}
		
		String link = null;
		// The non-greedy group stops at the first closing quote after href=.
		Pattern pat = Pattern.compile("href=\"(.*?)\"");
		Matcher mat = pat.matcher(polls);
		if (mat.find()) {
			link = mat.group(1).trim();
		}
		
		if (link != null && !link.equals("")) {
			showPollsEmbed(link, listner);
		}
		
		return description;
	}
	
	public static void renderFacebookEmbeds(String description, LinearLayout linearLayout,
			int position,Context context,HtmlParserListner listner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner,Fragment fragment) {
		
		// Unlike the other loops, this one tests only for the opening div, because
		// renderFacebookRootSegment finds both closing </div> tags itself.
		while (description.contains("<div id=\"fb-root\">")) {
			
			description = renderFacebookRootSegment(description, linearLayout, position, context, listner, inlinelinkClickListner, fragment);

			if (!description.contains("<div id=\"fb-root\">")) {

				LOGD("27. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, inlinelinkClickListner);

				break;
			}

		}
	}

	public static void renderWhoSaidBlocks(String description, LinearLayout linearLayout,
											  final int position,Context context, BaseFragment.OnInlinelinkClickListner listner,HtmlParserListner htmlListner,Fragment fragment) {

		while(description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")){

			description = renderWhoSaidQuote(description, linearLayout, position, context, listner, htmlListner, fragment);

			if (!description.contains("<div class=\"whosaid_quote\">") || !description.contains("</div>")) {
				LOGD("21. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, listner);
				break;
			}

		}
	}

	public static void renderUnorderedListBlocks(String description, LinearLayout linearLayout,
													final int position,Context context, BaseFragment.OnInlinelinkClickListner listner,HtmlParserListner htmlListner,Fragment fragment) {

		while(description.contains("<ul>") && description.contains("</ul>")){

			description = renderUnorderedList(description, linearLayout, position, context, listner, htmlListner, fragment);

			if (!description.contains("<ul>") || !description.contains("</ul>")) {
				LOGD("22. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, listner);
				break;
			}

		}
	}

	public static void renderOrderedList(String description, LinearLayout linearLayout,
											final int position,Context context, BaseFragment.OnInlinelinkClickListner listner,HtmlParserListner htmlListner,Fragment fragment) {

		while(description.contains("<ol>") && description.contains("</ol>")){

			description = renderOrderedListSegment(description, linearLayout, position, context, listner, htmlListner, fragment);

			if (!description.contains("<ol>") || !description.contains("</ol>")) {
				LogUtils.LOGD("23. createDynamicTextview", description);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, description, position, listner);
				break;
			}

		}
	}

	/**
	 * Prints the text before the first <taboola>, then adds a taboola container when the mid
	 * widget is enabled. If either the DFP mid widget or the affiliate widget is on, the rest is
	 * split at each <dfp> with a DFP slot after each piece. Otherwise the rest is one text view,
	 * markers included. The cast requires context to be an Activity.
	 */
	public static void renderTaboolaSection(String description, LinearLayout linearLayout,
											   final int position,Context context, BaseFragment.OnInlinelinkClickListner listner,HtmlParserListner htmlListner) {


		int taboolaIndex = description.indexOf("<taboola>");
		String previousText = description.substring(0, taboolaIndex);
		String nextText = description.substring(taboolaIndex + "<taboola>".length());
		LogUtils.LOGD("12. createDynamicTextview", previousText);
		HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, listner);
		if (AdUtils.isTaboolaMidWidgetEnabled()) {
			createTaboolaContainer((Activity) context, linearLayout, htmlListner);
		}

		if (!AdUtils.getDFPStoryDetailMidWidgetStatus() && !AdUtils.getAffiliateWidgetStatus()) {
			LogUtils.LOGD("16. createDynamicTextview", nextText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText, position, listner);
			return;
		}

		// a DFP container follows every <dfp> marker

		int index = 0;
		int start = 0;
		int loopCount = 0;

		// Trace for nextText A<dfp>B<dfp>C: prints A<dfp>, adds a slot, prints B<dfp>, adds the
		// next slot, then finds no marker and prints C. Each printed piece keeps its trailing
		// marker text. With no marker, the whole of nextText is printed once.
		while(index != -1){
			index = nextText.indexOf("<dfp>", index);

			if(index != -1){
				String prvStr = nextText.substring(start, index + "<dfp>".length());
				index = index + "<dfp>".length();
				start = index;
				LogUtils.LOGD("13. createDynamicTextview", prvStr);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, prvStr, position, listner);

				// Pre-incrementing gives the first slot after a reset the number 1. The number is
				// used up even for a subscribed user, for whom no container is created.
				addDfpAdIfNotSubscribed(description, linearLayout, position, context, listner, htmlListner, ++dfpSlotCount);
				loopCount++;
			}else if(index == -1 && loopCount > 0){
				LOGD("14. createDynamicTextview", "");
				HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText.substring(start), position, listner);
			}else if(loopCount == 0){
				LOGD("15. createDynamicTextview", nextText);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText, position, listner);
			}
		}

	}

	/**
	 * Like renderTaboolaSection, except the first marker itself gets a slot. A<dfp>B<dfp>C prints
	 * A, adds a slot, prints B<dfp>, adds another and prints C. With both widgets off, the text
	 * after the first marker is printed and no slot is added.
	 */
	public static void renderDfpSection(String description, LinearLayout linearLayout,
											 final int position,Context context, BaseFragment.OnInlinelinkClickListner listner,HtmlParserListner htmlListner) {

		int dfpIndex = description.indexOf("<dfp>");
		String previousText = description.substring(0, dfpIndex);
		String nextText = description.substring(dfpIndex + "<dfp>".length());
		LOGD("36. createDynamicTextview", previousText);
		HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, listner);

		if (!AdUtils.getDFPStoryDetailMidWidgetStatus() && !AdUtils.getAffiliateWidgetStatus()) {
			LOGD("40. createDynamicTextview", nextText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText, position, listner);
			return;
		}

		addDfpAdIfNotSubscribed(description, linearLayout, position, context, listner, htmlListner, ++dfpSlotCount);

		int index = 0;
		int start = 0;
		int loopCount = 0;

		while(index != -1){
			index = nextText.indexOf("<dfp>", index);

			if(index != -1){
				String prvStr = nextText.substring(start, index + "<dfp>".length());
				index = index + "<dfp>".length();
				start = index;
				LOGD("37. createDynamicTextview", prvStr);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, prvStr, position, listner);

				addDfpAdIfNotSubscribed(description, linearLayout, position, context, listner, htmlListner, ++dfpSlotCount);
				loopCount++;
			}else if(index == -1 && loopCount > 0){
				LOGD("38. createDynamicTextview", "");
				HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText.substring(start), position, listner);
			}else if(loopCount == 0){
				LOGD("39. createDynamicTextview", nextText);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, nextText, position, listner);
			}
		}

	}

	/**
	 * Splits at the first whosaid_quote div and the first </div> after it. After the preceding
	 * text is rendered, the text between the tags gets a quote-styled view, and the text after
	 * </div> is returned.
	 */
	public static String renderWhoSaidQuote(String description, LinearLayout linearLayout,
											 int position, Context context, OnInlinelinkClickListner inlinelinkClickListner, HtmlParserListner listner, Fragment fragment) {

		int quotesStart = description.indexOf("<div class=\"whosaid_quote\">");
		int quotesClose = description.indexOf("</div>", quotesStart);
		int quoteTagLength = "<div class=\"whosaid_quote\">".length();
		int closeTagLength = "</div>".length();

		String quotesText = description.substring(quotesStart + quoteTagLength, quotesClose);
		LOGD("Quotes", quotesText);

		String previousText = description.substring(0,quotesStart);
		String nextText = description.substring(quotesClose + closeTagLength);

		LOGD("QuotesFirstText", previousText);
		LOGD("QuotesSecondText", nextText);

		if(previousText.contains("<ul>") && previousText.contains("</ul>")) {

			renderUnorderedListBlocks(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}else if(previousText.contains("<ol>") && previousText.contains("</ol>")) {

			renderOrderedList(previousText, linearLayout, position, context, inlinelinkClickListner, listner, fragment);
		}
		else if(previousText.contains("<taboola>")) {

			renderTaboolaSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else if(previousText.contains("<dfp>")) {

			renderDfpSection(previousText, linearLayout, position, context, inlinelinkClickListner, listner);
		}
		else{
			LOGD("18. createDynamicTextview", previousText);
			HtmlUiUtils.createDynamicTextview(context, linearLayout, previousText, position, inlinelinkClickListner);
		}
		HtmlUiUtils.createQuotesTextview(context, linearLayout, quotesText, inlinelinkClickListner);

		return nextText;
	}

	/**
	 * Strings of 15 characters or fewer always count as plain. A longer one is non-plain if an
	 * opening <tag from htmlTagArray appears in its first 15 characters, or a closing </tag
	 * anywhere after them. Example: <p><img src=... fails on <img. A long <p>text with
	 * <span>x</span></p> fails on </span past position 15.
	 */
	public static boolean isPlainParagraph(String content){
		if(content.length()>15){
			String tagAtStart = content.substring(0,15);
			String tagAtLast = content.substring(15);
			String tagToCheck = "";
			for(String tag : htmlTagArray){
				tagToCheck = "<"+tag;
				if(tagAtStart.contains(tagToCheck)){
					return false;
				}

				tagToCheck = "</"+tag;
				if(tagAtLast.contains(tagToCheck)){
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Walks the body one </p> at a time and appends a single <taboola> after a plain paragraph.
	 * That happens once the plain paragraphs so far exceed 600 characters, or else once more than
	 * two paragraphs of any kind have been seen. Resets dfpSlotCount, so it must run before the
	 * body is rendered. If the DFP mid widget or the affiliate widget is on, dfp markers are added
	 * after the taboola marker.
	 */
	public static String addTaboolaTags(String htmlBody){
		LogUtils.LOGD("RegUtils", htmlBody);
		dfpSlotCount =0;

		StringBuilder sb = new StringBuilder();

		int lastClosingPTagIndex = 0;
		int index = 0;
		String substring = null;

		int charactercount = 0;
		int paragraphcount = 0 ;
		boolean isAddedTaboola = false;

		while(index != -1){
			index = htmlBody.indexOf("</p>",index);

			if (index != -1){

				index = index + "</p>".length();
				// Each piece runs from just after the previous </p> to the end of this one, so any
				// text between paragraphs is counted and checked with the paragraph that follows
				// it.
				substring = htmlBody.substring(lastClosingPTagIndex,index);

				// the taboola marker is added once, after the first plain paragraph past 600 characters or past the second paragraph
				if(!isAddedTaboola && isPlainParagraph(substring)){
					charactercount += substring.length();
				}

				paragraphcount++;

				// Example: plain paragraphs of 200, 250 and 180 characters reach 630 on the third,
				// which gets the marker. Three plain paragraphs of 100 reach only 300, but the
				// third still gets it because paragraphcount is 3. A non-plain paragraph at the
				// threshold is passed over, and the next plain one takes the marker.
				if(charactercount > 600 && !isAddedTaboola){
					if(isPlainParagraph(substring)){
						substring = substring.concat("<taboola>");
						isAddedTaboola = true;
					}
				}else if(paragraphcount > 2 && !isAddedTaboola){
					if(isPlainParagraph(substring)){
						substring = substring.concat("<taboola>");
						isAddedTaboola = true;
					}
				}

				sb.append(substring);
				lastClosingPTagIndex = index;

			}else {
				// After the last </p> the remaining tail is appended; index is -1, so the loop
				// then ends.
				sb.append(htmlBody.substring(lastClosingPTagIndex));
			}
		}

		// A marker after the final paragraph with nothing following it is dropped, so no taboola
		// slot sits at the very end.
		if(sb.toString().endsWith("<taboola>")){
			sb.delete(sb.toString().lastIndexOf("<taboola>"), sb.toString().length());
		}

		LOGD("RegUtils", "After adding taboola = "+sb.toString());
		if (AdUtils.getDFPStoryDetailMidWidgetStatus()) {
			return applyDfpAfterTaboola(sb.toString());
		}else if(AdUtils.getAffiliateWidgetStatus()){
			return applyDfpAfterTaboola(sb.toString());
		} else {
			return sb.toString();
		}
	}

	/**
	 * Only a body with a <taboola> marker and a later <p (matched case-insensitively) gets dfp
	 * markers; any other body is returned unchanged. nextText starts with <taboola>, so a found <p
	 * is always past index 0, and the > 0 test just means found.
	 */
	public static String applyDfpAfterTaboola(String html) {

		StringBuilder sb = new StringBuilder();

		int taboolaIndex = html.indexOf("<taboola>");
		int length = html.length();

		if(taboolaIndex != -1) {

			String previousText = html.substring(0, taboolaIndex);
			String nextText = html.substring(taboolaIndex, length);

			int indexOfParapraph = nextText.toLowerCase().indexOf("<p");

			if(indexOfParapraph >0){
				html = appendWithDfpMarkers(previousText, nextText, sb,  indexOfParapraph);
			}

		}
		return html;
	}

	/**
	 * Copies everything up to the first <p after the marker unchanged. It then walks the remaining
	 * paragraphs and appends <dfp> after every second plain one until the count passes the allowed
	 * limit. Inside the limit, non-plain paragraphs neither count nor get markers; past it, every
	 * paragraph counts. A <dfp> left at the very end is removed.
	 */
	public static String appendWithDfpMarkers(String previousText, String nextText, StringBuilder sbNew, int index) {
		int indeax = 0;
		String substring = null;
		int lastIndex = 0;
		String firstPara = nextText.substring(0, index);
		String endPara = nextText.substring(index);
		int  paragraphcount = 0;

		sbNew.append(previousText+firstPara);

		while(indeax != -1) {
			indeax = endPara.indexOf("</p>", indeax);

			if(indeax != -1){

				indeax += "</p>".length();

				// The limit is 2 when only the affiliate widget is on, 6 when only the DFP widget
				// is on, and 8 otherwise. With limit 6 and all-plain paragraphs, markers go after
				// the 2nd, 4th and 6th. The 7th raises the count to 7 without a marker, and later
				// paragraphs take the else branch. Limit 2 gives one marker, and limit 8 gives
				// four.
				int allowedParaCount = 8;
				if(!AdUtils.getDFPStoryDetailMidWidgetStatus() && AdUtils.getAffiliateWidgetStatus())
					allowedParaCount = 2;
				else if(AdUtils.getDFPStoryDetailMidWidgetStatus() && !AdUtils.getAffiliateWidgetStatus())
					allowedParaCount = 6;

				if(paragraphcount <= allowedParaCount){
					substring = endPara.substring(lastIndex, indeax);
					
					LOGD("original= ", substring);

					if(isPlainParagraph(substring)){

						substring = appendOnEvenIndex(substring, "<dfp>", ++paragraphcount);

					}else{

						substring = appendOnEvenIndex(substring, "", paragraphcount);
					}
				}else{
					substring = endPara.substring(lastIndex, indeax);
					substring = appendOnEvenIndex(substring,"", ++paragraphcount);
				}

				sbNew.append(substring);

				lastIndex = indeax;

			}else{

				sbNew.append(endPara.substring(lastIndex));

			}
		}

		if(sbNew.toString().endsWith("<dfp>")){
			sbNew.delete(sbNew.toString().lastIndexOf("<dfp>"), sbNew.toString().length());
		}

		LOGD("<dfp>RegUtils  ****   \n", sbNew.toString());

		return sbNew.toString();
	}

	/**
	 * Adds a DFP container only when preferences do not mark the user as subscribed; context must
	 * be an Activity for the cast.
	 */
	public static void addDfpAdIfNotSubscribed(String description, LinearLayout linearLayout, int position, Context context, OnInlinelinkClickListner listner, HtmlParserListner htmlListner, int index) {
		if (!PreferencesManager.getInstance(
				NdtvApplication.getApplication().getApplicationContext())
				.getIsSubscribedUser()) {
			createDfpContainer((Activity) context, linearLayout, htmlListner,index);
		}
	}

	/**
	 * Does nothing without both a parent layout and a listener. Otherwise it builds a FrameLayout
	 * with a generated id and a centred progress bar and appends it to the parent. Only then are
	 * both passed to onTaboolaContainerCreated.
	 */
	public static void createTaboolaContainer(Activity activity, LinearLayout parentLayout, HtmlParserListner listener){

		if (parentLayout != null && listener != null) {

			FrameLayout container = new FrameLayout(activity);
			container.setLayoutParams(UiUtil.getLayoutParams());
			container.setId(NativeVideoUtils.setContainerId(container));
			ProgressBar progressBar = addProgressBar(activity,container);

			parentLayout.addView(container);

			listener.onTaboolaContainerCreated(container,progressBar);

		}
	}

	/**
	 * Wrap-content params with centre gravity place the spinner in the middle of the frame.
	 */
	public static ProgressBar addProgressBar(Activity activity, FrameLayout container) {
		ProgressBar progressBar = NativeVideoUtils.createProgressBar(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		progressBar.setLayoutParams(params);
		container.addView(progressBar);
		return progressBar;
	}

	/**
	 * Same as createTaboolaContainer without a progress bar: the listener gets null in its place,
	 * plus the slot number. The println runs even when nothing is created.
	 */
	public static void createDfpContainer(Activity activity, LinearLayout parentLayout, HtmlParserListner listener,int index){
		System.out.println("createDFPContainer *****************"+index);
		if (parentLayout != null && listener != null) {

			FrameLayout container = new FrameLayout(activity);
			container.setLayoutParams(UiUtil.getLayoutParams());
			container.setId(NativeVideoUtils.setContainerId(container));

			parentLayout.addView(container);

			listener.onDFPContainerCreated(container,null,index);

		}
	}

	/**
	 * Appends only for a positive even index: 2 and 4 append, while 0, 1 and 3 do not.
	 */
	public static String appendOnEvenIndex(String str, String appendable, int index){
		if(index > 0 && (index%2 == 0 )){
			return str+=appendable;
		}
		return str;
	}


	/**
	 * Matches digits only, and also the empty string, because the pattern allows zero digits.
	 */
	public static boolean isNumeric(String str) {
		return str.matches("^[0-9]*$");
	}

	/**
	 * When the string mentions data-width, keeps the part from the first https up to the first
	 * double quote. Other strings, null and empty ones included, come back unchanged.
	 */
	public static String extractFacebookLinkFromWidth(String fbLink) {
		if(!TextUtils.isEmpty(fbLink))
			if(fbLink.contains("data-width")){
				int idx1 = fbLink.indexOf("https");
				int idx2 = fbLink.indexOf("\"");
				
				fbLink = fbLink.substring(idx1, idx2);
				LOGD("Facebook link", fbLink);
			}
		
		return fbLink;
	}
	
	/**
	 * Strips path segments from the right until one, passed through extractVideoId, is all digits,
	 * and returns it; an empty segment left by a trailing slash is just cut off. Example:
	 * .../page/videos/12345/ drops the empty last segment, then returns 12345. Each pass either
	 * returns or shortens fbLink at its last slash, so the loop ends. Returns null when nothing
	 * qualifies or the input is null or empty.
	 */
	public static String extractFacebookId(String fbLink){
		LOGD("Facebook link", fbLink);
		
		String id = null;
		
		if (!TextUtils.isEmpty(fbLink)) {
			
			int forwardSlash = -1;
			String fbId = "";
			
			while(fbLink.contains("/")){
				forwardSlash = fbLink.lastIndexOf("/");
				if (forwardSlash == -1) {
					break;
				}
				fbId = fbLink.substring(forwardSlash+1);
				LOGD("FB", fbId);
				if (fbId.equals("")) {
					fbLink = fbLink.substring(0, forwardSlash);	
					LOGD("FB", fbLink);
				}else{
					fbId = extractVideoId(fbId,"/");
					if (isNumeric(fbId)) {
						id = fbId;
						break;
					}
					else{
						fbLink = fbLink.substring(0, forwardSlash);
						LOGD("FB", fbLink);
					}
				}
			}
			LOGD("FB", id);
		}
		return id;
	}
	
	/**
	 * Reduces a segment to an id: the part before the first colon; otherwise the part after the
	 * separator that follows "a."; otherwise the fbid= value up to the next &amp;. Example:
	 * "photo.php?fbid=987&amp;set=x" gives "987". Anything else comes back unchanged.
	 */
	public static String extractVideoId(String facebookLink,String afterText){
		if (!TextUtils.isEmpty(facebookLink)) {
			
			if (facebookLink.contains(":")) {
				String[] spiltLinkValue = facebookLink.split(":");
				facebookLink = spiltLinkValue[0];
			}
			else if(facebookLink.contains("a.") && facebookLink.contains(afterText)){
				int albumIndex = facebookLink.indexOf("a.");
				int startIndex = facebookLink.indexOf(afterText,albumIndex);
				facebookLink = facebookLink.substring(startIndex+afterText.length());
			}
			else if(facebookLink.contains("fbid=")){
				int extractFBID = facebookLink.indexOf("fbid=");
				int extractFBIDIndex = facebookLink.indexOf("&amp;",extractFBID);
				facebookLink = facebookLink.substring(extractFBID+5, extractFBIDIndex);
				LOGD("FB video Id", facebookLink);
			}
		}
		return facebookLink;
	}
	
	
	/**
	 * Finds the first embed marker, checked in the order blockquote, fb-video div, fb-post div,
	 * fb-comment-embed. Takes the first https after it and ends the link before the next ">.
	 * Returns null for null, empty or unmatched input.
	 */
	public static String extractFacebookUrl(String description){
		
		String fbLink = null;
				
		if (!TextUtils.isEmpty(description)) {
			if (description.contains("<blockquote")) {
				
				int blockQuoteStart = description.indexOf("<blockquote");
				int linkStart = description.indexOf("https", blockQuoteStart);
				int linkEnd  = description.indexOf("\">", linkStart);
				fbLink = description.substring(linkStart, linkEnd);
				
			}else if (description.contains("<div class=\"fb-video\"")) {
				
				int videoStart = description.indexOf("<div class=\"fb-video\"");
				int linkStart = description.indexOf("https", videoStart);
				int linkEnd = description.indexOf("\">", linkStart);
				fbLink = description.substring(linkStart, linkEnd);
				
			}else if (description.contains("<div class=\"fb-post\"")) {
				
				int videoStart = description.indexOf("<div class=\"fb-post\"");
				int linkStart = description.indexOf("https", videoStart);
				int linkEnd = description.indexOf("\">", linkStart);
				fbLink = description.substring(linkStart, linkEnd);

			}else if (description.contains("fb-comment-embed")) {
				
				int videoStart = description.indexOf("fb-comment-embed");
				int linkStart = description.indexOf("https", videoStart);
				int linkEnd  = description.indexOf("\">", linkStart);
				fbLink = description.substring(linkStart, linkEnd);
				
			}
			
		}
		return fbLink;
	}
	
	/**
	 * Returns the part from the first https up to, but not including, posts/ (checked first) or
	 * videos/, so the page path keeps its trailing slash. Example: .../somepage/posts/9 gives
	 * .../somepage/. Returns null otherwise.
	 */
	public static String extractFacebookPageLink(String description){
		
		if (!TextUtils.isEmpty(description)) {
			
			if (description.contains("posts/")) {
				int linkStart = description.indexOf("https");
				int linkEnd = description.indexOf("posts/", linkStart);
				String pageLink = description.substring(linkStart, linkEnd);
				LOGD("FB page link", pageLink);
				return pageLink;
			}
			else if (description.contains("videos/")) {
				int linkStart = description.indexOf("https");
				int linkEnd = description.indexOf("videos/", linkStart);
				String pageLink = description.substring(linkStart, linkEnd);
				LOGD("FB page link", pageLink);
				return pageLink;
			}
		}
		return null;

	}
	
	/**
	 * Does nothing when the listener, the markup or the view is null.
	 */
	public static void showTweetEmbed(final String link, final TweetViewContainer twitterView,final HtmlParserListner htmlParserListner){
		if(htmlParserListner!=null && link!=null &&  twitterView != null){
			htmlParserListner.showTweetsInWebview(link, twitterView);
		}
	}
	
	/**
	 * Derives the link, the numeric id and, for blockquote markup only, the page link, then hands
	 * them with the view to FacebookUtils. A null link from extractFacebookUrl stays null through
	 * the next two steps.
	 */
	public static void embedFacebook(String description,CustomFacebookView fb,Context context,HtmlParserListner htmlParserListner,LinearLayout linearLayout,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner){
		
		String fbLink = null;
		String fbId = null;
		String pageLink =null;
		
		fbLink  = extractFacebookUrl(description);
		fbLink = extractFacebookLinkFromWidth(fbLink);
		fbId = extractFacebookId(fbLink);
		
		if (description.contains("<blockquote")) {
			pageLink = extractFacebookPageLink(fbLink);
		}
		
		FacebookUtils.showFacebookEmbeds(fbLink, fbId, pageLink, fb, context, linearLayout, description, htmlParserListner, inlinelinkClickListner);
	}
	
	/**
	 * No-op without a listener; the second argument is always null from here.
	 */
	public static void showPollsEmbed(String link,HtmlParserListner htmlParserListner){
		if(htmlParserListner!=null){
			htmlParserListner.showPollsEmbedinWebview(link, null);
		}
	}
	
	/**
	 * Builds a LinearLayout padded with the article's left and right margins, holding a
	 * CustomFacebookView. It is appended to linearLayout before the embed is resolved, so the
	 * Facebook content keeps its place among the views.
	 */
	public static void embedFacebookRoot(String description,LinearLayout linearLayout,Context context,HtmlParserListner htmlParserListner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner){
		
		LinearLayout facebookLayout = new LinearLayout(context);
		facebookLayout.setLayoutParams(UiUtil.getLinearLayoutParams());
		int paddingLeft = (int) context.getResources().getDimension(R.dimen.native_desc_margin_left);
		int paddingRight = (int) context.getResources().getDimension(R.dimen.native_desc_margin_right);
		facebookLayout.setPadding(paddingLeft, 0, paddingRight, 0);

		CustomFacebookView facebookView = new CustomFacebookView(context);
		facebookView.setLayoutParams(UiUtil.getLayoutParams());

		facebookLayout.addView(facebookView);

		linearLayout.addView(facebookLayout);

		embedFacebook(description, facebookView, context, htmlParserListner, facebookLayout, inlinelinkClickListner);
	}
	
	
	/**
	 * Markup containing <blockquote goes straight to the listener's web view and no view is added
	 * here; htmlParserListner must be non-null on that path. Other markup gets a padded
	 * InstagramView, with its paragraphs as content and the first instagram.com href as id, all
	 * passed to InstagramUtils.
	 */
	public static void addInstagramView(String description,LinearLayout linearLayout,Context context,HtmlParserListner htmlParserListner,BaseFragment.OnInlinelinkClickListner inlinelinkClickListner){
		
		if (description.contains("<blockquote")) {
			htmlParserListner.showInstagraminWebview(description, null, true);
		}else{
			LinearLayout instagramLayout = new LinearLayout(context);
			instagramLayout.setLayoutParams(UiUtil.getLinearLayoutParams());
			int paddingLeft = (int) context.getResources().getDimension(R.dimen.native_desc_margin_left);
			int paddingRight = (int) context.getResources().getDimension(R.dimen.native_desc_margin_right);
			instagramLayout.setPadding(paddingLeft, 0, paddingRight, 0);

			InstagramView instagram = new InstagramView(context);
			instagram.setLayoutParams(UiUtil.getLayoutParams());

			instagramLayout.addView(instagram);

			linearLayout.addView(instagramLayout);

			String id = null;
			String content = null;

			content = extractParagraphs(description);

			id = extractInstagramId(description);

			InstagramUtils.loadInstagrams(id, instagramLayout, instagram, content, htmlParserListner, description, inlinelinkClickListner);
		}
	
	}
	
	
	/**
	 * Joins each <p...</p> element in order and drops whatever lies between them. Example:
	 * x<p>a</p>y<p>b</p> gives <p>a</p><p>b</p>; input without a complete pair gives an empty
	 * string.
	 */
	public static String extractParagraphs(String string){
		
		StringBuilder builder =  new StringBuilder();
		
		
		while (string.contains("<p") && string.contains("</p>")) {
			int startIndex = string.indexOf("<p");
			int endIndex = string.indexOf("</p>", startIndex);
			builder.append(string.substring(startIndex, endIndex+4));
			string = string.substring(endIndex+4);
			
			if (string.contains("<p") && string.contains("</p>")) {
				continue;
			}
			else{
				break;
			}
		}
		return builder.toString();
	
	}
	
	/**
	 * Walks anchors in order, cutting each non-matching one off the front. At the first anchor
	 * whose text contains instagram.com, it returns the first href value left in the string, a
	 * whole URL rather than a parsed id. Returns null when no anchor qualifies.
	 */
	public static String extractInstagramId(String string){
		
		String instagramId = null;
		
		while (string.contains("<a") && string.contains("</a>")) {
			int startIndex = string.indexOf("<a");
			int endIndex = string.indexOf("</a>");
			String source = string.substring(startIndex, endIndex);
			
			if(source.contains("instagram.com")){
				Pattern pat = Pattern.compile("href=\"(.*?)\"");
				Matcher matcher = pat.matcher(string);
				if (matcher.find()) {
					instagramId = matcher.group(1);
				}
				LOGD("Insta Id", instagramId);
				break;
			}

			string = string.substring(endIndex+4);
		}	
		return instagramId;
	}
	
	/**
	 * For each instory div, takes the image markup inside its _cont child up to the first </div>,
	 * and the caption markup up to the next </div>. That stretch is replaced by <br/>, the image
	 * and the caption, with another <br/> before a caption lacking the caption class. The loop
	 * stops at the first instory div with no _cont child after it.
	 */
	public static String removeImgDivs(String str){
		// Remove divs from output.
		int startIndex;
		while (str.contains("<div class=\"ins_instory_dv\">")) {
			try {
				startIndex = str.indexOf("<div class=\"ins_instory_dv\">");
				if( str.indexOf("<div class=\"ins_instory_dv_cont\">",startIndex) != -1) {
					int indexOfInstoryTagStart = str.indexOf("<div class=\"ins_instory_dv_cont\">", startIndex) + "<div class=\"ins_instory_dv_cont\">".length();
					int indexOfInstoryTagClose = 0;

					indexOfInstoryTagClose = str.indexOf("</div>", indexOfInstoryTagStart);
					String imgUrl = str.substring(indexOfInstoryTagStart, indexOfInstoryTagClose);
					LogUtils.LOGD("RegUtils",imgUrl);
					int indexofPCaptionStart = indexOfInstoryTagClose + "</div>".length();
					int indexofPCaptionClose = str.indexOf("</div>", indexofPCaptionStart);
					String pCaption = str.substring(indexofPCaptionStart, indexofPCaptionClose);
					LogUtils.LOGD("RegUtils",pCaption);

					String replacementStr = "";
					if(pCaption.contains("<p class=\"ins_instory_dv_caption\">")) {
						replacementStr = "<br/>" + imgUrl + pCaption;
					}else{
						replacementStr = "<br/>" + imgUrl + "<br/>" + pCaption;
					}
					LogUtils.LOGD("RegUtils",replacementStr);

					// String.replace swaps every identical copy of the stretch, not only this one.
					str = str.replace(str.substring(startIndex, indexofPCaptionClose), replacementStr);
					LogUtils.LOGD("RegUtils",str);
					continue;
				}
			} catch (Exception e) {
				LogUtils.LOGD("RegUtils",e.toString());
				LogUtils.LOGD("RegUtils",str);
				// A part without its closing </div> fails the same way on every pass.
				break;
			}
			break;
		}

		return str;
	}

	/**
	 * Replaces each <style ...>...</style> block with a single space. [\w\W] lets a match span
	 * line breaks, and +? stops at the nearest closing tag. Null comes back as null.
	 */
	public static String removeStyleTags(String str){
		Pattern htmlPattern = Pattern.compile("<style[\\w\\W]+?</style>");
		if (str != null) {
			final Matcher matcher = htmlPattern.matcher(str);
			final StringBuffer stringBuffer = new StringBuffer(str.length());
			while (matcher.find()) {
				matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(" "));
			}

			matcher.appendTail(stringBuffer);
			str = stringBuffer.toString();
			return str;
		}
		return str;
	}

	/** The text of an HTML fragment without its tags (a title for a player notification). */
	public static String getHtmlWithoutTags(String str) {
		return str == null ? "" : HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
	}

	/**
	 * Same replacement as removeStyleTags, applied to script blocks.
	 */
	public static String getHtmlWithoutScript(String str){
		Pattern htmlPattern = Pattern.compile("<script[\\w\\W]+?</script>");
		if (str != null) {
			final Matcher matcher = htmlPattern.matcher(str);
			final StringBuffer stringBuffer = new StringBuffer(str.length());
			while (matcher.find()) {
				matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(" "));
			}

			matcher.appendTail(stringBuffer);
			str = stringBuffer.toString();

			return str;
		}
		return str;
	}

	/**
	 * Removes every CRLF pair, leaving a lone \n in place, then trims both ends; null input throws
	 * a NullPointerException.
	 */
	public static String replaceAllBrWithNewLine(String content) {


		String contentStr  = null;

		contentStr = content.replaceAll("\r\n","").trim();

		return contentStr;

	}

	/**
	 * replaceFirst swaps the matched iframe for its src value and keeps text outside the match.
	 * Input that doesn't match comes back unchanged, including an iframe split over lines, since .
	 * does not match line breaks.
	 */
	public static String extractIframeSrc(String content) {
		return content.replaceFirst("<iframe.+src=\"(https{0,1}://.+)\">.*</iframe>", "$1");
	}


	/**
	 * Splits at iframe elements, drops them and keeps the non-empty text around them; 9 is the
	 * length of </iframe>. Example: A<iframe...></iframe>B<iframe...></iframe> gives [A, B]. A
	 * string without a complete iframe gives an empty list, not the string itself.
	 */
	public static List<String> getDescriptionList(String description) {
		
		List<String> stringList = new ArrayList<String>();
		
		while (description.contains("<iframe") && description.contains("</iframe>")) {
			
			int startIndex = description.indexOf("<iframe");
			int endIndex = description.indexOf("</iframe>", startIndex);
			String descString = description.substring(0, startIndex);
			if (!TextUtils.isEmpty(descString)) {
				stringList.add(descString);
			}
			description = description.substring(endIndex+9);
			if (description.contains("<iframe") && description.contains("</iframe>")) {
				continue;
			}
			else{
				if (!TextUtils.isEmpty(description)) {
					stringList.add(description);
				}
				break;
			}
			
		}
		
		return stringList;
	}
	
	/**
	 * Reads line by line and joins the lines with no separator, since readLine strips line
	 * endings. Any exception other than IOException makes it return null.
	 */
	public static String readStream(InputStream is) {
	      BufferedReader reader;
	      StringBuilder sb = null;
	 try {
	   reader = new BufferedReader(new InputStreamReader(is));
	   sb = new StringBuilder();
	   String line = null;
	 while ((line = reader.readLine()) != null) {
	 sb.append(line);
	 }
	LOGD("RegUtils",sb.toString());
	   reader.close();
	 } catch (IOException e) {
	   e.printStackTrace();
	 } catch (Exception e) {
	   e.printStackTrace();
	   return null;
	 }
	  return sb.toString();
	 }

	/**
	 * Fetches url through a connection wrapped for Firebase Performance monitoring and returns the
	 * whole body. Any exception, including a malformed URL or an HTTP error status, gives null.
	 * The call blocks, and on Android's main thread the platform's NetworkOnMainThreadException is
	 * caught here as well, also giving null.
	 */
	public static String getEmbedHtmlResponse(String url){
		String response = null;
		try {
			URL urlObj = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObj.openConnection());
			InputStream stream = new BufferedInputStream(connection.getInputStream());
			response = HtmlUtils.readStream(stream);
			connection.disconnect();
			LOGD("RegUtils",response);
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		return response;
	}
}
