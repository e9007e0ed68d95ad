/*
 * Runs when the keyboard action fires in the edit dialog: the field text is checked by the
 * activity, then either written over the record at the activity's selectedRecord or marked with an
 * error on the field.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Handles the keyboard Done action in the update dialog. Valid input is recorded against
 * selectedRecord and closes the dialog; invalid input keeps it open with an error.
 */
class UpdateEditorActionListener implements  TextView.OnEditorActionListener {

    final StatsActivity activity;
    final EditText editText;

    UpdateEditorActionListener(StatsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        switch (actionId) {
            // Any other action returns false, so the system still handles it.
            case EditorInfo.IME_ACTION_DONE:
                String newWinNumber = editText.getText().toString();
                if (activity.isValidWinNumber(newWinNumber)) {
                    // selectedRecord is read when the action fires, so it must still hold the
                    // position chosen by the long click that opened the dialog.
                    activity.recordWinNumber(newWinNumber, activity.selectedRecord);
                    // Clearing the field means the dialog starts empty the next time it is shown.
                    editText.setText("");
                    activity.updateDialog.dismiss();
                } else {
                    editText.setError(activity.getString(R.string.message_enter_win_number_error));
                }
                // Set on both branches, so a rejected input also marks the Done action as
                // consumed.
                handled = true;
                break;
        }

        return handled;
    }
}
