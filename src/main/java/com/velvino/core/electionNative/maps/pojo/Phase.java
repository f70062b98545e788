/*
 * Holds one phase's name, poll date and an int colour, all fixed when it is built since there are
 * no setters. Equality and hashing depend only on the name, so phases with the same name but
 * different dates or colours count as duplicates in sets and map keys.
 */
package com.velvino.core.electionNative.maps.pojo;

public class Phase {

    private String name;
    private String pollDate;
    private int phaseColor;

    public Phase(String name, String pollDate, int phaseColor) {
        this.name = name;
        this.pollDate = pollDate;
        this.phaseColor = phaseColor;
    }

    public String getName() {
        return name;
    }

    public int getPhaseColor() {
        return phaseColor;
    }

    public String getPollDate() {
        return pollDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Phase phase = (Phase) o;
        // distinct phases without a name are never equal
        return name != null && name.equals(phase.name);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which matches equals treating each unnamed phase as distinct.
        return name != null ? name.hashCode() : 0;
    }
}
