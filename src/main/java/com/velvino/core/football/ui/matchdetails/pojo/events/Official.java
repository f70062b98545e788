/*
 * One entry of MatchDetail's "officials" list as Gson binds it, with an int id, a name, a type,
 * and two untyped values.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Official {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * official and officialId are declared as Object, so Gson gives a String, a Double (5 reads as
     * 5.0), a map, a list or null depending on the JSON.
     */
    @Expose
    @SerializedName("official")
    private Object official;
    @Expose
    @SerializedName("official_id")
    private Object officialId;
    @Expose
    @SerializedName("official_type")
    private String officialType;
    /**
     * Read as a String, unlike the int id, so compare it with equals.
     */
    @Expose
    @SerializedName("official_type_id")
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
