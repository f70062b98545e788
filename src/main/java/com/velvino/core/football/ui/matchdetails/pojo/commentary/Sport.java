/*
 * Carries the "minutes" text from an asset's metadata.
 */
package com.velvino.core.football.ui.matchdetails.pojo.commentary;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sport {

    @Expose
    @SerializedName("minutes")
    private String minutes;

    /**
     * Never returns null: TextUtils.isEmpty treats null and "" alike, so both give "", while "67"
     * comes back unchanged.
     */
    public String getMinutes() {
        if (!TextUtils.isEmpty(minutes)) {
            return minutes;
        }
        return "";
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

}
