package com.velvino.core.football.ui.home.pojo.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entity row: the team's (or player's) id and its small image, a path under the image base
 * (custom API 102).
 */
public class Table {
    @SerializedName("SOURCE_OBJECT_ID")
    @Expose
    private String sOURCEOBJECTID;
    @SerializedName("SMALL_IMAGE")
    @Expose
    private String sMALLIMAGE;

    public String getSOURCEOBJECTID() {
        return sOURCEOBJECTID;
    }

    public String getSMALLIMAGE() {
        return sMALLIMAGE;
    }
}
