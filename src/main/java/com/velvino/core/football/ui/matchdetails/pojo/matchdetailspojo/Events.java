/*
 * Holds one set of match event counts that Gson decodes from a flat JSON object, with the nested
 * cross_breakdown and penalty_kicks objects decoded into their own classes. Gson fills the fields
 * by reflection using the @SerializedName keys, so the JSON mapping depends on those keys and the
 * field types, not on the accessor names. The getters and setters only return or replace a field.
 * Nothing sums, compares or validates the counts, so shots need not equal shots_on_target plus
 * shots_off_target. A key missing from the input leaves 0, false or null.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Events {

    /**
     * Every int count here defaults to 0 when its key is absent, so an event type the feed leaves
     * out cannot be told apart from one that never happened.
     */
    @SerializedName("assists")
    @Expose
    private int assists;
    @SerializedName("catches")
    @Expose
    private int catches;
    @SerializedName("chances_created")
    @Expose
    private int chancesCreated;
    @SerializedName("corner_kicks")
    @Expose
    private int cornerKicks;
    /**
     * This nested object is decoded into CrossBreakdown. If the key is absent or null the field
     * stays null, so callers of getCrossBreakdown() must check it before reading its values.
     */
    @SerializedName("cross_breakdown")
    @Expose
    private CrossBreakdown crossBreakdown;
    /**
     * crosses is a plain total kept apart from crossBreakdown, which holds its own Object-typed
     * values. Nothing derives one from the other.
     */
    @SerializedName("crosses")
    @Expose
    private int crosses;
    @SerializedName("fouls_committed")
    @Expose
    private int foulsCommitted;
    @SerializedName("fouls_suffered")
    @Expose
    private int foulsSuffered;
    @SerializedName("free_kicks")
    @Expose
    private int freeKicks;
    /**
     * Unlike the int counts around it, this key is typed Object. A numeric value such as 2 arrives
     * as the Double 2.0 and a JSON null as null. Events_ reads the same key as an int.
     */
    @SerializedName("goal_mouth_blocks")
    @Expose
    private Object goalMouthBlocks;
    @SerializedName("goals")
    @Expose
    private int goals;
    /**
     * Gson maps this field through its annotation, so the JSON key stays is_second_yellow_card
     * whatever the accessors are called. An absent key reads as false.
     */
    @SerializedName("is_second_yellow_card")
    @Expose
    private boolean isSecondYellowCard;
    @SerializedName("key_passes")
    @Expose
    private int keyPasses;
    @SerializedName("offsides")
    @Expose
    private int offsides;
    @SerializedName("own_goals")
    @Expose
    private int ownGoals;
    /**
     * This nested object is decoded into PenaltyKicks, while Events_ and Goaltenders use
     * PenaltyKicks_ for the same key. An absent key leaves the field null.
     */
    @SerializedName("penalty_kicks")
    @Expose
    private PenaltyKicks penaltyKicks;
    @SerializedName("punches")
    @Expose
    private int punches;
    @SerializedName("red_cards")
    @Expose
    private int redCards;
    @SerializedName("shots")
    @Expose
    private int shots;
    /**
     * Because the field is an int, a fractional JSON value such as 33.5 makes the decode fail
     * rather than being rounded. An absent key reads as 0.
     */
    @SerializedName("shots_compared_percentage")
    @Expose
    private int shotsComparedPercentage;
    @SerializedName("shots_off_target")
    @Expose
    private int shotsOffTarget;
    /**
     * shots_on_target and shots_off_target are decoded independently of shots. For example, 10
     * shots with 4 on target and 3 off target is stored exactly as given.
     */
    @SerializedName("shots_on_target")
    @Expose
    private int shotsOnTarget;
    @SerializedName("throw_in")
    @Expose
    private int throwIn;
    /**
     * The yellow and red card counts are stored separately from the second-yellow flag, and
     * nothing here keeps them consistent with each other.
     */
    @SerializedName("yellow_cards")
    @Expose
    private int yellowCards;

    /**
     * 
     * @return
     *     The assists
     */
    public int getAssists() {
        // Setters in this class accept any int, negatives included, and store it unchanged.
        // Getters return the stored value with no computation.
        return assists;
    }

    /**
     * 
     * @param assists
     *     The assists
     */
    public void setAssists(int assists) {
        this.assists = assists;
    }

    /**
     * 
     * @return
     *     The catches
     */
    public int getCatches() {
        return catches;
    }

    /**
     * 
     * @param catches
     *     The catches
     */
    public void setCatches(int catches) {
        this.catches = catches;
    }

    /**
     * 
     * @return
     *     The chancesCreated
     */
    public int getChancesCreated() {
        return chancesCreated;
    }

    /**
     * 
     * @param chancesCreated
     *     The chances_created
     */
    public void setChancesCreated(int chancesCreated) {
        this.chancesCreated = chancesCreated;
    }

    /**
     * 
     * @return
     *     The cornerKicks
     */
    public int getCornerKicks() {
        return cornerKicks;
    }

    /**
     * 
     * @param cornerKicks
     *     The corner_kicks
     */
    public void setCornerKicks(int cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    /**
     * 
     * @return
     *     The crossBreakdown
     */
    public CrossBreakdown getCrossBreakdown() {
        // Returns the stored reference itself, so changes made through it show up in this Events
        // object.
        return crossBreakdown;
    }

    /**
     * 
     * @param crossBreakdown
     *     The cross_breakdown
     */
    public void setCrossBreakdown(CrossBreakdown crossBreakdown) {
        // Stores the reference it is given, null included, without copying it.
        this.crossBreakdown = crossBreakdown;
    }

    /**
     * 
     * @return
     *     The crosses
     */
    public int getCrosses() {
        return crosses;
    }

    /**
     * 
     * @param crosses
     *     The crosses
     */
    public void setCrosses(int crosses) {
        this.crosses = crosses;
    }

    /**
     * 
     * @return
     *     The foulsCommitted
     */
    public int getFoulsCommitted() {
        return foulsCommitted;
    }

    /**
     * 
     * @param foulsCommitted
     *     The fouls_committed
     */
    public void setFoulsCommitted(int foulsCommitted) {
        this.foulsCommitted = foulsCommitted;
    }

    /**
     * 
     * @return
     *     The foulsSuffered
     */
    public int getFoulsSuffered() {
        return foulsSuffered;
    }

    /**
     * 
     * @param foulsSuffered
     *     The fouls_suffered
     */
    public void setFoulsSuffered(int foulsSuffered) {
        this.foulsSuffered = foulsSuffered;
    }

    /**
     * 
     * @return
     *     The freeKicks
     */
    public int getFreeKicks() {
        return freeKicks;
    }

    /**
     * 
     * @param freeKicks
     *     The free_kicks
     */
    public void setFreeKicks(int freeKicks) {
        this.freeKicks = freeKicks;
    }

    /**
     * 
     * @return
     *     The goalMouthBlocks
     */
    public Object getGoalMouthBlocks() {
        // Callers get an Object and must check its runtime type, such as Double after decoding,
        // before doing arithmetic with it.
        return goalMouthBlocks;
    }

    /**
     * 
     * @param goalMouthBlocks
     *     The goal_mouth_blocks
     */
    public void setGoalMouthBlocks(Object goalMouthBlocks) {
        this.goalMouthBlocks = goalMouthBlocks;
    }

    /**
     * 
     * @return
     *     The goals
     */
    public int getGoals() {
        return goals;
    }

    /**
     * 
     * @param goals
     *     The goals
     */
    public void setGoals(int goals) {
        this.goals = goals;
    }

    /**
     * 
     * @return
     *     The isSecondYellowCard
     */
    public boolean isIsSecondYellowCard() {
        // Returns false when the key was absent from the decoded JSON.
        return isSecondYellowCard;
    }

    /**
     * 
     * @param isSecondYellowCard
     *     The is_second_yellow_card
     */
    public void setIsSecondYellowCard(boolean isSecondYellowCard) {
        this.isSecondYellowCard = isSecondYellowCard;
    }

    /**
     * 
     * @return
     *     The keyPasses
     */
    public int getKeyPasses() {
        return keyPasses;
    }

    /**
     * 
     * @param keyPasses
     *     The key_passes
     */
    public void setKeyPasses(int keyPasses) {
        this.keyPasses = keyPasses;
    }

    /**
     * 
     * @return
     *     The offsides
     */
    public int getOffsides() {
        return offsides;
    }

    /**
     * 
     * @param offsides
     *     The offsides
     */
    public void setOffsides(int offsides) {
        this.offsides = offsides;
    }

    /**
     * 
     * @return
     *     The ownGoals
     */
    public int getOwnGoals() {
        return ownGoals;
    }

    /**
     * 
     * @param ownGoals
     *     The own_goals
     */
    public void setOwnGoals(int ownGoals) {
        this.ownGoals = ownGoals;
    }

    /**
     * 
     * @return
     *     The penaltyKicks
     */
    public PenaltyKicks getPenaltyKicks() {
        // Returns null when penalty_kicks was absent, so callers must check before reading the
        // nested values.
        return penaltyKicks;
    }

    /**
     * 
     * @param penaltyKicks
     *     The penalty_kicks
     */
    public void setPenaltyKicks(PenaltyKicks penaltyKicks) {
        this.penaltyKicks = penaltyKicks;
    }

    /**
     * 
     * @return
     *     The punches
     */
    public int getPunches() {
        return punches;
    }

    /**
     * 
     * @param punches
     *     The punches
     */
    public void setPunches(int punches) {
        this.punches = punches;
    }

    /**
     * 
     * @return
     *     The redCards
     */
    public int getRedCards() {
        return redCards;
    }

    /**
     * 
     * @param redCards
     *     The red_cards
     */
    public void setRedCards(int redCards) {
        this.redCards = redCards;
    }

    /**
     * 
     * @return
     *     The shots
     */
    public int getShots() {
        return shots;
    }

    /**
     * 
     * @param shots
     *     The shots
     */
    public void setShots(int shots) {
        this.shots = shots;
    }

    /**
     * 
     * @return
     *     The shotsComparedPercentage
     */
    public int getShotsComparedPercentage() {
        return shotsComparedPercentage;
    }

    /**
     * 
     * @param shotsComparedPercentage
     *     The shots_compared_percentage
     */
    public void setShotsComparedPercentage(int shotsComparedPercentage) {
        this.shotsComparedPercentage = shotsComparedPercentage;
    }

    /**
     * 
     * @return
     *     The shotsOffTarget
     */
    public int getShotsOffTarget() {
        return shotsOffTarget;
    }

    /**
     * 
     * @param shotsOffTarget
     *     The shots_off_target
     */
    public void setShotsOffTarget(int shotsOffTarget) {
        this.shotsOffTarget = shotsOffTarget;
    }

    /**
     * 
     * @return
     *     The shotsOnTarget
     */
    public int getShotsOnTarget() {
        return shotsOnTarget;
    }

    /**
     * 
     * @param shotsOnTarget
     *     The shots_on_target
     */
    public void setShotsOnTarget(int shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    /**
     * 
     * @return
     *     The throwIn
     */
    public int getThrowIn() {
        return throwIn;
    }

    /**
     * 
     * @param throwIn
     *     The throw_in
     */
    public void setThrowIn(int throwIn) {
        this.throwIn = throwIn;
    }

    /**
     * 
     * @return
     *     The yellowCards
     */
    public int getYellowCards() {
        return yellowCards;
    }

    /**
     * 
     * @param yellowCards
     *     The yellow_cards
     */
    public void setYellowCards(int yellowCards) {
        this.yellowCards = yellowCards;
    }

}
