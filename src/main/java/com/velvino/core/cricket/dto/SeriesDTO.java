/*
 * Plain holder for a series' tour, status, name and ID.
 */
package com.velvino.core.cricket.dto;

public class SeriesDTO {
    public String Tour;
    public String Status;
    public String Name;
    public String Id;
}
