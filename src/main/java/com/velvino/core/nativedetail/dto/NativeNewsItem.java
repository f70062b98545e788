package com.velvino.core.nativedetail.dto;

import com.velvino.core.config.model.NewsItems;

/**
 * A native story reply: the story as one news item.
 */
public class NativeNewsItem {

    public NewsItems entry;
}
