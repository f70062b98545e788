package com.velvino.core.config.model;

/**
 * The signed-in commenter, as the comments login stores it.
 */
public class UserInfo {

    public String uid;
    public String first_name;
    public String last_name;
    public String site_name;
    public String access_token;
    public String profile_image;
    public String user_mailid;
}
