/*
 * Row view that shows one pocket's label, coloured red when the pocket has the red tag and black
 * otherwise.
 */
package com.dalvanix.bridge.rouletteassistant.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvanix.bridge.rouletteassistant.R;
import com.dalvanix.bridge.rouletteassistant.bet.Bet;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;

/**
 * Minimal class of view for history item.
 *
 */
public class RecordListItemView extends LinearLayout
{
    private TextView numberView;

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public RecordListItemView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public void showRecord(TaggedPocket record)
    {
        // 0 and 00 carry no tags, so they are always drawn black.
        if (record.hasTag(Bet.RED))
        {
            numberView.setTextColor(Color.RED);
        }
        else
        {
            numberView.setTextColor(Color.BLACK);
        }
        numberView.setText(record.getLabel());
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // numberView stays null until inflation finishes, so showRecord must not be called
        // earlier.
        numberView = (TextView) findViewById(R.id.record_number);
    }
}
