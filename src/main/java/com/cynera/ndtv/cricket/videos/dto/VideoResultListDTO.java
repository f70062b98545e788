package com.cynera.ndtv.cricket.videos.dto;

/**
 * One video of a list.
 */
public class VideoResultListDTO {
}
