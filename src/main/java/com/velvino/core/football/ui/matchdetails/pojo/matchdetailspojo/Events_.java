/*
 * Holds a second variant of match event counts that Gson decodes. It is close to Events but has
 * its own field set: goal_mouth_blocks is an int, tackles and shots_on_target_percentage are
 * added, shots_compared_percentage and is_second_yellow_card are left out, and penalty_kicks
 * decodes into PenaltyKicks_. Gson fills the fields by reflection from the @SerializedName keys,
 * and the accessors only return or replace them. The two classes share no code, so a key added to
 * one is not picked up by the other.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Events_ {

    /**
     * Every int count defaults to 0 when its key is absent, so a missing statistic reads the same
     * as a recorded zero.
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
     * Reuses CrossBreakdown, so its two values stay Object-typed here too. An absent key leaves
     * this field null.
     */
    @SerializedName("cross_breakdown")
    @Expose
    private CrossBreakdown crossBreakdown;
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
     * Read as an int here, while Events reads the same key as Object. A JSON null leaves 0, and a
     * value such as 1.5 makes the whole decode fail.
     */
    @SerializedName("goal_mouth_blocks")
    @Expose
    private int goalMouthBlocks;
    /**
     * goals and own_goals are separate counts, and nothing here adds one into the other. Any
     * combined total must be built by the caller.
     */
    @SerializedName("goals")
    @Expose
    private int goals;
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
     * This nested object is decoded into PenaltyKicks_, the same type Goaltenders uses. It stays
     * null when penalty_kicks is absent.
     */
    @SerializedName("penalty_kicks")
    @Expose
    private PenaltyKicks_ penaltyKicks;
    /**
     * punches and catches sit alongside the outfield counts in the same flat object, and like them
     * they default to 0 when absent.
     */
    @SerializedName("punches")
    @Expose
    private int punches;
    @SerializedName("red_cards")
    @Expose
    private int redCards;
    /**
     * shots, shots_on_target and shots_off_target are independent fields, with no check that the
     * parts add up to the total.
     */
    @SerializedName("shots")
    @Expose
    private int shots;
    @SerializedName("shots_off_target")
    @Expose
    private int shotsOffTarget;
    @SerializedName("shots_on_target")
    @Expose
    private int shotsOnTarget;
    /**
     * Stored as received, not computed from shots_on_target and shots. For example, 4 on target
     * from 10 shots is not turned into 40 here, so the values can disagree.
     */
    @SerializedName("shots_on_target_percentage")
    @Expose
    private int shotsOnTargetPercentage;
    /**
     * tackles exists only in this variant. When the same JSON is decoded into Events, Gson ignores
     * this key.
     */
    @SerializedName("tackles")
    @Expose
    private int tackles;
    @SerializedName("throw_in")
    @Expose
    private int throwIn;
    /**
     * yellow_cards and red_cards are decoded independently, and nothing links them.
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
        // Setters here accept any int, negatives included, and store it unchanged. Getters return
        // the stored value without computation.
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
        // Returns the held reference, so edits made through it change this object's data.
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
        // Returns the decoded count as is. Fouls committed and fouls suffered are separate fields,
        // and no relation between them is enforced.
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
    public int getGoalMouthBlocks() {
        // Returns a plain int, unlike the Events getter, which returns Object, so no type check is
        // needed here.
        return goalMouthBlocks;
    }

    /**
     * 
     * @param goalMouthBlocks
     *     The goal_mouth_blocks
     */
    public void setGoalMouthBlocks(int goalMouthBlocks) {
        // Stores the value without any check, so negative counts are kept as given.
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
    public PenaltyKicks_ getPenaltyKicks() {
        // Returns null when the key was absent from the decoded JSON, so callers must check first.
        return penaltyKicks;
    }

    /**
     * 
     * @param penaltyKicks
     *     The penalty_kicks
     */
    public void setPenaltyKicks(PenaltyKicks_ penaltyKicks) {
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
     *     The shotsOnTargetPercentage
     */
    public int getShotsOnTargetPercentage() {
        // Hands back the stored number untouched. Nothing clamps it to the range 0 to 100.
        return shotsOnTargetPercentage;
    }

    /**
     * 
     * @param shotsOnTargetPercentage
     *     The shots_on_target_percentage
     */
    public void setShotsOnTargetPercentage(int shotsOnTargetPercentage) {
        this.shotsOnTargetPercentage = shotsOnTargetPercentage;
    }

    /**
     * 
     * @return
     *     The tackles
     */
    public int getTackles() {
        // Returns 0 both when tackles was absent and when a zero was recorded.
        return tackles;
    }

    /**
     * 
     * @param tackles
     *     The tackles
     */
    public void setTackles(int tackles) {
        this.tackles = tackles;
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
        // Card counts are plain ints, and no flag in this class marks a second yellow.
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
