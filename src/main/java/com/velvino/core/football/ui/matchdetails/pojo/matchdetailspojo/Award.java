/*
 * Carries one award entry that Gson decodes, mapping six JSON keys onto fields that the accessors
 * expose without checks or conversion. Three of the fields are typed Object, so Gson picks their
 * runtime type from the JSON token itself rather than from a declared class.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Award {

    @SerializedName("award_type")
    @Expose
    private String awardType;
    /**
     * Because the field is declared as Object, a JSON number such as 12 arrives as the Double
     * 12.0, a string arrives as a String, an object as a map, and a JSON null as null. Callers
     * must test the type before casting.
     */
    @SerializedName("award_type_id")
    @Expose
    private Object awardTypeId;
    @SerializedName("awarded_to")
    @Expose
    private Object awardedTo;
    @SerializedName("awarded_to_id")
    @Expose
    private Object awardedToId;
    /**
     * id is a primitive, so an award with no id key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * 
     * @return
     *     The awardType
     */
    public String getAwardType() {
        return awardType;
    }

    /**
     * 
     * @param awardType
     *     The award_type
     */
    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    /**
     * 
     * @return
     *     The awardTypeId
     */
    public Object getAwardTypeId() {
        return awardTypeId;
    }

    /**
     * 
     * @param awardTypeId
     *     The award_type_id
     */
    public void setAwardTypeId(Object awardTypeId) {
        // Stores whatever object is passed, with no check that it matches the type Gson would have
        // produced.
        this.awardTypeId = awardTypeId;
    }

    /**
     * 
     * @return
     *     The awardedTo
     */
    public Object getAwardedTo() {
        return awardedTo;
    }

    /**
     * 
     * @param awardedTo
     *     The awarded_to
     */
    public void setAwardedTo(Object awardedTo) {
        this.awardedTo = awardedTo;
    }

    /**
     * 
     * @return
     *     The awardedToId
     */
    public Object getAwardedToId() {
        return awardedToId;
    }

    /**
     * 
     * @param awardedToId
     *     The awarded_to_id
     */
    public void setAwardedToId(Object awardedToId) {
        this.awardedToId = awardedToId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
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
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
