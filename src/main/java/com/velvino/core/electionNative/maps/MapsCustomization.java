/*
 * A holder of config values, all strings and with no defaults; each one stays null until its
 * setter is called. Nothing here checks or parses the values, so a URL or colour is passed on
 * exactly as it was set.
 */
package com.velvino.core.electionNative.maps;

/**
 * What the news list's map and result widgets take from the config: party icons and colours
 * ("party_details") and the states feed ("lsStates").
 */
public class MapsCustomization {
    private String defaultPartyIconUrl;
    private String partyIconUrl;
    private String partyColorUrl;
    /**
     * The fallback colour, kept as the raw config string; no parsing happens here.
     */
    private String defaultPartyColor;
    /**
     * The address of the states feed, used as given.
     */
    private String stateUrl;

    public String getDefaultPartyIconUrl() {
        return defaultPartyIconUrl;
    }

    public void setDefaultPartyIconUrl(String defaultPartyIconUrl) {
        this.defaultPartyIconUrl = defaultPartyIconUrl;
    }

    public String getPartyIconUrl() {
        return partyIconUrl;
    }

    public void setPartyIconUrl(String partyIconUrl) {
        this.partyIconUrl = partyIconUrl;
    }

    public String getPartyColorUrl() {
        return partyColorUrl;
    }

    public void setPartyColorUrl(String partyColorUrl) {
        this.partyColorUrl = partyColorUrl;
    }

    public String getDefaultPartyColor() {
        return defaultPartyColor;
    }

    public void setDefaultPartyColor(String defaultPartyColor) {
        this.defaultPartyColor = defaultPartyColor;
    }

    public String getStateUrl() {
        return stateUrl;
    }

    public void setStateUrl(String stateUrl) {
        this.stateUrl = stateUrl;
    }
}
