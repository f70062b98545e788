/*
 * Describes one match official as read from JSON, with plain getters and setters and no logic.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Official {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * official and official_id are typed Object, so Gson yields a String, Double, map or list
     * depending on the JSON. A numeric id therefore arrives as a Double, not an int.
     */
    @SerializedName("official")
    @Expose
    private Object official;
    @SerializedName("official_id")
    @Expose
    private Object officialId;
    /**
     * official_type and official_type_id are both strings, unlike the int id above, so comparisons
     * on them must use equals.
     */
    @SerializedName("official_type")
    @Expose
    private String officialType;
    @SerializedName("official_type_id")
    @Expose
    private String officialTypeId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getOfficial() {
        return official;
    }

    public Object getOfficialId() {
        return officialId;
    }

    public String getOfficialType() {
        return officialType;
    }

    public String getOfficialTypeId() {
        return officialTypeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficial(Object official) {
        this.official = official;
    }

    public void setOfficialId(Object officialId) {
        this.officialId = officialId;
    }

    public void setOfficialType(String officialType) {
        this.officialType = officialType;
    }

    public void setOfficialTypeId(String officialTypeId) {
        this.officialTypeId = officialTypeId;
    }

}
