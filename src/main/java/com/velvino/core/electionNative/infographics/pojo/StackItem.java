package com.velvino.core.electionNative.infographics.pojo;

/**
 * One segment of a stacked bar: its label and count.
 */
public class StackItem {
    private final String label;
    private final int value;

    public StackItem(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
