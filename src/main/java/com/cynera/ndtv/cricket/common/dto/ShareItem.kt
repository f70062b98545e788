package com.cynera.ndtv.cricket.common.dto

/**
 * The app's name for the core share item (title, link and description of what is shared).
 */
open class ShareItem : com.velvino.core.share.ShareItem()
