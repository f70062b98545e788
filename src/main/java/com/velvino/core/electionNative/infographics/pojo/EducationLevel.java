package com.velvino.core.electionNative.infographics.pojo;

/**
 * Education levels of the education-wise breakup, in stacking order; the value is the label
 * shown.
 */
public enum EducationLevel {
    DOCTORATE("Doctorate"),
    POST_GRADUATES("Post Graduates"),
    GRADUATES("Graduates"),
    CLASS_12("Class XIIth"),
    CLASS_10("Class Xth"),
    CLASS_8("Class VIIIth");

    private final String value;

    EducationLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
