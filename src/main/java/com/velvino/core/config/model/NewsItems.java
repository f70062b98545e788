/*
 * Carries one feed entry, content or list ad row, as a flat set of public fields that Gson fills
 * from JSON, using the SerializedName keys where given and field names elsewhere. Items nest
 * through sublist. The object moves between Android components as a Parcelable: the Parcel
 * constructor reads back, in the same order, exactly the fields writeToParcel writes, so ad
 * handles, continue-watching values, matches and a few other fields do not survive parcelling.
 * equals compares a chosen set of string fields, and hashCode uses only id. Small helpers pick a
 * fallback image, parse pubDate and turn "1" flags into booleans.
 */
package com.velvino.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.utils.TimeUtils;
import com.taboola.android.api.TBRecommendationItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Parcelable so items can be written to an Android Parcel and rebuilt from it.
 */
public class NewsItems implements Parcelable {

    public String id;
    public String link;
    /**
     * Not parcelled, so after unparcelling this is the empty list from the initializer, not the
     * original matches.
     */
    public List<MatchItemModel> matches = new ArrayList<>();
    public String updatedAt;
    public String pubDate;
    public String thumb_image;
    public String type;
    public String identifier;
    public String applink;
    public String by_line;
    @SerializedName("category_name")
    public String categoryName;
    public String category;
    public String description;
    public String story_image;
    public String device;
    public String morelink;
    public String deeplink;
    public String story_embed_top;
    public String nodeType;
    /**
     * Child items of this entry. They are parcelled with writeList and read back with
     * readArrayList, so each child goes through this class's own writeToParcel and Parcel
     * constructor. A null list comes back as null rather than as an empty list.
     */
    public List<NewsItems> sublist = new ArrayList<NewsItems>();
    public String keywords;
    public String highlights;
    public String short_title;
    public String video_id;
    public String template;
    public String designation;
    public int itemType;
    public String full_title;
    public String image_caption;
    public String excerpt;
    public String custom_label;
    public String place;
    @SerializedName("display_ads")
    public String displayAds;
    @SerializedName("enable_comments")
    public String enableComments;
    @SerializedName("enable_share")
    public String enableShare;
    public String branding;
    public String session;
    public String contentType;
    public int viewPosition;
    public String collage_image;
    /**
     * Defaults to an empty string, so getImageUrl skips it unless the feed supplies a value. The
     * Parcel constructor overwrites the default with whatever was written, and that can be null.
     */
    public String big_image = "";
    public Node nodes;
    public String height;
    @SerializedName("media:thumbnail")
    public String media_thumbnail;
    @SerializedName("media:duration")
    public String media_duration;
    @SerializedName("media:fullimage")
    public String media_fullImage;
    @SerializedName("media:keywords")
    public String media_keyword;
    @SerializedName("media:category")
    public String media_category = "";
    @SerializedName("media:template")
    public String media_template;
    @SerializedName("media:by_line")
    public String media_by_line;
    public String count;
    public String displaytags;
    public String fullimage;
    public String rss;
    public String slug;
    public String subcategory;
    public String title_en;
    public String url;
    public String title = "";
    public String videourl;
    public String ignore;
    @SerializedName("media:ads")
    public String media_ads;
    /**
     * Gson fills this from app_itemtype, or from new_itemtype when only that key is present. If
     * both keys appear, the one read last wins.
     */
    @SerializedName(value = "app_itemtype", alternate = {"new_itemtype"})
    public String itemViewType;
    @SerializedName("below_text")
    public String dtypeBelowText;
    @SerializedName("status_code")
    public String statusCode;
    @SerializedName("data_list")
    public String dataList;
    @SerializedName("widget_type")
    public String widgetType;
    public String port_image;
    @SerializedName("media:mp4")
    public String autoplay_media;
    public String sectionlink;
    public String moretext;
    @SerializedName("title_pos")
    public String title_position;
    public String readin;
    @SerializedName("churl")
    public String churl;
    public String image;
    public String icon;
    public String feed_type;
    public String name;
    public String hindi_name;
    /**
     * Neither parcelled nor compared in equals, so an unparcelled copy has it null.
     */
    public Dtype dtypeResult;
    public String image_thumbnail_app;
    /**
     * Private, unlike the other flags. It is reached through isNotified and setNotified and
     * parcelled as a single byte.
     */
    private boolean isNotified;
    @SerializedName("view_type")
    public String viewTypeNW;
    public String show;
    @SerializedName("media:filepath")
    public String mediaFilePath;
    public String asset_key;
    public int showexcerpt;
    @SerializedName("slides")
    public String slides;
    @SerializedName("inlinelink")
    public String inlineLink;
    @SerializedName("hideforpremium")
    public String hideForPremium;
    /** APS slot (above or below the fold) of a list ad item. */
    public String apsSlotID;
    /** A video's format: 1 for a vertical (portrait) video. */
    public int vertical;
    /** A podcast episode played to its end. */
    public boolean isAudioCompleted;
    /**
     * Continue-watching values, exposed by getVideoId, getTotalVideoTime and getSeekPosition
     * without the CW suffix. None of the fields from here through eventSent is parcelled, so on
     * the far side of a Parcel they hold null, zero or false.
     */
    public String videoIdCW;
    public long totalVideoTimeCW;
    public long seekPositionCW;
    public long continueWatchingExpiryTime;
    public boolean eventSent;

    // Transient, not serialized
    public transient AdManagerAdView publisherAdView;
    /**
     * Besides Gson skipping transient fields, none of these ad and recommendation handles is
     * written to the Parcel, so each is null in an unparcelled copy.
     */
    public transient NativeAd nativeContentAd;
    public transient NativeAd appInstallAd;
    /**
     * The two list ad URLs take part in equals even though they are never parcelled. An
     * unparcelled copy of a list ad row with a URL set therefore does not equal its source.
     */
    public transient String pubMaticListAdUrl;
    public transient String dfpListAdUrl;
    public transient String bottomTaboolaWidgetType;
    public transient TBRecommendationItem recommendationItem;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data has no keys, so
     * adding, removing or moving a read without the matching write shifts every later value into
     * the wrong field.
     */
    public NewsItems(Parcel in) {
        id = in.readString();
        link = in.readString();
        updatedAt = in.readString();
        pubDate = in.readString();
        thumb_image = in.readString();
        type = in.readString();
        identifier = in.readString();
        applink = in.readString();
        by_line = in.readString();
        category = in.readString();
        description = in.readString();
        story_image = in.readString();
        device = in.readString();
        morelink = in.readString();
        deeplink = in.readString();
        // Passing this class's loader lets the reader resolve NewsItems.CREATOR for each child.
        sublist = in.readArrayList(NewsItems.class.getClassLoader());
        keywords = in.readString();
        highlights = in.readString();
        short_title = in.readString();
        video_id = in.readString();
        template = in.readString();
        designation = in.readString();
        itemType = in.readInt();
        full_title = in.readString();
        image_caption = in.readString();
        excerpt = in.readString();
        custom_label = in.readString();
        place = in.readString();
        displayAds = in.readString();
        enableComments = in.readString();
        enableShare = in.readString();
        branding = in.readString();
        session = in.readString();
        contentType = in.readString();
        viewPosition = in.readInt();
        collage_image = in.readString();
        big_image = in.readString();
        // Node must itself be Parcelable. A null nodes value written by writeParcelable reads back
        // as null.
        nodes = in.readParcelable(Node.class.getClassLoader());
        height = in.readString();
        media_thumbnail = in.readString();
        media_duration = in.readString();
        media_fullImage = in.readString();
        media_keyword = in.readString();
        media_category = in.readString();
        media_template = in.readString();
        media_by_line = in.readString();
        count = in.readString();
        displaytags = in.readString();
        fullimage = in.readString();
        rss = in.readString();
        slug = in.readString();
        subcategory = in.readString();
        title_en = in.readString();
        url = in.readString();
        title = in.readString();
        videourl = in.readString();
        media_ads = in.readString();
        itemViewType = in.readString();
        dtypeBelowText = in.readString();
        statusCode = in.readString();
        dataList = in.readString();
        widgetType = in.readString();
        port_image = in.readString();
        autoplay_media = in.readString();
        sectionlink = in.readString();
        moretext = in.readString();
        title_position = in.readString();
        readin = in.readString();
        churl = in.readString();
        image = in.readString();
        name = in.readString();
        show = in.readString();
        icon = in.readString();
        asset_key = in.readString();
        feed_type = in.readString();
        hindi_name = in.readString();
        // A byte of 1 was written for true, and any non-zero byte reads as true.
        isNotified = in.readByte() != 0;
        viewTypeNW = in.readString();
        mediaFilePath = in.readString();
        showexcerpt = in.readInt();
        slides = in.readString();
        inlineLink = in.readString();
        hideForPremium = in.readString();
        // categoryName is last here and last in writeToParcel. New fields stay in step when they
        // are appended at the end of both.
        categoryName = in.readString();
    }

    /**
     * Leaves each field at its declared initializer or default. title, big_image and
     * media_category start as empty strings, matches and sublist as empty lists, and everything
     * else as null, zero or false.
     */
    public NewsItems() {
    }

    /**
     * Returns the continue-watching id held in videoIdCW, which is separate from the feed's
     * video_id field.
     */
    public String getVideoId() {
        return videoIdCW;
    }

    public void setVideoId(String videoIdCW) {
        this.videoIdCW = videoIdCW;
    }

    public long getTotalVideoTime() {
        return totalVideoTimeCW;
    }

    public void setTotalVideoTime(long totalVideoTimeCW) {
        this.totalVideoTimeCW = totalVideoTimeCW;
    }

    public long getSeekPosition() {
        return seekPositionCW;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPositionCW = seekPosition;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Runs a null-safe check over a fixed list of string fields and stops at the first mismatch.
     * Two nulls count as equal. title, description, sublist, matches and every numeric field are
     * left out. For example, two items with the same id and links but different thumb_image values
     * are not equal, while two that differ only in title are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because this compares getClass instead of using instanceof, a subclass instance never
        // equals a plain NewsItems, and a plain NewsItems never equals a subclass instance.
        if (getClass() != obj.getClass())
            return false;
        NewsItems newsItems = (NewsItems) obj;
        if (this.id == null) {
            if (newsItems.id != null)
                return false;
        } else if (!id.equals(newsItems.id))
            return false;
        if (this.thumb_image == null) {
            if (newsItems.thumb_image != null)
                return false;
        } else if (!thumb_image.equals(newsItems.thumb_image))
            return false;
        if (this.pubDate == null) {
            if (newsItems.pubDate != null)
                return false;
        } else if (!pubDate.equals(newsItems.pubDate))
            return false;
        if (this.updatedAt == null) {
            if (newsItems.updatedAt != null)
                return false;
        } else if (!updatedAt.equals(newsItems.updatedAt))
            return false;
        if (this.link == null) {
            if (newsItems.link != null)
                return false;
        } else if (!link.equals(newsItems.link))
            return false;
        if (this.story_image == null) {
            if (newsItems.story_image != null)
                return false;
        } else if (!story_image.equals(newsItems.story_image))
            return false;
        if (this.by_line == null) {
            if (newsItems.by_line != null)
                return false;
        } else if (!by_line.equals(newsItems.by_line))
            return false;
        if (this.device == null) {
            if (newsItems.device != null)
                return false;
        } else if (!device.equals(newsItems.device))
            return false;
        if (this.category == null) {
            if (newsItems.category != null)
                return false;
        } else if (!category.equals(newsItems.category))
            return false;
        if (this.identifier == null) {
            if (newsItems.identifier != null)
                return false;
        } else if (!identifier.equals(newsItems.identifier))
            return false;
        if (this.applink == null) {
            if (newsItems.applink != null)
                return false;
        } else if (!applink.equals(newsItems.applink))
            return false;
        if (this.type == null) {
            if (newsItems.type != null)
                return false;
        } else if (!type.equals(newsItems.type))
            return false;
        if (this.deeplink == null) {
            if (newsItems.deeplink != null)
                return false;
        } else if (!deeplink.equals(newsItems.deeplink))
            return false;
        if (this.videourl == null) {
            if (newsItems.videourl != null)
                return false;
        } else if (!videourl.equals(newsItems.videourl))
            return false;
        if (this.itemViewType == null) {
            if (newsItems.itemViewType != null)
                return false;
        } else if (!itemViewType.equals(newsItems.itemViewType))
            return false;
        if (this.dtypeBelowText == null) {
            if (newsItems.dtypeBelowText != null)
                return false;
        } else if (!dtypeBelowText.equals(newsItems.dtypeBelowText))
            return false;
        if (this.statusCode == null) {
            if (newsItems.statusCode != null)
                return false;
        } else if (!statusCode.equals(newsItems.statusCode))
            return false;
        if (this.dataList == null) {
            if (newsItems.dataList != null)
                return false;
        } else if (!dataList.equals(newsItems.dataList))
            return false;
        if (this.widgetType == null) {
            if (newsItems.widgetType != null)
                return false;
        } else if (!widgetType.equals(newsItems.widgetType))
            return false;
        if (this.feed_type == null) {
            if (newsItems.feed_type != null)
                return false;
        } else if (!feed_type.equals(newsItems.feed_type))
            return false;
        if (this.port_image == null) {
            if (newsItems.port_image != null)
                return false;
        } else if (!port_image.equals(newsItems.port_image))
            return false;
        if (this.sectionlink == null) {
            if (newsItems.sectionlink != null)
                return false;
        } else if (!sectionlink.equals(newsItems.sectionlink))
            return false;
        if (this.moretext == null) {
            if (newsItems.moretext != null)
                return false;
        } else if (!moretext.equals(newsItems.moretext))
            return false;
        if (this.image == null) {
            if (newsItems.image != null)
                return false;
        } else if (!image.equals(newsItems.image))
            return false;
        if (this.icon == null) {
            if (newsItems.icon != null)
                return false;
        } else if (!icon.equals(newsItems.icon))
            return false;
        if (this.viewTypeNW == null) {
            if (newsItems.viewTypeNW != null)
                return false;
        } else if (!viewTypeNW.equals(newsItems.viewTypeNW))
            return false;
        if (this.mediaFilePath == null) {
            if (newsItems.mediaFilePath != null)
                return false;
        } else if (!mediaFilePath.equals(newsItems.mediaFilePath))
            return false;
        if (this.slides == null) {
            if (newsItems.slides != null) {
                return false;
            }
        } else if (!slides.equals(newsItems.slides)) {
            return false;
        }
        if (this.inlineLink == null) {
            if (newsItems.inlineLink != null) {
                return false;
            }
        } else if (!inlineLink.equals(newsItems.inlineLink)) {
            return false;
        }
        if (this.hideForPremium == null) {
            if (newsItems.hideForPremium != null) {
                return false;
            }
        } else if (!hideForPremium.equals(newsItems.hideForPremium)) {
            return false;
        }
        if (this.categoryName == null) {
            if (newsItems.categoryName != null) {
                return false;
            }
        } else if (!categoryName.equals(newsItems.categoryName)) {
            return false;
        }
        // dfpListAdUrl is compared first, then pubMaticListAdUrl
        if (this.dfpListAdUrl == null) {
            if (newsItems.dfpListAdUrl != null) {
                return false;
            }
        } else if (!dfpListAdUrl.equals(newsItems.dfpListAdUrl)) {
            return false;
        }
        if (this.pubMaticListAdUrl == null) {
            if (newsItems.pubMaticListAdUrl != null) {
                return false;
            }
        } else if (!pubMaticListAdUrl.equals(newsItems.pubMaticListAdUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when pubDate is null or empty, without calling TimeUtils. Otherwise it returns
     * whatever TimeUtils.getSearchNewsDate gives for the raw string.
     */
    public Date getPubDatePublishDate() {
        if (!TextUtils.isEmpty(pubDate))
            return TimeUtils.getSearchNewsDate(pubDate);
        else
            return null;
    }

    // Rows built in code (continue watching, top and list ads) have no id and compare equal to
    // one another; they keep identity hashes so the listings' LinkedHashSet dedupe keeps them all.
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : super.hashCode();
    }

    /**
     * Picks the first non-empty value among big_image, story_image and fullimage. If all three are
     * empty it returns thumb_image without checking it, so the result can still be null or empty.
     * Example: with big_image at its default "" and story_image null, a fullimage of "a.jpg" gives
     * "a.jpg".
     */
    public String getImageUrl() {
        return !TextUtils.isEmpty(big_image) ? big_image : !TextUtils.isEmpty(story_image) ? story_image : !TextUtils.isEmpty(fullimage) ? fullimage : thumb_image;
    }

    public String getMediaCategory() {
        return media_category;
    }

    /** The show an episode or video belongs to. */
    public String getMediaShow() {
        return show;
    }

    /**
     * Prefers media_thumbnail and falls back to thumb_image when media_thumbnail is null or empty.
     */
    public String getMediaThumbnail() {
        return !TextUtils.isEmpty(media_thumbnail) ? media_thumbnail : thumb_image;
    }

    /** The by-line as the feed gives it (HTML, its authors as links). */
    public String getByLineHtml() {
        return by_line;
    }

    /**
     * True only when inlineLink is the string "1". Null, empty, "0" and "true" all give false. The
     * emptiness check keeps a null value from reaching equalsIgnoreCase.
     */
    public boolean isInlineLinkEnabled() {
        return !TextUtils.isEmpty(inlineLink) && inlineLink.equalsIgnoreCase("1");
    }

    /**
     * Uses the same rule as isInlineLinkEnabled: only the string "1" turns the flag on.
     */
    public boolean isHideForPremiumEnabled() {
        return !TextUtils.isEmpty(hideForPremium) && hideForPremium.equalsIgnoreCase("1");
    }

    /**
     * Returns an empty string instead of null, so callers can use the URL without a null check.
     * getDfpListAdUrl follows the same rule.
     */
    public String getPubMaticListAdUrl() {
        return !TextUtils.isEmpty(pubMaticListAdUrl) ? pubMaticListAdUrl : "";
    }

    public String getDfpListAdUrl() {
        return !TextUtils.isEmpty(dfpListAdUrl) ? dfpListAdUrl : "";
    }

    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        this.isNotified = notified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Fields not listed here are
     * dropped, including the transient ad handles, matches and the continue-watching values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(link);
        dest.writeString(updatedAt);
        dest.writeString(pubDate);
        dest.writeString(thumb_image);
        dest.writeString(type);
        dest.writeString(identifier);
        dest.writeString(applink);
        dest.writeString(by_line);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(story_image);
        dest.writeString(device);
        dest.writeString(morelink);
        dest.writeString(deeplink);
        // Each child is written as a Parcelable, so nested items recurse through this method.
        dest.writeList(sublist);
        dest.writeString(keywords);
        dest.writeString(highlights);
        dest.writeString(short_title);
        dest.writeString(video_id);
        dest.writeString(template);
        dest.writeString(designation);
        dest.writeInt(itemType);
        dest.writeString(full_title);
        dest.writeString(image_caption);
        dest.writeString(excerpt);
        dest.writeString(custom_label);
        dest.writeString(place);
        dest.writeString(displayAds);
        dest.writeString(enableComments);
        dest.writeString(enableShare);
        dest.writeString(branding);
        dest.writeString(session);
        dest.writeString(contentType);
        dest.writeInt(viewPosition);
        dest.writeString(collage_image);
        dest.writeString(big_image);
        // Flag 0 asks for no special write behaviour. The Parcel records Node's class name so the
        // reader can find its creator.
        dest.writeParcelable(nodes, 0);
        dest.writeString(height);
        dest.writeString(media_thumbnail);
        dest.writeString(media_duration);
        dest.writeString(media_fullImage);
        dest.writeString(media_keyword);
        dest.writeString(media_category);
        dest.writeString(media_template);
        dest.writeString(media_by_line);
        dest.writeString(count);
        dest.writeString(displaytags);
        dest.writeString(fullimage);
        dest.writeString(rss);
        dest.writeString(slug);
        dest.writeString(subcategory);
        dest.writeString(title_en);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(videourl);
        dest.writeString(media_ads);
        dest.writeString(itemViewType);
        dest.writeString(dtypeBelowText);
        dest.writeString(statusCode);
        dest.writeString(dataList);
        dest.writeString(widgetType);
        dest.writeString(port_image);
        dest.writeString(autoplay_media);
        dest.writeString(sectionlink);
        dest.writeString(moretext);
        dest.writeString(title_position);
        dest.writeString(readin);
        dest.writeString(churl);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(show);
        dest.writeString(icon);
        dest.writeString(asset_key);
        dest.writeString(feed_type);
        dest.writeString(hindi_name);
        // Stored as 1 or 0 to match the readByte check in the Parcel constructor.
        dest.writeByte((byte) (isNotified ? 1 : 0));
        dest.writeString(viewTypeNW);
        dest.writeString(mediaFilePath);
        dest.writeInt(showexcerpt);
        dest.writeString(slides);
        dest.writeString(inlineLink);
        dest.writeString(hideForPremium);
        dest.writeString(categoryName);
    }

    /**
     * Android looks up this public static field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<NewsItems> CREATOR = new Creator<NewsItems>() {
        @Override
        public NewsItems createFromParcel(Parcel in) {
            return new NewsItems(in);
        }

        @Override
        public NewsItems[] newArray(int size) {
            return new NewsItems[size];
        }
    };

    /**
     * categoryName comes from the category_name key and is separate from the plain category field.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
