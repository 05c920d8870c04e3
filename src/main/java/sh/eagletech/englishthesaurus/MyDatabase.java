/*
 * Gives the app's screens access to a SQLite database shipped as an asset, which SQLiteAssetHelper
 * copies into place on first open. Word queries read the thesaurus table into DictionaryGetSet
 * objects. The favourite and history integer flag columns are written by the update methods, and
 * the readers select rows where they equal 1. Settings live in a single gen row with id 1: each
 * getter reads one column from it and falls back to a fixed default when no row comes back, and
 * each updater writes that row. Every method opens the readable or writable database itself and
 * keeps it in db, so callers need no setup order.
 */
package sh.eagletech.englishthesaurus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Locale;

public class MyDatabase extends SQLiteAssetHelper {

    /**
     * File name of the packaged database that SQLiteAssetHelper copies and then opens under this
     * name.
     */
    private static String DB_NAME="engthesdb.db";



    /**
     * The thesaurus table holds one row per word; the gen table holds the settings row with id 1.
     */
    private static final String TABLE_NAME ="thesaurus";
    private static final String GEN_TABLE_NAME = "gen";
    private static final String ID ="id";
    private static final String WORD ="word";
    private static final String TYPE ="type";
    private static final String DEFINITION ="definition";
    private static final String SYNONYM ="synonym";
    private static final String ANTONYM ="antonym";
    private static final String HISTORY ="history";

    private static final String FAVOURITE ="favourite";
    /**
     * The pronunce, size, ui, pro and touch columns belong to the gen settings row, not to word
     * rows.
     */
    private static final String PRONUNCE ="pronunce";
    private static final String SIZE ="size";
    private static final String UI ="ui";
    private static final String PRO ="pro";
    private static final String TOUCH ="touch";
    private final Context context;
    private static final DictionaryGetSet getSetDictionary =null;
    private String DB_PATH;
    private SQLiteDatabase db;
    /**
     * Version 1 is passed to the helper; the database itself is not opened here but on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public MyDatabase(Context c){
        super(c, DB_NAME, null, 1);
        this.context=c;
    }


    /**
     * Returns id and word for every word containing the input, with prefix matches first and each
     * group sorted alphabetically; the other fields of the returned objects stay unset.
     */
    public ArrayList< DictionaryGetSet > findEnglishWords(String word){
        // The first two placeholders feed the relevance CASE and the third feeds the filter; for
        // input "cat", the row "catch" matches "cat%" and scores 1, while "scatter" only matches
        // "%cat%" and scores 2, so catch sorts first.
        String selectQuery = "SELECT id, word, "
                + "CASE WHEN word LIKE ? THEN 1 "
                + "WHEN word LIKE ? THEN 2 "
                + "ELSE 3 END AS relevance "
                + "FROM " + TABLE_NAME + " "
                + "WHERE word LIKE ? "
                + "ORDER BY relevance, word";
        // The input is lowercased with the default locale and is not escaped, so % or _ typed by
        // the user act as LIKE wildcards; an empty input gives "%", which matches every row with
        // relevance 1.
        String searchTerm = word.toLowerCase(Locale.getDefault()) + "%";
        String[] selectionArgs = new String[]{searchTerm, "%" + word.toLowerCase(Locale.getDefault()) + "%", "%" + word.toLowerCase(Locale.getDefault()) + "%"};

        ArrayList<DictionaryGetSet>  dicArrayList=new ArrayList<>();
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, selectionArgs);
        // moveToFirst is false for an empty result, which yields an empty list; the cursor is
        // closed either way.
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                getSetDictionary.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                getSetDictionary.setWord(cursor.getString(cursor.getColumnIndex(WORD)));
                dicArrayList.add(getSetDictionary);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return dicArrayList;
    }
    /**
     * Loads the full word row or rows with the given id, including the favourite flag but not
     * history; returns an empty list when no row has that id.
     */
    public ArrayList< DictionaryGetSet > GetAllById(int id){
        String selectquery="Select * FROM "+TABLE_NAME+" WHERE id LIKE '"+id+"'";
        ArrayList<DictionaryGetSet> dicArrayList=new ArrayList<>();
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectquery, null);
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                getSetDictionary.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                getSetDictionary.setFav(cursor.getInt(cursor.getColumnIndex(FAVOURITE)));
                getSetDictionary.setWord(cursor.getString(cursor.getColumnIndex(WORD)));
                getSetDictionary.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                getSetDictionary.setDefinition(cursor.getString(cursor.getColumnIndex(DEFINITION)));
                getSetDictionary.setAntonym(cursor.getString(cursor.getColumnIndex(ANTONYM)));
                getSetDictionary.setSynonym(cursor.getString(cursor.getColumnIndex(SYNONYM)));
                dicArrayList.add(getSetDictionary);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return dicArrayList;
    }
    /**
     * Returns every word whose favourite flag is 1, with both flags and all text columns filled
     * in.
     */
    public ArrayList< DictionaryGetSet > getFavouriteWords(){
        String selectQuery="Select * FROM "+TABLE_NAME+" WHERE favourite = 1";
        ArrayList<DictionaryGetSet>  dicArrayList=new ArrayList<>();
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                getSetDictionary.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                getSetDictionary.setFav(cursor.getInt(cursor.getColumnIndex(FAVOURITE)));
                getSetDictionary.setHis(cursor.getInt(cursor.getColumnIndex(HISTORY)));
                getSetDictionary.setWord(cursor.getString(cursor.getColumnIndex(WORD)));
                getSetDictionary.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                getSetDictionary.setDefinition(cursor.getString(cursor.getColumnIndex(DEFINITION)));
                getSetDictionary.setAntonym(cursor.getString(cursor.getColumnIndex(ANTONYM)));
                getSetDictionary.setSynonym(cursor.getString(cursor.getColumnIndex(SYNONYM)));
                dicArrayList.add(getSetDictionary);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return dicArrayList;
    }
    /**
     * Uses the same row mapping as getFavouriteWords but selects rows whose history flag is 1.
     */
    public ArrayList< DictionaryGetSet > getHistory(){
        String selectQuery="Select * FROM "+TABLE_NAME+" WHERE history = 1";
        ArrayList<DictionaryGetSet>  dicArrayList=new ArrayList<>();
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                getSetDictionary.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                getSetDictionary.setFav(cursor.getInt(cursor.getColumnIndex(FAVOURITE)));
                getSetDictionary.setHis(cursor.getInt(cursor.getColumnIndex(HISTORY)));
                getSetDictionary.setWord(cursor.getString(cursor.getColumnIndex(WORD)));
                getSetDictionary.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                getSetDictionary.setDefinition(cursor.getString(cursor.getColumnIndex(DEFINITION)));
                getSetDictionary.setAntonym(cursor.getString(cursor.getColumnIndex(ANTONYM)));
                getSetDictionary.setSynonym(cursor.getString(cursor.getColumnIndex(SYNONYM)));
                dicArrayList.add(getSetDictionary);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return dicArrayList;
    }
    /**
     * LIKE without wildcards acts as an equality that ignores ASCII case, so "Happy" finds
     * "happy"; returns 0 when nothing matches.
     */
    public int getWordId(String word){
        int id=0;
        String selectquery="Select id FROM "+TABLE_NAME+" WHERE word LIKE ?";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectquery, new String[]{String.valueOf(word)});
        // Only the first matching row is read when several words match.
        if (cursor.moveToFirst()) {
            id=cursor.getInt(cursor.getColumnIndex(ID));
        }
        cursor.close();
        return id;
    }
    /**
     * Sets the favourite flag of the row with this id; the readers treat only 1 as marked, so any
     * other value leaves the word out of the favourites list.
     */
    public void updateFav(int id, int fav){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(FAVOURITE, fav);
        db.update(TABLE_NAME, newValues, ID+" = "+id, null);
    }
    /**
     * Sets history by word rather than by id, on every row whose word matches with LIKE, so case
     * differences still match and % or _ in the word act as wildcards.
     */
    public void updateHistory(String word, int his){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(HISTORY, his);
        db.update(TABLE_NAME, newValues, WORD+" LIKE ? " , new String[]{word});
    }
    /**
     * Writes his into every row whose history is currently 1; passing 0 empties the history list,
     * while passing 1 changes nothing.
     */
    public void clearHistory(int his){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(HISTORY, his);
        db.update(TABLE_NAME, newValues, HISTORY+" = 1", null);
    }
    /**
     * Works like clearHistory but on the favourite flag; passing 0 empties the favourites list.
     */
    public void clearFavourite(int fav){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(FAVOURITE, fav);
        db.update(TABLE_NAME, newValues, FAVOURITE+" = 1", null);
    }
    /**
     * Adds a new word row; id, favourite and history are not supplied and take whatever the table
     * defines for them.
     */
    public void insertValue(String word, String type, String definition, String synonym, String antonym){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(WORD, word);
        newValues.put(TYPE, type);
        newValues.put(DEFINITION, definition);
        newValues.put(SYNONYM, synonym);
        newValues.put(ANTONYM, antonym);
        db.insert(TABLE_NAME, null, newValues);
    }
    /**
     * Overwrites the text columns of the row with this id; putting the same id back leaves the key
     * unchanged.
     */
    public void updateEdit(int id, String word, String type, String definition, String synonym, String antonym){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(ID, id);
        newValues.put(WORD, word);
        newValues.put(TYPE, type);
        newValues.put(DEFINITION, definition);
        newValues.put(SYNONYM, synonym);
        newValues.put(ANTONYM, antonym);
        // Saving an edit also removes the word from history and favourites.
        newValues.put(HISTORY, 0);
        newValues.put(FAVOURITE, 0);
        db.update(TABLE_NAME, newValues, ID+" = "+id, null);
    }
    /**
     * Returns the pronunce setting, or "UK" when the gen table has no row with id 1.
     */
    public String getPronunciation(){
        String pronounce="UK";
        String selectQuery="Select pronunce FROM "+GEN_TABLE_NAME+" WHERE "+ID+" = 1";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        // The id filter limits the result to the settings row; if more rows came back, the last
        // one read would win.
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                getSetDictionary.setPro(cursor.getString(cursor.getColumnIndex(PRONUNCE)));
                pronounce=getSetDictionary.getPro();
            }while (cursor.moveToNext());
        }
        cursor.close();
        return pronounce;
    }
    /**
     * Writes only into the existing gen row with id 1; if that row is missing, nothing is inserted
     * and the getter keeps returning its default.
     */
    public void updatePro(String pronounce){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(PRONUNCE, pronounce);
        db.update(GEN_TABLE_NAME, newValues, ID+" = 1", null);
    }
    /**
     * Returns the size setting, defaulting to 20 when the settings row is absent.
     */
    public int getSize(){
        int size=20;
        String selectQuery="Select size FROM "+GEN_TABLE_NAME+" WHERE "+ID+" = 1";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                getSetDictionary.setSiz(cursor.getInt(cursor.getColumnIndex(SIZE)));
                size=getSetDictionary.getSiz();
            }while (cursor.moveToNext());
        }
        cursor.close();
        return size;
    }
    public void updateSize(int size){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(SIZE, size);
        db.update(GEN_TABLE_NAME, newValues, ID+" = 1", null);
    }
    /**
     * Returns the touch setting, defaulting to 1 when there is no settings row.
     */
    public int getWordTouch(){
        int touch=1;
        String selectQuery="Select touch FROM "+GEN_TABLE_NAME+" WHERE "+ID+" = 1";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DictionaryGetSet getSetDictionary=new DictionaryGetSet();
                // The touch value passes through the holder's size field only as a carrier and is
                // read straight back.
                getSetDictionary.setSiz(cursor.getInt(cursor.getColumnIndex(TOUCH)));
                touch=getSetDictionary.getSiz();
            }while (cursor.moveToNext());
        }
        cursor.close();
        return touch;
    }
    public void updateTouch(int touch){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(TOUCH, touch);
        db.update(GEN_TABLE_NAME, newValues, ID+" = 1", null);
    }
    /**
     * Returns the ui setting, or 0 when the settings row is missing.
     */
    public int getUI(){
        int ui=0;
        String selectQuery="Select ui FROM "+GEN_TABLE_NAME+" WHERE "+ID+" = 1";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            ui=cursor.getInt(cursor.getColumnIndex(UI));
        }
        cursor.close();
        return ui;
    }
    public void updateUI(int ui){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(UI, ui);
        db.update(GEN_TABLE_NAME, newValues, ID+" = 1", null);
    }
    /**
     * Reads the pro column and defaults to 1; updatePre writes the same column.
     */
    public int getPre(){
        int pre=1;
        String selectQuery="Select pro FROM "+GEN_TABLE_NAME+" WHERE "+ID+" = 1";
        db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            pre=cursor.getInt(cursor.getColumnIndex(PRO));
        }
        cursor.close();
        return pre;
    }
    public void updatePre(int pr){
        db=this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(PRO, pr);
        db.update(GEN_TABLE_NAME, newValues, ID+" = 1", null);
    }
}
