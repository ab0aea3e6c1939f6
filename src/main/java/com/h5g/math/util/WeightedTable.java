/*
 * Draws an index in proportion to a weights list, and drawValue returns one column from the row at
 * that index.
 */
package com.h5g.math.util;

import java.util.List;
import java.util.Random;

/** A row of values per weight. */
public class WeightedTable {
    private List<Integer> weights;
    private int[][] values;

    public int drawValue(int column, Random rng) {
        return values[drawIndex(weights, rng)][column];
    }

    /**
     * With weights 3,1, picks 0 to 2 return 0 and pick 3 returns 1; a zero total makes nextInt
     * throw.
     */
    public static int drawIndex(List<Integer> weights, Random rng) {
        int total = 0;
        for(int weight : weights)
            total += weight;
        int pick = rng.nextInt(total);
        int index = 0;
        while(pick >= weights.get(index))
            pick -= weights.get(index++);
        return index;
    }
}
