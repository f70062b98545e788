/*
 * A plain holder for six string-valued display settings of a result view: the constructor sets all
 * six in the order it takes them, and the getters return them unchanged. The fields are public, so
 * they can also be read or replaced directly. The getters do no parsing, so callers compare the
 * raw strings themselves, as the fragment does with its "1" and "0" checks.
 */
package com.velvino.core.electionNative.electionresult;

public class DtypeCustomizationParams {

    public String needToShowPartyFlag;
    public String needToDropPrevYrChnage;
    public String partyColorBulletStyle;
    public String dtypeTitles;
    public String needToShowPartyColorInName;
    public String needToShowTargetValue;

    /**
     * Arguments map one to one onto the fields in declaration order, so swapping two strings at a
     * call site compiles and only shows up as wrong behavior.
     */
    public DtypeCustomizationParams(String needToShowPartyFlag, String needToDropPrevYrChnage, String partyColorBulletStyle,
                                    String dtypeTitles, String needToShowPartyColorInName, String needToShowTargetValue) {
        this.needToShowPartyFlag = needToShowPartyFlag;
        this.needToDropPrevYrChnage = needToDropPrevYrChnage;
        this.partyColorBulletStyle = partyColorBulletStyle;
        this.dtypeTitles = dtypeTitles;
        this.needToShowPartyColorInName = needToShowPartyColorInName;
        this.needToShowTargetValue = needToShowTargetValue;
    }

    public String getNeedToShowTargetValue() {
        return needToShowTargetValue;
    }

    public String getDtypeTitles() {
        return dtypeTitles;
    }

    public String getPartyColorBulletStyle() {
        return partyColorBulletStyle;
    }

    public String getNeedToDropPrevYrChnage() {
        return needToDropPrevYrChnage;
    }

    public String getNeedToShowPartyFlag() {
        return needToShowPartyFlag;
    }

    public String getNeedToShowPartyColorInName() {
        return needToShowPartyColorInName;
    }
}
