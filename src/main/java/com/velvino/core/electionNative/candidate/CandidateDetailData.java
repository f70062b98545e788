/*
 * Gson model for one candidate's detail record. Each field is filled from the JSON key in its
 * @SerializedName, and several field names differ from their keys: consid comes from "ci", sta
 * from "l_s" and candid from "id". Getters come in three kinds: plain getters return the raw
 * value, getVoteShare and getLeadingVote turn null or empty into "", and the *_h getters pass
 * their value through decodeOrDash. A few setters let callers overwrite parsed values afterwards.
 */
package com.velvino.core.electionNative.candidate;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvino.core.utils.ApplicationUtils;

public class CandidateDetailData {

    @SerializedName("ci")
    private String consid;
    @SerializedName("n")
    private String consnm;
    @SerializedName("nm")
    private String nm;
    @SerializedName("key")
    private String key;
    @SerializedName("cat")
    private String cat;
    @SerializedName("inc")
    private String inc;
    @SerializedName("lia")
    private String lia;
    @SerializedName("mast")
    private String movableAssets;
    @SerializedName("imast")
    private String iMovableA;
    @SerializedName("endcol")
    private String endcol;
    @SerializedName("gcol")
    private String gcol;
    @SerializedName("edu")
    private String edu;
    @SerializedName("cas")
    private String caset;
    @SerializedName("c")
    private String cdnm;
    @SerializedName("pr")
    private String pr;
    @SerializedName("x")
    private String x;
    @SerializedName("p")
    private String p;
    @SerializedName("vt")
    private String vt;
    @SerializedName("ecl")
    private String ecl;
    @SerializedName("id")
    private String candid;
    @SerializedName("g")
    private String g;

  @SerializedName("c_H")
  private String candidate_name_h;
  @SerializedName("edu_H")
  private String education_h;
  @SerializedName("hc_H")
  private String hc_h;
  @SerializedName("p_H")
  private String party_h;
  @SerializedName("x_H")
  private String sex_h;
  @SerializedName("pr_H")
  private String profession_h;
  @SerializedName("n_H")
  private String consitency_h;
  /**
   * Gson fills this field from "cl" or, if only that key is present, from "col", so either payload
   * shape fills the same field.
   */
  @SerializedName(alternate = "col", value = "cl")
  private String col;
  @SerializedName("p_s")
  private String p_sta;
  @SerializedName("l_s")
  private String sta;
  @SerializedName("s_H")
  private String state_h;
  /**
   * Kept separate from movableAssets and iMovableA; each comes from its own JSON key.
   */
  @SerializedName("ast")
  private String TAssets;

  @SerializedName("lv")
  private String leadingVote;

  @SerializedName("spopr_H")
  private String spopr_H;


  @SerializedName("vs1")
  private String voteShare;
  @SerializedName("s")
  private String stateNamel;
  @SerializedName("ab")
  private String stateAb;

  public String getStateNamel() {
    return stateNamel;
  }

  public String getStateAb() {
    return stateAb;
  }

  public String getTAssets() {
    return TAssets;
  }

  public String getVoteShare() {
    // Returns "" for both a missing key (null) and an empty string, so callers can concatenate
    // without a null check.
    return TextUtils.isEmpty(voteShare)?"":voteShare;
  }



  public String getLeadingVote() {
    return TextUtils.isEmpty(leadingVote)?"":leadingVote;
  }

  /**
   * Like the other *_h getters, this returns "-" when the raw value is null, empty or cannot be
   * decoded.
   */
  public String getState_h() {
    return decodeOrDash(state_h);
  }

  public String getCandidate_name_h() {
    return decodeOrDash(candidate_name_h);
  }

  public String getEducation_h() {
    return decodeOrDash(education_h);
  }

  public String getHc_h() {
    return decodeOrDash(hc_h);
  }

  public String getParty_h() {
    return decodeOrDash(party_h);
  }

  public String getSex_h() {
    return decodeOrDash(sex_h);
  }

  public String getProfession_h() {
    return decodeOrDash(profession_h);
  }

  public String getConstituency_h() {
    return decodeOrDash(consitency_h);
  }

  public String getPartySta() {
    return p_sta;
  }

  public String getCol() {
    return col;
  }

  public String getCat() {
    return cat;
  }

  public String getConsid() {
    return consid;
  }

  public String getConsnm() {
    return consnm;
  }

  public String getKey() {
    return key;
  }

  public String getInc() {
    return inc;
  }

  public String getLia() {
    return lia;
  }

  public String getMovableAssets() {
    return movableAssets;
  }

  public String getiMovableAsst() {
    return iMovableA;
  }

  public String getPr() {
    return pr;
  }


  public String getEdu() {
    return edu;
  }

  public String getP() {
    return p;
  }

  public String getEcl() {
    return ecl;
  }

  public String getCandid() {
    return candid;
  }

  public String getGcol() {
    return gcol;
  }

  public String getEndcol() {
    return endcol;
  }

  public String getCaset() {
    return caset;
  }

  public void setCaset(String caset) {
    this.caset = caset;
  }

  public String getCdnm() {
    return cdnm;
  }

  /**
   * The getter name differs from the field; this returns the value parsed from key "vt".
   */
  public String getVoteCount() {
    return vt;
  }


  public String getNm() {
    return nm;
  }

  /**
   * Returns the value parsed from key "g".
   */
  public String getAge() {
    return g;
  }

  /**
   * Returns the value parsed from key "x".
   */
  public String getSex() {
    return x;
  }

  public String getSta() {
    return sta;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setPr(String pr) {
    this.pr = pr;
  }

  public void setMovableAssets(String movableAssets) {
    this.movableAssets = movableAssets;
  }

  public void setSta(String sta) {
    this.sta = sta;
  }

  public String getSpopr_H() {
    return decodeOrDash(spopr_H);
  }

  public void setiMovableAsst(String iMovableAsst) {
    this.iMovableA = iMovableAsst;
  }

  /**
   * Returns "-" for null or empty input without calling the decoder. Otherwise it returns
   * ApplicationUtils.decodeString(str); any exception from that call is printed and also gives
   * "-". Callers therefore always get a non-empty fallback instead of an exception.
   */
  public final String decodeOrDash(String str) {
    try {
      return !TextUtils.isEmpty(str) ? ApplicationUtils.decodeString(str) : "-";
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "-";
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the text "null", e.g. "null BJP Varanasi" when
    // cdnm is missing.
    return cdnm + " " + p + " " + consnm;
  }
}
