/*
 * Shows the search history from MainActivity2.objDatabase in a list. Tapping a row opens
 * MeaningActivity for that word, and ClearHistory empties the list after a confirmation dialog.
 * onViewCreated loads the entries, wraps them in a HistoryViewModel adapter and stores this
 * instance in a static field so rows can trigger refreshAdapter. Each reload reassigns the list
 * and the adapter together, which keeps tapped positions aligned with the rows shown.
 */
package sh.eagletech.englishthesaurus.ui.history;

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

public class HistoryFragment extends Fragment  {

    ListView hislv;
    /**
     * Set in onViewCreated. The dialog, adapters, intents, fab icon and the ad shown in onDestroy
     * all depend on it.
     */
    Activity hisActivity;
    ArrayList<DictionaryGetSet> hisArrayList;
     private HistoryViewModel historyViewModel;
    /**
     * Set in onViewCreated. getinstance returns the instance that last created its view, and null
     * before any has or once that one is destroyed.
     */
    public static HistoryFragment obj_HistoryFragment;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        hislv=root.findViewById(R.id.listView1);



        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hisActivity=getActivity();
        // Sets the shared floating button to the clear-all icon. onResume repeats this when the
        // fragment returns.
        MainActivity2.binding.fab2.setImageDrawable(ContextCompat.getDrawable(hisActivity, R.drawable.ic_clear_all_white));
        obj_HistoryFragment=this;
        // The click listener indexes this field, so it must stay the same list the current adapter
        // shows.
        hisArrayList= MainActivity2.objDatabase.getHistory();
        // The adapter holds this same list instance, so adapter positions and hisArrayList indexes
        // agree.
        historyViewModel=new HistoryViewModel(hisActivity,hisArrayList,hislv);
        hislv.setAdapter(historyViewModel);

        hislv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes hisArrayList. The entry's id is passed in the "idzz" extra.
                int idz=hisArrayList.get(position).getId();

                Intent in=new Intent(hisActivity,MeaningActivity.class);
                in.putExtra("idzz",idz);
                startActivity(in);
            }
        });
    }
    /**
     * The View parameter is unused. Only Yes clears anything, and No, back or an outside touch
     * just close the cancelable dialog.
     */
    public void ClearHistory(View view)
    {
        AlertDialog.Builder alert=new AlertDialog.Builder(hisActivity);

        alert.setMessage("Do You Want to Clear History List");
        alert.setCancelable(true);

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id){
                // The ad shows only when paidORnot is 0 and an ad object exists. Clearing happens
                // regardless.
                if(MainActivity2.paidORnot==0 && MainActivity2.mInterstitialAd!=null){
                    MainActivity2.mInterstitialAd.show(hisActivity);
                }
                MainActivity2.objDatabase.clearHistory(0);
                // The history is reloaded from the database rather than emptied in memory, so the
                // new adapter reflects what is stored.
                hisArrayList=MainActivity2.objDatabase.getHistory();
                historyViewModel=new HistoryViewModel(hisActivity,hisArrayList,hislv);
                hislv.setAdapter(historyViewModel);
                Toast.makeText(getActivity(),"History Cleared",Toast.LENGTH_SHORT).show();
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
     * Invoked by an adapter row after removing an entry. It builds a new list and adapter instead
     * of notifying the old adapter, and updates both fields for the click listener. It requires
     * hisActivity and hislv, which are set during view creation.
     */
    public void refreshAdapter(){
        hisArrayList= MainActivity2.objDatabase.getHistory();

        historyViewModel=new HistoryViewModel(hisActivity,hisArrayList,hislv);
        hislv.setAdapter(historyViewModel);
    }
    public static HistoryFragment getinstance(){
        return obj_HistoryFragment;
    }

    @Override
    public void onDestroy() {
        if(MainActivity2.paidORnot==0 && MainActivity2.mInterstitialAd!=null){
            MainActivity2.mInterstitialAd.show(hisActivity);
        }
        // The field is cleared only if it still refers to this instance, so a newer registered
        // fragment is left in place.
        if (obj_HistoryFragment == this) obj_HistoryFragment = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        MainActivity2.binding.fab2.setImageDrawable(ContextCompat.getDrawable(hisActivity, R.drawable.ic_clear_all_white));
        super.onResume();
    }


}
