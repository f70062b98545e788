/*
 * Mutable description of one shared item; every field starts null except desc, which starts empty.
 */
package com.velvino.core.share;

import android.net.Uri;

public class ShareItem {
    public String category;
    public String contentType;
    public Uri imageUri;
    public String imageUrl;
    public String itemID;
    public String itemType;
    public String link;
    public String title;
    public String desc = "";
}
