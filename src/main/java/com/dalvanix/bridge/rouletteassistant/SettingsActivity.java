/*
 * Builds the settings screen and wires its three rows to listeners that each receive this
 * activity. The about and feedback rows open their own screens, and the rate row is handed to
 * RateClickListener.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.os.Bundle;
import android.support.v7.a.e;
import android.widget.LinearLayout;

public class SettingsActivity extends e {

    private LinearLayout aboutLayout;

    private LinearLayout rateLayout;

    private LinearLayout feedbackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflated next picks it up.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_settings);

        g().a(true);

        aboutLayout = (LinearLayout) findViewById(R.id.aboutlayout);
        aboutLayout.setOnClickListener(new AboutClickListener(this));

        rateLayout = (LinearLayout) findViewById(R.id.ratelayout);
        rateLayout.setOnClickListener(new RateClickListener(this));

        feedbackLayout = (LinearLayout) findViewById(R.id.feedbacklayout);
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

    }

}
