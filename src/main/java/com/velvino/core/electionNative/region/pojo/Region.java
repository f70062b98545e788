package com.velvino.core.electionNative.region.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One region: its name and each party's seats there.
 */
public class Region {
    @SerializedName("name")
    private String name;
    @SerializedName("rs")
    private ArrayList<RS> rs = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<RS> getRS() {
        return rs;
    }
}
