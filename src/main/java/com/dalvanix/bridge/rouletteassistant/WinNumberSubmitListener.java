package com.dalvanix.bridge.rouletteassistant;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Implements submit event handler for the add-new-winning-
 * number dialog.
 */
class WinNumberSubmitListener implements View.OnClickListener {
    /**
     * Reaches the activity and input field through the show listener that created it.
     */
    final InputDialogShowListener listener;

    WinNumberSubmitListener(InputDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Follows the same steps as the Done key path, but also hides the keyboard before
        // dismissing.
        String userInput = listener.text.getText().toString();

        // Check validity of entered win-number
        if (listener.activity.isValidWinNumber(userInput)) {
            // Attempt to add the submitted number to the stats
            boolean didSubmit = listener.activity.stats.addSpin(userInput.trim());

            // Only update the UI if the number was stored
            if (didSubmit) {
                // Refresh UI with latest stat results
                listener.activity.refreshStats();

                // Reset number input for the next winning num submission
                listener.text.setText("");

                // Hide the soft keyboard before dismissing the dialog
                InputMethodManager inputMgr = (InputMethodManager) listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before dismiss, while the input field is still attached
                // to the dialog window.
                inputMgr.hideSoftInputFromWindow(listener.text.getWindowToken(), 0);

                // Close the input dialog
                listener.activity.addDialog.dismiss();
            }
        }
        else {
            // Notify user of invalid input and keep window open
            listener.text.setError(listener.activity.getString(R.string.message_enter_win_number_error));
        }
    }
}
