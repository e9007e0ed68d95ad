/*
 * Stand-in for the support library's action mode callback, under the one-letter names the app
 * implements.
 */
package android.support.v7.e;

import android.view.Menu;
import android.view.MenuItem;

public interface b {

    /** The action mode is created; fills its menu. */
    boolean a(a mode, Menu menu);

    /** The action mode is refreshed. */
    boolean b(a mode, Menu menu);

    /** An item of the action mode was clicked. */
    boolean a(a mode, MenuItem item);

    /** The action mode ended. */
    void a(a mode);
}
