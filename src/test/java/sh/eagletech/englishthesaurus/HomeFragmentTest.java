/*
 * Robolectric tests of the Home screen driven through MainActivity2. They cover typing and
 * submitting search text, speaking a suggestion, voice input, and filling the search box from a
 * gallery or camera picture through crop and text recognition. Each test starts the app with
 * App.start and steps the main looper so posted work runs. It then reads what the app showed or
 * queued: suggestion rows, toasts, dialogs and intents started for a result. The helpers answer
 * the permission prompt, run UCropActivity on the intent the fragment queued and feed its result
 * back, and draw a picture of a word for recognition to read.
 */
package sh.eagletech.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

import sh.eagletech.englishthesaurus.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static ListView suggestions(MainActivity2 activity) {
        return activity.findViewById(R.id.listView);
    }

    /**
     * Builds the row through the adapter rather than reading a laid-out child, so it works even if
     * the ListView has not laid out any rows.
     */
    private static String word(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.Words)).getText().toString();
    }

    @Test
    public void typingListsPrefixMatchesFirstAndTappingOneOpensItsMeaning() {
        MainActivity2 activity = App.start();
        HomeFragment.getinstance().searchView.setQuery("ca", false);
        ListView list = suggestions(activity);
        // Relies on the bundled word list holding exactly these three matches for "ca". Prefix
        // matches come first, so locate, which only contains "ca", is last.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(Arrays.asList("calm", "catch", "locate"), Arrays.asList(word(list, 0), word(list, 1), word(list, 2)));

        // A null view with position 2 and id 2 stands for tapping the third row.
        list.performItemClick(null, 2, 2);
        MeaningActivity meaning = App.follow(activity, MeaningActivity.class);
        assertEquals("locate", meaning.getSupportActionBar().getTitle());
        // Opening the meaning also records the word, as the first entry in history.
        assertEquals("locate", App.database().getHistory().get(0).getWord());
    }

    @Test
    public void submittingOpensTheFirstMatchOrToastsNotFound() {
        MainActivity2 activity = App.start();
        // Passing true fires the submit handler. "bri" is not a whole word, so the first match,
        // bright, is opened.
        HomeFragment.getinstance().searchView.setQuery("bri", true);
        assertEquals("bright", App.follow(activity, MeaningActivity.class).word);

        HomeFragment.getinstance().searchView.setQuery("zebra", true);
        // A text with no match gives a toast, and assertNull below confirms that no activity was
        // queued.
        assertEquals("zebra Not Found in DataBase", App.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSuggestionsSpeakerSpeaksItInTheStoredVoice() {
        // Written before App.start so that the launched app reads the US voice setting.
        App.database().updatePro("US");
        MainActivity2 activity = App.start();
        HomeFragment.getinstance().searchView.setQuery("quick", false);
        ListView list = suggestions(activity);
        list.getAdapter().getView(0, null, list).findViewById(R.id.word_speak).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Robolectric does not complete text-to-speech start-up on its own, so the test reports
        // success to let the app's queued speech go ahead.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("quick", speech.getLastSpokenText());
        assertEquals(Locale.US, speech.getCurrentLanguage());
    }

    @Test
    public void voiceResultsComeUpAndThePickedOneFillsTheSearchBox() {
        MainActivity2 activity = App.start();
        activity.findViewById(R.id.home_mic).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());

        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("brave", "bravo")));
        // Two results give a choice dialog with one row each, and picking row 0 copies "brave"
        // into the query.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        App.idle();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listViews);
        assertEquals(2, choices.getAdapter().getCount());
        choices.performItemClick(null, 0, 0);
        assertEquals("brave", HomeFragment.getinstance().searchView.getQuery().toString());
        assertEquals("brave", word(suggestions(activity), 0));
    }

    @Test
    public void withoutARecognizerTheMicToasts() {
        MainActivity2 activity = App.start();
        // Makes starting an intent that no activity resolves fail, as on a device without a
        // recognizer, so the app's fallback toast runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.home_mic).performClick();
        assertEquals("Sorry! Your device doesn't support Speech to Text", App.toast());
    }

    @Test
    public void aGalleryPictureIsCroppedAndItsTextFillsTheSearchBox() throws Exception {
        MainActivity2 activity = App.start();
        // On Home, fab2 calls ocrDialog, which first asks for the camera permission. The gallery
        // option still works after a denial.
        MainActivity2.binding.fab2.performClick();
        answerPermission(activity, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryLayout).performClick();
        ShadowActivity.IntentForResult pick = asked(activity);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // At 1200 by 900 with large black text, the word is meant to be easy for recognition to
        // read back as "happy".
        File picture = picture("happy", 1200, 900);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(activity);
        // Recognition finishes on another thread, so the test polls for up to 30 seconds, stepping
        // the looper between checks.
        App.await(() -> HomeFragment.getinstance().searchView.getQuery().length() > 0);
        assertEquals("happy", HomeFragment.getinstance().searchView.getQuery().toString());
        BufferedImage cropped = ImageIO.read(new File(activity.getCacheDir(), "cropped_image.jpg"));
        // The 1200 by 900 source comes back as 800 by 800, so the fragment's crop request fixes
        // that output size.
        assertEquals(800, cropped.getWidth());
        assertEquals(800, cropped.getHeight());
    }

    @Test
    public void cameraAsksForItsPermissionAndAPictureThatCannotBeReadToastsTheCropError() {
        MainActivity2 activity = App.start();
        MainActivity2.binding.fab2.performClick();
        answerPermission(activity, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraLayout).performClick();
        assertEquals("Please Give Camera Permition to Launch Camera", App.toast());

        MainActivity2.binding.fab2.performClick();
        // Granting at the second prompt lets the camera option start the capture intent.
        answerPermission(activity, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraLayout).performClick();
        ShadowActivity.IntentForResult shoot = asked(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        shadowOf(activity).receiveResult(shoot.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture queues no crop request.
        assertNull(asked(activity));

        MainActivity2.binding.fab2.performClick();
        // The permission is now held, so this click asks nothing and the camera option starts the
        // capture directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraLayout).performClick();
        shoot = asked(activity);
        // RESULT_OK with no data leaves the crop no picture to read, so it fails and the fragment
        // shows the error in a toast.
        shadowOf(activity).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        crop(activity);
        assertTrue(App.toast().startsWith("Crop failed: "));
    }

    /** Answers the camera permission prompt that the app put up, as the host delivers the answer. */
    private static void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.intent.getAction());
        String[] permissions = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(permissions));
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{answer}));
        App.idle();
    }

    /** The next activity that the app started for a result. */
    private static ShadowActivity.IntentForResult asked(Activity activity) {
        // Each call removes the next queued request, so a second call returns a later one, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Runs the crop that the fragment asked for and hands its result back. */
    private static void crop(MainActivity2 activity) {
        ShadowActivity.IntentForResult cropRequest = asked(activity);
        assertEquals(UCropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        // Only create is run, and the test relies on UCropActivity having set its result code and
        // intent by then.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).create().get();
        shadowOf(activity).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        App.idle();
    }

    /**
     * Draws the text so it starts 200 pixels left of centre with its baseline 40 below centre. For
     * 1200 by 900 that gives x 400 and baseline y 490 at 120 points, and the image is saved as a
     * temporary PNG.
     */
    private static File picture(String text, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 120));
        graphics.drawString(text, width / 2 - 200, height / 2 + 40);
        graphics.dispose();
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
