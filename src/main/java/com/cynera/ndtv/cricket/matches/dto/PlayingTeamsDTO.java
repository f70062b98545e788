/*
 * Models one team's entry in a match listing and parses its score text, held in value, into runs,
 * wickets, overs, balls and run rate. After bracket characters are removed, the text is read as
 * space-separated tokens, with runs first and overs second, as in "245/6 (45.3)". A "&" marks a
 * second innings, and the test-match path splits on it and parses each innings into a
 * TestMatchInningsModel. compareTo sorts teams flagged now ahead of the rest.
 */
package com.cynera.ndtv.cricket.matches.dto;

import android.text.TextUtils;

import com.cynera.ndtv.cricket.common.dto.TestMatchInningsModel;

import java.util.ArrayList;

public class PlayingTeamsDTO implements Comparable<PlayingTeamsDTO> {

    public boolean highlight;

    /**
     * value is the raw score text that the getters below parse.
     */
    public String name, short_name, value;

    public int id;

    public boolean firstup;

    public boolean now;

    /**
     * " dec" is removed first so that a declared score still has the overs in the second token:
     * "300/7 dec (85)" → "300/7 85" → "85". Returns null when fewer than two tokens remain, as for
     * "245".
     */
    public String getOver() {
        String mOverNumber = null;
        if (!TextUtils.isEmpty(value)) {
            String mTemp = value;
            try {
                if (!TextUtils.isEmpty(mTemp) && mTemp.contains(" dec")) {
                    mTemp = mTemp.replace(" dec", "");
                }
                mTemp = mTemp.replaceAll("[\\[\\](){}]", "");
                String[] mRunners = mTemp.split(" ");
                if (mRunners != null && 2 <= mRunners.length) {
                    try {
                        mOverNumber = mRunners[1].trim().trim();
                        return mOverNumber;
                    } catch (Exception ex) {

                    }
                }

            } catch (Exception ex) {

            }
        }
        return mOverNumber;
    }

    /**
     * Takes the first token after bracket removal, so "245/6 (45.3)" gives "245/6". Returns null
     * when value is empty.
     */
    public String getRun() {
        String mRunMes = null;
        if (!TextUtils.isEmpty(value)) {
            String mTemp = value;
            try {
                mTemp = mTemp.replaceAll("[\\[\\](){}]", "");
                String[] mRunners = mTemp.trim().split(" ");
                if (mRunners != null && 1 <= mRunners.length) {
                    if (!mRunners[0].contains("(") || !mRunners[0].contains(")"))
                        mRunMes = mRunners[0].trim();
                }

            } catch (Exception ex) {

            }
        }
        return mRunMes;
    }

    /**
     * Run rate is runs ÷ balls × 6, rounded to two decimals. For "245/6 (45.3)": runs 245, balls
     * 273, 245/273×6 ≈ 5.3846 → 5.38. Returns 0.0 if the runs or the overs are missing.
     */
    public Double getCUrrentRunRate() {
        Double mCRRValue = 0.0;
        if (!TextUtils.isEmpty(getRun()) && !TextUtils.isEmpty(getOver())) {
            double mRunValue = 0.0;
            // Only the run count before "/" is used, and quote characters are stripped before
            // parsing.
            if (getRun().contains("/")) {
                mRunValue = Double.parseDouble(getRun().replaceAll("\"", "").trim().split("/")[0]);
            } else {
                mRunValue = Double.parseDouble(getRun().replace("\"", "").trim());
            }

            String mOverValue = getOver();
            double mBallCount = 0.0;
            if (mOverValue.contains(".")) {
                String mTempArr[] = mOverValue.split("\\.");
                // The digit after the dot counts balls, not tenths of an over, so "45.3" is 45×6+3
                // = 273 balls.
                mBallCount = Double.parseDouble(mTempArr[0]) * 6 +  Double.parseDouble(mTempArr[1]);
            } else {
                mBallCount = Double.parseDouble(mOverValue) * 6;
            }
            mCRRValue = Math.round((mRunValue / mBallCount * 6) * 100.0) / 100.0;
        }
        return mCRRValue;
    }


    /**
     * Deletes every "fol" substring, then splits on "&" into at most two innings, so "320 (90.1) &
     * 150/4 (40.2)" gives two models. An empty value yields an empty list, and any third "&" part
     * is ignored.
     */
    public ArrayList<TestMatchInningsModel> getRunsForTestMatch() {

        ArrayList<TestMatchInningsModel> runList = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            String mTemp = value;
            String mFirstInning = "";
            String mSecondInning = "";

            mTemp = mTemp.replace("fol", "").trim();
            if (mTemp.contains("&")) {
                String mTempInnigs[] = mTemp.split("&");
                mFirstInning = mTempInnigs[0];
                mSecondInning = mTempInnigs[1];
                runList.add(getInningAllData(mFirstInning));
                runList.add(getInningAllData(mSecondInning));
            } else {
                runList.add(getInningAllData(mTemp.trim()));
            }

        }
        return runList;
    }

    /**
     * Accepts only two token shapes: "score dec overs", which sets dec true, and "score overs",
     * which sets dec false. Any other shape sets run, over and wicket to "" and leaves dec
     * untouched. "300/7 dec (85)" gives run "300", over "85" and wicket "7".
     */
    private TestMatchInningsModel getInningAllData(String iniings) {
        TestMatchInningsModel testModel = new TestMatchInningsModel();
        if (!TextUtils.isEmpty(iniings)) {
            String iningsTemp = iniings.trim();
            String mRunAfterFormating = "";
            String mOverAfterFormating = "";
            String mWkAfterFormating = "";
            String[] mData = iningsTemp.trim().split(" ");
            if (mData != null) {

                Double mCrr = 0.0;

                if ((3 == mData.length)&&("dec".equalsIgnoreCase(mData[1]))) {
                    testModel.setDec(true);
                    mRunAfterFormating = getRunAfterFormating(mData[0]);
                    mOverAfterFormating = getOvrAfterFormating(mData[2]);
                    mWkAfterFormating = getWickAfterFormating(mData[0]);
                } else {
                    if ((2 == mData.length)) {
                        testModel.setDec(false);
                        mRunAfterFormating = getRunAfterFormating(mData[0]);
                        mOverAfterFormating = getOvrAfterFormating(mData[1]);
                        mWkAfterFormating = getWickAfterFormating(mData[0]);
                    }
                }
                testModel.setRun(mRunAfterFormating);
                testModel.setOver(mOverAfterFormating);
                testModel.setWick(mWkAfterFormating);

            }
        }


        return testModel;
    }


    /**
     * Returns the part after "/", so "150/4" gives "4". A score with no "/" gives "10", and empty
     * input gives null.
     */
    private String getWickAfterFormating(String iniings) {
        String mWicket = null;
        if (!TextUtils.isEmpty(iniings)) {
            if (iniings.contains("/")) {
                iniings.trim();
                String[] mFTemp = iniings.split("/");
                mWicket = mFTemp[1];
            } else {
                mWicket = "10";
            }

        }


        return mWicket;
    }

    /**
     * Trims and strips bracket characters, so "(85)" becomes "85".
     */
    private String getOvrAfterFormating(String iniings) {
        String mOverAfterFormating = "";
        if (!TextUtils.isEmpty(iniings)) {
            mOverAfterFormating = iniings.trim();
            mOverAfterFormating = mOverAfterFormating.replaceAll("[\\[\\](){}]", "");
        }


        return mOverAfterFormating;
    }

    /**
     * Returns the part before "/", or the whole trimmed token when there is none. Empty input
     * gives "".
     */
    private String getRunAfterFormating(String iniings) {
        String mRunAfterFormating = "";
        if (!TextUtils.isEmpty(iniings)) {
            if (iniings.contains("/")) {
                iniings = iniings.trim();
                String[] mSTemp = iniings.split("/");
                mRunAfterFormating = mSTemp[0].trim();
            } else {
                mRunAfterFormating = iniings.trim();
            }

        }
        return mRunAfterFormating;
    }

    public boolean isMoreThanOneInningPlayed() {


        if (!TextUtils.isEmpty(value)) {
            if (value.contains("&")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the last model from getRunsForTestMatch, which is the second innings when there are
     * two. Returns 0.0 when value is empty.
     */
    public Double getCrrForLatestInning() {
        Double mLatestINnings = 0.0;
        ArrayList<TestMatchInningsModel> runList = getRunsForTestMatch();
        if (runList != null && !runList.isEmpty()) {
            mLatestINnings = runList.get(runList.size() - 1).getCrr();
        }
        return mLatestINnings;
    }

    /**
     * Only the now flag decides the order. Teams with now set sort before the others, and every
     * other pair compares equal, so a stable sort such as Collections.sort keeps their existing
     * order.
     */
    @Override
    public int compareTo(PlayingTeamsDTO another) {
        if (now == true && another.now == false) {
            return -1;
        } else if (now == false && another.now == true) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Counts innings from the "&" marker: 2 with it, 1 for any other non-empty value, and 0 when
     * value is empty.
     */
    public int getTotalNoOfInningPlayed() {
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("&")) {
                return 2;
            }
            return 1;
        }else {
            return 0;
        }
    }

    public String getWicket() {

        // This local holds getRun's token and hides the field. Unlike getWickAfterFormating, a
        // score with no "/" gives "0" here: "245" → "0", "245/6" → "6".
        String value = getRun();
        String mRestltData = null;
        if (!TextUtils.isEmpty(value) && !value.contains("/")) {
            mRestltData = "0";
        } else if (!TextUtils.isEmpty(value)) {
            mRestltData = value.split("/")[1];
        }

        return mRestltData;
    }

    /**
     * Returns 0 once a second innings is present. Otherwise it converts the overs token to balls
     * ("45.3" → 273, "45" → 270) and returns 0 when there is no overs token. A non-numeric token
     * throws NumberFormatException.
     */
    public int getTotalBallBowlledTillNow() {

       if(!TextUtils.isEmpty(value) && value.contains("&")){
           return 0;
       }
        else {
           String totalOverPlayed  = getOver();
           int totalBallPlayes =0;

           if(!TextUtils.isEmpty(totalOverPlayed)){
          String[] totalOverPlayed1 =  totalOverPlayed.split("\\.");

               if(2 == totalOverPlayed1.length){
                     totalBallPlayes = Integer.parseInt(totalOverPlayed1[0])*6 + Integer.parseInt(totalOverPlayed1[1]) ;
               }else {
                  totalBallPlayes = Integer.parseInt(totalOverPlayed1[0])*6  ;
               }
               return totalBallPlayes;
           }else {
               return totalBallPlayes;
           }

       }


    }

}
