/*
 * Stand-in for the support library's action mode, under the one-letter name the app calls: it
 * wraps the framework's ActionMode and hands the framework's callbacks on to the app's b.
 */
package android.support.v7.e;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class a implements ActionMode.Callback {

    private final b callback;
    private ActionMode mode;

    public a(b callback) {
        this.callback = callback;
    }

    /**
     * The menu inflater of this action mode.
     */
    public MenuInflater a() {
        return mode.getMenuInflater();
    }

    /**
     * Finishes this action mode.
     */
    public void c() {
        mode.finish();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.mode = mode;
        return callback.a(this, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.b(this, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.a(this, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback.a(this);
    }
}
