/*
 * Holds the two string values B and T for one entry of BowlersDTO.ThisOver.
 */
package com.velvino.core.cricket.dto;

public class BowlerThisOverDTO {
    public String B;
    public String T;
}
