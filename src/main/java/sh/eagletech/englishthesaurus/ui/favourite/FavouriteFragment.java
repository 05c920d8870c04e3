/*
 * Shows the favourite words from MainActivity2.objDatabase in a list. Tapping a row opens
 * MeaningActivity for that word, and ClearFavourite empties the list after a Yes/No dialog.
 * onCreateView finds the ListView. onViewCreated then loads the words, wraps them in a
 * FavouriteViewModel adapter and stores this instance in a static field, which adapter rows use to
 * call refreshAdapter after a removal. Each reload replaces the list field and the adapter
 * together, so tapped positions stay matched to the rows shown.
 */
package sh.eagletech.englishthesaurus.ui.favourite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sh.eagletech.englishthesaurus.DictionaryGetSet;
import sh.eagletech.englishthesaurus.MainActivity2;
import sh.eagletech.englishthesaurus.MeaningActivity;
import sh.eagletech.englishthesaurus.R;

public class FavouriteFragment extends Fragment {

    ListView favlv;
    /**
     * Captured in onViewCreated. The dialog, adapters, intents, fab icon and ad calls all use it,
     * so they depend on onViewCreated having run first.
     */
    Activity favActivity;
    ArrayList<DictionaryGetSet> favArrayList;
    private FavouriteViewModel favouriteViewModel;
    /**
     * Set in onViewCreated. getinstance returns the instance that last created its view, and null
     * before any has or once that one is destroyed.
     */
    public static FavouriteFragment obj_FavouriteFragment;
    @Override
    public View onCreateView(

            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View root = inflater.inflate(R.layout.fragment_favourite, container, false);
        favlv=root.findViewById(R.id.favListView);



        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        favActivity=getActivity();
        obj_FavouriteFragment=this;
        // Puts the clear-all icon on the floating button owned by MainActivity2. onResume sets it
        // again when the fragment returns to the foreground.
        MainActivity2.binding.fab2.setImageDrawable(ContextCompat.getDrawable(favActivity, R.drawable.ic_clear_all_white));
        // The click listener indexes this field, so it must stay the same list the current adapter
        // shows.
        favArrayList= MainActivity2.objDatabase.getFavouriteWords();

        // The adapter is given this same list instance, so its row positions line up with
        // favArrayList.
        favouriteViewModel=new FavouriteViewModel(favActivity,favArrayList,favlv);
        favlv.setAdapter(favouriteViewModel);
        favlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes favArrayList. The word's database id, not the position, goes
                // into the "idzz" extra.
                int idz=favArrayList.get(position).getId();

                Intent in=new Intent(favActivity,MeaningActivity.class);
                in.putExtra("idzz",idz);
                startActivity(in);
            }
        });
    }
    /**
     * The View parameter is unused, which gives the method the shape of an onClick handler.
     * Nothing changes until Yes is pressed. No, back or an outside touch only close the dialog,
     * because it is cancelable.
     */
    public void ClearFavourite(View view)
    {
        AlertDialog.Builder alert=new AlertDialog.Builder(favActivity);

        alert.setMessage("Do You Want to Clear Favourite List");
        alert.setCancelable(true);

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id){
                // The ad shows only when paidORnot is 0 and an ad object exists. The clear runs
                // either way.
                if(MainActivity2.paidORnot==0 && MainActivity2.mInterstitialAd!=null){
                    MainActivity2.mInterstitialAd.show(favActivity);
                }
                MainActivity2.objDatabase.clearFavourite(0);
                // The list is read again from the database after clearing rather than emptied
                // locally, so the field and the new adapter match what is stored.
                favArrayList=MainActivity2.objDatabase.getFavouriteWords();
                favouriteViewModel=new FavouriteViewModel(favActivity,favArrayList,favlv);
                favlv.setAdapter(favouriteViewModel);
                Toast.makeText(getActivity(),"Favourite Cleared",Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id){
                dialog.cancel();
            }
        });
        alert.create().show();

    }
    /**
     * Called from an adapter row after a word is removed. It builds a new list and a new adapter
     * instead of notifying the old one, and both fields are reassigned so the click listener
     * indexes the list now shown. It needs favActivity and favlv, so it works only after
     * onViewCreated.
     */
    public void refreshAdapter(){
favArrayList= MainActivity2.objDatabase.getFavouriteWords();

favouriteViewModel=new FavouriteViewModel(favActivity,favArrayList,favlv);
favlv.setAdapter(favouriteViewModel);
    }
    public static FavouriteFragment getinstance(){
        return obj_FavouriteFragment;
    }

    @Override
    public void onDestroy() {
        if(MainActivity2.paidORnot==0 && MainActivity2.mInterstitialAd!=null){
            MainActivity2.mInterstitialAd.show(favActivity);
        }
        // The field is cleared only if it still points here, so a newer instance that has already
        // registered keeps its entry.
        if (obj_FavouriteFragment == this) obj_FavouriteFragment = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        MainActivity2.binding.fab2.setImageDrawable(ContextCompat.getDrawable(favActivity, R.drawable.ic_clear_all_white));
        super.onResume();


    }
}
