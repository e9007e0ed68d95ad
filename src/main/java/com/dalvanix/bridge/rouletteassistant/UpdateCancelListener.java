/*
 * Handles the update dialog's Cancel button: it cancels the dialog, then hides the soft keyboard
 * using the input field from the same dialog.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final StatsActivity activity;
    final EditText editText;

    UpdateCancelListener(StatsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        // Hide the keybroad
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a window token from a view in the focused window, which is why
        // the input field is passed in.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
