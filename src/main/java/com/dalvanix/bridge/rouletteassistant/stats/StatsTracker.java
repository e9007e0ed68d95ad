package com.dalvanix.bridge.rouletteassistant.stats;

import com.dalvanix.bridge.rouletteassistant.bet.Bet;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Facade class that wraps an internal HashMap of prop-bet trackers
 *
 */
public class StatsTracker {
    // Total number of spins observed for current session
    protected double spinCount;

    // Keep a lookup table of active prop/bet trackers grouped by their number
    protected HashMap trackers;

    // Log of prior spins, newest first
    protected LinkedList history;

    // Start with no spins and the default set of trackers
    public StatsTracker() {
        // spinCount is a double, so hits / spinCount in BaseTracker.update divides in floating
        // point. For example, 3 hits over 8 spins gives 0.375, not 0.
        spinCount = 0;
        history = new LinkedList();

        // Init default win-tracking setup
        initTrackers();
    }

    /**
     * Instantiate a set of known stat trackers defined in this program
     */
    private void initTrackers() {
        // Only the twelve outside bets 50-61 get trackers. getTracker returns null for every
        // inside bet.
        trackers = new HashMap(50);

        // Initialize even-money trackers
        trackers.put(Bet.LOW, new EvenMoneyTracker(Bet.LOW));
        trackers.put(Bet.HIGH, new EvenMoneyTracker(Bet.HIGH));
        trackers.put(Bet.EVEN, new EvenMoneyTracker(Bet.EVEN));
        trackers.put(Bet.ODD, new EvenMoneyTracker(Bet.ODD));
        trackers.put(Bet.RED, new EvenMoneyTracker(Bet.RED));
        trackers.put(Bet.BLACK, new EvenMoneyTracker(Bet.BLACK));

        // Initialize dozen trackers
        trackers.put(Bet.DOZEN_ONE, new DozenTracker(Bet.DOZEN_ONE));
        trackers.put(Bet.DOZEN_TWO, new DozenTracker(Bet.DOZEN_TWO));
        trackers.put(Bet.DOZEN_THREE, new DozenTracker(Bet.DOZEN_THREE));

        // Initialize column trackers
        trackers.put(Bet.COLUMN_ONE, new DozenTracker(Bet.COLUMN_ONE));
        // Columns reuse DozenTracker, since a column, like a dozen, covers twelve numbers.
        trackers.put(Bet.COLUMN_TWO, new DozenTracker(Bet.COLUMN_TWO));
        trackers.put(Bet.COLUMN_THREE, new DozenTracker(Bet.COLUMN_THREE));
    }

    /**
     * Apply updates to all trackers for an incoming spin-result
     *
     * @param newOutcome the result of the latest spin
     */
    public int addSpin(TaggedPocket newOutcome) {
        int result = 100;

        // The count goes up before the trackers update, so this spin is part of every hit rate.
        // For example, 4 hits after the 10th spin gives 0.4.
        this.spinCount++;

        // Record this latest spin at the front of the history
        this.history.add(0, newOutcome);

        // Step through and apply outcome from this latest spin  to each bet tracker
        Iterator currentTracker = this.trackers.values().iterator();
        // Every tracker records every spin, win or loss, so hits and streaks stay aligned with
        // spinCount.
        while ( currentTracker.hasNext() ) {
            // Every value put in the map must be a BaseTracker subclass for this cast.
            BaseTracker nextTracker = (BaseTracker)currentTracker.next();

            // Did our tracked number win/lose on this last result?
            if (newOutcome.hasTag(nextTracker.getNumber()) == false) {
                nextTracker.recordOutcome(false);
            }
            else {
                nextTracker.recordOutcome(true);
            }

            // Recompute hit-rate and edge
            nextTracker.update(this.spinCount);
        }

        return result;
    }

    /**
     * Returns cached instance of the requested prop/bet tracker (can be null if not tracked)
     */
    public BaseTracker getTracker(int number) {
        return (BaseTracker)trackers.get(number);
    }

    /**
     * Returns a history of prior spins, newest first
     */
    public LinkedList getHistory() {
        // Returns the live list, not a copy, so changes made by callers alter this history.
        return this.history;
    }
}
