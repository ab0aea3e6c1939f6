/*
 * Collects the spin records one request produces, in the order added, and hands out the live list
 * itself.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

public class EngineResponse {
    private List<SpinRecord> spins = new ArrayList<SpinRecord>();

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    public List<SpinRecord> getSpins() {
        return spins;
    }
}
