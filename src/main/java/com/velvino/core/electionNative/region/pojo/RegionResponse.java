/*
 * Gson fills these fields by their JSON names. getRegionData is null when "data" is absent, while
 * a RegionData read without "regions" keeps its empty list.
 */
package com.velvino.core.electionNative.region.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The region results feed: {"data":{"regions":[...]}}.
 */
public class RegionResponse {
    @SerializedName("data")
    private RegionData regionData;

    public RegionData getRegionData() {
        return regionData;
    }

    public static class RegionData {
        @SerializedName("regions")
        private ArrayList<Region> regions = new ArrayList<>();

        public ArrayList<Region> getRegions() {
            return regions;
        }
    }
}
