package com.dalvanix.bridge.rouletteassistant.d;

import com.dalvanix.bridge.rouletteassistant.bet.Bet;
import com.dalvanix.bridge.rouletteassistant.stats.BaseTracker;
import com.dalvanix.bridge.rouletteassistant.e.RouletteWheel;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;

import java.text.NumberFormat;
import java.util.LinkedList;

/**
 * Holds the entered spins and exposes the statistics of each bet.
 */
public class SpinHistory
{
    /**
     * Shared by all instances, and each constructor sets one fraction digit on it, so a rate of
     * 0.125 shows as 12.5%.
     */
    private static NumberFormat percentFormat = NumberFormat.getPercentInstance();

    private RouletteWheel wheel = new RouletteWheel();

    /**
     * The 500 becomes the starting budget in units of the BetTracker inside.
     */
    private HistoryBuffer buffer = new HistoryBuffer(500);

    public SpinHistory()
    {
        percentFormat.setMinimumFractionDigits(1);
    }

    /**
     * trackerNumber is a bet tag from 50 to 61. The result holds hits, the formatted hit rate and
     * the streak.
     */
    private String[] formatStats(int trackerNumber)
    {
        String[] stats = new String[3];
        BaseTracker tracker = buffer.getBetAt(trackerNumber);
        stats[0] = "" + tracker.getHits();
        stats[1] = "" + percentFormat.format(tracker.getHitRate());
        stats[2] = "" + tracker.getStreak();
        return stats;
    }

    /**
     * A fresh buffer also restores the budget to 500 and drops any pending stake.
     */
    public void reset()
    {
        wheel = new RouletteWheel();
        buffer = new HistoryBuffer(500);
    }

    /**
     * Replaces the spin at the given index, or removes it if win is null,
     * then rebuilds the history from the remaining spins.
     * @param win win number as string
     * @param spinIndex selected spin index
     */
    public void replaceSpin(String win, int spinIndex)
    {
        // The list is taken before reset, which swaps in a new buffer and leaves this list
        // untouched, so the edited spins can be replayed.
        LinkedList spins = buffer.getRecords();
        if (win != null)
        {
            // The replay reads the label of every stored spin, so text that names no wheel number
            // leaves the history unchanged, as in addSpin.
            TaggedPocket pocket = wheel.findNumber(win);
            if (pocket == null)
            {
                return;
            }
            spins.set(spinIndex, pocket);
        }
        else
        {
            spins.remove(spinIndex);
        }
        reset();
        //replay the stored spins from the end of the list to its start
        for (int i = spins.size() - 1; i >= 0; i--)
        {
            TaggedPocket spin = (TaggedPocket) spins.get(i);
            // Each replayed spin goes through BetTracker again, so stakes and budget are
            // recomputed from the start.
            this.addSpin(spin.getLabel());
        }
    }

    /**
     * Appends one player's pick to current history.
     *
     * @param number winning number as string
     * @return true if player's pick was accepted, else - false
     */
    public boolean addSpin(String number)
    {
        boolean spinAccepted = false;
        // Unknown or unparsable input gives null and leaves the history unchanged.
        TaggedPocket win = wheel.findNumber(number);
        if (win != null)
        {
            buffer.addSpin(win);
            spinAccepted = true;
        }
        return spinAccepted;
    }

    public LinkedList getRecords()
    {
        return buffer.getRecords();
    }

    public BaseTracker getBestBet()
    {
        return buffer.getBestBet();
    }

    public String[] getLowStats()
    {
        // Tags 50 to 61 match TaggedPocket: low, high, even, odd, red, black, three dozens, three
        // columns.
        return formatStats(Bet.LOW);
    }

    public String[] getHighStats()
    {
        return formatStats(Bet.HIGH);
    }

    public String[] getEvenStats()
    {
        return formatStats(Bet.EVEN);
    }

    public String[] getOddStats()
    {
        return formatStats(Bet.ODD);
    }

    public String[] getRedStats()
    {
        return formatStats(Bet.RED);
    }

    public String[] getBlackStats()
    {
        return formatStats(Bet.BLACK);
    }

    public String[] getFirstDozenStats()
    {
        return formatStats(Bet.DOZEN_ONE);
    }

    public String[] getSecondDozenStats()
    {
        return formatStats(Bet.DOZEN_TWO);
    }

    public String[] getThirdDozenStats()
    {
        return formatStats(Bet.DOZEN_THREE);
    }

    public String[] getColumn1Stats()
    {
        return formatStats(Bet.COLUMN_ONE);
    }

    public String[] getColumn2Stats()
    {
        return formatStats(Bet.COLUMN_TWO);
    }

    public String[] getColumn3Stats()
    {
        return formatStats(Bet.COLUMN_THREE);
    }
}
