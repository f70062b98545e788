package com.velvino.core.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One comment of a comments page, with its replies; liked/disliked are the reader's own vote.
 */
public class CommentsItem {

    public String cid;
    public String uid;
    public String name;
    public String comment;
    public String profile_image;
    public String created;
    public int likes;
    public int dislikes;
    @SerializedName("replies")
    public List<Reply> replyItems;
    public boolean liked;
    public boolean disliked;
}
