/*
 * Mutable holder for one app entry: icon, package and activity names, title, user name, SDK flag.
 */
package com.velvino.core.share;

import android.graphics.drawable.Drawable;

public class CommentApp {

    public Drawable icon;
    public String packageName;
    public String activityName;
    public String title;
    public String userName;
    public boolean isSdkPresent;

}
