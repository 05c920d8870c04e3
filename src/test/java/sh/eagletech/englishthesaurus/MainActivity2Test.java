/*
 * Robolectric tests that drive the main screen through App's helpers: they start the activity,
 * switch drawer screens with App.open, follow the activities it starts and read the last toast.
 * Each test seeds or reads MyDatabase through App.database() before or after acting, so stored
 * settings, favourites, history and the premium flag decide what the screens show. The two
 * list-screen tests share listScreen, which expects exactly three seeded words. The remove-ads
 * tests share removeAds to reach the switch on the settings screen. The ad tests check that banner
 * containers hold an AdView only for unpaid users, and that the MainActivity2 tag gets a log only
 * when the interstitial load is attempted.
 */
package sh.eagletech.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import sh.eagletech.englishthesaurus.ui.favourite.FavouriteFragment;
import sh.eagletech.englishthesaurus.ui.history.HistoryFragment;
import sh.eagletech.englishthesaurus.ui.home.HomeFragment;
import sh.eagletech.englishthesaurus.ui.setting.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * Returns whatever fragment currently fills fragment_container, which is how each test tells
     * which drawer screen is showing.
     */
    private static Fragment screen(MainActivity2 activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startsOnHomeWithTheStoredUiModeAndTheDrawerOpensEachScreen() {
        // UI value 1 is stored before the start, and the launch must apply it: the assert below
        // expects night mode YES, while the settings test shows that value 2 gives NO.
        App.database().updateUI(1);
        MainActivity2 activity = App.start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(screen(activity) instanceof HomeFragment);
        // The static binding must point at this activity's own toolbar, because later steps reach
        // fab2 through MainActivity2.binding rather than through the activity.
        assertEquals(activity.findViewById(R.id.toolbar2), MainActivity2.binding.toolbar2);

        App.open(activity, R.id.nav_favourite);
        assertTrue(screen(activity) instanceof FavouriteFragment);
        App.open(activity, R.id.nav_history);
        assertTrue(screen(activity) instanceof HistoryFragment);
        App.open(activity, R.id.nav_setting);
        assertTrue(screen(activity) instanceof SettingFragment);
        // The floating button is hidden on the settings screen and shown again on home, where the
        // title also returns to Home.
        assertEquals(View.INVISIBLE, MainActivity2.binding.fab2.getVisibility());
        App.open(activity, R.id.nav_home);
        assertTrue(screen(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, MainActivity2.binding.fab2.getVisibility());
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void favouritesScreenListsOpensRemovesAndClears() {
        MyDatabase database = App.database();
        // Marks three words as favourites so that listScreen finds exactly three rows.
        for (String word : new String[]{"happy", "sad", "calm"}) {
            database.updateFav(database.getWordId(word), 1);
        }
        listScreen(R.id.nav_favourite, R.id.favListView, "Favourite Cleared");
        assertTrue(database.getFavouriteWords().isEmpty());
    }

    @Test
    public void historyScreenListsOpensRemovesAndClears() {
        MyDatabase database = App.database();
        for (String word : new String[]{"happy", "sad", "calm"}) {
            // Records the same three words as history instead of favourites, so listScreen can run
            // the same steps.
            database.updateHistory(word, 1);
        }
        listScreen(R.id.nav_history, R.id.listView1, "History Cleared");
        assertTrue(database.getHistory().isEmpty());
    }

    /** Both list screens hold happy, sad and calm when opened. */
    private static void listScreen(int item, int list, String cleared) {
        // Shared by both list screens: item picks the drawer entry, list is the ListView id and
        // cleared is the toast expected after clearing. Rows come in seed order, so position 0 is
        // happy and position 1 is sad.
        MainActivity2 activity = App.start();
        App.open(activity, item);
        ListView words = activity.findViewById(list);
        assertEquals(3, words.getAdapter().getCount());

        // Clicking position 1 opens MeaningActivity for sad, which is checked by comparing its idz
        // with the database id of sad.
        words.performItemClick(null, 1, 1);
        MeaningActivity meaning = App.follow(activity, MeaningActivity.class);
        assertEquals(App.database().getWordId("sad"), meaning.idz);

        // Builds row 0 (happy) straight from the adapter and presses its favbuton. The count drops
        // from 3 to 2, and the toast names the removed word.
        View row = words.getAdapter().getView(0, null, words);
        row.findViewById(R.id.favbuton).performClick();
        assertEquals(2, words.getAdapter().getCount());
        assertTrue(App.toast().startsWith("happy Are Removed from"));

        // On a list screen fab2 asks whether to clear everything. The positive button confirms,
        // and App.idle runs the queued main-thread work before the count is read.
        MainActivity2.binding.fab2.performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals(0, words.getAdapter().getCount());
        assertEquals(cleared, App.toast());
    }

    @Test
    public void settingsAreStoredAndUsed() {
        MainActivity2 activity = App.start();
        App.open(activity, R.id.nav_setting);
        ((RadioButton) activity.findViewById(R.id.usspeech)).performClick();
        // Choosing US speech is confirmed at once by a toast; the other settings are checked
        // through the database after App.idle.
        assertEquals("Pronunciation set in US English", App.toast());
        SeekBar size = activity.findViewById(R.id.seekBar);
        // setProgress alone does not fire onStopTrackingTouch, so the test calls the listener
        // itself; the size is stored only in that callback.
        size.setProgress(30);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // Word touch starts at 1, the default shown in MyDatabaseTest, so one click stores 0.
        // Clicking light then stores UI 2, which gives night mode NO.
        activity.findViewById(R.id.twcheck).performClick();
        ((RadioButton) activity.findViewById(R.id.light)).performClick();
        App.idle();

        MyDatabase database = App.database();
        assertEquals("US", database.getPronunciation());
        assertEquals(30, database.getSize());
        assertEquals(0, database.getWordTouch());
        assertEquals(2, database.getUI());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        MeaningActivity meaning = App.meaning("happy");
        // The stored size of 30 reaches a newly opened meaning screen as a definition text size of
        // 30 px.
        assertEquals(30f, meaning.definitionview.getTextSize(), 0.01f);
        // The shadow never reports init on its own, so the test delivers SUCCESS; only after that
        // is the stored US voice applied.
        shadowOf(meaning.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(meaning.tts).getCurrentLanguage());
    }

    /**
     * Opens the settings screen on the given activity and returns its remove-ads switch.
     */
    private static Switch removeAds(MainActivity2 activity) {
        App.open(activity, R.id.nav_setting);
        return activity.findViewById(R.id.remove_ads);
    }

    @Test
    public void removeAdsAsksToPayThenTheStoreAnswersAndTheUserStaysUnpaid() throws InterruptedException {
        MainActivity2 activity = App.start();
        // Turning the switch on asks first, and confirming goes to billing. Its answer arrives
        // asynchronously, so the test waits for a toast. The failure leaves both the stored
        // premium flag and paidORnot at 0.
        removeAds(activity).setChecked(true);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.await(() -> App.toast() != null);
        assertEquals("Purchase not made: Billing service unavailable on device.", App.toast());
        assertEquals(0, App.database().getPre());
        assertEquals(0, MainActivity2.paidORnot);
    }

    @Test
    public void removeAdsWithoutConnectionToastsAndCancelTurnsItOff() {
        MainActivity2 activity = App.start();
        // With a null active network the activity sees no connection, so confirming only shows a
        // toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Switch removeAds = removeAds(activity);
        removeAds.setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please connect to Internet Connection", App.toast());

        // A second attempt is declined with the negative button, and once the looper is idle the
        // switch must be off again.
        removeAds.setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(removeAds.isChecked());
    }

    @Test
    public void premiumUserGetsNoAdsAndKeepsTheSwitchOn() {
        // Premium is stored as 1 before the start: paidORnot follows it, the main banner container
        // stays empty, and the switch starts on and refuses to be turned off.
        App.database().updatePre(1);
        MainActivity2 activity = App.start();
        assertEquals(1, MainActivity2.paidORnot);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.mainad_container)).getChildCount());
        Switch removeAds = removeAds(activity);
        assertTrue(removeAds.isChecked());
        removeAds.setChecked(false);
        assertTrue(removeAds.isChecked());
        assertEquals("You are already a premium user", App.toast());

        App.open(activity, R.id.nav_home);
        // Setting the query without submitting fills the suggestion list. Its first row opens a
        // meaning screen whose banner container is also empty.
        HomeFragment.getinstance().searchView.setQuery("happy", false);
        ListView suggestions = activity.findViewById(R.id.listView);
        suggestions.performItemClick(null, 0, 0);
        MeaningActivity meaning = App.follow(activity, MeaningActivity.class);
        assertEquals(0, ((FrameLayout) meaning.findViewById(R.id.mean_ad_container)).getChildCount());
        // The MainActivity2 tag has no log here, whereas for an unpaid user the failed
        // interstitial load writes one.
        assertTrue(ShadowLog.getLogsForTag("MainActivity2").isEmpty());
    }

    @Test
    public void userWhoIsNotPremiumGetsTheBannersAndTheInterstitialLoad() {
        MainActivity2 activity = App.start();
        assertTrue(((FrameLayout) activity.findViewById(R.id.mainad_container)).getChildAt(0) instanceof AdView);
        HomeFragment.getinstance().searchView.setQuery("happy", false);
        ListView suggestions = activity.findViewById(R.id.listView);
        suggestions.performItemClick(null, 0, 0);
        MeaningActivity meaning = App.follow(activity, MeaningActivity.class);
        FrameLayout banner = meaning.findViewById(R.id.mean_ad_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The first MainActivity2 log reports that the interstitial did not load, while both
        // banner containers still hold an AdView.
        assertTrue(ShadowLog.getLogsForTag("MainActivity2").get(0).msg.startsWith("Interstitial not loaded"));
    }
}
