/*
 * Holds int codes 0 to 3 for a line's kind: normal, begin, end or only one.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

public class LineType {
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;
}
