package com.velvino.core.football.ui.matchdetails.pojo.events;

/**
 * Holds where a player was at an event; the screens read none of its keys.
 */
public class PlayerCoordinates {
}
