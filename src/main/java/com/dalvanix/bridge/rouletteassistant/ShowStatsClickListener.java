/*
 * Click handler for the stats image: it stores screen mode 1 on the activity's app object, clears
 * records mode, and then has the activity redraw; the refresh comes last so it sees both changes.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.view.View;

/**
 * Implements logic for showing the stats screen
 */
class ShowStatsClickListener implements View.OnClickListener {
    final StatsActivity activity;

    ShowStatsClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    // Select screen mode 1 and switch records mode off
    @Override
    public void onClick(View v) {
        // Choosing a screen switches records mode off. The user must press the records image
        // again to see the list.
        activity.app.setScreenMode(1);
        activity.app.setRecordsMode(false);
        activity.refreshScreens();
    }
}
