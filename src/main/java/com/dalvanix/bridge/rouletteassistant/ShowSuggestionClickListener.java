/*
 * Click handler for the suggestion image: it stores screen mode 2 on the activity's app object,
 * clears records mode, and then has the activity redraw; the refresh comes last so it sees both
 * changes.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.view.View;

/**
 * Implements logic for showing the suggestion screen
 */
class ShowSuggestionClickListener implements View.OnClickListener {
    final StatsActivity activity;

    ShowSuggestionClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    // Select screen mode 2 and switch records mode off
    @Override
    public void onClick(View v) {
        // As with the stats screen, picking the suggestion screen switches records mode off until
        // the records image is pressed again.
        activity.app.setScreenMode(2);
        activity.app.setRecordsMode(false);
        activity.refreshScreens();
    }
}
