/*
 * Base for a game engine: it holds the symbol table, base and bonus reel strips, paylines, reel
 * count, window height (numberOfStops) and of-a-kind cap, all readable only through getters, plus
 * a SecureRandom. Main.loadEngine runs initializeEngine once on the loaded engine before any
 * doSpin turns an EngineRequest into an EngineResponse.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Symbol;

import java.security.SecureRandom;
import java.util.Random;

public abstract class SlotEngine {
    private Symbol[] symbols;
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private byte[][] paylines;
    private int numberOfReels;
    private int numberOfStops;
    private int maxOfAKind;
    /**
     * Transient, so Gson neither reads it from JSON nor writes it out.
     */
    private transient Random rng = new SecureRandom();

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public Symbol[] getSymbols() {
        return symbols;
    }

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public byte[][] getPaylines() {
        return paylines;
    }

    public int getNumberOfReels() {
        return numberOfReels;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public int getMaxOfAKind() {
        return maxOfAKind;
    }

    public Random getRng() {
        return rng;
    }
}
