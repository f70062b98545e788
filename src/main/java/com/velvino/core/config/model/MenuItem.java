package com.velvino.core.config.model;

/**
 * An entry of a custom API's "items" menu (the bottom menu): the title of the navigation entry
 * it opens.
 */
public class MenuItem {

    public String title;
}
