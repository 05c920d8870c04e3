/*
 * Shows one thesaurus entry, looked up by the "idzz" id in the launching Intent, with its word,
 * type, definition, synonyms and antonyms read from MyDatabase. Font size, pronunciation accent,
 * word-touch setting and the value that decides whether ads show are all read once in onCreate,
 * and the handlers reuse them. Tapping a word in any of the four text fields looks it up and, when
 * the word-touch setting allows, opens another MeaningActivity for it. The toolbar menu edits the
 * entry in place, saves it as a new entry, or shares it as plain text, and the speaker icons read
 * the fields aloud through TextToSpeech once onInit has set the locale.
 */
package sh.eagletech.englishthesaurus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;

import sh.eagletech.englishthesaurus.databinding.ActivityMeaningBinding;

public class MeaningActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    String wordz, word, definition, synonym, antonym, pronun, type;
    /**
     * forfav holds the entry's current favorite flag (0 or 1) so the button can toggle without
     * rereading the database; sizee is the base font size in sp; idz is the row id shown here;
     * twval is the word-touch setting, where 1 allows tapped words to open their own screen.
     */
    int forfav, sizee, idz, twval;
    MyDatabase database;
    TextView wordview, typeview, definitionview, synonymview, antonymview, tdef, ttype, tsyn, tant;
    TextToSpeech tts;
    /**
     * Holds the rows returned for idz; only the first element is read, and being static it is
     * replaced each time another MeaningActivity is created.
     */
    public static ArrayList<DictionaryGetSet> mlist;
    Context context;
    int paidORnot;
    FrameLayout adContainerView;
    private AdView adView;
    /**
     * Global layout callbacks fire on every layout pass, so this flag makes the banner load only
     * on the first one, when the container already has a measured width for getAdSize.
     */
    private boolean initialLoaded = false;
    private ActivityMeaningBinding binding;
    /**
     * Builds the screen in this order: settings from the database, the optional banner, the
     * entry's values, then the views and listeners that depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeaningBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolbar);
        CollapsingToolbarLayout toolBarLayout = binding.toolbarLayout;

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database=new MyDatabase(this);

        Bundle i=getIntent().getExtras();
        // The caller must supply this extra; without an extras Bundle, i is null and this line
        // throws.
        idz = i.getInt("idzz");
        context = getApplicationContext();
        sizee = database.getSize();
        pronun = database.getPronunciation();
        twval = database.getWordTouch();
        paidORnot = database.getPre();
        // A value of 0 means ads are shown; any other value skips creating the banner, so adView
        // stays null and onDestroy skips it.
        if ( paidORnot == 0){
            // banner
            adContainerView = findViewById(R.id.mean_ad_container);
            adView = new AdView(this);
            adContainerView.addView(adView);
            ViewTreeObserver vto = adContainerView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (!initialLoaded) {
                                initialLoaded = true;
                                loadBanner();
                            }
                        }
                    });
        }

        // At least one row is expected for idz; an empty list makes get(0) below throw
        // IndexOutOfBoundsException.
        mlist= database.GetAllById(idz);



        DictionaryGetSet t=mlist.get(0);
        int favz = t.getFav();
        word=t.getWord();
        type=t.getType();
        definition=t.getDefinition();
        antonym=t.getAntonym();
        synonym=t.getSynonym();


        //Setting title to main word
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(word);
        }

        //Text To Speach
        tts= new TextToSpeech (getApplicationContext(),this);


        //////////////////////////////Setting Favorite Button
        FloatingActionButton fabm = binding.fabm;
        // Only 0 and 1 are handled; any other stored value leaves the button in its layout style,
        // and clicks then do nothing because forfav matches neither branch.
        if ( favz == 0){
            fabm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            fabm.setImageDrawable(getDrawable(R.drawable.ic_favorite_border_white));
        } else if (favz == 1){
            fabm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
            fabm.setImageDrawable(getDrawable(R.drawable.ic_favorite_white));
        }

        forfav=favz;
        ////////////////////////////////Onclick For favorite button
        fabm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click writes the opposite flag to the database, restyles the button to
                // match, and flips forfav so the next click reverses it.
                if (forfav == 0) {
                    database.updateFav(idz, 1);
                    fabm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
                    fabm.setImageDrawable(getDrawable(R.drawable.ic_favorite_white));
                    Snackbar.make(v, word + " Added to favourite list", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    forfav = 1;
                } else if (forfav == 1) {
                    database.updateFav(idz, 0);
                    fabm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    fabm.setImageDrawable(getDrawable(R.drawable.ic_favorite_border_white));
                    Snackbar.make(v, word + " Removed from favourite list", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    forfav = 0;
                }
            }
        });


        ImageView iv_speakdef = findViewById(R.id.speakdef);
        iv_speakdef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These handlers read the fields at click time, so text changed by the edit dialog
                // is what gets spoken.
                speakOut(definition);
            }
        });

        ImageView iv_speakant = findViewById(R.id.speakantonym);
        iv_speakant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakOut(antonym);
            }
        });

        ImageView iv_speaksyn = findViewById(R.id.speaksynonym);
        iv_speaksyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakOut(synonym);
            }
        });


        ttype=findViewById(R.id.type);
        tdef=findViewById(R.id.definition);
        tsyn=findViewById(R.id.synonym);
        tant=findViewById(R.id.antonym);
        // Labels are drawn 2 sp smaller than the content; with sizee 18 the labels are 16 sp and
        // the content 18 sp.
        ttype.setTextSize(sizee-2);
        tdef.setTextSize(sizee-2);
        tsyn.setTextSize(sizee-2);
        tant.setTextSize(sizee-2);


        typeview=findViewById(R.id.mtype);
        typeview.setText(type);
        typeview.setTextSize(sizee);

        definitionview=findViewById(R.id.mdefinition);
        definitionview.setText(definition);
        definitionview.setTextSize(sizee);
        definitionview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),""+view,Toast.LENGTH_SHORT).show();
            }
        });

        synonymview=findViewById(R.id.msynonym);
        synonymview.setText(synonym);
        synonymview.setTextSize(sizee);

        antonymview=findViewById(R.id.mantonym);
        antonymview.setText(antonym);
        antonymview.setTextSize(sizee);

        typeview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers a lookup, so a single tap runs it once rather than
                // again on move or up events.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // An empty field is skipped because findWordForRightHanded would index into it and
                // throw.
                if (typeview.getText().toString().isEmpty()) return false;
                int offset = typeview.getOffsetForPosition(event.getX(), event.getY());
                findWordForRightHanded(typeview.getText().toString(), offset,v);
                }
                // Returning false leaves the event unconsumed, so normal touch handling still
                // proceeds, including the click listener set on definitionview.
                return false;
            }
        });


        definitionview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (definitionview.getText().toString().isEmpty()) return false;
                    int offset = definitionview.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(definitionview.getText().toString(), offset,v);
                }
                return false;
            }
        });


        synonymview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (synonymview.getText().toString().isEmpty()) return false;
                    int offset = synonymview.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(synonymview.getText().toString(), offset,v);
                }
                return false;
            }
        });

        antonymview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (antonymview.getText().toString().isEmpty()) return false;
                    int offset = antonymview.getOffsetForPosition(event.getX(), event.getY());
                    findWordForRightHanded(antonymview.getText().toString(), offset,v);
                }
                return false;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_meaning, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();
        // Edit and share are checked by separate if statements, and both fall through to the
        // superclass call at the end.
        if (id == R.id.edit) {

            //creating dailog for updating/saving our word
            final Dialog dialog = new Dialog(MeaningActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.update_word);



            final EditText edword = dialog.findViewById(R.id.eword);
            final EditText edtype = dialog.findViewById(R.id.etype);
            final EditText eddefinition = dialog.findViewById(R.id.edef);
            final EditText edantonym = dialog.findViewById(R.id.eant);
            final EditText edsynonym = dialog.findViewById(R.id.esyn);
            edword.setText(word);
            edtype.setText(type);
            eddefinition.setText(definition);
            edantonym.setText(antonym);
            edsynonym.setText(synonym);

            //Setting Font size
            edword.setTextSize(sizee);
            edtype.setTextSize(sizee);
            eddefinition.setTextSize(sizee);
            edantonym.setTextSize(sizee);
            edsynonym.setTextSize(sizee);

            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            btnSubmit.setTextSize(sizee-2);
            // Submit overwrites row idz, while Save As adds a new row; both read the same five
            // boxes.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String wordText = edword.getText().toString();
                    String typeText = edtype.getText().toString();
                    String definitionText = eddefinition.getText().toString();
                    String antonymText = edantonym.getText().toString();
                    String synonymText = edsynonym.getText().toString();


                    // Each field is checked in turn, and the first blank one shows its toast and
                    // stops the update; only "" and a single space count as blank, so two spaces
                    // pass.
                    if (wordText.equals("") || wordText.equals(" ")) {
                        Toast.makeText(getApplicationContext(), "Please Enter Word in given Box",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        if (typeText.equals("") || typeText.equals(" ")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Word Type in given Box",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            if (definitionText.equals("") || definitionText.equals(" ")) {
                                Toast.makeText(getApplicationContext(), "Please Enter Word Definition in given Box",
                                        Toast.LENGTH_SHORT).show();

                            }
                            else {
                                if (synonymText.equals("") || synonymText.equals(" ")) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Word Synonym in given Box",
                                            Toast.LENGTH_SHORT).show();

                                }
                                else {
                                    if (antonymText.equals("") || antonymText.equals(" ")) {
                                        Toast.makeText(getApplicationContext(), "Please Enter Word Antonym in given Box",
                                                Toast.LENGTH_SHORT).show();

                                    }
                                    else {
                                        // updateEdit receives the synonym before the antonym;
                                        // keep this order if either signature changes.
                                        database.updateEdit(idz, wordText, typeText, definitionText, synonymText, antonymText);
                                        // The fields are refreshed along with the views so the
                                        // title, speak buttons, share text and word-touch history
                                        // all use the edited values from now on.
                                        word = wordText;
                                        type = typeText;
                                        definition = definitionText;
                                        synonym = synonymText;
                                        antonym = antonymText;
                                        getSupportActionBar().setTitle(word);
                                        typeview.setText(type);
                                        definitionview.setText(definition);
                                        synonymview.setText(synonym);
                                        antonymview.setText(antonym);
                                        Toast.makeText(getApplicationContext(), wordText + ": updated" + " Thesaurus Database",
                                                Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }
                    }
                }
            });

            Button btnSave = dialog.findViewById(R.id.btnSaveAs);
            btnSave.setTextSize(sizee-2);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String wordText = edword.getText().toString();
                    String typeText = edtype.getText().toString();
                    String definitionText = eddefinition.getText().toString();
                    String antonymText = edantonym.getText().toString();
                    String synonymText = edsynonym.getText().toString();


                    // Only the word is checked here; the other four fields may be empty when
                    // saving as a new entry.
                    if (wordText.equals("") || wordText.equals(" ")) {
                        Toast.makeText(context, "Please Enter Word in given Box", Toast.LENGTH_SHORT).show();
                    } else {
                        database.insertValue(wordText, typeText, definitionText, synonymText, antonymText);
                        Toast.makeText(context, " are added to" + " Thesaurus Database",
                                Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            });
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnCancel.setTextSize(sizee-2);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        if (id == R.id.share) {
            try {
                // The share text puts the five fields on separate labelled lines; any exception
                // while starting the chooser is only logged.
                Intent sharee = new Intent(Intent.ACTION_SEND);
                sharee.setType("text/plain");
                sharee.putExtra(Intent.EXTRA_SUBJECT, "Word: " + word);
                sharee.putExtra(Intent.EXTRA_TEXT, "Word: " + word + "\nType: " + type + "" +
                        "\nDefinition: " + definition + "\nSynonym: " + synonym + "\nAntonym: " + antonym);
                startActivity(Intent.createChooser(sharee, "choose one"));
            } catch (Exception init) {
                Log.e(init.toString(), "init Problem");
            }
        }


        return super.onOptionsItemSelected(item);
    }

    //Text To Speach
    @Override
    public void onInit(int status) {
        // pronun "UK" selects British English and "US" American English; any other value leaves
        // the engine's default language, and a failed initialisation is only logged when pronun is
        // one of the two.
        if (pronun.equals("UK")) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.UK);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }
        if (pronun.equals("US")) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still playing or queued, so tapping another speaker icon cuts
     * off the previous field.
     */
    private void speakOut(String definitionspeak) {
        System.out.println("Speaking");
        tts.speak(definitionspeak, TextToSpeech.QUEUE_FLUSH, null);
    }
    /**
     * Expands the tapped offset to the word around it by scanning left and right for a space or
     * newline, trims one trailing punctuation mark, then looks the word up. Example with "big,
     * large": a tap on index 2 scans left past index 0 and is caught as 0, scans right to the
     * space at 4, trims the comma to end 3, giving "big". A tap on index 7 stops left at the space
     * at 4 and right at the end (10), giving " large", which the whitespace removal turns into
     * "large".
     */
    private String findWordForRightHanded(String str, int offset,View view){
        if(str.length()==offset)offset--;// without this code, you will get exception when touching end of the text

        //find the space location from current touching position to left
        // A tap right of a line's end lands on its newline, which steps back into that line's word.
        if(str.charAt(offset)==' '||str.charAt(offset)=='\n')offset--;
        int starIndex=offset;
        try {
            // Walking past index 0 throws StringIndexOutOfBoundsException, which is caught and
            // treated as a word starting at the beginning of the text.
            while(str.charAt(starIndex)!=' ' && str.charAt(starIndex)!='\n'){
                starIndex--;
            }
        } catch (StringIndexOutOfBoundsException e) {
            starIndex = 0;
        }

        //find the space location from current touching position to right
        int endIndex = offset;
        try {
            while (str.charAt(endIndex)!=' ' && str.charAt(endIndex)!='\n'){
                endIndex++;
            }
        } catch (StringIndexOutOfBoundsException e) {
            // Running off the right end is likewise caught and makes the word end at the end of
            // the string.
            endIndex = str.length();
        }
        // if there is special charactor ommited it
        char chark = str.charAt(endIndex-1);
        if (chark == ',' || chark == '.' || chark == '!' || chark == '?' || chark == ':' || chark == ';'){
            endIndex = endIndex-1;
        }
        //This part of the string truly choosen byuser
        String text=str.substring(starIndex,endIndex).replaceAll("\\s+", "");;
        int id = database.getWordId(text);
        // A returned id of 0 is treated as the word not being in the database.
        if (id != 0) {
            if (twval == 1) {
                // The history update uses the word shown on this screen, not the tapped word,
                // before the new screen opens.
                database.updateHistory(word, 1);
                Intent i = new Intent(this, MeaningActivity.class);
                i.putExtra("idzz", id);
                startActivity(i);
            } else {
                Snackbar.make(view, "Turn on Word Touch Listener", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        } else {
            Snackbar.make(view, text + " Not Found", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
        return text;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * When getPre returns 0 and the interstitial held by MainActivity2 is non-null, it is shown
     * before teardown; then speech is stopped before the engine is shut down, the banner is
     * released, and super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (database.getPre() == 0) {
            if (MainActivity2.mInterstitialAd != null) {
                MainActivity2.mInterstitialAd.show(MeaningActivity.this);
            }
        }
        // destroy text to speech
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    //ad mob Banner

    private void loadBanner() {
        // Runs once from the first global layout pass, after which adContainerView has its
        // measured width for getAdSize.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(getString(R.string.mean_banner));
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the banner width from pixels to dp for the adaptive size; a 1080 px width at
     * density 2.625 gives 411.4, which the int cast truncates to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowMetrics windowMetrics = null;
        Rect bounds = null;


        // getCurrentWindowMetrics exists only from Android R onwards; on older versions bounds
        // stays null and the width falls back to the display metrics below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float widthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
