/*
 * Wraps the JSON "team" array as a list of Sublist items from the home package; it stays null when
 * the key is missing.
 */
package com.velvino.core.football.ui.standings.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.football.ui.home.pojo.Sublist;

import java.util.List;

public class Teams {

@SerializedName("team")
@Expose
private List<Sublist> team = null;

public List<Sublist> getTeam() {
return team;
}

public void setTeam(List<Sublist> team) {
this.team = team;
}

}
