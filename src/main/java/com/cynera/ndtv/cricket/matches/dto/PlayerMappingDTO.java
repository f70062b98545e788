package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * Player ids mapped to their images; image paths are relative to R.string.image_base_url_append.
 */
public class PlayerMappingDTO {
    public ArrayList<PlayerImage> Table;

    public static class PlayerImage {
        public String SOURCE_OBJECT_ID;
        public String SMALL_IMAGE;
        public String BIG_IMAGE;
    }
}
