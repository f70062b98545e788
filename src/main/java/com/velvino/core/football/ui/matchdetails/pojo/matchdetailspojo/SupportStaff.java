package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

/**
 * Holds a team's support staff member; the screens read none of its keys.
 */
public class SupportStaff {
}
