/*
 * Parses a team's score text in value into runs, wickets, overs and run rate, and carries the team
 * through Android parcels. Bracket characters are stripped and the text is split on spaces, so
 * "245/6 (42.3)" gives run "245/6" and over "42.3". An "&" separates two innings;
 * getRunsForTestMatch splits on it and hands each piece to parseInnings, which returns one
 * TestMatchInningsModel per innings. Sorting puts teams flagged now ahead of the others.
 */
package com.velvino.core.cricket.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class PlayingTeamsModel implements Comparable<PlayingTeamsModel>, Parcelable {

    /**
     * Rebuilds through the Parcel constructor, which must read fields in the same order that
     * writeToParcel writes them.
     */
    public static final Creator<PlayingTeamsModel> CREATOR = new Creator<PlayingTeamsModel>() {
        @Override
        public PlayingTeamsModel createFromParcel(Parcel in) {
            return new PlayingTeamsModel(in);
        }

        @Override
        public PlayingTeamsModel[] newArray(int size) {
            return new PlayingTeamsModel[size];
        }
    };
    public String value;
    public String originalName;
    public String name;
    public String flag;
    public String short_name;
    public int id;
    public boolean firstup;
    public boolean highlight;
    public boolean now;

    /**
     * Reads the fields in writeToParcel's order. flag is not part of the parcel.
     */
    public PlayingTeamsModel(Parcel in) {
        name = in.readString();
        short_name = in.readString();
        id = in.readInt();
        value = in.readString();
        originalName = in.readString();
        firstup = in.readByte() != 0;
        highlight = in.readByte() != 0;
        now = in.readByte() != 0;
    }


    /**
     * Null or empty value gives false.
     */
    public boolean isMoreThanOneInningPlayed() {
        if (!TextUtils.isEmpty(value)) {
            return value.contains("&");
        }
        return false;
    }

    /**
     * Counts at most 2. Any "&" gives 2, other non-empty text gives 1, and null or empty gives 0.
     */
    public int getTotalNoOfInningPlayed() {
        if (!TextUtils.isEmpty(value)) {
            return value.contains("&") ? 2 : 1;
        }
        return 0;
    }

    /**
     * Two-innings text returns 0. Otherwise overs "x.y" become x*6+y balls: "42.3" gives 255 and
     * "20" gives 120. Parts that are not numbers throw NumberFormatException.
     */
    public int getTotalBallBowlledTillNow() {
        boolean noValue = TextUtils.isEmpty(value);
        if (!noValue && value.contains("&")) {//if test match cant get total balls
            return 0;
        }

        String ovrs = getOver();
        int totalBalls = 0;
        if (!TextUtils.isEmpty(ovrs)) {
            // The dot is escaped because split takes a regex.
            String[] ball = ovrs.split("\\.");
            totalBalls = (2 == ball.length) ? Integer.parseInt(ball[0]) * 6 + Integer.parseInt(ball[1]) : Integer.parseInt(ball[0]) * 6;
        }
        return totalBalls;
    }

    /**
     * Strips "fol" and uses only the first two "&" pieces. For "300 (90.1) & 150/4 (40.2)" the
     * list holds run 300, over 90.1, wick "10", then run 150, over 40.2, wick "4". Empty value
     * gives an empty list.
     */
    public ArrayList<TestMatchInningsModel> getRunsForTestMatch() {

        ArrayList<TestMatchInningsModel> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            String inningData = value.replace("fol", "").trim();
            if (inningData.contains("&")) {
                String[] array = inningData.split("&");
                String first = array[0];
                String second = array[1];
                //first Inn.
                TestMatchInningsModel testMatchInningsModel = parseInnings(first);
                dataList.add(testMatchInningsModel);
                //second Inn
                TestMatchInningsModel testMatchInningsModel2 = parseInnings(second);
                dataList.add(testMatchInningsModel2);
            } else {
                TestMatchInningsModel testMatchInningsModel = parseInnings(inningData.trim());
                dataList.add(testMatchInningsModel);
            }


        }
        return dataList;
    }

    /**
     * Accepts "runs[/wkts] dec (overs)" as three tokens or "runs[/wkts] (overs)" as two. Any other
     * token count sets run, over and wick to "". Empty data leaves all three null. Extra spaces
     * add empty tokens and change the count.
     */
    public final TestMatchInningsModel parseInnings(String data) {
        String run = "";
        String over = "";
        String wick = "";
        TestMatchInningsModel testMatchInningsModel = new TestMatchInningsModel();
        if (!TextUtils.isEmpty(data)) {
            data = data.trim();
            String[] parts = data.split(" ");
            if (parts != null) {

                if (3 == parts.length && "dec".equalsIgnoreCase(parts[1])) {
                    run = extractRun(parts[0]);
                    over = stripBrackets(parts[2]);
                    testMatchInningsModel.setDec(true);
                    wick = extractWicket(parts[0]);
                } else {
                    if (2 == parts.length) {
                        run = extractRun(parts[0]);
                        over = stripBrackets(parts[1]);
                        testMatchInningsModel.setDec(false);
                        wick = extractWicket(parts[0]);
                    }
                }
                testMatchInningsModel.setRun(run);
                testMatchInningsModel.setOver(over);
                testMatchInningsModel.setWick(wick);
            }
        }
        return testMatchInningsModel;
    }

    public final String stripBrackets(String data) {
        if (!TextUtils.isEmpty(data)) {
            return data.trim().replaceAll("[\\[\\](){}]", "");
        }
        return "";
    }

    /**
     * Returns the trimmed text before the first "/", or the whole trimmed text, or "" for empty
     * input.
     */
    public final String extractRun(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("/")) {
                String[] parts = data.trim().split("/");
                return parts[0].trim();
            } else {
                return data.trim();
            }
        }
        return "";
    }

    /**
     * Text without "/" is treated as all out and gives "10", which getRunWithWick later hides.
     * Empty input gives null.
     */
    public final String extractWicket(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("/")) {
                String[] parts = data.split("/");
                return parts[1];
            } else {
                return "10";
            }
        }
        return null;
    }

    /**
     * Drops " dec", strips brackets and returns the second token: "245/6 dec (90.2)" gives "90.2".
     * Returns null for empty value, fewer than two tokens, or any exception. For two-innings text
     * it gives the first innings' overs.
     */
    public String getOver() {
        if (!TextUtils.isEmpty(value)) {
            try {
                String scoreText = value;

                if (!TextUtils.isEmpty(scoreText) && scoreText.contains(" dec")) {
                    scoreText = scoreText.replace(" dec", "");
                }

                String[] array = scoreText.replaceAll("[\\[\\](){}]", "").split(" ");
                if (array != null && 2 <= array.length) {
                    return array[1].trim().trim();
                }
            } catch (Exception e) {

            }

        }
        return null;
    }

    /**
     * "180/4" gives "4", "180" gives "0", and a missing run gives null.
     */
    public String getWicket() {
        String run = getRun();
        String wicket = "0";
        if (TextUtils.isEmpty(run) || run.contains("/")) {
            if (!TextUtils.isEmpty(run)) {
                String[] array = run.split("/");
                wicket = array[1];
            } else
                return null;
        }

        return wicket;
    }

    /**
     * Returns the first token after brackets are stripped, still holding any wickets, such as
     * "245/6".
     */
    public String getRun() {
        if (!TextUtils.isEmpty(value)) {
            String[] array = value.replaceAll("[\\[\\](){}]", "").trim().split(" ");
            if (array != null && 1 <= array.length) {
                if (array[0].contains("(") && array[0].contains(")")) {
                } else {
                    return array[0].trim();
                }
            }

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(short_name);
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeString(originalName);
        dest.writeByte((byte) (firstup ? 1 : 0));
        dest.writeByte((byte) (highlight ? 1 : 0));
        dest.writeByte((byte) (now ? 1 : 0));
    }

    /**
     * Only now is compared. Teams with now come before the others, and all other pairs tie, so a
     * stable sort keeps their original order.
     */
    public int compareTo(PlayingTeamsModel another) {
        if (this.now && !another.now) {
            return -1;
        } else if (!this.now && another.now) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Takes runs from before "/" and balls from the overs, then works out runs per six balls to
     * two decimal places. For "245/6 (42.3)", 245/255*6 = 5.7647, which gives 5.76. A missing run
     * or over gives 0.0.
     */
    public Double getCUrrentRunRate() {

        String crr = getRun();
        Double runRate = 0.0d;
        if (TextUtils.isEmpty(crr) || TextUtils.isEmpty(getOver())) {
            return runRate;
        }

        double run = 0.0d;
        if (getRun().contains("/")) {
            String[] array0 = getRun().replaceAll("\"", "").trim().split("/");
            run = Double.parseDouble(array0[0]);
        } else {
            crr = getRun();
            run = Double.parseDouble(crr.replace("\"", "").trim());
        }

        crr = getOver();
        double ball = 0.0d;
        if (crr.contains(".")) {
            String[] array = crr.split("\\.");
            ball = Double.parseDouble(array[0]) * 6 + Double.parseDouble(array[1]);
        } else {
            ball = Double.parseDouble(crr) * 6;
        }

        double cpr = (run / ball) * 6;

        // Scaling by 100, rounding, then dividing keeps two decimal places.
        runRate = Math.round(cpr * 100.0) / 100.0;
        return runRate;
    }

    /**
     * Gives the run rate of the last innings that getRunsForTestMatch parses, or 0.0 when there is
     * none.
     */
    public Double getCrrForLatestInning() {

        Double crr = Double.valueOf(0.0d);
        ArrayList<TestMatchInningsModel> data = getRunsForTestMatch();
        if (data == null || data.isEmpty()) {
            return crr;
        }
        return data.get(data.size() - 1).getCrr();
    }

}
