package com.velvino.core.config.model;

/**
 * A channel of a config section item (live TV and video sections).
 */
public class Channel {

    public String name;
    public String url;
}
