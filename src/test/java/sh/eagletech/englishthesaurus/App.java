package sh.eagletech.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Drives the app as a person would, with Robolectric as the host. */
final class App {

    private App() {
    }

    /** Launches the app as the launcher does. */
    static MainActivity2 start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
        idle();
        return activity;
    }

    /** The word database as the app opens it, for a test to set up or read. */
    static MyDatabase database() {
        return new MyDatabase(RuntimeEnvironment.getApplication());
    }

    /** Picks a drawer item. */
    static void open(MainActivity2 activity, int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that from started last, as the host would, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    static MeaningActivity meaning(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeaningActivity.class)
                .putExtra("idzz", database().getWordId(word));
        MeaningActivity activity = Robolectric.buildActivity(MeaningActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for work that ends on another thread, such as billing or text recognition. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
    }

    static String snackbar(Activity activity) {
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
