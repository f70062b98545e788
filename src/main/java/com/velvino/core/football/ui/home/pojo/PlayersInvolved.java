package com.velvino.core.football.ui.home.pojo;

import java.io.Serializable;

/**
 * A player involved in a participant's events. Serializable, as Participant writes the list into
 * its Parcel; the screens read none of its keys.
 */
public class PlayersInvolved implements Serializable {
}
