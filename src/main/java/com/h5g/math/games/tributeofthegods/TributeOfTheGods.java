/*
 * Plays one slot round: the base spin, then any bonus spins it awards, each recorded as a
 * SpinRecord in a single EngineResponse. For each spin, reel stops and a replacement schema are
 * drawn at random or taken from the request's gaffe. The visible window is built from those stops,
 * the replacement is applied to it, and the window is evaluated for line wins and capture-spot
 * scatter wins. Only the base spin is checked for the bonus trigger. initializeEngine must run
 * after the setters and before doSpin, because it builds the paytable, majors and
 * scatterPayingTypes from the configured pays and major symbols.
 */
package com.h5g.math.games.tributeofthegods;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.Symbol;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;
import java.util.List;

public class TributeOfTheGods extends SlotEngine {
    private short[][] pays;
    private short[][] scatterPays;
    /**
     * Replacement schemas; the base game draws one with schemaWeights and bonus spins with
     * bonusSchemaWeights.
     */
    private byte[][] schemas;
    private ArrayList<Integer> schemaWeights;
    private ArrayList<Integer> bonusSchemaWeights;
    /**
     * Drawn once per base spin with key 0, and the drawn value is passed to the bonus trigger
     * evaluation.
     */
    private WeightedTable bonusWeights;
    private int bonusSymbolType;
    private int blankSymbolIndex;
    private int numBonusToTrigger;
    /**
     * Each capture spot is a pair of indexes read as visibleWindow[spot[0]][spot[1]].
     */
    private int[] captureSpotOne;
    private int[] captureSpotTwo;
    private int[] majorSymbols;
    private List<Integer> majors;
    /**
     * Holds majors plus 0, so if majorSymbols already contains 0 it appears twice.
     */
    private List<Integer> scatterPayingTypes; //all scatter paying types = majors list joined with symbol type 0

    /**
     * Built once from pays in initializeEngine and reused for every line evaluation.
     */
    private EvalStruct[][][][][][] paytable;


    @Override
    public void initializeEngine() {
        paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
        majors = new ArrayList<Integer>();
        // A null majorSymbols makes this loop throw a NullPointerException, so setMajorSymbols
        // must be called first.
        for(int major : getMajorSymbols())
            majors.add(major);
        scatterPayingTypes = new ArrayList<Integer>(majors);
        scatterPayingTypes.add(0);
    }

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        // With a gaffe, base stops come from it; the replacement comes from it only when it
        // carries one, and is otherwise drawn randomly with the base schema weights.
        EngineResponse response = new EngineResponse();
        //spin record for base game
        int[] stops = (request.getGaffe() != null) ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips()) :
                                                    ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        byte[] replacement = (request.getGaffe() != null && request.getGaffe().getReplacement() != null) ?
                                                        request.getGaffe().getReplacement() :
                                                        Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getSchemaWeights());

        // The window is built from the base strips, and the replacement is applied before any
        // evaluation, so every evaluator sees the replaced symbols.
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops,
                                                                     getReelStrips(),
                                                                     getNumberOfReels(),
                                                                     getNumberOfStops());

        Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

        //outcome processing life-cycle for spin
        SpinRecord baseSpin = new SpinRecord(stops, replacement);
        baseSpin.setVisibleWindow(visibleWindow);
        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable, getPays()));
        // drawValue is called on every base spin, so the RNG advances even when the bonus does not
        // trigger.
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(),
                getNumBonusToTrigger(), getBonusWeights().drawValue(0, getRng())));
        baseSpin.addOutcomes(evaluateDoubleCaptureActivatedScatters(visibleWindow, request.getBet(), getSymbols(),
                                                                    scatterPayingTypes, majors, getScatterPays(),
                                                                    getCaptureSpotOne(), getCaptureSpotTwo()));
        response.addSpin(baseSpin);
        //bonus spins, if any
        if(baseSpin.bonusTriggered()) {
            // Runs getSpinsWon times with the same bet. Bonus spins skip the trigger evaluation,
            // so this loop never adds further spins.
            for(int spin = 0; spin < baseSpin.getSpinsWon(); spin++) {
                // The spin index selects the gaffe's stops for that spin, and the RNG is passed
                // along as well.
                stops = (request.getGaffe() != null) ? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(),
                                                                                spin, getRng(), getNumberOfReels()) :
                                                       ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());

                // Bonus spins always use bonusSchemaWeights, whether the replacement is gaffed or
                // random.
                replacement = (request.getGaffe() != null) ?
                                Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(),
                                                                  getSchemas(), getBonusSchemaWeights()) :
                                Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(),
                                                              getBonusSchemaWeights());

                visibleWindow = VisibleWindow.generateVisibleWindow(stops,
                                                                    getBonusReelStrips(),
                                                                    getNumberOfReels(),
                                                                    getNumberOfStops());

                Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

                SpinRecord bonusSpin = new SpinRecord(stops, replacement);
                // The bonus flag is set before outcomes are added, on bonus-strip spins only.
                bonusSpin.setIsBonus();
                bonusSpin.setVisibleWindow(visibleWindow);
                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable, getPays()));
                bonusSpin.addOutcomes(evaluateDoubleCaptureActivatedScatters(visibleWindow, request.getBet(), getSymbols(),
                                                                            scatterPayingTypes, majors,
                                                                            getScatterPays(), getCaptureSpotOne(), getCaptureSpotTwo()));
                // Spins are added in play order: the base spin first, then bonus spins by index.
                response.addSpin(bonusSpin);
            }
        }

        return response;
    }

    /**
     * Pays scatter wins depending on the symbols at the two capture spots: a matching capture eligible pair, or a
     * capture eligible symbol next to a 0, pays that symbol; two 0s pay all scatter paying types. The evaluation
     * uses a granularity of 1.
     */
    private static List<Outcome> evaluateDoubleCaptureActivatedScatters(byte[][] visibleWindow, Bet bet, Symbol[] symbols,
                                                                        List<Integer> allScatterPayingTypes,
                                                                        List<Integer> captureEligibleTypes, short[][] pays,
                                                                        int[] captureSpotOne, int[] captureSpotTwo) {
        List<Outcome> wins = new ArrayList<Outcome>();
        // -1 means no capture matched, and the method then returns an empty list.
        byte scatterSymbol = -1;

        byte leftSymbol = visibleWindow[captureSpotOne[0]][captureSpotOne[1]];
        byte rightSymbol = visibleWindow[captureSpotTwo[0]][captureSpotTwo[1]];

        // The equal-pair test runs first. For example, left 5 and right 5 with 5 eligible gives 5.
        // Left 0 and right 7 with 7 eligible gives 7 through the second branch. Left 3 and right 4
        // match no branch, so nothing pays.
        if(leftSymbol == rightSymbol && captureEligibleTypes.contains((int) leftSymbol))
            scatterSymbol = leftSymbol;
        else if(leftSymbol == 0 && captureEligibleTypes.contains((int) rightSymbol))
            scatterSymbol = rightSymbol;
        else if(captureEligibleTypes.contains((int) leftSymbol) && rightSymbol == 0)
            scatterSymbol = leftSymbol;
        else if(leftSymbol == 0 && rightSymbol == 0)
            scatterSymbol = 0;

        // A positive symbol pays only its own type. A symbol of 0 pays every type in
        // allScatterPayingTypes, the majors plus 0.
        if(scatterSymbol > 0) {
            wins.addAll(ScattersEvaluation.evaluateWithWildsAndGranularity(visibleWindow, bet, symbols,
                        scatterSymbol, pays, 1));
        } else if(scatterSymbol == 0) {
            wins.addAll(ScattersEvaluation.evaluateWithWildsAndGranularity(visibleWindow, bet, symbols,
                        allScatterPayingTypes, pays, 1)); //granularity of 1
        }

        // The result is empty when no capture condition held.
        return wins;
    }




    public short[][] getPays() {
        return pays;
    }

    public short[][] getScatterPays() {
        return scatterPays;
    }

    public byte[][] getSchemas() {
        return schemas;
    }

    public ArrayList<Integer> getSchemaWeights() {
        return schemaWeights;
    }

    public ArrayList<Integer> getBonusSchemaWeights() {
        return bonusSchemaWeights;
    }


    public WeightedTable getBonusWeights() {
        return bonusWeights;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getBlankSymbolIndex() {
        return blankSymbolIndex;
    }

    public int getNumBonusToTrigger() {
        return numBonusToTrigger;
    }

    public int[] getCaptureSpotOne() {
        return captureSpotOne;
    }

    public int[] getCaptureSpotTwo() {
        return captureSpotTwo;
    }

    public int[] getMajorSymbols() {
        return majorSymbols;
    }


    /**
     * Stores the reference as given. The paytable built from it in initializeEngine is not rebuilt
     * here.
     */
    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setScatterPays(short[][] scatterPays) {
        this.scatterPays = scatterPays;
    }

    public void setSchemas(byte[][] schemas) {
        this.schemas = schemas;
    }

    /**
     * Stored without copying, so later changes to the list affect the next base-game schema draws.
     */
    public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
        this.schemaWeights = schemaWeights;
    }

    public void setBonusSchemaWeights(ArrayList<Integer> bonusSchemaWeights) {
        this.bonusSchemaWeights = bonusSchemaWeights;
    }

    /**
     * The table must be set before doSpin, which draws from it on every base spin.
     */
    public void setBonusWeights(WeightedTable bonusWeights) {
        this.bonusWeights = bonusWeights;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setBlankSymbolIndex(int blankSymbolIndex) {
        this.blankSymbolIndex = blankSymbolIndex;
    }

    public void setNumBonusToTrigger(int numBonusToTrigger) {
        this.numBonusToTrigger = numBonusToTrigger;
    }

    /**
     * Both spots must index inside the visible window, or the capture evaluation throws.
     */
    public void setCaptureSpotOne(int[] captureSpotOne) {
        this.captureSpotOne = captureSpotOne;
    }

    public void setCaptureSpotTwo(int[] captureSpotTwo) {
        this.captureSpotTwo = captureSpotTwo;
    }

    /**
     * majors and scatterPayingTypes are derived from this array only in initializeEngine, so a
     * change here affects spins only after initializeEngine runs again.
     */
    public void setMajorSymbols(int[] majorSymbols) {
        this.majorSymbols = majorSymbols;
    }


}
