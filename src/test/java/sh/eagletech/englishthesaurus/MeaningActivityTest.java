/*
 * Robolectric tests of the word screen that App.meaning opens: its fields and text sizes, the
 * favourite button, speech, word touch, the edit dialog and sharing. tap turns a character offset
 * into a touch point taken from the laid-out text, which is why the class runs with native
 * graphics. edit opens the edit dialog from the menu and fills its five fields, and each test then
 * presses the button it needs. Tests that change stored data, such as turning word touch off or
 * editing a row, open a new meaning screen afterwards so that it reads the new values.
 */
package sh.eagletech.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

/** Native graphics lay the text out as a device does, so that a touch finds its character. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeaningActivityTest {

    @Test
    public void showsTheWordInTheStoredSize() {
        MeaningActivity meaning = App.meaning("happy");
        assertEquals("happy", meaning.getSupportActionBar().getTitle());
        assertEquals("adjective", text(meaning, R.id.mtype));
        assertEquals("feeling glad and pleased, in a bright mood", text(meaning, R.id.mdefinition));
        assertEquals("glad, cheerful, joyful", text(meaning, R.id.msynonym));
        assertEquals("sad, unhappy", text(meaning, R.id.mantonym));
        // 18 is the stored default size and reaches mdefinition, while the view with id definition
        // keeps 16 whatever the setting.
        assertEquals(18f, ((TextView) meaning.findViewById(R.id.mdefinition)).getTextSize(), 0.01f);
        assertEquals(16f, ((TextView) meaning.findViewById(R.id.definition)).getTextSize(), 0.01f);

        // Up leads to the parent that the manifest names.
        assertEquals(MainActivity2.class.getName(), meaning.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheWord() {
        MeaningActivity meaning = App.meaning("calm");
        // The first click adds calm to favourites, shows a snackbar and swaps the icon to
        // ic_favorite_white; the second click removes calm again.
        meaning.findViewById(R.id.fabm).performClick();
        assertEquals("calm", App.database().getFavouriteWords().get(0).getWord());
        assertEquals("calm Added to favourite list", App.snackbar(meaning));
        FloatingActionButton fabm = meaning.findViewById(R.id.fabm);
        assertEquals(R.drawable.ic_favorite_white, shadowOf(fabm.getDrawable()).getCreatedFromResId());

        meaning.findViewById(R.id.fabm).performClick();
        assertTrue(App.database().getFavouriteWords().isEmpty());
    }

    @Test
    public void speakersSpeakDefinitionSynonymAndAntonymInTheStoredVoice() {
        MeaningActivity meaning = App.meaning("cold");
        ShadowTextToSpeech speech = shadowOf(meaning.tts);
        // Init is delivered by hand, and with the default UK pronunciation the voice becomes
        // Locale.UK. Each speaker then queues its own field, in click order.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, speech.getCurrentLanguage());
        meaning.findViewById(R.id.speakdef).performClick();
        meaning.findViewById(R.id.speaksynonym).performClick();
        meaning.findViewById(R.id.speakantonym).performClick();
        assertEquals(Arrays.asList("having a low temperature; not warm", "cool, chilly", "hot, warm"),
                speech.getSpokenTextList());
    }

    @Test
    public void tappingAWordOpensItsMeaningWithoutItsTrailingPunctuation() {
        MeaningActivity meaning = App.meaning("happy");
        // The offset is 8 / 2 + 17 = 21, the s in pleased, so the word opened is pleased without
        // its comma. Opening it leaves exactly one history entry.
        tap(meaning, R.id.mdefinition, "pleased,".length() / 2 + "feeling glad and ".length());
        assertEquals("pleased", App.follow(meaning, MeaningActivity.class).word);
        assertEquals(1, App.database().getHistory().size());
    }

    @Test
    public void tappingAtTheEndOfTheTextOrOfALineTakesItsLastWord() {
        MeaningActivity meaning = App.meaning("happy");
        // Offset 12 equals the text length, so tap aims 10 px past the last character, and the
        // word taken is unhappy.
        tap(meaning, R.id.mantonym, "sad, unhappy".length());
        assertEquals("unhappy", App.follow(meaning, MeaningActivity.class).word);

        // The edited definition breaks after glad., and offset 13 is the end of that first line.
        // The word taken there is glad, without its full stop. A new screen is opened so that it
        // shows the edited row.
        App.database().updateEdit(meaning.idz, "happy", "adjective", "feeling glad.\nin a bright mood", "", "");
        meaning = App.meaning("happy");
        tap(meaning, R.id.mdefinition, "feeling glad.".length());
        assertEquals("glad", App.follow(meaning, MeaningActivity.class).word);
    }

    @Test
    public void tappingAnUnknownWordOrWithWordTouchOffOpensNothing() {
        MeaningActivity meaning = App.meaning("happy");
        // Offset 2 lies in feeling, which has no row (MyDatabaseTest shows its id is 0), so a Not
        // Found snackbar appears.
        tap(meaning, R.id.mdefinition, 2);
        assertEquals("feeling Not Found", App.snackbar(meaning));

        // With word touch stored as 0, a tap only asks for it to be turned on and starts no
        // activity.
        App.database().updateTouch(0);
        meaning = App.meaning("happy");
        tap(meaning, R.id.mdefinition, "feeling gl".length());
        assertEquals("Turn on Word Touch Listener", App.snackbar(meaning));
        assertNull(shadowOf(meaning).getNextStartedActivity());
    }

    /** Touches the text view at the given character, as a finger would. */
    private static void tap(MeaningActivity meaning, int view, int offset) {
        TextView text = meaning.findViewById(view);
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // x is the character's left edge past the padding, plus half a pixel so the touch lands
        // inside that character. At the end of the text there is no character there, so the touch
        // goes 10 px beyond the last one.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + (offset < text.length() ? 0.5f : 10f);
        // y is the vertical middle of the line that holds the offset.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // Only ACTION_DOWN is sent, and the tests above expect the screen to act on that event
        // alone.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static String text(MeaningActivity meaning, int view) {
        return ((TextView) meaning.findViewById(view)).getText().toString();
    }

    private static Dialog edit(MeaningActivity meaning, String word, String type, String definition,
            String synonym, String antonym) {
        // Opens the dialog through the edit menu item, takes it as the latest dialog and
        // overwrites all five fields; the caller presses the button.
        shadowOf(meaning).clickMenuItem(R.id.edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.eword)).setText(word);
        ((EditText) dialog.findViewById(R.id.etype)).setText(type);
        ((EditText) dialog.findViewById(R.id.edef)).setText(definition);
        ((EditText) dialog.findViewById(R.id.esyn)).setText(synonym);
        ((EditText) dialog.findViewById(R.id.eant)).setText(antonym);
        return dialog;
    }

    @Test
    public void editSubmitUpdatesTheWordAndSaveAsAddsANewOne() {
        MeaningActivity meaning = App.meaning("tiny");
        Dialog dialog = edit(meaning, "teeny", "adjective", "very very small", "wee", "vast");
        // Submit rewrites the row with id idz in place and then closes the dialog.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("teeny: updated Thesaurus Database", App.toast());
        assertFalse(dialog.isShowing());
        DictionaryGetSet row = App.database().GetAllById(meaning.idz).get(0);
        assertEquals("teeny very very small wee vast",
                row.getWord() + " " + row.getDefinition() + " " + row.getSynonym() + " " + row.getAntonym());

        dialog = edit(meaning, "minute", "", "", "", "");
        // Save As gets only a word here: the other four fields are empty, yet a row for minute is
        // created.
        dialog.findViewById(R.id.btnSaveAs).performClick();
        assertEquals(" are added to Thesaurus Database", App.toast());
        assertTrue(App.database().getWordId("minute") > 0);

        dialog = edit(meaning, "x", "x", "x", "x", "x");
        // Cancel closes the dialog.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editChecksEachFieldInOrder() {
        MeaningActivity meaning = App.meaning("tiny");
        // Each case fills the fields up to one that is left empty, and the toast names the first
        // empty field in the order word, type, definition, synonym, antonym. A single space counts
        // as empty.
        String[][] cases = {
                {" ", "", "", "", "", "Please Enter Word in given Box"},
                {"tiny", "", "", "", "", "Please Enter Word Type in given Box"},
                {"tiny", "adjective", " ", "", "", "Please Enter Word Definition in given Box"},
                {"tiny", "adjective", "small", "", "", "Please Enter Word Synonym in given Box"},
                {"tiny", "adjective", "small", "wee", "", "Please Enter Word Antonym in given Box"},
        };
        for (String[] fields : cases) {
            Dialog dialog = edit(meaning, fields[0], fields[1], fields[2], fields[3], fields[4]);
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertEquals(fields[5], App.toast());
            // A rejected submit leaves the dialog open, so each case dismisses it before the next
            // edit.
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        // Save As also rejects an empty word. The row's definition is still very small, so none of
        // the rejected attempts changed it.
        edit(meaning, "", "a", "b", "c", "d").findViewById(R.id.btnSaveAs).performClick();
        assertEquals("Please Enter Word in given Box", App.toast());
        assertEquals("very small", App.database().GetAllById(meaning.idz).get(0).getDefinition());
    }

    @Test
    public void shareSendsTheWordThroughAChooser() {
        MeaningActivity meaning = App.meaning("brave");
        shadowOf(meaning).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(meaning).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent under EXTRA_INTENT. Its text starts with the word,
        // type and definition on separate lines.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Word: brave\nType: adjective\nDefinition: ready to face"));
    }
}
