/*
 * Gson-mapped response holding two string-to-string maps read from the JSON keys "daynight" and
 * "normal". The fields are public and also have plain getters and setters, and a map stays null
 * when its key is absent from the parsed JSON.
 */
package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class SessionTextResponseModel {
    @SerializedName(value = "daynight")
    public HashMap<String, String> daynight;
    @SerializedName(value = "normal")
    public HashMap<String, String> normal;

    public HashMap<String, String> getDaynight() {
        return daynight;
    }

    public void setDaynight(HashMap<String, String> daynight) {
        this.daynight = daynight;
    }

    public HashMap<String, String> getNormal() {
        return normal;
    }

    public void setNormal(HashMap<String, String> normal) {
        this.normal = normal;
    }
}
