/*
 * Holds fixed string codes grouped into news versions, news sections and notification settings,
 * all kept as strings.
 */
package com.welnero.welnero.helpers;

public class NewsType {

    public static final class Version {
        public static final String UNITED_STATES = "USA";
        public static final String INTERNATIONAL = "INT";
        public static final String  JAPAN = "JPN";
    }

    public static final class Section {
        public static final String TOP = "topData";
        public static final String TECHNOLOGY = "tech";
        public static final String ENTERTAINMENT = "ent";
        public static final String BUSINESS = "biz";
        public static final String SPORTS = "sports";
    }

    /**
     * Values are numbers stored as text, so a caller needing a number must parse them, e.g.
     * Double.parseDouble(HALF) gives 0.5.
     */
    public static final class Notification {
        public static final String SIX = "6";
        public static final String NONE = "0";
        public static final String HALF = "0.5";
        public static final String ONE = "1";
        public static final String DAILY = "24";
    }

}
