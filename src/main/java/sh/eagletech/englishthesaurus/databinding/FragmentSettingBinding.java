/*
 * Holds final references to the id-bearing child views of the fragment_setting layout, so callers
 * reach each one as a field instead of looking it up again. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves 25 child views by id in a fixed order and passes them
 * with the root to the private constructor. If any lookup fails, binding stops with a
 * NullPointerException naming that id, so a returned binding never holds a null view. getRoot
 * exposes the top ConstraintLayout of the tree.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

/**
 * Implements ViewBinding so code can obtain the root through getRoot; instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null in any instance, because bind refuses to
   * construct the object when a lookup returns null.
   */
  @NonNull
  public final LinearLayout adslayout;

  @NonNull
  public final LinearLayout blockmode;

  @NonNull
  public final RadioButton dark;

  @NonNull
  public final RadioButton def;

  @NonNull
  public final LinearLayout general;

  @NonNull
  public final RadioButton light;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final RadioGroup rbg;

  @NonNull
  public final Switch removeAds;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView tlabelads;

  @NonNull
  public final TextView tlabelpro;

  @NonNull
  public final TextView tlabeltouch;

  @NonNull
  public final TextView tlabelui;

  @NonNull
  public final TextView tlablesize;

  @NonNull
  public final LinearLayout touchchecklayout;

  @NonNull
  public final TextView touchword;

  @NonNull
  public final CheckBox twcheck;

  @NonNull
  public final LinearLayout uilayout;

  @NonNull
  public final RadioButton ukspeech;

  @NonNull
  public final RadioGroup ukusgroup;

  @NonNull
  public final RadioButton usspeech;

  @NonNull
  public final LinearLayout wordtouchlayout;

  /**
   * Only stores the references it is given, with no checks of its own; it relies on bind having
   * checked each one, which is why it stays private.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adslayout, @NonNull LinearLayout blockmode, @NonNull RadioButton dark,
      @NonNull RadioButton def, @NonNull LinearLayout general, @NonNull RadioButton light,
      @NonNull LinearLayout notification, @NonNull RadioGroup rbg, @NonNull Switch removeAds,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar, @NonNull TextView simpleText,
      @NonNull TextView tlabelads, @NonNull TextView tlabelpro, @NonNull TextView tlabeltouch,
      @NonNull TextView tlabelui, @NonNull TextView tlablesize,
      @NonNull LinearLayout touchchecklayout, @NonNull TextView touchword, @NonNull CheckBox twcheck,
      @NonNull LinearLayout uilayout, @NonNull RadioButton ukspeech, @NonNull RadioGroup ukusgroup,
      @NonNull RadioButton usspeech, @NonNull LinearLayout wordtouchlayout) {
    this.rootView = rootView;
    this.adslayout = adslayout;
    this.blockmode = blockmode;
    this.dark = dark;
    this.def = def;
    this.general = general;
    this.light = light;
    this.notification = notification;
    this.rbg = rbg;
    this.removeAds = removeAds;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.simpleText = simpleText;
    this.tlabelads = tlabelads;
    this.tlabelpro = tlabelpro;
    this.tlabeltouch = tlabeltouch;
    this.tlabelui = tlabelui;
    this.tlablesize = tlablesize;
    this.touchchecklayout = touchchecklayout;
    this.touchword = touchword;
    this.twcheck = twcheck;
    this.uilayout = uilayout;
    this.ukspeech = ukspeech;
    this.ukusgroup = ukusgroup;
    this.usspeech = usspeech;
    this.wordtouchlayout = wordtouchlayout;
  }

  /**
   * Returns the same ConstraintLayout instance for the whole life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout_ attributes
    // produce no layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that suit it, but always inflates
    // unattached; attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, and it searches the newly inflated root either way.
    return bind(root);
  }

  /**
   * Finds views below rootView by id rather than by position. For example, a root lacking both
   * dark and seekBar throws naming dark, because dark is checked before seekBar.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit for every failure: each failed lookup breaks out with id
    // still holding the id just tried, and only the complete path returns from inside.
    missingId: {
      id = R.id.adslayout;
      LinearLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.blockmode;
      LinearLayout blockmode = ViewBindings.findChildViewById(rootView, id);
      if (blockmode == null) {
        break missingId;
      }

      id = R.id.dark;
      RadioButton dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.def;
      RadioButton def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.general;
      LinearLayout general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.light;
      RadioButton light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.rbg;
      RadioGroup rbg = ViewBindings.findChildViewById(rootView, id);
      if (rbg == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      Switch removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.simpleText;
      TextView simpleText = ViewBindings.findChildViewById(rootView, id);
      if (simpleText == null) {
        break missingId;
      }

      id = R.id.tlabelads;
      TextView tlabelads = ViewBindings.findChildViewById(rootView, id);
      if (tlabelads == null) {
        break missingId;
      }

      id = R.id.tlabelpro;
      TextView tlabelpro = ViewBindings.findChildViewById(rootView, id);
      if (tlabelpro == null) {
        break missingId;
      }

      id = R.id.tlabeltouch;
      TextView tlabeltouch = ViewBindings.findChildViewById(rootView, id);
      if (tlabeltouch == null) {
        break missingId;
      }

      id = R.id.tlabelui;
      TextView tlabelui = ViewBindings.findChildViewById(rootView, id);
      if (tlabelui == null) {
        break missingId;
      }

      id = R.id.tlablesize;
      TextView tlablesize = ViewBindings.findChildViewById(rootView, id);
      if (tlablesize == null) {
        break missingId;
      }

      id = R.id.touchchecklayout;
      LinearLayout touchchecklayout = ViewBindings.findChildViewById(rootView, id);
      if (touchchecklayout == null) {
        break missingId;
      }

      id = R.id.touchword;
      TextView touchword = ViewBindings.findChildViewById(rootView, id);
      if (touchword == null) {
        break missingId;
      }

      id = R.id.twcheck;
      CheckBox twcheck = ViewBindings.findChildViewById(rootView, id);
      if (twcheck == null) {
        break missingId;
      }

      id = R.id.uilayout;
      LinearLayout uilayout = ViewBindings.findChildViewById(rootView, id);
      if (uilayout == null) {
        break missingId;
      }

      id = R.id.ukspeech;
      RadioButton ukspeech = ViewBindings.findChildViewById(rootView, id);
      if (ukspeech == null) {
        break missingId;
      }

      id = R.id.ukusgroup;
      RadioGroup ukusgroup = ViewBindings.findChildViewById(rootView, id);
      if (ukusgroup == null) {
        break missingId;
      }

      id = R.id.usspeech;
      RadioButton usspeech = ViewBindings.findChildViewById(rootView, id);
      if (usspeech == null) {
        break missingId;
      }

      id = R.id.wordtouchlayout;
      LinearLayout wordtouchlayout = ViewBindings.findChildViewById(rootView, id);
      if (wordtouchlayout == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast also requires rootView itself to be a
      // ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, adslayout, blockmode, dark,
          def, general, light, notification, rbg, removeAds, scrollView, seekBar, simpleText,
          tlabelads, tlabelpro, tlabeltouch, tlabelui, tlablesize, touchchecklayout, touchword,
          twcheck, uilayout, ukspeech, ukusgroup, usspeech, wordtouchlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial binding or fallback, so a caller gets either every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
