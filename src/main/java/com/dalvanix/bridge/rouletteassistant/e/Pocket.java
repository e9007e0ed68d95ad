/*
 * Pairs a wheel number with its display label; number 37 always gets the label "00", whatever
 * label the caller passes.
 */
package com.dalvanix.bridge.rouletteassistant.e;

/**
 * Pocket on roulette wheel.
 */
public class Pocket
{
    protected int number;
    private String label;

    public Pocket(int number, String label)
    {
        this.number = number;
        if(this.number == 37)
        {
            this.label = "00";
        }
        else
        {
            this.label = label;
        }
    }

    public String getLabel()
    {
        return label;
    }
}
