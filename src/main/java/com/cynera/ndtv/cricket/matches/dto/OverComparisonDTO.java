package com.cynera.ndtv.cricket.matches.dto;

import java.util.ArrayList;

/**
 * Over-by-over progress of a limited-overs match, one entry per innings in batting order.
 */
public class OverComparisonDTO {
    public ArrayList<OversComparator> innings;

    public static class OversComparator {
        public String teamShortName;
        public ArrayList<Over> overs;

        /**
         * The state of an innings at the end of one over; rates and required runs are numbers.
         */
        public static class Over {
            public String overNumber;
            public String score;
            public String runs;
            public String runRate;
            public String requiredRunRate;
            public String requiredRuns;
            public String remainingBalls;
        }
    }
}
