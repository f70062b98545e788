package com.velvino.core.electionNative.infographics.pojo;

import java.util.ArrayList;

/**
 * One column of a stacked bar chart: a party's label, its segments and the total shown above it.
 */
public class Bar {
    private String label;
    private ArrayList<StackItem> data = new ArrayList<>();
    private int height;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ArrayList<StackItem> getData() {
        return data;
    }

    public void setData(ArrayList<StackItem> data) {
        this.data = data;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
