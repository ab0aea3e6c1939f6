/*
 * Symbol definition with a name and the wild flag the evaluators read.
 */
package com.h5g.math.util.beans;

public class Symbol {
    private String name;
    private boolean wild;

    public boolean isWild() {
        return wild;
    }
}
