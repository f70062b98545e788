package com.velvino.core.football.ui.matchdetails.pojo.commentary;

/**
 * Holds the tag of a commentary feed; the screens read none of its keys.
 */
public class Tag {
}
