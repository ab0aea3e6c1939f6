/*
 * Chooses reel stop positions, either at random within each strip's length or from a gaffe, whose
 * scripted stops are wrapped into each strip's range. Bonus spin i takes scripted entry i if there
 * is one, and otherwise draws at random on the bonus strips.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

public class ReelStops {
    public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips) {
        int[] stops = new int[numberOfReels];
        for(int reel = 0; reel < numberOfReels; reel++)
            stops[reel] = rng.nextInt(strips[reel].length);
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips) {
        return wrap(gaffe.getStops(), strips);
    }

    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusStrips, int spin, Random rng, int numberOfReels) {
        int[][] bonusStops = gaffe.getBonusStops();
        return (bonusStops != null && spin < bonusStops.length) ? wrap(bonusStops[spin], bonusStrips) :
                                                                  randomStops(rng, numberOfReels, bonusStrips);
    }

    private static int[] wrap(int[] stops, byte[][] strips) {
        int[] wrapped = new int[stops.length];
        for(int reel = 0; reel < stops.length; reel++)
            wrapped[reel] = Math.floorMod(stops[reel], strips[reel].length);
        return wrapped;
    }
}
