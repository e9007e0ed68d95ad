package com.dalvanix.bridge.rouletteassistant;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens the help screen
 */
class HelpClickListener implements View.OnClickListener {
    final StatsActivity activity;

    HelpClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    /**
     * Launch the help activity
     */
    @Override
    public void onClick(View v) {
        // The stats screen is not finished, so pressing back from help returns to it.
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }
}
