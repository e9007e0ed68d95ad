/*
 * Opens the about screen when the settings screen's about row is tapped, starting AboutActivity
 * from the SettingsActivity passed in at construction.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    AboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
