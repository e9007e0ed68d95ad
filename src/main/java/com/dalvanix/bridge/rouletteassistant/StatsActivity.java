/*
 * Main screen: records winning numbers into the application's shared SpinHistory and shows them
 * three ways: a statistics table, a bet suggestion and an editable records list. The application's
 * mode flags decide which of the three is visible. onCreate looks up the views, builds the add,
 * update and reset dialogs once, and installs listener classes that call back into this activity's
 * package-private members. Changes to the history go through recordWinNumber or the reset
 * listener, which then redraw with refreshStats and refreshHistory. onStart refreshes again
 * whenever the activity becomes visible.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.a.e;
import android.support.v7.e.b;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.dalvanix.bridge.rouletteassistant.stats.BaseTracker;
import com.dalvanix.bridge.rouletteassistant.d.SpinHistory;
import com.dalvanix.bridge.rouletteassistant.view.RecordListAdapter;

public class StatsActivity extends e {

    /**
     * Each bet category has three views filled from the three-element array SpinHistory returns
     * for it: index 0 goes to the WinNumber view, 1 to the Percentage view and 2 to the
     * ContinueWin view.
     */
    private TextView smallWinNumber;
    private TextView smallWinPercentage;
    private TextView smallContinueWin;
    private TextView bigWinNumber;
    private TextView bigWinPercentage;
    private TextView bigContinueWin;
    private TextView evenWinNumber;
    private TextView evenWinPercentage;
    private TextView evenContinueWin;
    private TextView oddWinNumber;
    private TextView oddWinPercentage;
    private TextView oddContinueWin;
    private TextView redWinNumber;
    private TextView redWinPercentage;
    private TextView redContinueWin;
    private TextView blackWinNumber;
    private TextView blackWinPercentage;
    private TextView blackContinueWin;
    private TextView firstDozenWinNumber;
    private TextView firstDozenWinPercentage;
    private TextView firstDozenContinueWin;
    private TextView secondDozenWinNumber;
    private TextView secondDozenWinPercentage;
    private TextView secondDozenContinueWin;
    private TextView thirdDozenWinNumber;
    private TextView thirdDozenWinPercentage;
    private TextView thirdDozenContinueWin;
    private TextView firstColumnWinNumber;
    private TextView firstColumnWinPercentage;
    private TextView firstColumnContinueWin;
    private TextView secondColumnWinNumber;
    private TextView secondColumnWinPercentage;
    private TextView secondColumnContinueWin;
    private TextView thirdColumnWinNumber;
    private TextView thirdColumnWinPercentage;
    private TextView thirdColumnContinueWin;
    /**
     * Receives the text built from SpinHistory.getBestBet in refreshStats.
     */
    private TextView suggestion;

    /**
     * Set from app.getStats(), so this activity, its listeners and the application all work on one
     * history object.
     */
    SpinHistory stats;

    /**
     * Package-private so AddResultClickListener can show it; built once in createAddDialog.
     */
    AlertDialog addDialog;
    private AlertDialog resetDialog;
    private View statsScreen;
    private LinearLayout suggestionScreen;
    private LinearLayout recordsScreen;

    RouletteAssistantApplicaiton app;
    /**
     * Starts at zero, so the first back press is always more than 8000 ms later and only shows the
     * exit toast.
     */
    private long lastBackPressTime;
    /**
     * Replaced by a new adapter on every refreshHistory call, so refreshStats notifies whichever
     * adapter is current.
     */
    private ArrayAdapter historyAdapter;

    android.support.v7.e.a actionMode;
    /**
     * Built once in createUpdateDialog. UpdateConfirmClickListener dismisses it only after a valid
     * entry.
     */
    AlertDialog updateDialog;
    /**
     * Position of the record the action mode edits or deletes. Starts at -1 until a long click
     * selects a record.
     */
    int selectedRecord = -1;
    /**
     * Created during construction, before onCreate has looked up any views.
     */
    b actionCallback = new ActionModeCallback(this);

    /**
     * Builds the add-number dialog once from its own layout. The same input field goes to the
     * editor-action, cancel and show listeners, and EmptyDialogClickListener is set on OK.
     */
    private void createAddDialog(final Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_win_number, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(promptsView);

        final EditText userInput = (EditText) promptsView.findViewById(R.id.winNumberInput);
        userInput.setOnEditorActionListener(new WinNumberEditorActionListener(this, userInput));

        // Not cancelable, so a back press or a touch outside does not close the dialog; it closes
        // only through its buttons or code.
        builder
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), new EmptyDialogClickListener(this))
            .setNegativeButton(getString(R.string.cancel), new InputDialogCancelListener(this, userInput));

        addDialog = builder.create();

        // The OnShowListener fires on every show(), after the dialog's buttons have been created.
        addDialog.setOnShowListener(new InputDialogShowListener(this, userInput));
    }

    /**
     * Writes winNumber at position through replaceSpin, then redraws the statistics and the list.
     * UpdateConfirmClickListener passes selectedRecord as the position.
     */
    void recordWinNumber(String winNumber, int position) {
        stats.replaceSpin(winNumber, position);
        refreshStats();
        refreshHistory();
    }

    /**
     * Accepts "00" or integer text of at most two characters below 37; null gives false. For
     * example, "36" parses to 36 and passes, "37" fails the bound, "100" fails the length check
     * before parsing, and "ab" throws NumberFormatException, which is caught and leaves the result
     * false.
     */
    boolean isValidWinNumber(final String winNumber) {
        boolean result = false;

        if (winNumber != null && winNumber.length() < 3) {

            // check if it's 00
            if (winNumber.equals("00")) {
                result = true;
            } else {
                // make sure it is below 37
                try {
                    int parsedNumber = Integer.parseInt(winNumber);
                    if (parsedNumber < 37) {
                        result = true;
                    }
                } catch (Exception nfex) {
                    // winNumber is not an integer
                }
            }
        }

        return result;
    }

    /**
     * Mirrors the add dialog but edits an existing record. Its OK listener takes no action;
     * validation happens in UpdateConfirmClickListener, which UpdateDialogShowListener puts on the
     * positive button once the dialog shows.
     */
    private void createUpdateDialog(final Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_update_win_number, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(promptsView);

        final EditText userInput = (EditText) promptsView.findViewById(R.id.winNumberInput);
        userInput.setOnEditorActionListener(new UpdateEditorActionListener(this, userInput));

        builder
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new UpdateConfirmListener(this))
                .setNegativeButton(getString(R.string.cancel), new UpdateCancelListener(this, userInput));

        updateDialog = builder.create();
        // AlertDialog's own button handling dismisses the dialog after a click. Taking over the
        // positive button at show time lets invalid input keep the dialog open with an error.
        updateDialog.setOnShowListener(new UpdateDialogShowListener(this, userInput));

    }

    /**
     * Builds the reset confirmation: Yes clears the history through ResetConfirmListener, and No
     * only cancels.
     */
    private void createResetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.message_reset_title));
        builder.setMessage(getString(R.string.message_reset))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new ResetConfirmListener(this))
                .setNegativeButton(getString(R.string.no), new ResetCancelListener(this));
        this.resetDialog = builder.create();

    }

    /**
     * Caches every statistics TextView once. It must run after setContentView and before
     * refreshStats, which uses these fields directly.
     */
    private void findViews()
    {
        this.smallWinNumber = (TextView)this.findViewById(R.id.small_win_number);
        this.smallWinPercentage = (TextView)this.findViewById(R.id.small_win_percentage);
        this.smallContinueWin = (TextView)this.findViewById(R.id.small_continue_win);

        this.bigWinNumber = (TextView)this.findViewById(R.id.big_win_number);
        this.bigWinPercentage = (TextView)this.findViewById(R.id.big_win_percentage);
        this.bigContinueWin = (TextView)this.findViewById(R.id.big_continue_win);

        this.evenWinNumber = (TextView)this.findViewById(R.id.even_win_number);
        this.evenWinPercentage = (TextView)this.findViewById(R.id.even_win_percentage);
        this.evenContinueWin = (TextView)this.findViewById(R.id.even_continue_win);

        this.oddWinNumber = (TextView)this.findViewById(R.id.odd_win_number);
        this.oddWinPercentage = (TextView)this.findViewById(R.id.odd_win_percentage);
        this.oddContinueWin = (TextView)this.findViewById(R.id.odd_continue_win);

        this.redWinNumber = (TextView)this.findViewById(R.id.red_win_number);
        this.redWinPercentage = (TextView)this.findViewById(R.id.red_win_percentage);
        this.redContinueWin = (TextView)this.findViewById(R.id.red_continue_win);

        this.blackWinNumber = (TextView)this.findViewById(R.id.black_win_number);
        this.blackWinPercentage = (TextView)this.findViewById(R.id.black_win_percentage);
        this.blackContinueWin = (TextView)this.findViewById(R.id.black_continue_win);

        this.firstDozenWinNumber = (TextView)this.findViewById(R.id.first_dozen_win_number);
        this.firstDozenWinPercentage = (TextView)this.findViewById(R.id.first_dozen_win_percentage);
        this.firstDozenContinueWin = (TextView)this.findViewById(R.id.first_dozen_continue_win);

        this.secondDozenWinNumber = (TextView)this.findViewById(R.id.second_dozen_win_number);
        this.secondDozenWinPercentage = (TextView)this.findViewById(R.id.second_dozen_win_percentage);
        this.secondDozenContinueWin = (TextView)this.findViewById(R.id.second_dozen_continue_win);

        this.thirdDozenWinNumber = (TextView)this.findViewById(R.id.third_dozen_win_number);
        this.thirdDozenWinPercentage = (TextView)this.findViewById(R.id.third_dozen_win_percentage);
        this.thirdDozenContinueWin = (TextView)this.findViewById(R.id.third_dozen_continue_win);

        this.firstColumnWinNumber = (TextView)this.findViewById(R.id.first_column_win_number);
        this.firstColumnWinPercentage = (TextView)this.findViewById(R.id.first_column_win_percentage);
        this.firstColumnContinueWin = (TextView)this.findViewById(R.id.first_column_continue_win);

        this.secondColumnWinNumber = (TextView)this.findViewById(R.id.second_column_win_number);
        this.secondColumnWinPercentage = (TextView)this.findViewById(R.id.second_column_win_percentage);
        this.secondColumnContinueWin = (TextView)this.findViewById(R.id.second_column_continue_win);

        this.thirdColumnWinNumber = (TextView)this.findViewById(R.id.third_column_win_number);
        this.thirdColumnWinPercentage = (TextView)this.findViewById(R.id.third_column_win_percentage);
        this.thirdColumnContinueWin = (TextView)this.findViewById(R.id.third_column_continue_win);

        this.suggestion = (TextView)this.findViewById(R.id.suggestion);
    }

    /**
     * Copies each category's three strings into its row, builds the suggestion text and notifies
     * the history adapter. historyAdapter must already exist, which holds because onCreate calls
     * refreshHistory before onStart reaches this method.
     */
    final void refreshStats() {

        //refresh all the columns
        String[] lowStats = stats.getLowStats();
        smallWinNumber.setText(lowStats[0]);
        smallWinPercentage.setText(lowStats[1]);
        smallContinueWin.setText(lowStats[2]);

        String[] highStats = stats.getHighStats();
        bigWinNumber.setText(highStats[0]);
        bigWinPercentage.setText(highStats[1]);
        bigContinueWin.setText(highStats[2]);

        String[] evenStats = stats.getEvenStats();
        evenWinNumber.setText(evenStats[0]);
        evenWinPercentage.setText(evenStats[1]);
        evenContinueWin.setText(evenStats[2]);

        String[] oddStats = stats.getOddStats();
        oddWinNumber.setText(oddStats[0]);
        oddWinPercentage.setText(oddStats[1]);
        oddContinueWin.setText(oddStats[2]);

        String[] redStats = stats.getRedStats();
        redWinNumber.setText(redStats[0]);
        redWinPercentage.setText(redStats[1]);
        redContinueWin.setText(redStats[2]);

        String[] blackStats = stats.getBlackStats();
        blackWinNumber.setText(blackStats[0]);
        blackWinPercentage.setText(blackStats[1]);
        blackContinueWin.setText(blackStats[2]);

        String[] oneToTwelveStats = stats.getFirstDozenStats();
        firstDozenWinNumber.setText(oneToTwelveStats[0]);
        firstDozenWinPercentage.setText(oneToTwelveStats[1]);
        firstDozenContinueWin.setText(oneToTwelveStats[2]);

        String[] thirteenToTwentyFourStats = stats.getSecondDozenStats();
        secondDozenWinNumber.setText(thirteenToTwentyFourStats[0]);
        secondDozenWinPercentage.setText(thirteenToTwentyFourStats[1]);
        secondDozenContinueWin.setText(thirteenToTwentyFourStats[2]);

        String[] twentyFiveToThirtySixStats = stats.getThirdDozenStats();
        thirdDozenWinNumber.setText(twentyFiveToThirtySixStats[0]);
        thirdDozenWinPercentage.setText(twentyFiveToThirtySixStats[1]);
        thirdDozenContinueWin.setText(twentyFiveToThirtySixStats[2]);

        String[] firstColumnStats = stats.getColumn1Stats();
        firstColumnWinNumber.setText(firstColumnStats[0]);
        firstColumnWinPercentage.setText(firstColumnStats[1]);
        firstColumnContinueWin.setText(firstColumnStats[2]);

        String[] secondColumnStats = stats.getColumn2Stats();
        secondColumnWinNumber.setText(secondColumnStats[0]);
        secondColumnWinPercentage.setText(secondColumnStats[1]);
        secondColumnContinueWin.setText(secondColumnStats[2]);

        String[] thirdColumnStats = stats.getColumn3Stats();
        thirdColumnWinNumber.setText(thirdColumnStats[0]);
        thirdColumnWinPercentage.setText(thirdColumnStats[1]);
        thirdColumnContinueWin.setText(thirdColumnStats[2]);

        // The suggestion depends on the best bet's stake. A stake of 1 fills _A_ with the bet's
        // toString(), 2 to 32 also fills _C_ with the stake, and above 32 uses a fixed message. A
        // null bet or a stake of 0 or below keeps the no-suggestion text. For example, a stake of
        // 4 gives suggestion_content_2 with _C_ replaced by "4".
        BaseTracker bestBet = stats.getBestBet();
        String suggestionText = getString(R.string.no_suggestion);
        if (bestBet != null) {
            int betCount = bestBet.getStake();
            String betTypeName = bestBet.toString();
            if (betCount == 1) {
                suggestionText = this.getString(R.string.suggestion_content_1).replace("_A_", betTypeName);
            } else if (betCount > 32) {
                suggestionText = this.getString(R.string.suggestion_content_3);
            } else if (betCount > 1) {
                suggestionText = this.getString(R.string.suggestion_content_2).replace("_C_", "" + betCount).replace("_A_", betTypeName);
            }
        }
        suggestion.setText(suggestionText);

        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one screen and sets a matching title. Records mode takes precedence over the stored
     * stats or suggestion mode.
     */
    final void refreshScreens() {
        if (app.isRecordsMode()) {
            recordsScreen.setVisibility(View.VISIBLE);
            statsScreen.setVisibility(View.GONE);
            suggestionScreen.setVisibility(View.GONE);
            setTitle(getString(R.string.title_records_screen));
        } else {
            // If the stored mode is neither 1 nor 2, the stats and suggestion visibility and the
            // title stay as they were; only the records screen is hidden.
            if (app.isStatsMode()) {
                statsScreen.setVisibility(View.VISIBLE);
                suggestionScreen.setVisibility(View.GONE);
                setTitle(getString(R.string.title_stats_screen));
            } else if (app.isSuggestionMode()) {
                statsScreen.setVisibility(View.GONE);
                suggestionScreen.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.title_suggestion_screen));
            }
            recordsScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter over stats.getRecords() instead of reusing the old one, then
     * reattaches the long-click listener to the list.
     */
    final void refreshHistory() {
        ListView playHistory = (ListView) findViewById(R.id.history_number_list);
        historyAdapter = new RecordListAdapter(this, R.layout.record_list_row, stats.getRecords());
        playHistory.setAdapter(historyAdapter);
        playHistory.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    /**
     * A press more than 8000 ms after the last recorded press only shows the exit toast and stores
     * its time. A press within that window goes to the home screen and ends the process. For
     * example, presses at 10000 and 15000 ms exit, while presses at 10000 and 19000 ms show the
     * toast twice.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 8000) { // press back again within 8 secs to exit
            lastBackPressTime = currentTime;
            Toast.makeText(getApplicationContext(), getString(R.string.message_exit), Toast.LENGTH_LONG).show();
        } else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The home intent has to be started before killProcess, since nothing after that call
            // runs.
            startActivity(startMain);
            Process.killProcess(Process.myPid());
        }

    }

    /**
     * Setup order matters: views and dialogs are created before refreshHistory and refreshScreens,
     * and onStart follows with refreshStats.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_stats);

        // stats must come from the application before the dialogs, listeners and refreshHistory
        // use it.
        app = (RouletteAssistantApplicaiton) getApplication();
        stats = app.getStats();
        // statsScreen is declared as a View, so this cast only checks the layout's view type.
        statsScreen = (ScrollView) findViewById(R.id.stats_screen);
        suggestionScreen = (LinearLayout) findViewById(R.id.suggestion_screen);
        recordsScreen = (LinearLayout) findViewById(R.id.records_screen);

        ImageView addResult = (ImageView) findViewById(R.id.add_result);
        addResult.setOnClickListener(new AddResultClickListener(this));

        ImageView showStats = (ImageView) findViewById(R.id.show_stats);
        showStats.setOnClickListener(new ShowStatsClickListener(this));

        ImageView showSuggestion = (ImageView) findViewById(R.id.show_suggestion);
        showSuggestion.setOnClickListener(new ShowSuggestionClickListener(this));

        ImageView showRecords = (ImageView) findViewById(R.id.show_records);
        showRecords.setOnClickListener(new ShowRecordsClickListener(this));

        ImageView showHelp = (ImageView) findViewById(R.id.show_help);
        showHelp.setOnClickListener(new HelpClickListener(this));

        // findViews must run before refreshStats in onStart, which reads every cached TextView.
        findViews();

        createAddDialog(this);
        createUpdateDialog(this);
        createResetDialog(this);
        refreshHistory();
        refreshScreens();

        // Each of the three screens has its own AdView, and all three are handled here whichever
        // screen is visible.
        AdView statsAdView = (AdView) findViewById(R.id.adView_stats_screen);
        statsAdView.a(new f_2().a());

        AdView suggestionAdView = (AdView) findViewById(R.id.adView_suggest_screen);
        suggestionAdView.a(new f_2().a());

        AdView recordsAdView = (AdView) findViewById(R.id.adView_record_screen);
        recordsAdView.a(new f_2().a());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_stats, menu);
        return true;
    }

    /**
     * Returns true for the settings and reset items, which it handles itself. Any other item is
     * passed to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_reset) {
            // This only asks for confirmation; the clearing happens in ResetConfirmListener.
            this.resetDialog.show();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Runs on every return to the activity, so the statistics and the visible screen reflect
     * history or mode changes made while it was hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshStats();
        refreshScreens();
    }

}
