package com.cynera.ndtv.cricket.gcm.dto;

import java.util.List;

/**
 * One section of the push settings: its title, its categories and whether it is shown (status 0
 * hides it).
 */
public class Notifications {
    public String title;
    public int status;
    public List<ListItems> list;
}
