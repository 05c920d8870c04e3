/*
 * Starts the main activity, prints its title and then prints the visible view tree, one view per
 * line, indented two spaces for each level.
 */
package sh.eagletech.englishthesaurus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Launches the app as the launcher does, with Robolectric
 * as its host, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity2 activity = App.start();
        System.out.println("Screen: " + activity.getSupportActionBar().getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A SearchView prints its hint and a TextView its text; other views print only their class
        // and id.
        String text = view instanceof SearchView ? " hint \"" + ((SearchView) view).getQueryHint() + "\""
                : view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with no positive id prints no resource name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // The children of a SearchView are not listed; its hint stands for them.
        if (view instanceof ViewGroup && !(view instanceof SearchView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
