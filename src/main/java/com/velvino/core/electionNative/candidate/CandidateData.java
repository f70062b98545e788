/*
 * Gson model for one row of a candidate listing. Each private String field is filled from the JSON
 * key named in its @SerializedName. The class has only getters and no setters, so values are set
 * only by deserialization; CandidateViewHolder reads the cdnm, p and vt fields for display.
 */
package com.velvino.core.electionNative.candidate;

import com.google.gson.annotations.SerializedName;

public class CandidateData {

  @SerializedName("consid")
  private String consid;
  @SerializedName("consnm")
  private String consnm;
  @SerializedName("Alc")
  private String Alc;
  @SerializedName("cdnm")
  private String cdnm;
  @SerializedName("p")
  private String p;
  @SerializedName("vt")
  private String vt;
  @SerializedName("sta")
  private String sta;

  public String getConsid() {
    return consid;
  }

  public String getConsnm() {
    return consnm;
  }

  public String getAlc() {
    return Alc;
  }

  public String getCdnm() {
    return cdnm;
  }

  public String getP() {
    return p;
  }

  public String getVt() {
    return vt;
  }

  public String getSta() {
    return sta;
  }
}
