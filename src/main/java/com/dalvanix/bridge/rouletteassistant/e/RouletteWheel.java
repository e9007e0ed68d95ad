/*
 * Builds a fixed 38-slot wheel of tagged pockets and turns typed text into the matching pocket.
 * Slots are indexed by number, with index 37 standing for 00, so lookup is a direct array read
 * after parsing. Each call for the same number returns the same object from this wheel's array.
 */
package com.dalvanix.bridge.rouletteassistant.e;

import java.util.Random;

/**
 * Roulette wheel with 0 and 00.
 */
public class RouletteWheel
{
    //[0, 36] are the numbers, 37 is 00
    protected TaggedPocket[] slots;
    protected Random random = new Random();

    public RouletteWheel()
    {
        initSlots();
    }

    /**
     * Prepares the slots, marking the red numbers.
     */
    private void initSlots()
    {
        // Each slot's index equals its number, which findNumber relies on; the boolean only picks
        // the red or black tag, and slots 0 and 37 receive no tags at all.
        slots = new TaggedPocket[38];
        slots[0] = new TaggedPocket(0, false);
        slots[1] = new TaggedPocket(1, true);
        slots[2] = new TaggedPocket(2, false);
        slots[3] = new TaggedPocket(3, true);
        slots[4] = new TaggedPocket(4, false);
        slots[5] = new TaggedPocket(5, true);
        slots[6] = new TaggedPocket(6, false);
        slots[7] = new TaggedPocket(7, true);
        slots[8] = new TaggedPocket(8, false);
        slots[9] = new TaggedPocket(9, true);
        slots[10] = new TaggedPocket(10, false);
        slots[11] = new TaggedPocket(11, false);
        slots[12] = new TaggedPocket(12, true);
        slots[13] = new TaggedPocket(13, false);
        slots[14] = new TaggedPocket(14, true);
        slots[15] = new TaggedPocket(15, false);
        slots[16] = new TaggedPocket(16, true);
        slots[17] = new TaggedPocket(17, false);
        slots[18] = new TaggedPocket(18, true);
        slots[19] = new TaggedPocket(19, true);
        slots[20] = new TaggedPocket(20, false);
        slots[21] = new TaggedPocket(21, true);
        slots[22] = new TaggedPocket(22, false);
        slots[23] = new TaggedPocket(23, true);
        slots[24] = new TaggedPocket(24, false);
        slots[25] = new TaggedPocket(25, true);
        slots[26] = new TaggedPocket(26, false);
        slots[27] = new TaggedPocket(27, true);
        slots[28] = new TaggedPocket(28, false);
        slots[29] = new TaggedPocket(29, false);
        slots[30] = new TaggedPocket(30, true);
        slots[31] = new TaggedPocket(31, false);
        slots[32] = new TaggedPocket(32, true);
        slots[33] = new TaggedPocket(33, false);
        slots[34] = new TaggedPocket(34, true);
        slots[35] = new TaggedPocket(35, false);
        slots[36] = new TaggedPocket(36, true);
        slots[37] = new TaggedPocket(37, false);
    }

    /**
     * @param number the number of winning slot
     * @return winning slot, or null if the number is not on the wheel
     */
    public TaggedPocket findNumber(String number)
    {
        // number must not be null, since equals is called on it before any check.
        TaggedPocket win = null;
        int winIndex;
        //00 is stored at index 37
        if(number.equals("00"))
        {
            winIndex = 37;
        }
        else
        {
            // 50 is outside 0 to 37, so text that fails to parse falls through to the error
            // branch: "abc" keeps 50 and returns null, while "-1" parses but also fails the range
            // check.
            winIndex = 50;
            try
            {
                winIndex = Integer.parseInt(number);
            }
            catch(NumberFormatException nfe)
            {
                //unparsable input keeps the out-of-range index
            }
        }
        // Both "00" and "37" land on slot 37, so either string yields the 00 pocket; any index
        // outside 0 to 37 is printed to standard output and gives null.
        if(winIndex < 0 || winIndex > 37)
        {
            System.out.println("Wrong win number " + number);
        }
        else
        {
            win = slots[winIndex];
        }
        return win;
    }
}
