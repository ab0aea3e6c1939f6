/*
 * Builds a reel-major window of numberOfStops rows from consecutive strip symbols starting at each
 * stop, wrapping at the strip end; stop 18 on a 20-symbol strip shows 18, 19, 0.
 */
package com.h5g.math.util.logic;

public class VisibleWindow {
    public static byte[][] generateVisibleWindow(int[] stops, byte[][] strips, int numberOfReels, int numberOfStops) {
        byte[][] window = new byte[numberOfReels][numberOfStops];
        for(int reel = 0; reel < numberOfReels; reel++)
            for(int row = 0; row < numberOfStops; row++)
                window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
        return window;
    }
}
