package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the match venue. The stats screen reads only name, and a null or empty name gives
 * no venue text.
 */
public class Venue {

    /**
     * city, cityId, country and countryId are untyped. Gson yields Double for a number, String for
     * text, or null when the key is missing, so cast only after checking.
     */
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("city_id")
    @Expose
    private Object cityId;
    @SerializedName("country")
    @Expose
    private Object country;
    /**
     * id stays 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("country_id")
    @Expose
    private Object countryId;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * @return The city
     */
    public Object getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(Object city) {
        this.city = city;
    }

    /**
     * @return The cityId
     */
    public Object getCityId() {
        return cityId;
    }

    /**
     * @param cityId The city_id
     */
    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    /**
     * @return The country
     */
    public Object getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(Object country) {
        this.country = country;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The countryId
     */
    public Object getCountryId() {
        return countryId;
    }

    /**
     * @param countryId The country_id
     */
    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
