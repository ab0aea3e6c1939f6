/*
 * Turns line evaluation into a table lookup. generatePaytable precomputes, for every symbol
 * combination across the reels, the paying symbol and run length; evaluate then reads each
 * payline's cells from the window and looks them up. Reel dimensions past numberOfReels have size
 * 1, and both methods leave those cells at 0.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Symbol;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

public class LinesEvaluation {
    /** One dimension per reel for up to six reels; a reel past numberOfReels has the single index 0. */
    public static EvalStruct[][][][][][] generatePaytable(Symbol[] symbols, short[][] pays, int numberOfReels,
                                                          int maxOfAKind) {
        int[] size = new int[6];
        for(int reel = 0; reel < 6; reel++)
            size[reel] = reel < numberOfReels ? symbols.length : 1;
        EvalStruct[][][][][][] paytable = new EvalStruct[size[0]][size[1]][size[2]][size[3]][size[4]][size[5]];
        // The count is symbols to the power of reels, e.g. 9 symbols on 5 reels give 59049; each
        // combination is decoded in base symbols.length, with reel 0 as the lowest digit.
        int combinations = (int) Math.pow(symbols.length, numberOfReels);
        for(int combination = 0; combination < combinations; combination++) {
            int[] cells = new int[6];
            for(int reel = 0, rest = combination; reel < numberOfReels; reel++, rest /= symbols.length)
                cells[reel] = rest % symbols.length;
            // The line pays its first symbol that is not wild, for the run of it or wilds from the first reel.
            int symbol = cells[0];
            // Skips leading wilds; on an all-wild line the symbol ends as the last reel's wild and
            // pays as itself.
            for(int reel = 1; reel < numberOfReels && symbols[symbol].isWild(); reel++)
                symbol = cells[reel];
            int count = 0;
            // Stops at the first cell that is neither the symbol nor wild, capped at maxOfAKind;
            // cell 0 always matches, so with a positive cap the count is at least 1.
            while(count < Math.min(maxOfAKind, numberOfReels) && (cells[count] == symbol || symbols[cells[count]].isWild()))
                count++;
            // Only a positive pay for the run is stored; every other entry stays null, which
            // evaluate reads as no win.
            if(pays[symbol][count - 1] > 0)
                paytable[cells[0]][cells[1]][cells[2]][cells[3]][cells[4]][cells[5]] = new EvalStruct(symbol, count);
        }
        return paytable;
    }

    public static List<Outcome> evaluate(byte[][] window, Bet bet, byte[][] paylines, EvalStruct[][][][][][] paytable,
                                         short[][] pays) {
        List<Outcome> outcomes = new ArrayList<Outcome>();
        for(int line = 0; line < paylines.length; line++) {
            int[] cells = new int[6];
            // paylines[line][reel] is a row index into that reel of the window.
            for(int reel = 0; reel < window.length; reel++)
                cells[reel] = window[reel][paylines[line][reel]];
            EvalStruct win = paytable[cells[0]][cells[1]][cells[2]][cells[3]][cells[4]][cells[5]];
            // The win is the pays entry times lineBet, e.g. a pay of 20 at lineBet 2 gives 40.
            if(win != null)
                outcomes.add(new Outcome(win.getSymbol(), win.getCount(), line,
                                         pays[win.getSymbol()][win.getCount() - 1] * bet.getLineBet(), 0));
        }
        return outcomes;
    }
}
