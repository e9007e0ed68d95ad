/*
 * Opens the add-result dialog that StatsActivity builds once in createAddDialog whenever the add
 * button is tapped.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.view.View;
import android.view.WindowManager;

class AddResultClickListener implements View.OnClickListener {

    final StatsActivity activity;

    AddResultClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDialog.show();
        // Forces the soft keyboard to stay visible so the winning number can be typed straight
        // away.
        activity.addDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
