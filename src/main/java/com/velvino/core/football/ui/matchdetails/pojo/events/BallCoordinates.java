package com.velvino.core.football.ui.matchdetails.pojo.events;

/**
 * Holds where the ball was at an event; the screens read none of its keys.
 */
public class BallCoordinates {
}
