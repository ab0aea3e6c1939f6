/*
 * A bet of lineBet on each line over a number of lines; the total is their product.
 */
package com.h5g.math.util.beans;

public class Bet {
    private int lineBet;
    private int lines;

    public int getLineBet() {
        return lineBet;
    }

    public int getTotalBet() {
        return lineBet * lines;
    }
}
