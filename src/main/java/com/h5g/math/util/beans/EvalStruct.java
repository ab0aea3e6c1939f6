/*
 * Immutable pair of paying symbol and run length, stored by the lines paytable for each reel
 * combination.
 */
package com.h5g.math.util.beans;

public class EvalStruct {
    private final int symbol;
    private final int count;

    public EvalStruct(int symbol, int count) {
        this.symbol = symbol;
        this.count = count;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }
}
