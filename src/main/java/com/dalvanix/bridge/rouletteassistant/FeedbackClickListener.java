/*
 * Opens the feedback screen when the settings screen's feedback row is tapped, starting
 * ActivityFeedback from the SettingsActivity passed in at construction.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityFeedback.class);
        activity.startActivity(intent);
    }
}
