/*
 * Counts symbols anywhere in the window rather than along lines. One method reports a bonus
 * trigger; the other pays a scatter symbol with wilds standing in, scaled by total bet over a
 * granularity. The list form runs the single-symbol form for each scatter symbol and concatenates
 * the results in list order.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Symbol;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

public class ScattersEvaluation {
    /** One outcome carrying spinsWon where at least numToTrigger bonus symbols show; wilds do not count. */
    public static List<Outcome> evaluateBonus(byte[][] window, Symbol[] symbols, int bonusSymbolType, int numToTrigger,
                                              int spinsWon) {
        List<Outcome> outcomes = new ArrayList<Outcome>();
        int count = 0;
        for(byte[] reel : window)
            for(byte symbol : reel)
                if(symbol == bonusSymbolType)
                    count++;
        if(count >= numToTrigger)
            outcomes.add(new Outcome(bonusSymbolType, count, -1, 0, spinsWon));
        return outcomes;
    }

    /** Counts the symbol and the wilds anywhere; a count past the end of the pays row takes its last entry. */
    public static List<Outcome> evaluateWithWildsAndGranularity(byte[][] window, Bet bet, Symbol[] symbols, int symbol,
                                                                short[][] pays, int granularity) {
        List<Outcome> outcomes = new ArrayList<Outcome>();
        int count = 0;
        // A wild cell counts toward every scatter symbol evaluated, so one wild can add to several
        // outcomes.
        for(byte[] reel : window)
            for(byte cell : reel)
                if(cell == symbol || symbols[cell].isWild())
                    count++;
        int pay = count > 0 ? pays[symbol][Math.min(count, pays[symbol].length) - 1] : 0;
        if(pay > 0)
            outcomes.add(new Outcome(symbol, count, -1, pay * bet.getTotalBet() / granularity, 0));
        return outcomes;
    }

    public static List<Outcome> evaluateWithWildsAndGranularity(byte[][] window, Bet bet, Symbol[] symbols,
                                                                List<Integer> scatterSymbols, short[][] pays,
                                                                int granularity) {
        List<Outcome> outcomes = new ArrayList<Outcome>();
        for(int symbol : scatterSymbols)
            outcomes.addAll(evaluateWithWildsAndGranularity(window, bet, symbols, symbol, pays, granularity));
        return outcomes;
    }
}
