/*
 * Drives the engine end to end through JSON requests, each a bet of lineBet 2 over 5 lines with an
 * optional gaffe, and checks the spin records returned. The wins helper renders outcomes as
 * line:symbolxcount=win, so scatter results show line -1. The tests cover random windows, gaffed
 * windows, line pays, the bonus round and scatter pays.
 */
package com.h5g.math.games.tributeofthegods;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class TributeOfTheGodsTest {
    /**
     * JUnit 4 creates a new instance for each test method, so every test loads its own engine.
     */
    private final TributeOfTheGods engine = Main.loadEngine();

    private List<SpinRecord> spin(String gaffe) {
        // The keys are unquoted, which Gson's lenient fromJson accepts; with no gaffe the key is
        // left out.
        String request = "{bet:{lineBet:2,lines:5}" + (gaffe == null ? "}" : ",gaffe:" + gaffe + "}");
        return engine.doSpin(new Gson().fromJson(request, EngineRequest.class)).getSpins();
    }

    private static String wins(SpinRecord spin) {
        StringBuilder wins = new StringBuilder();
        for(Outcome outcome : spin.getOutcomes())
            wins.append(outcome.getLine()).append(':').append(outcome.getSymbol()).append('x')
                .append(outcome.getCount()).append('=').append(outcome.getWin()).append(' ');
        // Trimming drops the trailing space, so a spin with no outcomes gives an empty string.
        return wins.toString().trim();
    }

    private String scatters(String stops, String replacement) {
        return wins(spin("{stops:" + stops + ",replacement:" + replacement + "}").get(0));
    }

    @Test
    public void randomSpinReplacesEveryBlank() {
        byte[][] window = spin(null).get(0).getVisibleWindow();
        assertEquals(5, window.length);
        for(byte[] reel : window) {
            assertEquals(3, reel.length);
            for(byte symbol : reel)
                assertNotEquals(8, symbol);
        }
    }

    @Test
    public void gaffedSpinShowsItsWindowAndDrawsAMissingReplacement() {
        byte[][] expected = {{4, 0, 7}, {4, 0, 7}, {6, 2, 3}, {7, 5, 1}, {5, 5, 5}};
        assertArrayEquals(expected, spin("{stops:[15,3,9,17,0],replacement:[1,1,1,1,5]}").get(0).getVisibleWindow());

        // Stops without a replacement: the middle row must equal one of the engine's schemas,
        // which shows a replacement was drawn.
        byte[][] window = spin("{stops:[0,0,0,0,0]}").get(0).getVisibleWindow();
        byte[] middleRow = new byte[5];
        for(int reel = 0; reel < 5; reel++)
            middleRow[reel] = window[reel][1];
        assertTrue(Arrays.stream(engine.getSchemas()).anyMatch(schema -> Arrays.equals(schema, middleRow)));
    }

    @Test
    public void linesPayWithWildsAndBreakBeforeAPay() {
        List<SpinRecord> spins = spin("{stops:[3,3,0,0,0],replacement:[1,1,4,4,5]}");
        assertEquals(1, spins.size());
        assertEquals("0:4x4=40 1:4x4=40 3:4x4=40", wins(spins.get(0)));
    }

    @Test
    public void bonusAwardsDrawnSpinsOnScriptedAndRandomBonusSpinsWithoutRetrigger() {
        List<SpinRecord> spins = spin("{stops:[5,5,5,0,0],replacement:[1,1,1,1,1],bonusStops:[[3,3,3,0,0]],"
                                      + "bonusReplacements:[[2,2,2,2,2]]}");
        int spinsWon = spins.get(0).getSpinsWon();
        // The award is drawn, so any of 5, 8 or 10 passes.
        assertTrue(spinsWon == 5 || spinsWon == 8 || spinsWon == 10);
        assertEquals(spinsWon + 1, spins.size());
        byte[][] expected = {{1, 0, 7}, {1, 0, 7}, {1, 0, 7}, {2, 2, 2}, {2, 2, 2}};
        // Bonus spin 0 takes the scripted stops and replacement; later bonus spins are random.
        assertArrayEquals(expected, spins.get(1).getVisibleWindow());
        for(SpinRecord bonusSpin : spins.subList(1, spins.size())) {
            assertTrue(bonusSpin.isBonus());
            assertFalse(bonusSpin.bonusTriggered());
        }
    }

    @Test
    public void captureSpotsSwitchOnScatterPays() {
        // Each case scripts stops and a replacement and compares the full scatter outcome list;
        // the last case expects none.
        assertEquals("-1:1x6=250", scatters("[0,0,0,0,0]", "[4,1,5,1,6]"));
        assertEquals("-1:1x5=250", scatters("[0,7,0,0,0]", "[4,0,5,1,6]"));
        assertEquals("-1:2x6=200", scatters("[0,0,0,0,0]", "[4,2,5,0,6]"));
        assertEquals("-1:1x6=250 -1:2x6=200 -1:3x6=150 -1:0x6=100", scatters("[0,0,0,0,0]", "[4,0,5,0,6]"));
        assertEquals("", scatters("[0,0,0,0,0]", "[4,1,5,2,6]"));
    }
}
