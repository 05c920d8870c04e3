/*
 * Holds one record's values in plain fields that callers fill through the setters and read back
 * through the getters. Nothing here checks, converts or derives a value, so each getter returns
 * exactly what was last set.
 */
package sh.eagletech.englishthesaurus;

/**
 * One row of MyDatabase: a thesaurus word with its flags, or a gen setting read through it.
 */
public class DictionaryGetSet {
    /**
     * Int fields read as 0 and String fields as null until their setter runs; no range or format
     * is enforced on any of them, so callers must agree on what each value means.
     */
    private int id, fav, his, siz;
    private String word, type, definition, synonym, antonym, pro;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setHis(int his) {
        this.his = his;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getAntonym() {
        return antonym;
    }

    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public int getSiz() {
        return siz;
    }

    public void setSiz(int siz) {
        this.siz = siz;
    }
}
