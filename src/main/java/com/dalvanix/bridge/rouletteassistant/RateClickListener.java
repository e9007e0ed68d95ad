/*
 * Click handler for the rate row in settings: it builds a view intent on the market scheme whose
 * id is the running package name, and starts it from the held activity.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store. It keeps the activity only to start the intent from it.
 */
class RateClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    RateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
