/*
 * Validates and applies an edited record. UpdateDialogShowListener sets it as the positive
 * button's click handler and passes itself in, and both the input field and the activity are
 * reached through that owner.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class UpdateConfirmClickListener implements View.OnClickListener {

    final UpdateDialogShowListener owner;

    UpdateConfirmClickListener(UpdateDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String newWinNumber = owner.editText.getText().toString();
        // Valid input replaces the record at selectedRecord, clears the field for the next use,
        // dismisses the dialog and hides the keyboard. Invalid input leaves the dialog open with
        // an error on the field.
        if (owner.activity.isValidWinNumber(newWinNumber)) {
            owner.activity.recordWinNumber(newWinNumber, owner.activity.selectedRecord);
            owner.editText.setText("");
            owner.activity.updateDialog.dismiss();

            // Hide the keybroad
            InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(owner.editText.getWindowToken(), 0);
        } else {
            owner.editText.setError(owner.activity.getString(R.string.message_enter_win_number_error));
        }
    }
}
