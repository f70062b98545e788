/*
 * One entry of MatchDetail's "awards" array as Gson binds it, naming the award type and the
 * recipient.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Award {

    @Expose
    @SerializedName("award_type")
    private String awardType;
    /**
     * The type and recipient ids are read as Strings, unlike the int id below, so compare them
     * with equals and parse them where a number is needed.
     */
    @Expose
    @SerializedName("award_type_id")
    private String awardTypeId;
    @Expose
    @SerializedName("awarded_to")
    private String awardedTo;
    @Expose
    @SerializedName("awarded_to_id")
    private String awardedToId;
    /**
     * 0 when the key is missing or null, since Gson leaves primitives at their default.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAwardType() {
        return awardType;
    }

    public String getAwardTypeId() {
        return awardTypeId;
    }

    public String getAwardedTo() {
        return awardedTo;
    }

    public String getAwardedToId() {
        return awardedToId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setAwardTypeId(String awardTypeId) {
        this.awardTypeId = awardTypeId;
    }

    public void setAwardedTo(String awardedTo) {
        this.awardedTo = awardedTo;
    }

    public void setAwardedToId(String awardedToId) {
        this.awardedToId = awardedToId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
