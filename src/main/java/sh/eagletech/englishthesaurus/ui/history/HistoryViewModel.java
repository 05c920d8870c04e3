/*
 * List adapter that draws each history word as a row with a remove button. A tap calls
 * updateHistory with the word text and 0, which is keyed by text rather than by the id the
 * favourite adapter uses. It then has the HistoryFragment from getinstance reload, which replaces
 * this adapter.
 */
package sh.eagletech.englishthesaurus.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import sh.eagletech.englishthesaurus.DictionaryGetSet;
import sh.eagletech.englishthesaurus.MainActivity2;
import sh.eagletech.englishthesaurus.R;

public class HistoryViewModel  extends BaseAdapter{
    Context context;
    private ArrayList<DictionaryGetSet> hisArrayList;
    ListView lv;
    int hisSize;
    private LayoutInflater inflater=null;
    public HistoryViewModel(Context mainActivity, ArrayList<DictionaryGetSet> dicList, ListView mLv) {
        context=mainActivity;
        lv=mLv;
        hisArrayList = dicList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The text size is read once per adapter. Changes appear only after a refresh creates a
        // new adapter.
        hisSize=MainActivity2.objDatabase.getSize();
    }
    @Override
    public int getCount() {
        return hisArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the entry. The fragment reads its own list on clicks.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final DictionaryGetSet dictionaryGetSet= hisArrayList.get(position);
        final int sNo=dictionaryGetSet.getId();
        final String words=dictionaryGetSet.getWord();


        // Reuses the favourite row layout and its ids. A new view is inflated on every call
        // instead of reusing the recycled one.
        View vi=inflater.inflate(R.layout.faview, null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.Words=vi.findViewById(R.id.fWords);
        viewHolder.hisButon=vi.findViewById(R.id.favbuton);
        viewHolder.Words.setText(words);
        // The int is passed to the float overload, which TextView reads as sp.
        viewHolder.Words.setTextSize(hisSize);

        viewHolder.hisButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity2.objDatabase.updateHistory(words,0);
                // getinstance returns null when no HistoryFragment is registered, so this depends
                // on the owning fragment being registered.
                HistoryFragment.getinstance().refreshAdapter();
                Toast.makeText(context,words + " Are Removed from Histoty list",Toast.LENGTH_SHORT).show();


            }
        });



        return vi;
    }
    private class ViewHolder
    {
        TextView Words;
        ImageView hisButon;
    }

}
