/*
 * Inflates each listed generated binding against the app theme under Robolectric. A binding whose
 * layout lacks a required id fails the test through the NullPointerException its bind throws.
 * Nothing else is asserted, so passing means only that inflation and binding completed.
 */
package sh.eagletech.englishthesaurus;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.eagletech.englishthesaurus.databinding.ActivityMainBinding;
import sh.eagletech.englishthesaurus.databinding.ActivityMeaningBinding;
import sh.eagletech.englishthesaurus.databinding.FragmentSettingBinding;
import sh.eagletech.englishthesaurus.databinding.NavHeaderMainBinding;
import sh.eagletech.englishthesaurus.databinding.OcrDialougeBinding;
import sh.eagletech.englishthesaurus.databinding.SpeakDialogBinding;
import sh.eagletech.englishthesaurus.databinding.UpdateWordBinding;
import sh.eagletech.englishthesaurus.databinding.ViewthesBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Each binding throws when its layout lacks a view that it binds. */
    @Test
    public void everyLayoutHoldsTheViewsItsBindingBinds() {
        // The themed context lets theme-dependent widgets in the layouts inflate, which a bare
        // application context may not allow.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EnglishThesaurus));
        // Each call throws on the first missing id, so a failure here stops the later bindings
        // from being checked in that run.
        ActivityMainBinding.inflate(inflater);
        ActivityMeaningBinding.inflate(inflater);
        FragmentSettingBinding.inflate(inflater);
        NavHeaderMainBinding.inflate(inflater);
        OcrDialougeBinding.inflate(inflater);
        SpeakDialogBinding.inflate(inflater);
        UpdateWordBinding.inflate(inflater);
        ViewthesBinding.inflate(inflater);
    }
}
