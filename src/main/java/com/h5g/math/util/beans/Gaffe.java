package com.h5g.math.util.beans;

/** Scripted stops and replacements; bonus spin i takes entry i, and a spin with no entry is random. */
public class Gaffe {
    private int[] stops;
    private byte[] replacement;
    private int[][] bonusStops;
    private byte[][] bonusReplacements;

    public int[] getStops() {
        return stops;
    }

    public byte[] getReplacement() {
        return replacement;
    }

    public int[][] getBonusStops() {
        return bonusStops;
    }

    public byte[][] getBonusReplacements() {
        return bonusReplacements;
    }
}
