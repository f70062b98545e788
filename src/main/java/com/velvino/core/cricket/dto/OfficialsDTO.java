/*
 * Plain holder for a match's umpires and referee as strings.
 */
package com.velvino.core.cricket.dto;

public class OfficialsDTO {
    public String Umpires;
    public String Referee;
}
