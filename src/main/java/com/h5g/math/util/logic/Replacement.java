package com.h5g.math.util.logic;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Gaffe;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** A schema holds one symbol per reel, the one that takes the place of every blank on that reel. */
public class Replacement {
    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, List<Integer> weights) {
        // copyOf returns a new array, padded with 0 when the schema is shorter than numberOfReels
        // and cut when it is longer.
        return Arrays.copyOf(schemas[WeightedTable.drawIndex(weights, rng)], numberOfReels);
    }

    public static void performReplacement(byte[][] window, byte[] replacement, int blankSymbolIndex) {
        for(int reel = 0; reel < window.length; reel++)
            for(int row = 0; row < window[reel].length; row++)
                if(window[reel][row] == blankSymbolIndex)
                    window[reel][row] = replacement[reel];
    }

    public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels, byte[][] schemas,
                                               List<Integer> weights) {
        byte[][] replacements = gaffe.getBonusReplacements();
        // The scripted array is returned as it is, not copied.
        return (replacements != null && spin < replacements.length) ? replacements[spin] :
                                                                       randomReplacement(rng, numberOfReels, schemas, weights);
    }
}
