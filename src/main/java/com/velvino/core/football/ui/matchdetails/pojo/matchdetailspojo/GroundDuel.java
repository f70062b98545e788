package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * won, lost and total are stored as sent, with no check that won plus lost equals total. Any
 * missing key leaves 0.
 */
public class GroundDuel {

    @SerializedName("lost")
    @Expose
    private int lost;
    @SerializedName("percentage")
    @Expose
    private int percentage;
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
    public int getPercentage() {
        return percentage;
    }

    /**
     * 
     * @param percentage
     *     The percentage
     */
    public void setPercentage(int percentage) {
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
