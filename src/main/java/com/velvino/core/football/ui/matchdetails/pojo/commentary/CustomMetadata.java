/*
 * Wraps an Asset's "custom_metadata": an untyped "asset" value, which Gson fills with whatever
 * JSON type arrives, and a Sport holding the minute text; either may be null.
 */
package com.velvino.core.football.ui.matchdetails.pojo.commentary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomMetadata {

    @Expose
    @SerializedName("asset")
    private Object asset;
    @Expose
    @SerializedName("sport")
    private Sport sport;

    public Object getAsset() {
        return asset;
    }

    public Sport getSport() {
        return sport;
    }

    public void setAsset(Object asset) {
        this.asset = asset;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

}
