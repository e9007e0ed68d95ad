package com.dalvanix.bridge.rouletteassistant.d;

import com.dalvanix.bridge.rouletteassistant.bet.Bet;
import com.dalvanix.bridge.rouletteassistant.stats.BaseTracker;
import com.dalvanix.bridge.rouletteassistant.c.LegacyBase;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;

import java.util.Collection;

/**
 * This class tracks budget and composes a next bet.
 */
public class BetTracker extends LegacyBase
{
    protected int lossUnits;
    protected BaseTracker bestBet;
    //units left
    protected int budget;
    protected int initialBudget;

    /**
     *
     * @param budget initial budget in units
     */
    public BetTracker(int budget)
    {
        super();
        this.budget = budget;
        initialBudget = budget;
    }

    private boolean isValidBet(BaseTracker tracker)
    {
        // A tracker whose getQualifiedEdge() equals -10000.0 is never bet.
        boolean isValidBet = true;
        // dozens and columns are only bet on after the fifth spin
        if (tracker.getQualifiedEdge() == -10000.0
                || spinCount < 5.0 && (tracker.getNumber() == Bet.DOZEN_ONE
                || tracker.getNumber() == Bet.DOZEN_TWO
                || tracker.getNumber() == Bet.DOZEN_THREE
                || tracker.getNumber() == Bet.COLUMN_ONE
                || tracker.getNumber() == Bet.COLUMN_TWO
                || tracker.getNumber() == Bet.COLUMN_THREE))
        {
            isValidBet = false;
        }
        return isValidBet;
    }

    /**
     * Raises the stake to recover the units staked since the last win, capped by the budget.
     *
     * @param payout payout of the best bet
     * @return bet stake in units
     */
    private int calcStake(int payout)
    {
        // With lossUnits 6 and a payout of 3, the stake is ceil(6/2)+1 = 4. With lossUnits 0 or 1
        // it stays at 1.
        int stake = 1;
        if(1 < lossUnits)
        {
            stake = (int)Math.ceil((double)lossUnits/(payout - 1)) + 1;
        }
        // Once the budget is spent this gives 0, and selectBestBet then places no stake.
        if(stake > budget)
        {
            stake = budget;
        }
        return stake;
    }

    /**
     * Settles the pending bet against the spin, records the spin and selects the next bet.
     *
     * @param spin
     * @return 1 if the bet won, 2 if it lost, 100 if no bet was placed
     */
    @Override
    public int addSpin(TaggedPocket spin)
    {
        int result = 100;
        //was last spin really bet?
        if(bestBet != null)
        {
            if(spin.hasTag(bestBet.getNumber()))
            {
                // The stake was already taken off the budget when the bet was placed, so only the
                // winnings are added here.
                budget += bestBet.getWinnings();
                lossUnits = 0;
                result = 1;
            }
            else
            {
                lossUnits += bestBet.getStake();
                result = 2;
            }
            // The stake is cleared before the next selection, which may pick the same tracker
            // again.
            bestBet.setStake(0);
        }
        // Statistics are updated before selection so the next bet reflects this spin.
        super.addSpin(spin);
        selectBestBet();
        return result;
    }

    public BaseTracker getBestBet()
    {
        return bestBet;
    }

    public BaseTracker selectBestBet()
    {
        // The search starts from the previous bestBet, so it stays unless another tracker pays
        // strictly more. On ties the first tracker found is kept.
        for (BaseTracker tracker : (Collection<BaseTracker>) trackers.values())
        {
            if (bestBet != null)
            {
                if (tracker.getQualifiedEdge() > bestBet.getQualifiedEdge())
                {
                    bestBet = tracker;
                }
            }
            else
            {
                bestBet = tracker;
            }
        }
        if(isValidBet(bestBet))
        {
            int stake = calcStake(bestBet.getPayout());
            // A spent budget gives stake 0; the bet stays selected without a stake or a budget
            // change.
            if(stake > 0)
            {
                bestBet.setStake(stake);
                budget -= stake;
            }
        }
        else
        {
            // With no bet, the next spin returns 100.
            bestBet = null;
        }
        return bestBet;
    }
}
