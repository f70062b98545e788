package com.cynera.ndtv.cricket.photos.dto;

/**
 * A photo album list feed.
 */
public class PhotosDTO {
}
