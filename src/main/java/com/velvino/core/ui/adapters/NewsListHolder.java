/*
 * Binds one row of a news list and reports taps on it. The constructor looks up every child view
 * once and stores the item list, the screen labels and two optional click listeners. setNewsItem
 * then shows either a large headline block or a listing row. A listing row has a thumbnail or a
 * looping .mp4 preview, a tag line, a relative publish time and a read mark from ReadStatus.
 * onClick finds the tapped item by its adapter position and passes it to the widget listener if
 * one is set, otherwise to the item listener. It then sends analytics through sendWidgetGA, sendGA
 * or a GA4 widget_click event. In both methods, positions are indexes into the newsItems list
 * given to the constructor.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.updatechecker.ReadStatus;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.List;

/**
 * The holder is its own click listener: the constructor registers it on the whole row view, so
 * every tap on the row reaches onClick.
 */
public class NewsListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * When isFromMultiTab is true, clicks send a GA4 widget_click event built from the three
     * mMultiTab strings below instead of the holder's own widget labels.
     */
    private final boolean isFromMultiTab;
    private final String mMultiTabWidgetType;
    private final String mMultiTabWidgetTitle;
    private final String mMultiTabWidgetSecTitle;

    /**
     * Only read in the constructor. setNewsItem writes subline text but never changes the
     * subline's visibility, so a subline hidden there stays hidden for the life of this holder.
     */
    private boolean isFromOnePlusList;

    public RelativeLayout listingLayout;
    public final AppCompatImageView thumbnailImage;
    public final TextView opinionTitle;
    public final RobotoRegularTextView itemTitle;
    public final RobotoRegularTextView sublineText;
    public String screenName;
    public String sectionName;
    public String widgetTitle;
    public String widgetSource;
    public Context context;

    public final ImageView watchImgView;


    /**
     * Indexed by adapter position in both onClick and setNewsItem. The field is public and not
     * final, so assigning a new list changes which item later clicks and binds resolve to.
     */
    public List<NewsItems> newsItems;

    /**
     * Each click uses at most one of these two listeners: the widget listener when it is non-null,
     * otherwise the item listener, otherwise nothing happens.
     */
    public BaseFragment.OnClickOfNewsWidget newsWidgetClickListener;
    public RecyclerViewFragment.ListItemClickListner itemClickListener;
    public final TextView adTag;

    public PlayerView thumbVideoPlayer;


    //LAyouts and other views
    public LinearLayout headlineLayout;
    public StyledTextView headlineText;
    public LinearLayout bigImageLayout;
    public LinearLayout bigPhotoLayout;
    public ImageView bigImage;
    public LinearLayout headlineBottomLayout;
    public StyledTextView bigImageBottomText;
    public final View headlineGap;


    public NewsListHolder(View v,
                   List<NewsItems> newsItems,
                   String screenName,
                   String sectionName,
                   String widgetTitle,
                   String widgetSource,
                   BaseFragment.OnClickOfNewsWidget newsWidgetClickListener,
                   RecyclerViewFragment.ListItemClickListner itemClickListener,
                   boolean isFromMultiTab, boolean isFromOnePlusList, String mMultiTabWidgetType, String mMultiTabWidgetTitle, String mMultiTabWidgetSecTitle) {

        super(v);

        this.newsItems = newsItems;
        this.screenName = screenName;
        this.sectionName = sectionName;
        this.widgetTitle = widgetTitle;
        this.widgetSource = widgetSource;
        this.newsWidgetClickListener = newsWidgetClickListener;
        this.itemClickListener = itemClickListener;

        // Taken from the row view and reused for analytics, read status, image loading and
        // resource lookups.
        this.context = v.getContext();
        listingLayout = v.findViewById(R.id.listing_layout);
        thumbnailImage = v.findViewById(R.id.item_thumbnail);
        watchImgView = v.findViewById(R.id.widget_type_indicator);
        opinionTitle = v.findViewById(R.id.opinion_title);
        itemTitle = v.findViewById(R.id.item_title);
        sublineText = v.findViewById(R.id.news_item_subline);
        adTag = v.findViewById(R.id.ad_tag);

        //Common for Headline News item
        thumbVideoPlayer = v.findViewById(R.id.thumb_video_layout);
        headlineLayout = v.findViewById(R.id.main_headlinelayout);
        headlineText = v.findViewById(R.id.news_headline_text);
        bigImageLayout = v.findViewById(R.id.main_bigimagelayout);
        bigPhotoLayout = v.findViewById(R.id.bigPhoto_layout);
        bigImage = v.findViewById(R.id.news_bigimage_image);
        headlineBottomLayout = v.findViewById(R.id.headlineBottomLinearlayout);
        bigImageBottomText = v.findViewById(R.id.news_bigimage_bottom_text);
        headlineGap = v.findViewById(R.id.headline_gap);

        this.isFromMultiTab = isFromMultiTab;
        this.mMultiTabWidgetType = mMultiTabWidgetType;
        this.mMultiTabWidgetTitle = mMultiTabWidgetTitle;
        this.mMultiTabWidgetSecTitle = mMultiTabWidgetSecTitle;

        this.isFromOnePlusList = isFromOnePlusList;
        // This hiding is permanent for the holder, because later binds only change the subline's
        // text and colour.
        if (isFromOnePlusList) {
            sublineText.setVisibility(View.GONE);
        }
        v.setOnClickListener

                (this);
    }


    @Override
    public void onClick(View v) {

        // Precondition: the row view must carry an Integer tag. A null tag fails the unboxing with
        // a NullPointerException, and any other type fails the cast.
        int tag = (int) v.getTag();

        int position = getBindingAdapterPosition();
        // No position while the item is being removed or laid out
        if (position != RecyclerView.NO_POSITION && position < newsItems.size()) {

            // Also skips null entries, so a hole in the list produces no callback and no
            // analytics.
            if (null != newsItems && newsItems.size() > 0 && newsItems.get
                    (position) != null) {

                NewsItems auidoItem = newsItems.get(position);

                // Widget path: the listener gets the whole list, the tapped item, the widget title
                // and the item's type, with fixed null and 0 values for the other arguments.
                if (null != newsWidgetClickListener) {
                    newsWidgetClickListener.onClickOfNewsTrending(sectionName,
                            newsItems, newsItems.get(position), widgetTitle,
                            null, 0, null, newsItems.get(position).type);

                    // Example: screenName "Home", sectionName "News", mMultiTabWidgetTitle "Top"
                    // and position 3 give screen_name "Home - News - Top" and widget_position "3".
                    // In multi-tab mode this is the only analytics call on the widget path;
                    // otherwise sendWidgetGA sends a GA4 event and a screen view.
                    if (isFromMultiTab) {
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name", screenName + " - " + sectionName + " - " + mMultiTabWidgetTitle, "widget_title", mMultiTabWidgetType + " - " + mMultiTabWidgetSecTitle, "widget_position", "" + position);

                    } else {
                        sendWidgetGA(auidoItem, widgetTitle, widgetSource, position);
                    }


                } else if (null != itemClickListener) {
                    // Item path: the listener gets the position, the item's id, the clicked view
                    // and the item's link.
                    itemClickListener.onItemClicked(position,
                            newsItems.get(position).id, v,
                            newsItems.get(position).link);
                    // Here the multi-tab GA4 event is sent in addition to the screen view that
                    // sendGA pushes next.
                    if (isFromMultiTab) {
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name", screenName + " - " + sectionName + " - " + mMultiTabWidgetTitle, "widget_title", mMultiTabWidgetType + " - " + mMultiTabWidgetSecTitle, "widget_position", "" + position);
                    }


                    sendGA(auidoItem);


                }


            }
        }
    }

    /**
     * Builds a screen name from the item's type and pushes it as a screen view. The type is
     * trimmed and lowercased first, so " Story " matches "story", and a null or empty type falls
     * to the default branch.
     */
    public void sendGA(NewsItems item) {

        // Any exception while building or sending, for example from a null item, is printed and
        // dropped, so the listener callback that already ran is unaffected.
        try {
            String type = "";
            if (!TextUtils.isEmpty(item.type))
                type = item.type.trim().toLowerCase();
            // Example: title "Budget", id 42 and identifier "abc" give " - Budget - 42 - abc", so
            // a story sends "News Article - Budget - 42 - abc".
            String gaSuffix = " - " + item.getTitle() + " - " + item.id + " - " + item.identifier;
            switch (type) {
                case "story":
                    String storyGAText = "News Article" + gaSuffix;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, storyGAText, "");
                    break;
                case "photo":
                    String photoGAText = "Photo Album - " + sectionName + " - " + item.category + gaSuffix;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, photoGAText, "");
                    break;
                case "video":
                    String videoGAText = "Video Detail " + gaSuffix;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, videoGAText + " - " + item.media_category, "");
                    break;
                case "livetv":
                    String liveTv = "Live TV Detail - " + sectionName;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, liveTv + " - " + item.media_category, "");
                    break;
                case "custom":
                    String customtext = "custom - " + item.getTitle() + " - " + item.id;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, customtext + " - " + item.identifier, "");
                    break;
                case "cricket-scorecard":
                    String scorecardText = "cricket-scorecard - " + item.getTitle() + " - " + item.id;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, scorecardText + " - " + item.identifier, "");
                    break;
                default:
                    // type is already lowercase, so this matches only "headline". For a headline,
                    // nodeType goes through Gson into a Node and, when that yields one, its type
                    // is prefixed to the suffix. A parse failure is swallowed and leaves the
                    // suffix unchanged.
                    if (type.equalsIgnoreCase("headline")) {
                        if (item.nodeType != null) {

                            String myJson = new Gson().toJson(item.nodeType);
                            Gson gson = new Gson();
                            try {
                                Node node = gson.fromJson(myJson, Node.class);
                                if (node != null) {

                                    gaSuffix = node.getType() + gaSuffix;
                                }
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        // Example: an empty type with the suffix above gives "default -  - Budget
                        // - 42 - abc", and the line below appends " - abc" again.
                        gaSuffix = "default - " + gaSuffix;
                    }
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, gaSuffix + " - " + item.identifier, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the same type-to-screen-name mapping as sendGA, but the suffix also carries the
     * widget title and secondary title and uses the raw title field. onClick passes widgetSource
     * as widgetSecTitle. A GA4 widget_click event is also sent before the switch.
     */
    public void sendWidgetGA(NewsItems item, String widgetTitle, String widgetSecTitle, int position) {
        try {
            String type = "";
            if (!TextUtils.isEmpty(item.type))
                type = item.type.trim().toLowerCase();
            // Example: widgetTitle "Trending", widgetSecTitle "home", title "Budget", id 42 and
            // identifier "abc" make a story send "News Article - Trending - home - Budget - 42 -
            // abc".
            String gaSuffix = " - " + widgetTitle + " - " + widgetSecTitle + " - " + item.title + " - " + item.id + " - " + item.identifier;
            // Sent ahead of the switch, so the GA4 event goes out whichever screen-view branch
            // runs.
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "widget_click", "screen_name", screenName + " - " + sectionName + " - " + widgetSecTitle, "widget_title", widgetTitle, "widget_position", "" + position);
            switch (type) {
                case "story":
                    String storyGAText = "News Article" + gaSuffix;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, storyGAText, "");
                    break;
                case "photo":
                    String photoGAText = "Photo Album - " + sectionName + " - " + item.category + gaSuffix;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, photoGAText, "");
                    break;
                case "video":
                    String videoGAText = "Video Detail " + gaSuffix;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, videoGAText + " - " + item.media_category, "");
                    break;
                case "livetv":
                    String liveTv = "Live TV Detail - " + sectionName;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, liveTv + " - " + item.media_category, "");
                    break;
                case "custom":
                    String customtext = "custom - " + item.getTitle() + " - " + item.id;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, customtext + " - " + item.identifier, "");
                    break;
                case "cricket-scorecard":
                    String scorecardText = "cricket-scorecard - " + item.getTitle() + " - " + item.id;
                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, scorecardText + " - " + item.identifier, "");
                    break;
                default:
                    if (type.equalsIgnoreCase("headline")) {
                        if (item.nodeType != null) {

                            String myJson = new Gson().toJson(item.nodeType);
                            Gson gson = new Gson();
                            try {
                                Node node = gson.fromJson(myJson, Node.class);
                                if (node != null) {
                                    gaSuffix = node.getType() + gaSuffix;
                                }
                            } catch (Exception ex) {

                            }

                        }
                    } else {
                        gaSuffix = "default - " + gaSuffix;
                    }

                    GAAnalyticsHandler.INSTANCE.pushScreenView(context, gaSuffix + " - " + item.identifier, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds the news item at the given position, as a headline or as a list item
     *
     * @param holder   ViewHolder
     * @param position ITem position
     */

    public void setNewsItem(NewsListHolder holder, int position) {

        // Reads the entry's type before any null check, so the position must be a valid index and
        // the entry must be non-null.
        LogUtils.LOGD("setNewsItem", newsItems.get(position).type);


        if (null != newsItems.get(position) && !TextUtils.isEmpty(newsItems.get(position).type) && newsItems.get(position).type.equalsIgnoreCase("headline")) {
            LogUtils.LOGD("setNewsItem", newsItems.get(position).type);

            // Headline branch: shows the headline block and hides the listing row and the big
            // image block.
            holder.headlineLayout.setVisibility(View.VISIBLE);
            holder.headlineText.setVisibility(View.VISIBLE);
            holder.bigImageLayout.setVisibility(View.GONE);
            holder.listingLayout.setVisibility(View.GONE);

            // Only the headline text view is passed for read marking; the subline and opinion
            // arguments are null.
            new ReadStatus(context).execute(holder.headlineText,
                    newsItems.get(position).id, null, null);

            // Caps the headline at three lines; setTextSize with one argument uses sp units.
            holder.headlineText.setMaxLines(3);
            holder.headlineText.setText(UiUtil.getFromHtml(newsItems.get(position).getTitle()));
            holder.headlineText.setTextSize(22);


        } else {
            // Listing branch: every view it uses gets an explicit visibility, because a recycled
            // holder may still show the previous row's layout.
            holder.headlineLayout.setVisibility(View.GONE);
            holder.bigImageLayout.setVisibility(View.GONE);
            holder.bigImage.setVisibility(View.GONE);
            holder.headlineGap.setVisibility(View.GONE);
            holder.listingLayout.setVisibility(View.VISIBLE);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.bigImageBottomText.setVisibility(View.GONE);
            holder.watchImgView.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(newsItems.get(position).title)) {
                // PrecomputedTextCompat needs metrics that match the target TextView, which is why
                // they are read from itemTitle itself. setPrecomputedText rejects text built with
                // different params.
                PrecomputedTextCompat.Params textParams = TextViewCompat.getTextMetricsParams(holder.itemTitle);
                PrecomputedTextCompat precomputedText = PrecomputedTextCompat.create(UiUtil.getFromHtml(newsItems.get(position).title), textParams);
                TextViewCompat.setPrecomputedText(holder.itemTitle, precomputedText);
            } else {
                // Clears the title, so a recycled row does not keep the previous item's text.
                holder.itemTitle.setText("");
            }


            // Picks the image source in order: videourl, then thumb_image, with "-" treated as
            // empty. For example, videourl "-" and thumb_image "a.jpg" give "a.jpg".
            String videoThumb = "";
            if (!TextUtils.isEmpty(newsItems.get(position).videourl) && !(newsItems.get(position).videourl.equalsIgnoreCase("-"))) {
                videoThumb = newsItems.get(position).videourl;
            } else if (!TextUtils.isEmpty(newsItems.get(position).thumb_image) && !(newsItems.get(position).thumb_image.equalsIgnoreCase("-"))) {
                videoThumb = newsItems.get(position).thumb_image;
            }

            // Video items with neither field set fall back to the item's media thumbnail.
            if (TextUtils.isEmpty(videoThumb)) {
                if (null != newsItems.get(position) && !TextUtils.isEmpty(newsItems.get(position).type) && newsItems.get(position).type.equalsIgnoreCase("video")) {
                    videoThumb = newsItems.get(position).getMediaThumbnail();
                }
            }

            // Photo rows show the camera icon on the type indicator.
            if (null != newsItems.get(position) && !TextUtils.isEmpty(newsItems.get(position).type) && newsItems.get(position).type.equalsIgnoreCase("photo")) {
                holder.watchImgView.setVisibility(View.VISIBLE);
                holder.watchImgView.setImageResource(R.drawable.ic_photo_camera_black_24dp);
            }

            // Any source containing ".mp4" is played as a looping preview through GifMpFourUtil,
            // with thumb_image also passed in. Offline, nothing is loaded into either view for
            // this row.
            if (videoThumb.contains(".mp4")) {
                if (NetworkUtil.isInternetOn(context)) {
                    GifMpFourUtil.createVideoPlayer(videoThumb, newsItems.get(position).thumb_image, holder.thumbnailImage, holder.thumbVideoPlayer);
                }
            } else {

                // Other sources hide the player and load a still image into the thumbnail through
                // the NewsManager Glide loader.
                holder.thumbVideoPlayer.setVisibility(View.GONE);
                holder.thumbnailImage.setVisibility(View.VISIBLE);
                NewsManager.getInstance().downloadImageGlide(holder.thumbnailImage, videoThumb, context);
            }

            // nodes comes from parsing the nodeType JSON string when it is non-empty, otherwise
            // from the already parsed nodes field. A parse failure leaves it null, which routes to
            // the date-only branch below.
            Node nodes = null;

            if (!TextUtils.isEmpty(newsItems.get(position).nodeType)) {
                try {
                    nodes = new Gson().fromJson(newsItems.get(position).nodeType, Node.class);
                } catch (Exception ex) {

                }
            } else {
                nodes = newsItems.get(position).nodes;
            }

            // When the node carries stype, its t text fills the opinion title and its tb text
            // fills the subline; tc colours both.
            if (nodes != null && nodes.getStype() != null) {

                if (!TextUtils.isEmpty(nodes.getStype().getT())) {
                    holder.opinionTitle.setVisibility(View.VISIBLE);
                    holder.opinionTitle.setText(nodes.getStype().getT());
                    if (!TextUtils.isEmpty(nodes.getStype().getTc())) {
                        // tc must be a colour string that Color.parseColor accepts, such as
                        // "#FF0000". Otherwise the view keeps its current colour.
                        try {
                            holder.opinionTitle.setTextColor(Color.parseColor(nodes.getStype().getTc()));
                        } catch (IllegalArgumentException ignored) {
                        }
                }


                } else {
                    holder.opinionTitle.setText("");
                    holder.opinionTitle.setVisibility(View.GONE);
                }

                // Subline priority: stype tb text if set, else the relative publish time in the
                // dateline colour, else empty. When tb is set but tc is empty, the subline keeps
                // whatever colour it already has.
                if (!TextUtils.isEmpty(nodes.getStype().getTb())) {
                    holder.sublineText.setText(nodes.getStype().getTb());
                    if (!TextUtils.isEmpty(nodes.getStype().getTc())) {
                        try {
                            holder.sublineText.setTextColor(Color.parseColor(nodes.getStype().getTc()));
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                } else if (null != newsItems.get(position).getPubDatePublishDate()) {
                    LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(context, newsItems.get(position).getPubDatePublishDate().getTime()));
                    holder.sublineText.setTextColor(UiUtil.getColorWrapper(context, R.color.news_listing_dateline));
                    holder.sublineText.setText(TimeUtils.getRelativeTime(context, newsItems.get(position).getPubDatePublishDate().getTime()));
                } else {
                    holder.sublineText.setText("");
                }
            } else {
                // No stype: the subline shows only the relative publish time in the dateline
                // colour, or nothing, and the opinion title is hidden.
                if (null != newsItems.get(position).getPubDatePublishDate()) {
                    LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(context, newsItems.get(position).getPubDatePublishDate().getTime()));
                    holder.sublineText.setTextColor(UiUtil.getColorWrapper(context, R.color.news_listing_dateline));
                    holder.sublineText.setText(TimeUtils.getRelativeTime(context, newsItems.get(position).getPubDatePublishDate().getTime()));
                } else {
                    holder.sublineText.setText("");
                }
                holder.opinionTitle.setVisibility(View.GONE);
            }

            // Live TV and video rows show the indicator with the play icon. Photo rows set the
            // camera icon above, and other rows keep it hidden.
            if (!TextUtils.isEmpty(newsItems.get(position).type) && (newsItems.get(position).type.equalsIgnoreCase("livetv") || newsItems.get(position).type.equalsIgnoreCase("video"))) {
                holder.watchImgView.setVisibility(View.VISIBLE);
                holder.watchImgView.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }


            // Runs last, once the title, subline and opinion views hold this row's text, and
            // passes all three for read marking.
            new ReadStatus(context).execute(holder.itemTitle, newsItems.get(position).id, holder.sublineText, holder.opinionTitle);
        }
    }

    /**
     * Cancels any animation running on the whole row view.
     */
    public void clearAnimation() {
        itemView.clearAnimation();
    }


}
