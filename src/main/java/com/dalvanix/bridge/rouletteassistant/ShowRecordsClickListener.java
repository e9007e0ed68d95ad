/*
 * Click handler for the records image: it changes only the records flag on the activity's app
 * object, then asks the activity to redraw its screens from that state.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.view.View;

/**
 * Implements logic for showing the record list
 */
class ShowRecordsClickListener implements View.OnClickListener {
    final StatsActivity activity;

    ShowRecordsClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    // Switch records mode on
    @Override
    public void onClick(View v) {
        // Leaves the screen mode unchanged. The refresh then shows the record list.
        activity.app.setRecordsMode(true);
        activity.refreshScreens();
    }
}
