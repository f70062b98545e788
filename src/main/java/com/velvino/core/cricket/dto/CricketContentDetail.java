/*
 * Holds a list of disclaimer entries, each with message, name, position, subsection and type text.
 * Getters expose four of the fields; type is read only through its public field.
 */
package com.velvino.core.cricket.dto;

import java.util.List;

/**
 * Class to store disclaimer details
 */
public class CricketContentDetail {

    /**
     * Stays null until populated; no empty list is created here.
     */
    public List<Disclaimer> disclaimer;

    public static class Disclaimer {

        /**
         * disclaimer message
         */
        public String message;

        /**
         * disclaimer name
         */
        public String name;

        /**
         * disclaimer position
         */
        public String position;

        /**
         * disclaimer section
         */
        public String subsection;

        /**
         * disclaimer type
         */
        public String type;

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getSubsection() {
            return subsection;
        }

    }
}
