/*
 * Pairs two Object-typed statistics that Gson decodes, so each value keeps whatever JSON type
 * arrived. A number such as 40 becomes the Double 40.0, text becomes a String, and an absent or
 * null key gives null. Callers must check the type before using either value.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossBreakdown {

    @SerializedName("percentage")
    @Expose
    private Object percentage;
    @SerializedName("successful")
    @Expose
    private Object successful;

    /**
     * 
     * @return
     *     The percentage
     */
    public Object getPercentage() {
        return percentage;
    }

    /**
     * 
     * @param percentage
     *     The percentage
     */
    public void setPercentage(Object percentage) {
        this.percentage = percentage;
    }

    /**
     * 
     * @return
     *     The successful
     */
    public Object getSuccessful() {
        return successful;
    }

    /**
     * 
     * @param successful
     *     The successful
     */
    public void setSuccessful(Object successful) {
        this.successful = successful;
    }

}
