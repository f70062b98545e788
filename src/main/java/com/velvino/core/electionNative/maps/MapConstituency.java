package com.velvino.core.electionNative.maps;

/**
 * A constituency of the map feed: its id within its state (ab), names, and the leading three
 * candidates (c, c2, c3) with their parties (lp, lp2, lp3). Its map path is named ab + id.
 */
public class MapConstituency {
    private String id;
    private String ab;
    private String n;
    private String s;
    private String c;
    private String c2;
    private String c3;
    private String lp;
    private String lp2;
    private String lp3;

    public String getId() {
        return id;
    }

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public String getN() {
        return n;
    }

    public String getS() {
        return s;
    }

    public String getC() {
        return c;
    }

    public String getC2() {
        return c2;
    }

    public String getC3() {
        return c3;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getLp2() {
        return lp2;
    }

    public String getLp3() {
        return lp3;
    }
}
