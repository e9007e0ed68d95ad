package com.dalvanix.bridge.rouletteassistant;

import android.view.View;

/**
 * Implements logic for selecting filter-1
 */
class FilterOneClickListener implements View.OnClickListener {
    final StatsActivity activity;

    FilterOneClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    // Select filter-1 and stop filter tracking
    @Override
    public void onClick(View v) {
        // Choosing a filter switches tracking off. The user must press the toggle again to track
        // it.
        activity.app.setScreenMode(1);
        activity.app.setRecordsMode(false);
        activity.refreshScreens();
    }
}
