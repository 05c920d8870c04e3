/*
 * List adapter that draws each favourite word as a row with a remove button. A tap on that button
 * calls updateFav with the row's id and 0. It then asks the FavouriteFragment from getinstance to
 * reload, which replaces this adapter with a new one.
 */
package sh.eagletech.englishthesaurus.ui.favourite;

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

public class FavouriteViewModel extends BaseAdapter {
    Context context;
    private ArrayList<DictionaryGetSet> dicArrayList;
    ListView lv;
    int favSize;
    private LayoutInflater inflater=null;
    public FavouriteViewModel(Context mainActivity, ArrayList<DictionaryGetSet> dicList, ListView mLv) {
        context=mainActivity;
        lv=mLv;
        dicArrayList = dicList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The text size is read once, when the adapter is built. A change in the stored size shows
        // only after a refresh creates a new adapter.
        favSize=MainActivity2.objDatabase.getSize();
    }
    @Override
    public int getCount() {
        return dicArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the entry. Callers read the fragment's list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final DictionaryGetSet dictionaryGetSet= dicArrayList.get(position);
        final int sNo=dictionaryGetSet.getId();
        final String words=dictionaryGetSet.getWord();


        // A new row is inflated on every call and the recycled view is not reused, so each row
        // gets fresh listeners bound to its own entry.
        View vi=inflater.inflate(R.layout.faview, null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.Words=vi.findViewById(R.id.fWords);
        viewHolder.favButon=vi.findViewById(R.id.favbuton);
        viewHolder.Words.setText(words);
        // The int becomes the float overload's value, which TextView reads as sp.
        viewHolder.Words.setTextSize(favSize);

        viewHolder.favButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity2.objDatabase.updateFav(sNo,0);
                // getinstance returns null when no FavouriteFragment is registered, so this relies
                // on the fragment that owns the list being the registered one.
                FavouriteFragment.getinstance().refreshAdapter();
                Toast.makeText(context,words + " Are Removed from favourite list",Toast.LENGTH_SHORT).show();


            }
        });



        return vi;
    }
    private class ViewHolder
    {
        TextView Words;
        ImageView favButon;
    }
}
