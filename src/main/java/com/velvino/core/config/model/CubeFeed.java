/*
 * Gson model for a cube feed. The root holds one Cube with a faces string and a list of Cubeface
 * entries. Each face carries url, template, type, staytime and applink strings, all read from
 * underscore-prefixed JSON keys.
 */
package com.velvino.core.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CubeFeed {
    @SerializedName("cube")
    public Cube cube;

    public class Cube {

        @SerializedName("_faces")
        public String faces;

        @SerializedName("cubeface")
        public List<Cubeface> cubeface = null;

    }

    public static class Cubeface {

        @SerializedName("_url")
        public String url;

        @SerializedName("_template")
        public String template;

        @SerializedName("_type")
        public String type;

        /**
         * Kept as text, so callers must parse the stay time themselves.
         */
        @SerializedName("_staytime")
        public String staytime;

        @SerializedName("_applink")
        public String applink;
    }

}
