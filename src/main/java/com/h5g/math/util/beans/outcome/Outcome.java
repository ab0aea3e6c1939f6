/*
 * One evaluated result: the symbol, how many counted, the payline index or -1, the amount won and
 * the free spins won. As the evaluators build it, pay outcomes carry spinsWon 0 and bonus outcomes
 * carry win 0.
 */
package com.h5g.math.util.beans.outcome;

public class Outcome {
    private final int symbol;
    private final int count;
    private final int line; //payline index, -1 for scatter and bonus outcomes
    private final int win;
    private final int spinsWon;

    public Outcome(int symbol, int count, int line, int win, int spinsWon) {
        this.symbol = symbol;
        this.count = count;
        this.line = line;
        this.win = win;
        this.spinsWon = spinsWon;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }

    public int getLine() {
        return line;
    }

    public int getWin() {
        return win;
    }

    public int getSpinsWon() {
        return spinsWon;
    }
}
