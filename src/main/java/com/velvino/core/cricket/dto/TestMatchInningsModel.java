/*
 * One innings' runs, overs and wickets as text, plus a declared flag, as filled in by
 * PlayingTeamsModel.parseInnings.
 */
package com.velvino.core.cricket.dto;

import android.text.TextUtils;

public class TestMatchInningsModel {

    public boolean dec;

    public String run;
    public String over;
    public String wick;

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getWick() {
        return wick;
    }

    public void setWick(String wick) {
        this.wick = wick;
    }


    /**
     * A wick of "10" means all out and shows only runs: run "300" with wick "10" gives "300", and
     * wick "4" gives "150/4".
     */
    public String getRunWithWick() {
        if (!TextUtils.isEmpty(wick) && !"10".equals(wick)) {
            return run + "/" + wick;
        }
        return run;
    }

    public boolean isDec() {
        return dec;
    }

    public void setDec(boolean dec) {
        this.dec = dec;
    }

    /**
     * For over "40.2" the balls are 40*6+2 = 242, and 150 runs give 150/242*6 = 3.719, which
     * rounds to 3.72. Zero balls return 0.0 instead of dividing. run must be a plain number, or
     * NumberFormatException is thrown.
     */
    public Double getCrr() {

        if (TextUtils.isEmpty(run) || TextUtils.isEmpty(over)) {
            return 0.0d;
        }
        String oversText = getOver();
        double run = Double.parseDouble(getRun());
        double balls = 0.0d;
        if (oversText.contains(".")) {
            String[] array = oversText.split("\\.");
            balls = (Double.parseDouble(array[0]) * 6) + Double.parseDouble(array[1]);
        } else {
            balls = Double.parseDouble(oversText) * 6;
        }

        if (balls == 0) {
            return 0.0d;
        }
        double runRate = (run / balls) * 6;
        runRate = Math.round(runRate * 100.0) / 100.0;
        return runRate;
    }

    public TestMatchInningsModel(String run, String over, boolean dec, String wick) {
        this.run = run;
        this.over = over;

        this.dec = dec;
        this.wick = wick;
    }

    public TestMatchInningsModel() {
    }
}
