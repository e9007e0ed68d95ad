package com.dalvanix.bridge.rouletteassistant;

import android.view.View;

/**
 * Implements logic for starting filter tracking
 */
class FilterToggleClickListener implements View.OnClickListener {
    final StatsActivity activity;

    FilterToggleClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    // Enable tracking on the selected filter
    @Override
    public void onClick(View v) {
        // Leaves the selected filter unchanged. The refresh then shows the new tracking state.
        activity.app.setRecordsMode(true);
        activity.refreshScreens();
    }
}
