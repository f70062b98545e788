/*
 * Keeps team colour feeds under two keyings, a String-keyed HashMap and an Integer-keyed ArrayMap,
 * each with a getter and setter. Both start empty, so their getters return a map until a setter
 * stores another one.
 */
package com.velvino.core.config.model;

import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class CricketColorPojo {
    private Map<String, TeamColorFeed> mTeamColor = new HashMap<>();
    private ArrayMap<Integer, TeamColorFeed> mTeamColors = new ArrayMap<>();
    private SparseArray<TeamColorFeed> teamColorFeedSparseArray = new SparseArray<>();

    public Map<String, TeamColorFeed> getmTeamColor() {
        return mTeamColor;
    }

    /**
     * Returns the held map itself, so entries a caller adds or removes change this object.
     */
    public ArrayMap<Integer, TeamColorFeed> getmTeamColors() {
        return mTeamColors;
    }

    public void setmTeamColor(Map<String, TeamColorFeed> mTeamColor) {
        this.mTeamColor = mTeamColor;
    }

    public void setmTeamColors(ArrayMap<Integer, TeamColorFeed> mTeamColors) {
        this.mTeamColors = mTeamColors;
    }
}
