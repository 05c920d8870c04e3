/*
 * List adapter for the home search results: each row shows one word at the stored text size, with
 * a speaker button that reads that word aloud. The adapter owns a TextToSpeech engine created in
 * its constructor, and onInit later sets the engine's locale from the stored pronunciation
 * setting.
 */
package sh.eagletech.englishthesaurus.ui.home;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import sh.eagletech.englishthesaurus.DictionaryGetSet;
import sh.eagletech.englishthesaurus.MainActivity2;
import sh.eagletech.englishthesaurus.R;

class HomeViewModel extends BaseAdapter implements TextToSpeech.OnInitListener {
    /**
     * The caller's list, held by reference; HomeFragment indexes the same list when a row is
     * clicked.
     */
    private ArrayList<DictionaryGetSet> dicArrayList;
    private LayoutInflater inflater = null;
    /**
     * Read once when the adapter is built and applied to each row through setTextSize, which
     * treats the number as sp.
     */
    int siz; // textsize of words
    // Text to Speech Variables
    TextToSpeech hometts;
    /**
     * Stored pronunciation setting; only "UK" and "US" select a locale in onInit.
     */
    String pron;

    HomeViewModel(Context context, ArrayList<DictionaryGetSet> dicList, ListView listView) {
        dicArrayList = dicList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pron = MainActivity2.objDatabase.getPronunciation();
        // Passing this as the listener makes the engine call onInit once it is ready or has failed
        // to start.
        hometts = new TextToSpeech(context, this);
        siz = MainActivity2.objDatabase.getSize();
    }

    @Override
    public int getCount() {
        return dicArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the entry; callers that need the word read dicArrayList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new viewthes row is inflated on each call rather than the passed view being reused,
        // and the holder lives only for this call.
        DictionaryGetSet dictionaryGetSet = dicArrayList.get(i);
        String name = dictionaryGetSet.getWord();

        View vi = inflater.inflate(R.layout.viewthes, null);
        ViewHolder holder = new ViewHolder();
        holder.Words = vi.findViewById(R.id.Words);
        holder.Words.setText(name);
        holder.Words.setTextSize(siz);

        holder.sButon = vi.findViewById(R.id.word_speak);
        holder.sButon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener captures this row's word, so each button speaks its own entry.
                speakOut(name);
            }
        });

        return vi;
    }

    /**** ViewHolder Class ****/
    private class ViewHolder {
        TextView Words;
        ImageView sButon; // for Text to speech Button...
    }

    // Sets the speech language once TextToSpeech is ready
    @Override
    public void onInit(int status) {
        // With "UK" or "US" the engine switches to that locale; any other value leaves the
        // engine's default language. A missing or unsupported locale and a failed start are only
        // logged.
        if (pron.equals("UK")) {
            if (status == TextToSpeech.SUCCESS) {
                int result = hometts.setLanguage(Locale.UK);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }

        }
        if (pron.equals("US")) {
            if (status == TextToSpeech.SUCCESS) {
                int result = hometts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                }
            } else {
                Log.e("TTS", "Initilization Failed!");
            }

        }
    }

    void speakOut(String text) {
        System.out.println("Speaking");
        // QUEUE_FLUSH drops any speech in progress, so tapping another word cuts off the previous
        // one.
        hometts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
}
