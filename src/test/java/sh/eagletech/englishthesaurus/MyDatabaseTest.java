/*
 * Tests MyDatabase directly through App.database(): case-insensitive search and lookup, history
 * and favourite marks, editing a row and the defaults of the stored settings. The words helper
 * reduces the returned rows to their word strings so that lists and their order can be compared.
 */
package sh.eagletech.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {
    /**
     * JUnit makes a new instance for each test method, so this is fetched again before each test.
     */
    private final MyDatabase database = App.database();

    private static List<String> words(List<DictionaryGetSet> rows) {
        List<String> words = new ArrayList<>();
        for (DictionaryGetSet row : rows) {
            words.add(row.getWord());
        }
        return words;
    }

    @Test
    public void searchIgnoresCaseAndRanksPrefixMatchesBeforeOthersEachAlphabetically() {
        // LO matches locate, lose and loud as a prefix, in alphabetical order, then gloomy and
        // slow, which only contain it. An empty query gives 50 rows and xyz gives none.
        assertEquals(List.of("locate", "lose", "loud", "gloomy", "slow"), words(database.findEnglishWords("LO")));
        assertEquals(50, database.findEnglishWords("").size());
        assertTrue(database.findEnglishWords("xyz").isEmpty());
    }

    @Test
    public void wordLookupIgnoresCaseAndAnswersZeroWhenNotFound() {
        int id = database.getWordId("happy");
        assertEquals(id, database.getWordId("HaPPy"));
        assertEquals("happy", database.GetAllById(id).get(0).getWord());
        // A word with no row gives id 0, and an unused id gives an empty list.
        assertEquals(0, database.getWordId("feeling"));
        assertTrue(database.GetAllById(999).isEmpty());
    }

    @Test
    public void historyAndFavouritesAreMarkedAndCleared() {
        // SAD marks the row for sad, so the update ignores case. History lists the words in the
        // order they were marked.
        database.updateHistory("SAD", 1);
        database.updateHistory("glad", 1);
        database.updateFav(database.getWordId("calm"), 1);
        assertEquals(List.of("sad", "glad"), words(database.getHistory()));
        assertEquals(List.of("calm"), words(database.getFavouriteWords()));

        // Clearing with 0 leaves both lists empty.
        database.clearHistory(0);
        database.clearFavourite(0);
        assertTrue(database.getHistory().isEmpty());
        assertTrue(database.getFavouriteWords().isEmpty());
    }

    @Test
    public void editReplacesTheRowAndClearsItsFlags() {
        int id = database.getWordId("bold");
        database.updateHistory("bold", 1);
        database.updateFav(id, 1);
        // Editing rewrites the word fields, resets fav to 0 and takes the row off the history
        // list.
        database.updateEdit(id, "daring", "adjective", "brave", "bold", "timid");
        DictionaryGetSet row = database.GetAllById(id).get(0);
        assertEquals("daring brave bold timid 0",
                row.getWord() + " " + row.getDefinition() + " " + row.getSynonym() + " " + row.getAntonym() + " " + row.getFav());
        assertTrue(database.getHistory().isEmpty());
    }

    @Test
    public void settingsStartAtTheirDefaultsAndAreStored() {
        // The defaults are the UK voice, size 18, UI 0, premium 0 and word touch 1.
        assertEquals("UK", database.getPronunciation());
        assertEquals(18, database.getSize());
        assertEquals(0, database.getUI());
        assertEquals(0, database.getPre());
        assertEquals(1, database.getWordTouch());
    }
}
