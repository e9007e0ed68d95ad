/*
 * Checks the logic under the screens without Android: the wheel's number lookup, the tags on each
 * pocket, the trackers' hits, streak and qualified edge, BetTracker's stake and budget, and
 * SpinHistory's replay after edits. Spins are fed in by label through one shared RouletteWheel,
 * while the tracker tests feed outcomes directly.
 */
package com.dalvanix.bridge.rouletteassistant.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvanix.bridge.rouletteassistant.e.RouletteWheel;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;
import com.dalvanix.bridge.rouletteassistant.stats.BaseTracker;
import com.dalvanix.bridge.rouletteassistant.stats.DozenTracker;
import com.dalvanix.bridge.rouletteassistant.stats.EvenMoneyTracker;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * The rules the screens rest on: the wheel, the bet tags, the trackers, the bet choice and stake,
 * and the replay of an edited history.
 */
public class RulesTest {

    /**
     * One wheel serves every lookup; findNumber returns null for a label it does not accept.
     */
    private final RouletteWheel wheel = new RouletteWheel();

    private static List<Integer> tags(TaggedPocket pocket) {
        List<Integer> tags = new ArrayList<>();
        // Only tags 50 to 61 are scanned, so any other tag a pocket carries is ignored.
        for (int tag = 50; tag <= 61; tag++) {
            if (pocket.hasTag(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    private void spin(BetTracker tracker, String... numbers) {
        for (String number : numbers) {
            tracker.addSpin(wheel.findNumber(number));
        }
    }

    @Test
    public void wheelFindsEachNumberAndRejectsOthers() {
        for (int number = 0; number <= 36; number++) {
            assertEquals("" + number, wheel.findNumber("" + number).getLabel());
        }
        assertEquals("00", wheel.findNumber("00").getLabel());
        // 37 maps to 00 as well, while 38, negative and non-numeric labels give null.
        assertEquals("00", wheel.findNumber("37").getLabel());
        assertNull(wheel.findNumber("38"));
        assertNull(wheel.findNumber("-1"));
        assertNull(wheel.findNumber("abc"));
    }

    @Test
    public void pocketsCarryTheTagsOfTheOutsideBetsTheyWin() {
        assertEquals(Arrays.asList(50, 53, 54, 56, 59), tags(wheel.findNumber("1")));
        assertEquals(Arrays.asList(50, 53, 55, 57, 59), tags(wheel.findNumber("13")));
        assertEquals(Arrays.asList(51, 52, 55, 57, 60), tags(wheel.findNumber("20")));
        assertEquals(Arrays.asList(51, 52, 54, 58, 61), tags(wheel.findNumber("36")));
        // Zero and 00 carry none of the scanned tags.
        assertEquals(Arrays.asList(), tags(wheel.findNumber("0")));
        assertEquals(Arrays.asList(), tags(wheel.findNumber("00")));
        // For 1 to 36, tag 54 is set exactly on these red numbers and tag 55 exactly on the rest.
        List<Integer> red = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);
        for (int number = 1; number <= 36; number++) {
            TaggedPocket pocket = wheel.findNumber("" + number);
            assertEquals("" + number, red.contains(number), pocket.hasTag(54));
            assertEquals("" + number, !red.contains(number), pocket.hasTag(55));
        }
    }

    private static void outcomes(BaseTracker tracker, boolean... wins) {
        for (boolean win : wins) {
            tracker.recordOutcome(win);
        }
        // update must follow the recorded outcomes and is given their total count.
        tracker.update(wins.length);
    }

    @Test
    public void trackersCountHitsStreakAndQualifiedEdge() {
        BaseTracker evenMoney = new EvenMoneyTracker(54);
        evenMoney.recordOutcome(true);
        evenMoney.recordOutcome(true);
        assertEquals(2, evenMoney.getStreak());
        evenMoney.recordOutcome(false);
        // Wins in a row count up as a positive streak; a loss resets it to -1 rather than
        // subtracting.
        assertEquals(-1, evenMoney.getStreak());
        evenMoney.recordOutcome(false);
        evenMoney.update(4);
        assertEquals(2, evenMoney.getHits());
        assertEquals(0.5, evenMoney.getHitRate(), 0);
        // edge 0.474 - 0.5 + 2 * 0.026 = 0.026, not above the threshold 0.064
        assertEquals(-10000, evenMoney.getQualifiedEdge(), 0);
        evenMoney.recordOutcome(false);
        evenMoney.update(5);
        // A fifth outcome, a loss, brings the rate to 2/5 = 0.4 and the streak to -3, so the edge
        // 0.474 - 0.4 + 3 * 0.026 = 0.152 clears the threshold.
        assertEquals(0.474 - 0.4 + 3 * 0.026, evenMoney.getQualifiedEdge(), 1e-9);

        BaseTracker dozen = new DozenTracker(58);
        outcomes(dozen, false, false, false, false);
        // Four losses give 0.316 + 4 * 0.026 / 4 = 0.342.
        assertEquals(0.316 + 4 * 0.026 / 4, dozen.getQualifiedEdge(), 1e-9);
        BaseTracker column = new DozenTracker(59);
        outcomes(column, true, true);
        // After two wins in a row this tracker is not qualified, which is reported as -10000.
        assertEquals(-10000, column.getQualifiedEdge(), 0);
    }

    @Test
    public void statsWorkWhereTheLocaleWritesADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale must change before the loader below loads the classes.
        Locale.setDefault(Locale.GERMANY);
        // A loader of its own, so the trackers' shared formatter is made under this locale.
        URL classes = SpinHistory.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
            Class<?> type = loader.loadClass(SpinHistory.class.getName());
            Object history = type.getConstructor().newInstance();
            type.getMethod("addSpin", String.class).invoke(history, "1");
            String[] stats = (String[]) type.getMethod("getLowStats").invoke(history);
            assertEquals("1", stats[0]);
            // Under this locale the rate uses a decimal comma: one hit in one spin reads 100,0.
            assertTrue(stats[1], stats[1].startsWith("100,0"));
        } finally {
            // Restores the locale so other tests format with the previous default.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void stakeRecoversLossesAndBudgetSettlesEachBet() {
        BetTracker tracker = new BetTracker(500);
        int[] stakes = {1, 1, 3, 6};
        // Each 0 loses, so the stakes run 1, 1, 3, 6, and each is taken from the budget, leaving
        // 500 - 11 = 489.
        for (int stake : stakes) {
            spin(tracker, "0");
            assertEquals(50, tracker.getBestBet().getNumber());
            assertEquals(stake, tracker.getBestBet().getStake());
        }
        assertEquals(500 - 1 - 1 - 3 - 6, tracker.budget);
        assertEquals(1, tracker.addSpin(wheel.findNumber("1")));
        assertEquals(1, tracker.getBestBet().getStake());
        // A 1 wins the 6-unit bet: the budget gets 6 * 2 back and pays the new 1-unit stake, 489 +
        // 12 - 1 = 500, and the stake goes back to 1.
        assertEquals(489 + 6 * 2 - 1, tracker.budget);
        assertEquals(2, tracker.addSpin(wheel.findNumber("0")));

        BetTracker small = new BetTracker(5);
        spin(small, "0", "0", "0", "0");
        // With a budget of 5, the stakes 1, 1, 3 use all of it, so the fourth suggestion has stake
        // 0 and the budget stays at 0.
        assertEquals(0, small.getBestBet().getStake());
        assertEquals(0, small.budget);
    }

    @Test
    public void noDozenOrColumnIsBetBeforeTheFifthSpin() {
        BetTracker tracker = new BetTracker(500);
        spin(tracker, "1", "20", "3", "22");
        // After four spins getBestBet is null; the fifth spin yields a best bet with number 58.
        assertNull(tracker.getBestBet());
        assertEquals(100, tracker.addSpin(wheel.findNumber("5")));
        assertEquals(58, tracker.getBestBet().getNumber());
    }

    @Test
    public void replaceSpinReplaysEditedAndDeletedSpinsOldestFirst() {
        SpinHistory history = new SpinHistory();
        for (String number : new String[] {"1", "2", "3"}) {
            assertTrue(history.addSpin(number));
        }
        // A label the wheel rejects returns false and is not recorded.
        assertFalse(history.addSpin("38"));
        history.replaceSpin("36", 0);
        // Index 0 is the newest spin: replacing it gives [36, 2, 1], and 36 is the one high hit,
        // with streak 1.
        assertEquals("[36, 2, 1]", history.getRecords().toString());
        assertArrayEquals(new String[] {"1", "33.3%", "1"}, history.getHighStats());
        history.replaceSpin(null, 1);
        // A null replacement deletes: [36, 1] leaves 1 as the one low hit, and the last spin, 36,
        // gives a streak of -1.
        assertEquals("[36, 1]", history.getRecords().toString());
        assertArrayEquals(new String[] {"1", "50.0%", "-1"}, history.getLowStats());
        history.replaceSpin("abc", 0);
        // An invalid label changes neither the history nor the stats.
        assertEquals("[36, 1]", history.getRecords().toString());
        assertArrayEquals(new String[] {"1", "50.0%", "-1"}, history.getLowStats());
    }
}
