/*
 * Gson root model that takes the "PartyStanding" object of a response as PartiesResultData.
 */
package com.velvino.core.electionNative.party;

import com.google.gson.annotations.SerializedName;

public class PartyResponseModel {

    @SerializedName("PartyStanding")
    public PartiesResultData partyStanding;

    public PartiesResultData getPartyStanding() {
        return partyStanding;
    }
}
