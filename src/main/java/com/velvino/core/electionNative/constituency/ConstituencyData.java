/*
 * Holds one constituency record read from JSON by Gson, with every value kept as a String. Each
 * field is bound to its JSON key through SerializedName, so the Java name can differ from the key,
 * and the getters and setters read and write fields without checks or conversion. Several keys
 * come in numbered sets, such as lp, lp2 and lp3, and many have a separate _HI keyed twin stored
 * in its own field.
 */
package com.velvino.core.electionNative.constituency;

import com.google.gson.annotations.SerializedName;

public class ConstituencyData {

    /**
     * Gson matches these keys exactly, case included; a key absent from the JSON leaves its field
     * null, so callers must handle null from any getter.
     */
    @SerializedName("id")
    private String id;
    /**
     * Keys wc09, wp09 and vt09 share the 09 suffix; only wc09 and wp09 have _HI twins, held in
     * wc09HI and wp09HI.
     */
    @SerializedName("wc09")
    private String wc09;
    @SerializedName("nm")
    private String nm;
    /**
     * lp, lpsta and lpv are distinct keys; the numbered lp2 and lp3 sets below have their own v
     * fields but no sta field.
     */
    @SerializedName("lp")
    private String lp;
    @SerializedName("lpsta")
    private String lpsta;
    @SerializedName("lpv")
    private String lpv;
    @SerializedName("vmr")
    private String vmr;
    @SerializedName("ecl")
    private String ecl;
    @SerializedName("wp09")
    private String wp09;
    @SerializedName("rg")
    private String rg;
    @SerializedName("abb")
    private String abb;
    @SerializedName("vt09")
    private String vt09;
    @SerializedName("sta")
    private String sta;

    /**
     * party1vc to party3vc and party1vs to party3vs form two numbered sets of three; each accessor
     * reads one field, so nothing keeps the sets in step with one another.
     */
    @SerializedName("party1vc")
    private String party1vc;

    /**
     * Accessors placed apart from their fields have no effect on behaviour, since field order does
     * not matter to Java or to Gson's mapping.
     */
    public String getParty2vc() {
        return party2vc;
    }

    public void setParty2vc(String party2vc) {
        this.party2vc = party2vc;
    }

    @SerializedName("party2vc")
    private String party2vc;

    @SerializedName("party3vc")
    private String party3vc;

    @SerializedName("party1vs")
    private String party1vs;

    @SerializedName("party2vs")
    private String party2vs;

    @SerializedName("party3vs")
    private String party3vs;

    /**
     * Java names drop the underscore of the _HI keys; for example, nm_HI is stored in nmHI. The
     * SerializedName value is what must match the JSON, so renaming the field alone keeps the
     * mapping, while changing the annotation string breaks it.
     */
    @SerializedName("nm_HI")
    private String nmHI;

    @SerializedName("lp_HI")
    private String lpHI;

    @SerializedName("wp09_HI")
    private String wp09HI;

    @SerializedName("wc09_HI")
    private String wc09HI;

    @SerializedName("rg_HI")
    private String rgHI;

    /**
     * cdHI is the _HI twin of cd, which is declared further down with cd2 and cd3; cd2_HI and
     * cd3_HI follow later still.
     */
    @SerializedName("cd_HI")
    private String cdHI;

    @SerializedName("gl")
    private String gl;

    /**
     * nota and notaper are two separate strings; no code here relates one to the other.
     */
    @SerializedName("nota")
    private String nota;

    @SerializedName("notaper")
    private String notaper;

    /**
     * cl, cl2 and cl3 repeat the numbering used by lp and cd; each is an independent field, and
     * nothing in this class ties fields with the same number together.
     */
    @SerializedName("cl")
    private String cl;

    @SerializedName("cl2")
    private String cl2;

    @SerializedName("cl3")
    private String cl3;

    @SerializedName("lp2")
    private String lp2;

    @SerializedName("lp3")
    private String lp3;

    @SerializedName("lp2_HI")
    private String lp2HI;

    @SerializedName("lp3_HI")
    private String lp3HI;

    @SerializedName("lp2v")
    private String lp2v;

    @SerializedName("lp3v")
    private String lp3v;

    @SerializedName("cd")
    private String cd;

    @SerializedName("cd2")
    private String cd2;

    @SerializedName("cd3")
    private String cd3;

    public String getPdt() {
        return pdt;
    }

    public void setPdt(String pdt) {
        this.pdt = pdt;
    }

    @SerializedName("pdt")
    private String pdt;

    /**
     * smla and smla_HI follow the same base and _HI pattern as the other twinned keys.
     */
    @SerializedName("smla")
    private String smla;

    @SerializedName("smla_HI")
    private String smlaHI;

    @SerializedName("cd2_HI")
    private String cd2HI;

    @SerializedName("cd3_HI")
    private String cd3HI;

    public String getVmrh() {
        return vmrh;
    }

    public void setVmrh(String vmrh) {
        this.vmrh = vmrh;
    }

    /**
     * vmrh is a key of its own, read and written separately from vmr.
     */
    @SerializedName("vmrh")
    private String vmrh;

    /**
     * Setters store whatever they receive, null included, and getters return it unchanged. A
     * caller that needs a number must parse the string itself and handle both null and text that
     * is not numeric.
     */
    public String getLp2() {
        return lp2;
    }

    public void setLp2(String lp2) {
        this.lp2 = lp2;
    }

    public String getLp3() {
        return lp3;
    }

    public void setLp3(String lp3) {
        this.lp3 = lp3;
    }

    public String getLp2HI() {
        return lp2HI;
    }

    public void setLp2HI(String lp2HI) {
        this.lp2HI = lp2HI;
    }

    public String getLp3HI() {
        return lp3HI;
    }

    public void setLp3HI(String lp3HI) {
        this.lp3HI = lp3HI;
    }

    public String getLp2v() {
        return lp2v;
    }

    public void setLp2v(String lp2v) {
        this.lp2v = lp2v;
    }

    public String getLp3v() {
        return lp3v;
    }

    public void setLp3v(String lp3v) {
        this.lp3v = lp3v;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getCd2() {
        return cd2;
    }

    public void setCd2(String cd2) {
        this.cd2 = cd2;
    }

    public String getCd3() {
        return cd3;
    }

    public void setCd3(String cd3) {
        this.cd3 = cd3;
    }

    public String getSmla() {
        return smla;
    }

    public void setSmla(String smla) {
        this.smla = smla;
    }

    public String getSmlaHI() {
        return smlaHI;
    }

    public void setSmlaHI(String smlaHI) {
        this.smlaHI = smlaHI;
    }

    public String getCd2HI() {
        return cd2HI;
    }

    public void setCd2HI(String cd2HI) {
        this.cd2HI = cd2HI;
    }

    public String getCd3HI() {
        return cd3HI;
    }

    public void setCd3HI(String cd3HI) {
        this.cd3HI = cd3HI;
    }

    public String getCl() {
        return cl;
    }

    public void setCl(String cl) {
        this.cl = cl;
    }

    public String getCl2() {
        return cl2;
    }

    public void setCl2(String cl2) {
        this.cl2 = cl2;
    }

    public String getCl3() {
        return cl3;
    }

    public void setCl3(String cl3) {
        this.cl3 = cl3;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    public String getNotaper() {
        return notaper;
    }

    public void setNotaper(String notaper) {
        this.notaper = notaper;
    }

    public String getGl() {
        return gl;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public String getCdHI() {
        return cdHI;
    }

    public void setCdHI(String cdHI) {
        this.cdHI = cdHI;
    }

    public String getRgHI() {
        return rgHI;
    }

    public void setRgHI(String rgHI) {
        this.rgHI = rgHI;
    }

    public String getWc09HI() {
        return wc09HI;
    }

    public void setWc09HI(String wc09HI) {
        this.wc09HI = wc09HI;
    }

    public String getWp09HI() {
        return wp09HI;
    }

    public void setWp09HI(String wp09HI) {
        this.wp09HI = wp09HI;
    }

    public String getNmHI() {
        return nmHI;
    }

    public void setNmHI(String nmHI) {
        this.nmHI = nmHI;
    }

    public String getLpHI() {
        return lpHI;
    }

    public void setLpHI(String lpHI) {
        this.lpHI = lpHI;
    }

    public String getParty1vc() {
        return party1vc;
    }

    public void setParty1vc(String party1vc) {
        this.party1vc = party1vc;
    }

    public String getParty3vc() {
        return party3vc;
    }

    public void setParty3vc(String party3vc) {
        this.party3vc = party3vc;
    }

    public String getParty1vs() {
        return party1vs;
    }

    public void setParty1vs(String party1vs) {
        this.party1vs = party1vs;
    }

    public String getParty2vs() {
        return party2vs;
    }

    public void setParty2vs(String party2vs) {
        this.party2vs = party2vs;
    }

    public String getParty3vs() {
        return party3vs;
    }

    public void setParty3vs(String party3vs) {
        this.party3vs = party3vs;
    }

    /**
     * id is a String like every other field here, so comparing two records by id needs equals
     * rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWc09() {
        return wc09;
    }

    public void setWc09(String wc09) {
        this.wc09 = wc09;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getLpsta() {
        return lpsta;
    }

    public void setLpsta(String lpsta) {
        this.lpsta = lpsta;
    }

    public String getLpv() {
        return lpv;
    }

    public void setLpv(String lpv) {
        this.lpv = lpv;
    }

    public String getVmr() {
        return vmr;
    }

    public void setVmr(String vmr) {
        this.vmr = vmr;
    }

    public String getEcl() {
        return ecl;
    }

    public void setEcl(String ecl) {
        this.ecl = ecl;
    }

    public String getWp09() {
        return wp09;
    }

    public void setWp09(String wp09) {
        this.wp09 = wp09;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getAbb() {
        return abb;
    }

    public void setAbb(String abb) {
        this.abb = abb;
    }

    public String getVt09() {
        return vt09;
    }

    public void setVt09(String vt09) {
        this.vt09 = vt09;
    }

    /**
     * getSta returns the sta key, not lpsta, which has its own getter above.
     */
    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }
}
