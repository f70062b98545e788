package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

/**
 * Holds a match's series in the match detail feed; the screens read none of its keys.
 */
public class Series {
}
