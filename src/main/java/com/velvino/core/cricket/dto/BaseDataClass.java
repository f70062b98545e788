package com.velvino.core.cricket.dto;

/**
 * A row of the scorecard list: a label row made with its view type and title, or a data row
 * (batsman, bowler, wicket, innings) that keeps type 0 unless it is set.
 */
public class BaseDataClass {
    private int viewType;
    private String title;

    public BaseDataClass() {
    }

    public BaseDataClass(int viewType, String title) {
        this.viewType = viewType;
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }
}
