/*
 * Holds string constants: one query selection with a single bind placeholder on the section
 * column, and a set of type tags used to label stored or displayed news items. No member holds
 * state; each is a compile-time constant, so its value is inlined into the code that uses it.
 */
package com.velvino.core.constants;

public class NewsDBConstants {

    /**
     * Selection clause with one ? placeholder, so whoever uses it must supply exactly one bind
     * argument, the section value.
     */
    public static final String SELECTION = "section=?";
    public static final String TYPE_DTYPE = "dtypestate";
    public static final String TYPE_SLIDER = "slidertype";
    public static final String TYPE_MAPS = "mapsHP";
    public static final String TYPE_OTHER = "other";
    public static final String TYPE_CATEGORIES = "categorylist";
    public static final String TYPE_TOP_AD = "top_ad";

    public static final String TYPE_TOP_AD_DFP = "top_ad_DFP";
    public static final String TYPE_BIG_IMAGE = "big_image";
    public static final String TYPE_DFP_LIST_AD = "dfp_list_ad_item";
    public static final String TYPE_TWOIMAGE = "twoimage";
    public static final String TYPE_THREEIMAGE = "threeimage";
    public static final String TYPE_HEADLINE = "headline";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_PERSONALITIES = "personalities";
    public static final String TYPE_NEWS_WEBPAGE = "webpage_news";
    /**
     * Same value as TYPE_TRENDING, so a tag written under either name compares equal to both.
     */
    public static final String TYPE_TRENDINGS = "trending";
    public static final String TYPE_DFP_AD = "dfp_ad_item";
    public static final String TYPE_MINI_D_TYPE = "minidtype";
    /**
     * Unlike the other tags, this one starts with an underscore, and any match against it must use
     * that exact string.
     */
    public static final String TYPE_CRICKET_WIDGET = "_cricket";
    public static final String TYPE_BREAKINGWIDGET_TYPE = "breakingWidget";
    public static final String TYPE_NUMBERLIST = "numberlist";
    public static final String TYPE_TABOOLA_AD = "taboola_ad_item";
    public static final String TYPE_DISCOVERY = "discoverwidget";
    public static final String TYPE_TRENDING = "trending";
    public static final String TYPE_LATEST_STORY = "hiddenlist";
    public static final String TYPE_DTYPE_HP = "dtypeHP";
    public static final String TYPE_FEATURED = "featured";
    public static final String TYPE_TWONHALFIMAGE = "twonhalfimage";
    public static final String TYPE_ONEPLUSTWO = "oneplustwo";
    public static final String TYPE_STORYLIST = "storylist";

    public static final String TYPE_WEB_STORIES = "webstories";
}
