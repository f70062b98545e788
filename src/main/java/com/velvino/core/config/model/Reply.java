package com.velvino.core.config.model;

/**
 * A reply to a comment; liked/disliked are the reader's own vote.
 */
public class Reply {

    public String cid;
    public String uid;
    public String name;
    public String comment;
    public String profile_image;
    public String created;
    public int likes;
    public int dislikes;
    public boolean liked;
    public boolean disliked;
}
