package com.cynera.ndtv.cricket.gcm.dto;

import java.util.List;

/**
 * A push category the user can switch on or off; a match type carries its own sub-categories.
 */
public class ListItems {
    public String id;
    public String title;
    public boolean isChecked;
    public List<ListItems> subList;
}
