/*
 * Settings screen that loads stored preferences through MainActivity2.objDatabase, shows them on
 * its widgets and writes every change back to the same store. onCreateView only inflates the
 * layout and looks up the views. onViewCreated then reads pronunciation, text size, the premium
 * flag, the word-touch flag and the UI mode. It fills the widgets from those values and only
 * afterwards attaches their listeners. It also relies on static state in MainActivity2 (binding,
 * objDatabase, mainActivity2, isInternet), hiding fab2 while the screen exists and showing it
 * again in onDestroy.
 */
package sh.eagletech.englishthesaurus.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import sh.eagletech.englishthesaurus.MainActivity2;
import sh.eagletech.englishthesaurus.R;

/**
 * The fields hold widget references plus settings values cached from the store when the view is
 * created; the listeners read and update twval, value and premium afterwards.
 */
public class SettingFragment extends Fragment {
    CheckBox twcheckbox;
    TextView simpleText, tlabelpro, tlabelads, tlabelui, tlabeltouch, tlablesize, twTextView, twlabelTextView;
    SeekBar seekBar;
    int value;
    String pronun;
    int dbsize;
    RadioGroup rbg;
    RadioButton defb, darkb, lightb;
    int twval;
    int uimodes;
    RadioGroup ukus;
    RadioButton ukspeech, usspeech;
    AlertDialog.Builder builder2;
    int premium;
    /**
     * Static, so it points at the switch from whichever view was inflated last.
     */
    public static Switch aSwitch;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_setting, container, false);

        ukus = root.findViewById(R.id.ukusgroup);
        ukspeech = root.findViewById(R.id.ukspeech);
        usspeech = root.findViewById(R.id.usspeech);
        aSwitch = root.findViewById(R.id.remove_ads);
        tlabelpro = root.findViewById(R.id.tlabelpro);
        tlabelads = root.findViewById(R.id.tlabelads);
        tlabelui = root.findViewById(R.id.tlabelui);
        tlabeltouch = root.findViewById(R.id.tlabeltouch);
        tlablesize = root.findViewById(R.id.tlablesize);
        simpleText = root.findViewById(R.id.simpleText);
        seekBar = root.findViewById(R.id.seekBar);
        twTextView = root.findViewById(R.id.touchword);
        twcheckbox = root.findViewById(R.id.twcheck);
        rbg = root.findViewById(R.id.rbg);
        defb = root.findViewById(R.id.def);
        darkb = root.findViewById(R.id.dark);
        lightb = root.findViewById(R.id.light);
        return root;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // One builder serves every purchase prompt; each time the switch is turned on, its message
        // and buttons are set again before create().
        builder2 = new AlertDialog.Builder(getContext());
        // Hidden for as long as this fragment lives; onDestroy makes it visible again.
        MainActivity2.binding.fab2.setVisibility(View.INVISIBLE);


        // These values are read once per view creation, so later changes made elsewhere show up
        // only when the view is created again.
        pronun = MainActivity2.objDatabase.getPronunciation();
        dbsize = MainActivity2.objDatabase.getSize();
        premium = MainActivity2.objDatabase.getPre();
        twval = MainActivity2.objDatabase.getWordTouch();


        // setTextSize(float) takes scaled pixels, so a stored size of 20 renders these labels at
        // 20sp.
        tlabelpro.setTextSize(dbsize);
        tlabelads.setTextSize(dbsize);
        tlabelui.setTextSize(dbsize);
        tlabeltouch.setTextSize(dbsize);
        tlablesize.setTextSize(dbsize);
        ukspeech.setTextSize(dbsize);
        usspeech.setTextSize(dbsize);


        // A value other than "UK" or "US" leaves both radio buttons unchecked. The check happens
        // before the group listener is attached, so restoring the choice neither shows a toast nor
        // writes to the store.
        if (pronun.equals("UK")) {
            ukus.check(R.id.ukspeech);
        }

        if (pronun.equals("US")) {
            ukus.check(R.id.usspeech);
        }

        //for premium switch check
        if (premium == 1) {
            // Set before the listener at the next step is attached, so restoring the stored flag
            // does not open the purchase dialog.
            aSwitch.setChecked(true);
        }

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Connectivity is sampled when the switch turns on, not when OK is pressed, so
                    // the OK handler acts on that earlier reading.
                    MainActivity2.isInternet = MainActivity2.mainActivity2.checkInternetConenction();
                    builder2.setMessage("Pay 1.99$ to become a premium user, to use app without ads for lifetime \n If you already purchased one then its free");
                    builder2.setCancelable(true);
                    builder2.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (MainActivity2.isInternet) {
                                MainActivity2.mainActivity2.loadAllProducts();

                            } else {
                                Toast.makeText(getContext(), "Please connect to Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                            dialog.cancel();

                        }
                    });


                    builder2.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Unchecking here runs the else branch below. It re-reads the
                                    // stored flag and puts the switch back on if the user is
                                    // already premium.
                                    aSwitch.setChecked(false);
                                }
                            });


                    AlertDialog alertDialog = builder2.create();
                    alertDialog.setTitle("Get Premium Version");
                    alertDialog.show();


                } else {
                    // Reads the store again instead of the cached field, because a purchase may
                    // have completed since the screen was opened.
                    premium = MainActivity2.objDatabase.getPre();

                    if (premium == 1) {

                        aSwitch.setChecked(true);
                        Toast.makeText(getContext(), "You are already a premium user", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Mirrors the stored word-touch flag; any value other than 1 counts as off.
        if (twval == 1) {
            twcheckbox.setChecked(true);
        } else {
            twcheckbox.setChecked(false);
        }


        // Progress is set while the default maximum of 100 still applies. setMax(50) then clamps
        // it, so a stored 60 ends up as 50 on the bar while the text sizes stay at 60.
        seekBar.setProgress(dbsize);
        simpleText.setTextSize(dbsize);
        seekBar.setMax(50);
        twTextView.setTextSize(dbsize);


        // Toggles from twval, not from the checkbox state. If twval is 1, a click stores 0,
        // unchecks the box and sets twval to 0; the next click reverses all three.
        twcheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (twval == 1) {
                    twcheckbox.setChecked(false);
                    MainActivity2.objDatabase.updateTouch(0);
                    twval = 0;

                } else {
                    twcheckbox.setChecked(true);
                    MainActivity2.objDatabase.updateTouch(1);
                    twval = 1;

                }
            }
        });


        // Stores the same "UK" and "US" strings that are compared above when the screen opens.
        ukus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ukspeech:
                        // do operations specific to this selection

                        Toast.makeText(getContext(), "Pronunciation set in UK English", Toast.LENGTH_SHORT).show();

                        MainActivity2.objDatabase.updatePro("UK");

                        break;


                    case R.id.usspeech:
                        // do operations specific to this selection

                        Toast.makeText(getContext(), "Pronunciation set in US English", Toast.LENGTH_SHORT).show();
                        MainActivity2.objDatabase.updatePro("US");


                        break;
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Only the preview text resizes while dragging; the labels keep their size until
                // the view is created again.
                value = progress;
                simpleText.setTextSize(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                //Save the values in the database

                MainActivity2.objDatabase.updateSize(value);

            }
        });

        defb.setTextSize(dbsize);
        darkb.setTextSize(dbsize);
        lightb.setTextSize(dbsize);


        // Falls back to 0, which selects the default button, when there is no store object.
        if (MainActivity2.objDatabase != null) {
            uimodes = MainActivity2.objDatabase.getUI();
        } else {
            uimodes = 0;
        }


        // Stored modes 0, 1 and 2 map to default, dark and light; any other value leaves the group
        // unchecked.
        switch (uimodes) {
            case 0:
                rbg.check(R.id.def);
                break;

            case 1:
                rbg.check(R.id.dark);
                break;

            case 2:
                rbg.check(R.id.light);

                break;
        }


        // Attached after the initial check so restoring the saved mode neither re-saves it nor
        // re-applies it. Each selection both persists the mode and applies it immediately through
        // setUIMode.
        rbg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.def:
                        MainActivity2.objDatabase.updateUI(0);
                        MainActivity2.setUIMode(getContext(), 0);
                        break;

                    case R.id.dark:
                        MainActivity2.objDatabase.updateUI(1);
                        MainActivity2.setUIMode(getContext(), 1);

                        break;

                    case R.id.light:
                        MainActivity2.objDatabase.updateUI(2);
                        MainActivity2.setUIMode(getContext(), 2);

                        break;
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Restores the button hidden in onViewCreated before the framework tears the fragment
        // down.
        MainActivity2.binding.fab2.setVisibility(View.VISIBLE);
        super.onDestroy();
    }
}
