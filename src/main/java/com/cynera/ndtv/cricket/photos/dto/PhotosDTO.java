package com.cynera.ndtv.cricket.photos.dto;

import java.util.ArrayList;

/**
 * A photo album list feed: one page of albums and the number of albums the server holds.
 */
public class PhotosDTO {

    public ArrayList<PhotoItem> results = new ArrayList<>();
    public int total;
}
