/*
 * One player's roster entry with ID, full name, captain and keeper flags, position, and batting
 * and bowling figures.
 */
package com.velvino.core.cricket.dto;

public class PlayerDTO {

    public boolean Iscaptain;
    public boolean Iskeeper;
    public String Player_Id;
    public String Name_Full;
    public String Position;
    public BattingDTO Batting;
    public BowlingDTO Bowling;
}
