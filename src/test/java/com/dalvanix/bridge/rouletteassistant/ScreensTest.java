/*
 * Drives StatsActivity under Robolectric as a user would: each test builds a fresh activity,
 * presses views, dialog buttons and menu items, and then reads visible texts, visibility and the
 * recorded history back. Clicks are followed by idling the main looper so posted work has finished
 * before the assertions. Spins go in through the add dialog, and the history lists them newest
 * first, which every expected list string relies on. Screens opened by intent are built from the
 * recorded intent with next.
 */
package com.dalvanix.bridge.rouletteassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * One test for each thing the app does, pressing what a user presses on the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * A new activity, built and set up by start before each test.
     */
    private StatsActivity activity;

    @Before
    public void start() {
        // setup runs the create, start and resume steps, so screens and dialogs exist before a
        // test touches them.
        activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper; clicks and dialog buttons can post work that
        // would otherwise still be pending when a test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(String id) {
        // Looks the id up by its resource name, so tests can build ids such as red_win_number from
        // a bet name; an unknown name yields 0.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(res)).getText().toString();
    }

    private void assertScreen(int shown, int title) {
        // Exactly one of the three screens must be VISIBLE; the other two must be GONE, not merely
        // INVISIBLE, and the title must match the shown screen.
        for (int id : new int[] {R.id.stats_screen, R.id.suggestion_screen, R.id.records_screen}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(activity.getString(title), activity.getTitle());
    }

    private EditText field(AlertDialog dialog) {
        // The add and update dialogs use the same input id, so this serves both.
        return (EditText) dialog.findViewById(R.id.winNumberInput);
    }

    private EditText openAdd() {
        click(R.id.add_result);
        // addDialog is read after the click, since the click is what shows it.
        return field(activity.addDialog);
    }

    private void add(String... numbers) {
        for (String number : numbers) {
            // Each number gets its own dialog opening and OK press, so spins enter oldest first
            // and appear newest first in records.
            openAdd().setText(number);
            activity.addDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private InputMethodManager showKeyboard(EditText field) {
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // Shown first so a test can check that closing the dialog hides the keyboard again.
        imm.showSoftInput(field, 0);
        return imm;
    }

    private String records() {
        // Newest first: adding 1, 2, 3 gives "[3, 2, 1]".
        return activity.stats.getRecords().toString();
    }

    private ListView showRecords() {
        click(R.id.show_records);
        // Records mode has to be on before the list has rows to press.
        return (ListView) activity.findViewById(R.id.history_number_list);
    }

    private boolean longClick(ListView list, int position) {
        // Idles first so pending main-thread work runs and the rows exist before getChildAt;
        // returns whether the long click was consumed.
        idle();
        return list.getChildAt(position).performLongClick();
    }

    private void actionItem(int id) {
        activity.actionCallback.a(activity.actionMode, new RoboMenuItem(id));
    }

    private int savedScreenMode() {
        // Reads the stored screen mode from the _settings preferences; 0 means no mode has been
        // stored.
        return activity.getSharedPreferences("_settings", 0).getInt("screen_mode", 0);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is fetched
        // once, in start order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent gives the new screen whatever extras the caller put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startOpensStatsScreenOnFreshHistory() {
        RouletteAssistantApplicaiton app = (RouletteAssistantApplicaiton) activity.getApplication();
        assertTrue(app.getStats().getRecords().isEmpty());
        assertTrue(app.isStatsMode());
        assertFalse(app.isRecordsMode());
        assertScreen(R.id.stats_screen, R.string.title_stats_screen);
        // With zero spins the red rate is shown as 0.0%.
        assertEquals("0.0%", text("red_win_percentage"));
    }

    @Test
    public void okRecordsNumberClearsFieldHidesKeyboardAndCloses() {
        // Two earlier spins show that OK puts the new one at the front.
        add("7", "00");
        EditText field = openAdd();
        field.setText("36");
        InputMethodManager imm = showKeyboard(field);
        activity.addDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("[36, 00, 7]", records());
        // 7 and 36 are red and 00 is not, so the red count is 2 once 36 is in.
        assertEquals("2", text("red_win_number"));
        assertEquals("", field.getText().toString());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(activity.addDialog.isShowing());
    }

    @Test
    public void okWithInvalidNumberShowsErrorAndKeepsDialogOpen() {
        EditText field = openAdd();
        // 37 is out of range, so OK must leave the history empty and the dialog open.
        field.setText("37");
        activity.addDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.message_enter_win_number_error), field.getError().toString());
        assertTrue(activity.addDialog.isShowing());
        assertEquals("[]", records());
    }

    @Test
    public void doneKeyRejectsInvalidThenRecordsValidNumber() {
        EditText field = openAdd();
        field.setText("abc");
        // A non-number is refused through the keyboard Done action the same way as through OK.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(field.getError());
        assertTrue(activity.addDialog.isShowing());

        field.setText("5");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("[5]", records());
        assertEquals("1", text("red_win_number"));
        assertEquals("", field.getText().toString());
        assertFalse(activity.addDialog.isShowing());
    }

    @Test
    public void cancelRecordsNothingHidesKeyboardAndCloses() {
        EditText field = openAdd();
        field.setText("5");
        InputMethodManager imm = showKeyboard(field);
        // Cancel records nothing even though the field holds a valid 5.
        activity.addDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[]", records());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(activity.addDialog.isShowing());
    }

    @Test
    public void statsShowHitsRateAndStreakOfEveryOutsideBet() {
        add("1", "2", "3");
        // Each row reads hits, rate and streak, where a positive streak counts wins in a row and a
        // negative one losses in a row. With spins 1, 2, 3 the last spin is 3: red hit on 1 and 3,
        // and 3 won, so its streak is 1; the first column hit on 1 and then missed twice, hence
        // -2; big missed all three, hence -3.
        String[][] rows = {
                {"small", "3 100.0% 3"}, {"big", "0 0.0% -3"},
                {"even", "1 33.3% -1"}, {"odd", "2 66.7% 1"},
                {"red", "2 66.7% 1"}, {"black", "1 33.3% -1"},
                {"first_dozen", "3 100.0% 3"}, {"second_dozen", "0 0.0% -3"}, {"third_dozen", "0 0.0% -3"},
                {"first_column", "1 33.3% -2"}, {"second_column", "1 33.3% -1"}, {"third_column", "1 33.3% 1"}};
        for (String[] row : rows) {
            assertEquals(row[0], row[1], text(row[0] + "_win_number") + " " + text(row[0] + "_win_percentage")
                    + " " + text(row[0] + "_continue_win"));
        }
    }

    @Test
    public void statsImageShowsStatsScreenAndSavesMode() {
        // Passing through suggestion and records first shows that the stats image both switches
        // the mode and turns records mode off.
        click(R.id.show_suggestion);
        click(R.id.show_records);
        click(R.id.show_stats);
        assertEquals(1, savedScreenMode());
        assertFalse(activity.app.isRecordsMode());
        assertScreen(R.id.stats_screen, R.string.title_stats_screen);
    }

    @Test
    public void suggestionImageShowsBestBetAndSavesMode() {
        // Before any spin there is no suggestion.
        assertEquals(activity.getString(R.string.no_suggestion), text("suggestion"));
        add("0");
        click(R.id.show_suggestion);
        assertEquals(2, savedScreenMode());
        assertScreen(R.id.suggestion_screen, R.string.title_suggestion_screen);
        assertEquals("Bet 1 unit on 1-18", text("suggestion"));
    }

    @Test
    public void suggestionNamesStakeAndStopsAbove32() {
        // Three zeros raise the stake to 3, matching the 1, 1, 3 stakes that RulesTest checks;
        // after seven zeros the screen shows the suggestion_content_3 text instead of a stake.
        add("0", "0", "0");
        assertEquals("Bet 3 units on 1-18", text("suggestion"));
        add("0", "0", "0", "0");
        assertEquals(activity.getString(R.string.suggestion_content_3), text("suggestion"));
    }

    @Test
    public void recordsListSpinsNewestFirstInTheirColours() {
        add("1", "2", "00");
        ListView list = showRecords();
        assertTrue(activity.app.isRecordsMode());
        assertScreen(R.id.records_screen, R.string.title_records_screen);
        // Newest first, 00 then 2 then 1; 1 is drawn red, while 2 and 00 are drawn black.
        String[] labels = {"00", "2", "1"};
        int[] colours = {Color.BLACK, Color.BLACK, Color.RED};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView number = (TextView) list.getChildAt(i).findViewById(R.id.record_number);
            assertEquals(labels[i], number.getText().toString());
            assertEquals(colours[i], number.getCurrentTextColor());
        }
    }

    @Test
    public void longClickOpensOneActionModeWithEditAndDelete() {
        add("1", "2", "3");
        ListView list = showRecords();
        assertTrue(longClick(list, 1));
        assertNotNull(activity.actionMode);
        // A second long click while the mode is open returns false and leaves selectedRecord at 1.
        assertFalse(longClick(list, 2));
        assertEquals(1, activity.selectedRecord);

        Menu menu = new RoboMenu(activity);
        activity.actionCallback.a(activity.actionMode, menu);
        assertEquals(activity.getString(R.string.action_edit), menu.findItem(R.id.action_edit).getTitle());
        assertEquals(activity.getString(R.string.action_delete), menu.findItem(R.id.action_delete).getTitle());

        activity.actionMode.c();
        assertNull(activity.actionMode);
    }

    @Test
    public void deleteRemovesSpinAndReplaysHistory() {
        add("1", "2", "3");
        ListView list = showRecords();
        longClick(list, 1);
        actionItem(R.id.action_delete);
        // Position 1 of [3, 2, 1] is 2, the only black spin, so after deleting it the black count
        // is 0 and the list has two rows; deleting also closes the action mode.
        assertEquals("[3, 1]", records());
        assertEquals("0", text("black_win_number"));
        assertEquals(2, list.getAdapter().getCount());
        assertNull(activity.actionMode);
    }

    @Test
    public void editOkReplacesSpinAndRejectsInvalidNumber() {
        add("1", "2", "3");
        longClick(showRecords(), 0);
        actionItem(R.id.action_edit);
        idle();
        assertTrue(activity.updateDialog.isShowing());
        assertNull(activity.actionMode);

        EditText field = field(activity.updateDialog);
        // The update dialog applies the same range check as the add dialog: 37 is refused and the
        // dialog stays open.
        field.setText("37");
        activity.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.message_enter_win_number_error), field.getError().toString());
        assertTrue(activity.updateDialog.isShowing());

        // Position 0 is the newest spin, 3; once it becomes 36, the big count is 1, since 1 and 2
        // are small.
        field.setText("36");
        activity.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("[36, 2, 1]", records());
        assertEquals("1", text("big_win_number"));
        assertEquals("", field.getText().toString());
        assertFalse(activity.updateDialog.isShowing());
    }

    @Test
    public void editDoneReplacesSpinAndCancelChangesNothing() {
        add("1", "2", "3");
        ListView list = showRecords();
        // Position 2 is the oldest spin, 1; an empty field is refused, and 00 then replaces it,
        // giving [3, 2, 00].
        longClick(list, 2);
        actionItem(R.id.action_edit);
        idle();
        EditText field = field(activity.updateDialog);
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(field.getError());
        field.setText("00");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("[3, 2, 00]", records());
        assertFalse(activity.updateDialog.isShowing());

        longClick(list, 0);
        actionItem(R.id.action_edit);
        idle();
        field.setText("4");
        // A second edit that ends in Cancel leaves the history as it was, though the field held 4.
        activity.updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[3, 2, 00]", records());
        assertFalse(activity.updateDialog.isShowing());
    }

    @Test
    public void resetAsksAndOnlyYesClearsHistory() {
        add("0", "1");
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reset asks first; No keeps both spins.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[1, 0]", records());

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        // The dialog fetched the first time is pressed again, so the second reset must show that
        // same dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("[]", records());
        // Yes empties the history, and every screen returns to its start state: zero counts, no
        // suggestion and an empty list.
        assertEquals("0", text("red_win_number"));
        assertEquals(activity.getString(R.string.no_suggestion), text("suggestion"));
        assertEquals(0, showRecords().getAdapter().getCount());
    }

    private SettingsActivity openSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        return next(activity, SettingsActivity.class);
    }

    @Test
    public void settingsListsTappableAboutRateAndFeedback() {
        SettingsActivity settings = openSettings();
        // Each settings row is only checked for a click handler here; the tests below press them.
        assertTrue(settings.findViewById(R.id.aboutlayout).hasOnClickListeners());
        assertTrue(settings.findViewById(R.id.ratelayout).hasOnClickListeners());
        assertTrue(settings.findViewById(R.id.feedbacklayout).hasOnClickListeners());
    }

    @Test
    public void aboutOpensWithUpArrow() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.aboutlayout).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        // The about text is the first child of the content view.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
        assertTrue((about.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void rateOpensStorePageOfThisApp() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.ratelayout).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page id must be this app's own package name, since RateClickListener builds it
        // from getPackageName.
        assertEquals("market://details?id=com.dalvanix.bridge.rouletteassistant", intent.getDataString());
    }

    @Test
    public void feedbackShowsTappableMailLink() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.feedbacklayout).performClick();
        TextView detail = (TextView) next(settings, ActivityFeedback.class).findViewById(R.id.feedback_detail_1);
        URLSpan[] links = ((Spanned) detail.getText()).getSpans(0, detail.length(), URLSpan.class);
        assertEquals("mailto:feedback@mail.example", links[0].getURL());
        assertEquals("Tell us what you think of the app: feedback@mail.example", detail.getText().toString());
        // Without LinkMovementMethod the mail span would be drawn but would not respond to taps.
        assertTrue(detail.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void helpShowsSectionOfCurrentMode() {
        int[] sections = {R.id.help_stats_screen, R.id.help_suggest_screen, R.id.help_record_screen};
        int[] images = {R.id.show_stats, R.id.show_suggestion, R.id.show_records};
        // Index i pairs each screen image with the one help section that must be visible after
        // that image is chosen.
        for (int i = 0; i < 3; i++) {
            click(images[i]);
            click(R.id.show_help);
            HelpActivity help = next(activity, HelpActivity.class);
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, help.findViewById(sections[j]).getVisibility());
            }
        }
    }

    private static void assertUpGoesTo(Activity screen, Class<? extends Activity> parent) {
        // The home item must be handled, and the parent intent that Up navigation uses must name
        // the expected screen.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(parent.getName(), screen.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void upArrowLeadsToParentScreen() {
        // Help and settings lead back to the main screen, while about and feedback lead back to
        // settings.
        click(R.id.show_help);
        assertUpGoesTo(next(activity, HelpActivity.class), StatsActivity.class);
        SettingsActivity settings = openSettings();
        assertUpGoesTo(settings, StatsActivity.class);
        settings.findViewById(R.id.aboutlayout).performClick();
        assertUpGoesTo(next(settings, AboutActivity.class), SettingsActivity.class);
        settings.findViewById(R.id.feedbacklayout).performClick();
        assertUpGoesTo(next(settings, ActivityFeedback.class), SettingsActivity.class);
    }

    @Test
    public void backTwiceGoesHomeAndEndsProcess() {
        // The first back press only shows the exit toast; nothing is started and the process stays
        // alive.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.message_exit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // The second press starts the home screen and kills the process.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void savedScreenModeComesBackOnRestart() {
        add("5");
        click(R.id.show_suggestion);
        click(R.id.show_records);
        // The app's onCreate runs again and a new activity is built: the history comes back empty
        // and the records flag is not kept, while the saved screen mode 2 reopens the suggestion
        // screen.
        activity.app.onCreate();
        activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
        assertTrue(activity.stats.getRecords().isEmpty());
        assertScreen(R.id.suggestion_screen, R.string.title_suggestion_screen);
    }

    @Test
    public void everyAdViewLoadsItsRequest() {
        int[] ads = {R.id.adView_stats_screen, R.id.adView_suggest_screen, R.id.adView_record_screen};
        for (int id : ads) {
            // The three screen ad views, and below the help screen's ad view, must each have been
            // given a request.
            assertNotNull(((AdView) activity.findViewById(id)).request);
        }
        click(R.id.show_help);
        assertNotNull(((AdView) next(activity, HelpActivity.class).findViewById(R.id.adView_help_screen)).request);
    }

    @Test
    public void winNumberIsZeroToThirtySixOrDoubleZero() {
        // The valid edge values are 0, 36 and 00; 37, 100, text, empty and null are refused, so
        // null must return false rather than throw.
        for (String valid : new String[] {"00", "0", "36"}) {
            assertTrue(valid, activity.isValidWinNumber(valid));
        }
        for (String invalid : new String[] {"37", "100", "abc", "", null}) {
            assertFalse(invalid, activity.isValidWinNumber(invalid));
        }
    }
}
