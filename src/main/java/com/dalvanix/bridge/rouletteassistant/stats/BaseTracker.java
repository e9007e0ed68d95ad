package com.dalvanix.bridge.rouletteassistant.stats;

import com.dalvanix.bridge.rouletteassistant.bet.Bet;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Implements stats tracking for a single prop/bet
 *
 */
public abstract class BaseTracker extends Bet {
    /**
     * This shared formatter rounds values to three decimals by formatting and then parsing them
     * back. Its symbols are fixed to a decimal point, which parseDouble reads whatever the device
     * locale. DecimalFormat is not synchronized, so the instance needs single-thread use.
     */
    protected static DecimalFormat format = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
    protected static double baseValue = 0.00;

    // Expected probability of this bet winning
    protected double probability;

    // For monitoring user edge/disadvantage on a given bet
    protected double edge;

    // Fraction of spins this bet won
    protected double hitRate;

    // Minimum edge for the bet to qualify
    protected double threshold;

    // Edge deducted per spin beyond the streak limit
    protected double stepLoss;

    // Bet size for this tracker/bet
    protected int stake;

    // Number of winning spins this tracker observed
    protected int hits = 0;

    // Positive or negative streak
    protected int streak = 0;

    // Streak length beyond which the edge is adjusted
    protected int streakLimit = 0;

    /**
     * Bet fixes the payout from the index. Subclasses then set probability, threshold and
     * stepLoss.
     */
    public BaseTracker(int bet) {
        super(bet);
    }


    /**
     * Call this method on every observed spin-outcome for the given bet
     *
     * @param spinCount total number of spins recorded
     */
    public void update(double spinCount) {
        // StatsTracker counts the spin first, so spinCount is at least 1 here. For example, 5 hits
        // over 12 spins gives 0.417, and an even-money edge of 0.474 - 0.417 = 0.057.
        this.hitRate = this.hits / spinCount;
        this.hitRate = Double .parseDouble(format.format(this.hitRate));

        // Edge is the expected probability minus the observed hit-rate
        this.edge = this.probability - this.hitRate;

        // Clear junk floating-point digits (ie: 0.2600000040209736)
        this.edge = Double.parseDouble(format.format(this.edge));
    }

    /**
     * Set the betting amount
     *
     * @param stake
     */
    public void setStake(int stake) {
        this.stake = stake;
    }

    /**
     * Process incoming spin - does spin fall within the range
     * allowed by this bet?
     *
     * Manage hit and streak counting
     *
     */
    public void recordOutcome(boolean qualify) {
        // The sign of streak tracks the current run. A win after losses resets it to 1, and a loss
        // after wins resets it to -1. For example, win, win, loss gives 1, 2, -1.
        if (qualify) {
            // Positive outcomes always triggers a hit-count inc
            this.hits++;

            if (this.streak > 0) {
                this.streak++;
            }
            else {
                this.streak = 1;
            }
        }
        else {
            if (this.streak > 0) {
                this.streak = -1;
            }
            else {
                // This branch also covers the first spin, when streak is still 0, and gives -1.
                this.streak--;
            }
        }
    }

    /**
     * Returns the edge if it exceeds the threshold, otherwise -10000
     *
     */
    public double getQualifiedEdge() {
        // -10000 is far below any edge the trackers compute. It marks the bet as not qualifying.
        double qualifiedEdge = -10000;

        // The comparison is strict: an edge equal to the threshold does not qualify.
        if (this.edge > threshold) {
            qualifiedEdge = this.edge;
        }

        return qualifiedEdge;
    }

    /**
     * Return stake amount (user-friendly)
     *
     * @return the stake for this prop
     */
    public int getStake() {
        return this.stake;
    }

    /**
     * Return the stake multiplied by the payout of this bet
     */
    public int getWinnings() {
        // The payout includes the stake, so a stake of 10 on a dozen returns 10 * 3 = 30.
        return this.stake * this.payout;
    }

    /**
     * Returns the hitrate on this bet
     */
    public double getHitRate() {
        return this.hitRate;
    }

    /**
     * @return the number of winning spins this prop observed
     */
    public int getHits() {
        return this.hits;
    }

    /**
     * Return the current streak: positive for consecutive wins,
     * negative for consecutive losses
     */
    public int getStreak() {
        return this.streak;
    }

    /**
     * Returns the rate of payout for this bet
     */
    public int getPayout() {
        return this.payout;
    }

}
