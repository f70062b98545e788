package com.velvino.core.football.ui.matchdetails.pojo.events;

/**
 * Holds a match's series in the events feed; the screens read none of its keys.
 */
public class Series {
}
