package com.dalvanix.bridge.rouletteassistant.d;

import com.dalvanix.bridge.rouletteassistant.stats.BaseTracker;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;

import java.util.LinkedList;

/**
 * Wraps a BetTracker and exposes its spin history and bets.
 */
public class HistoryBuffer
{
    private BetTracker tracker;

    /**
     * budget becomes the tracker's starting budget in units.
     */
    public HistoryBuffer(int budget)
    {
        tracker = new BetTracker(budget);
    }

    public BaseTracker getBestBet()
    {
        return tracker.getBestBet();
    }

    /**
     * trackerNumber is a bet tag from 50 to 61.
     */
    public BaseTracker getBetAt(int trackerNumber)
    {
        return tracker.getTracker(trackerNumber);
    }

    public void addSpin(TaggedPocket spin)
    {
        tracker.addSpin(spin);
    }

    public LinkedList getRecords()
    {
        return tracker.getHistory();
    }
}
