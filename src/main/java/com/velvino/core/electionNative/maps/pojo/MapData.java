package com.velvino.core.electionNative.maps.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binding for one map entry. Each field takes the JSON key named in its SerializedName, and a
 * key absent from the JSON leaves that field null. Expose only matters when Gson is built to skip
 * unannotated fields; then dropping it drops the field.
 */
public class MapData {

    @Expose
    @SerializedName("scode")
    private String scode;
    @Expose
    @SerializedName("stateFullName")
    private String stateFullName;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("cons")
    private String cons;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("phase")
    private String phase;
    /**
     * Counting and polldate stay raw strings; nothing here parses or validates them, so any format
     * checks fall to the caller.
     */
    @Expose
    @SerializedName("counting")
    private String counting;
    @Expose
    @SerializedName("polldate")
    private String polldate;

    /**
     *
     * @return
     *     The scode
     */
    public String getScode() {
        return scode;
    }

    /**
     *
     * @param scode
     *     The scode
     */
    public void setScode(String scode) {
        this.scode = scode;
    }

    /**
     *
     * @return
     *     The stateFullName
     */
    public String getStateFullName() {
        return stateFullName
                ;
    }

    /**
     *
     * @param stateFullName
     *     The stateFullName
     */
    public void setStateFullName(String stateFullName) {
        this.stateFullName = stateFullName;
    }

    /**
     *
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     *
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     *
     * @return
     *     The cons
     */
    public String getCons() {
        return cons;
    }

    /**
     *
     * @param cons
     *     The cons
     */
    public void setCons(String cons) {
        this.cons = cons;
    }

    /**
     *
     * @return
     *     The region
     */
    public String getRegion() {
        return region;
    }

    /**
     *
     * @param region
     *     The region
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     *
     * @return
     *     The phase
     */
    public String getPhase() {
        return phase;
    }

    /**
     *
     * @param phase
     *     The phase
     */
    public void setPhase(String phase) {
        this.phase = phase;
    }

    /**
     *
     * @return
     *     The counting
     */
    public String getCounting() {
        return counting;
    }

    /**
     *
     * @param counting
     *     The counting
     */
    public void setCounting(String counting) {
        this.counting = counting;
    }

    /**
     *
     * @return
     *     The polldate
     */
    public String getPolldate() {
        return polldate;
    }

    /**
     *
     * @param polldate
     *     The polldate
     */
    public void setPolldate(String polldate) {
        this.polldate = polldate;
    }
}
