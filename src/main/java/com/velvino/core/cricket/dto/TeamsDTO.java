/*
 * One team's ID, short and full names, and player roster.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class TeamsDTO {

    public String teamID;
    public String teamShortName;
    public String teamFullName;
    public ArrayList<PlayerDTO> playersList;
}
