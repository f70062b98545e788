package com.cynera.ndtv.cricket.photos.dto;

/**
 * The photos of one album.
 */
public class PhotoDetailsTDO {

    public PhotoDetailsResults results;
}
