/*
 * Gson wrapper whose single field maps the JSON key "dtype" to a Dtype, exposed through a getter
 * and setter.
 */
package com.velvino.core.electionNative.electionresult.model;

import com.google.gson.annotations.SerializedName;

public class ElectionResult {

    @SerializedName("dtype")
    private Dtype dtype;

    /**
     * @return The dtype
     */
    public Dtype getDtype() {
        return dtype;
    }

    /**
     * @param dtype The dtype
     */
    public void setDtype(Dtype dtype) {
        this.dtype = dtype;
    }

}
