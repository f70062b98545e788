/*
 * Gson binds the JSON key "ab" to ab and the key "s" to name, with @Expose marking both fields for
 * serialization and deserialization when Gson is set to honour it.
 */
package com.velvino.core.electionNative.maps.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State {

    @Expose
    @SerializedName("ab")
    private String ab;
    @Expose
    @SerializedName("s")
    private String name;

    /**
     * 
     * @return
     *     The ab
     */
    public String getAb() {
        return ab;
    }

    /**
     * 
     * @param ab
     *     The ab
     */
    public void setAb(String ab) {
        this.ab = ab;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The s
     */
    public void setName(String name) {
        this.name = name;
    }

}
