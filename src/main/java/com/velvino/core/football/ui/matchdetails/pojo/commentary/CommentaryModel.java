/*
 * Top level of a commentary response as Gson reads it: the "assets" array becomes a list of Asset
 * entries, held next to edition, sport and tag values. Accessors pass fields straight through, so
 * absent keys show up as null references or as 0 for the int ids.
 */
package com.velvino.core.football.ui.matchdetails.pojo.commentary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentaryModel {

    /**
     * Null when "assets" is missing, while a JSON [] gives an empty list, so loops over it need a
     * null check first.
     */
    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;
    /**
     * Kept as one raw string; nothing here splits it into ids.
     */
    @Expose
    @SerializedName("deleted_assets")
    private String deletedAssets;
    @Expose
    @SerializedName("edition")
    private String edition;
    @Expose
    @SerializedName("edition_id")
    private int editionId;
    @Expose
    @SerializedName("sport")
    private String sport;
    @Expose
    @SerializedName("sport_id")
    private int sportId;
    @Expose
    @SerializedName("tag")
    private Tag tag;

    public List<Asset> getAssets() {
        return assets;
    }

    public String getDeletedAssets() {
        return deletedAssets;
    }

    public String getEdition() {
        return edition;
    }

    public int getEditionId() {
        return editionId;
    }

    public String getSport() {
        return sport;
    }

    public int getSportId() {
        return sportId;
    }

    public Tag getTag() {
        return tag;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setDeletedAssets(String deletedAssets) {
        this.deletedAssets = deletedAssets;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setEditionId(int editionId) {
        this.editionId = editionId;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

}
