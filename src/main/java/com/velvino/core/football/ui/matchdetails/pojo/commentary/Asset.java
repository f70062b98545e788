/*
 * Holds one commentary item as Gson binds it from JSON, with each field tied to a snake_case key
 * through @SerializedName. CommentaryModel lists these items under "assets". Each item may nest a
 * CustomMetadata, whose Sport carries the minute text. The accessors only read and write fields,
 * with no parsing, checks or copying, so the publish times stay as the raw strings received.
 */
package com.velvino.core.football.ui.matchdetails.pojo.commentary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Asset {

    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("custom_metadata")
    private CustomMetadata customMetadata;
    @Expose
    @SerializedName("display_pic")
    private String displayPic;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string stays a
     * String, a number becomes a Double (7 reads back as 7.0), an object becomes a map and an
     * array becomes a list. filterId and flag work the same way, so callers must check the type
     * before casting.
     */
    @Expose
    @SerializedName("display_value")
    private Object displayValue;
    @Expose
    @SerializedName("filter_id")
    private Object filterId;
    @Expose
    @SerializedName("flag")
    private Object flag;
    @Expose
    @SerializedName("headline")
    private String headline;
    /**
     * A missing or null "id" leaves this at 0, because Gson never assigns null to a primitive
     * field. sourceId behaves the same.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("publish_time")
    private String publishTime;
    @Expose
    @SerializedName("publish_time_utc")
    private String publishTimeUtc;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("source_id")
    private int sourceId;
    /**
     * Stays null, not empty, when the JSON has no "tags" key. getTags returns this same list, so
     * changes made through it show up here.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags = null;
    @Expose
    @SerializedName("type")
    private String type;

    public String getBody() {
        return body;
    }

    /**
     * Null when "custom_metadata" is absent, so reaching Sport.getMinutes needs a null check here
     * and on getSport.
     */
    public CustomMetadata getCustomMetadata() {
        return customMetadata;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public Object getDisplayValue() {
        return displayValue;
    }

    public Object getFilterId() {
        return filterId;
    }

    public Object getFlag() {
        return flag;
    }

    public String getHeadline() {
        return headline;
    }

    public int getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublishTimeUtc() {
        return publishTimeUtc;
    }

    public String getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCustomMetadata(CustomMetadata customMetadata) {
        this.customMetadata = customMetadata;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public void setDisplayValue(Object displayValue) {
        this.displayValue = displayValue;
    }

    public void setFilterId(Object filterId) {
        this.filterId = filterId;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishTimeUtc(String publishTimeUtc) {
        this.publishTimeUtc = publishTimeUtc;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

}
