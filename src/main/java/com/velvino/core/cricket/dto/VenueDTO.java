/*
 * Plain holder for a venue's name and ID.
 */
package com.velvino.core.cricket.dto;

public class VenueDTO {
    public String Name;
    public String Id;
}
