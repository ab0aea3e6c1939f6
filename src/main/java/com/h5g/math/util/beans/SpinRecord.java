/*
 * Records one spin: the stops and replacement used, the window shown, whether it is a bonus spin,
 * and the outcomes added by evaluation. Free spins won are the sum over all outcomes, and any
 * positive sum counts as a trigger.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord {
    private final int[] stops;
    private final byte[] replacement;
    private byte[][] visibleWindow;
    private boolean isBonus;
    private final List<Outcome> outcomes = new ArrayList<Outcome>();

    public SpinRecord(int[] stops, byte[] replacement) {
        this.stops = stops;
        this.replacement = replacement;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    public void setIsBonus() {
        isBonus = true;
    }

    /**
     * Appends rather than replaces, so several evaluators' results can be gathered into one
     * record.
     */
    public void addOutcomes(List<Outcome> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    public int getSpinsWon() {
        int spinsWon = 0;
        for(Outcome outcome : outcomes)
            spinsWon += outcome.getSpinsWon();
        return spinsWon;
    }

    public boolean bonusTriggered() {
        return getSpinsWon() > 0;
    }

    public byte[][] getVisibleWindow() {
        return visibleWindow;
    }

    public boolean isBonus() {
        return isBonus;
    }

    public List<Outcome> getOutcomes() {
        return outcomes;
    }
}
