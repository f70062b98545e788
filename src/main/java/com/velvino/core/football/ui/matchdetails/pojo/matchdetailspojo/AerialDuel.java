package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Counts are kept exactly as received. Nothing here checks that won plus lost equals total, so
 * callers should not rely on that.
 */
public class AerialDuel {

    @SerializedName("lost")
    @Expose
    private int lost;
    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("won")
    @Expose
    private int won;

    /**
     * 
     * @return
     *     The lost
     */
    public int getLost() {
        return lost;
    }

    /**
     * 
     * @param lost
     *     The lost
     */
    public void setLost(int lost) {
        this.lost = lost;
    }

    /**
     * 
     * @return
     *     The percentage
     */
    public String getPercentage() {
        return percentage;
    }

    /**
     * 
     * @param percentage
     *     The percentage
     */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * 
     * @return
     *     The total
     */
    public int getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The won
     */
    public int getWon() {
        return won;
    }

    /**
     * 
     * @param won
     *     The won
     */
    public void setWon(int won) {
        this.won = won;
    }

}
