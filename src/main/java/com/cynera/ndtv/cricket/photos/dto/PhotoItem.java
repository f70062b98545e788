package com.cynera.ndtv.cricket.photos.dto;

/**
 * One photo album of a list.
 */
public class PhotoItem {
}
