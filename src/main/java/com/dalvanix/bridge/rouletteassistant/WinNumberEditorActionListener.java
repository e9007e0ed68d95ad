package com.dalvanix.bridge.rouletteassistant;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Implements soft keyboard "submit" event listener
 */
class WinNumberEditorActionListener implements TextView.OnEditorActionListener {
    final StatsActivity activity;
    final EditText text;

    WinNumberEditorActionListener(StatsActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    /**
     * Returns true only when a number was stored. Invalid or rejected input returns false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean didSubmit = false;
        String userInput;

        // Only the Done action is handled. Other IME actions fall through and return false.
        switch(actionId) {
            case EditorInfo.IME_ACTION_DONE:
                userInput = text.getText().toString();

                if (activity.isValidWinNumber(userInput)) {
                    // The number is trimmed only after validation. If addSpin returns false,
                    // the dialog stays open and the text is kept.
                    didSubmit = activity.stats.addSpin(userInput.trim());

                    if (didSubmit) {
                        // Refresh UI with latest stat results
                        activity.refreshStats();

                        // Reset number input for the next winning num submission
                        text.setText("");

                        // Close the input dialog
                        activity.addDialog.dismiss();
                    }
                }
                else {
                    // Notify user of invalid input
                    text.setError(activity.getString(R.string.message_enter_win_number_error));
                }
              break;
        }

        return didSubmit;
    }
}
