/*
 * Gson binding whose "Candidates" JSON field maps to a Personalities object.
 */
package com.velvino.core.electionNative.personality;

import com.google.gson.annotations.SerializedName;

public class PersonalitiesResponseModel {

    @SerializedName("Candidates")
    public Personalities candidates;

    public Personalities getCandidates() {
        return candidates;
    }
}
