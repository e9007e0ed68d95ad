package com.dalvanix.bridge.rouletteassistant.stats;

/**
 * Tracker for even-money bets (low/high, even/odd, red/black)
 *
 */
public class EvenMoneyTracker extends BaseTracker {
    public EvenMoneyTracker(int bet) {
        super(bet);

        // Expected hit-rate for this bet
        this.probability = 0.474;

        // Minimum edge for this bet to qualify
        this.threshold = (this.probability) - 0.41;

        // Initialize to a value of 0
        this.edge = 0.00;

        // Edge deducted for each spin a streak runs past the streak limit
        this.stepLoss = this.probability / 18.0;
        // Rounded to three decimals: 0.474 / 18 = 0.026333... becomes 0.026. The threshold above
        // works out to 0.064.
        this.stepLoss = Double.parseDouble(format.format(this.stepLoss));
    }

    /**
     * Called on every observed outcome for the given bet
     *
     * @param spinCount total number of spins recorded
     */
    @Override
    public void update(double spinCount) {
        // Update hit-rate and edge
        super.update(spinCount);

        // streakLimit stays 0 here, so every win streak lowers the edge. A streak of 3 subtracts 3
        // * 0.026 = 0.078.
        if (this.streak > this.streakLimit) {
            // A winning streak past the limit lowers the edge
            int exceeded  = this.streak - this.streakLimit;

            this.edge = this.edge - (exceeded * this.stepLoss);
        }
        else if (this.streak < -(this.streakLimit)) {
            // A losing streak past the limit raises the edge
            int exceeded = this.streak + this.streakLimit;

            // exceeded is negative here, so subtracting it raises the edge. A streak of -2 adds
            // 0.052.
            this.edge = this.edge - (exceeded * this.stepLoss);
        }

        // Round to three decimals
        this.edge = Double.parseDouble(format.format(this.edge));
    }
}
