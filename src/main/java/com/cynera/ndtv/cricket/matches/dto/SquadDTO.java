package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A series squad of one team: each entry is [name, id, type]; the "desc" entry describes the squad.
 */
public class SquadDTO {
    public HashMap<String, ArrayList<String>> squad;
}
