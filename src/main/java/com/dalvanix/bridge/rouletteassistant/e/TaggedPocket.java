/*
 * Extends a pocket with the set of bet tags it wins, derived from its number when constructed, and
 * answers membership checks against that set. Tags are kept as strings and hasTag converts the int
 * it receives, so both sides must use the same decimal form.
 */
package com.dalvanix.bridge.rouletteassistant.e;

import java.util.HashSet;

public class TaggedPocket extends Pocket
{
    //bet tags: 50 low, 51 high, 52 even, 53 odd, 54 red, 55 black, 56-58 dozens, 59-61 columns
    private HashSet tags = new HashSet<>(20);

    public TaggedPocket(int number, boolean isRed)
    {
        super(number, "" + number);
        // 0 and 37 get an empty tag set, so hasTag returns false for them with any tag.
        if(this.number != 0 && this.number != 37)
        {
            if(isRed)
            {
                tags.add("54");
            }
            else
            {
                tags.add("55");
            }
            if(number % 2 == 0)
            {
                tags.add("52");
            }
            else
            {
                tags.add("53");
            }
            if(number > 18)
            {
                tags.add("51");
            }
            else
            {
                tags.add("50");
            }
            // Example: 14 with the red flag set gets 54, 52, 50, then 57 because 13 ≤ 14 < 25, and
            // 60 because 14 % 3 is 2.
            if(number < 13)
            {
                tags.add("56");
            }
            else
            {
                if(number < 25)
                {
                    tags.add("57");
                }
                else
                {
                    tags.add("58");
                }
            }
            if(number % 3 == 1)
            {
                tags.add("59");
            }
            else
            {
                if(number % 3 == 2)
                {
                    tags.add("60");
                }
                else
                {
                    tags.add("61");
                }
            }
        }
    }

    public boolean hasTag(int tag)
    {
        return tags.contains("" + tag);
    }

    @Override
    public String toString()
    {
        return super.getLabel();
    }
}
