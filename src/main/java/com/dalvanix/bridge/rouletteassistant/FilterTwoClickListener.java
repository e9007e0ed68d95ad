package com.dalvanix.bridge.rouletteassistant;

import android.view.View;

/**
 * Implements logic for selecting filter-2
 */
class FilterTwoClickListener implements View.OnClickListener {
    final StatsActivity activity;

    FilterTwoClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    // Select filter-2 and stop filter tracking
    @Override
    public void onClick(View v) {
        // As with filter-1, picking filter-2 switches tracking off until the toggle is pressed
        // again.
        activity.app.setScreenMode(2);
        activity.app.setRecordsMode(false);
        activity.refreshScreens();
    }
}
