package com.dalvanix.bridge.rouletteassistant.stats;

/**
 * Tracker for dozen and column bets
 *
 */
public class DozenTracker extends BaseTracker {
    public DozenTracker(int bet) {
        super(bet);

        // Expected hit-rate for this bet
        this.probability = 0.316;

        // Minimum edge for this bet to qualify
        this.threshold = this.probability - 0.12;

        // Initialize to a value of 0
        this.edge = 0.00;

        // Edge deducted for each spin a streak runs past the streak limit
        this.stepLoss = this.probability / 12.0;
        // 0.316 / 12 = 0.026333... rounds to 0.026. The threshold works out to 0.316 - 0.12 =
        // 0.196.
        this.stepLoss = Double.parseDouble(format.format(this.stepLoss));
    }

    /**
     * Called on every observed outcome for the given bet
     *
     * @param spinCount total number of spins recorded
     */
    @Override
    public void update(double spinCount) {
        // Update the hit-rate and estimated value on this bet
        super.update(spinCount);

        // With streakLimit at 0, a two-win streak subtracts 2 * 0.026 = 0.052.
        if (this.streak > this.streakLimit) {
            // A winning streak past the limit lowers the edge
            int exceeded  = this.streak - this.streakLimit;

            this.edge = this.edge - (exceeded * this.stepLoss);
        }
        else if (this.streak < -(this.streakLimit)) {
            // A losing streak past the limit raises the edge by a quarter step per spin
            int exceeded = this.streak + this.streakLimit;

            // exceeded is negative here, so the edge rises by a quarter step per spin. A streak of
            // -4 adds 4 * 0.026 / 4 = 0.026.
            this.edge = this.edge - (exceeded * this.stepLoss / 4);
        }

        // Round to three decimals
        this.edge = Double.parseDouble(format.format(this.edge));
    }
}
