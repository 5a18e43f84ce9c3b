/*
 * Exercises the catalogue search screen. Setup starts at the main activity, clicks the toolbar's
 * search button, builds MainSearch from the started intent and keeps its ListView and a database
 * handle. Tests submit queries through the SearchView and compare the adapter with the full table
 * read straight from the database. They also toggle hearts and follow taps into ShowRow, checking
 * the stored fav value by code. One test stores a language preference and rebuilds the screen to
 * check that local names are shown and searched.
 */
package com.example.amir.fitnessequipment;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.copy;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.heart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowseSearchTest {

    private MainSearch search;
    private ListView list;
    private AkaDataBase database;

    @Before
    public void openSearchFromMainActivity() {
        MainActivity main = AppTestSupport.startAtMain();
        main.getSupportActionBar().getCustomView().findViewById(R.id.main_toolbar_searchbtn).performClick();
        search = Robolectric.buildActivity(MainSearch.class, AppTestSupport.nextStarted(main)).setup().visible().get();
        list = search.findViewById(R.id.MainSearch_theListView);
        database = new AkaDataBase(search);
    }

    /**
     * Submitting with true and then idling the main looper lets results posted after the submit
     * arrive before the caller reads the adapter.
     */
    private void submit(String text) {
        ((SearchView) search.findViewById(R.id.MainSearch_search)).setQuery(text, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the whole table each time, so it reads the stored value rather than the adapter's
     * copy. It returns null when no row has that code.
     */
    private String fav(String code) {
        for (AKA aka : database.queryAka("SELECT * FROM akatable")) if (aka.getCode().equals(code)) return aka.getFav();
        return null;
    }

    @Test
    public void listsTheCatalogueSearchNarrowsItAndResetRestoresIt() {
        int all = database.queryAka("SELECT * FROM akatable").size();
        // Before any search, the screen shows every row of the table.
        assertEquals(all, list.getAdapter().getCount());

        submit("chest press");
        // More than one row must match, and every remaining row's lowercased name must contain the
        // query.
        assertTrue(list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((AKA) list.getAdapter().getItem(i)).getName().toLowerCase().contains("chest press"));
        }

        submit("hs-11");
        // A code query is matched too. Four rows remain, and the first shown code is HS-110.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("HS-110", ((TextView) list.getChildAt(0).findViewById(R.id.codeText)).getText().toString());

        // The reset menu item restores the full list after a search.
        shadowOf(search).clickMenuItem(R.id.resetIcon);
        assertEquals(all, list.getAdapter().getCount());
    }

    @Test
    public void inPersianTheRowsShowAndTheSearchMatchesTheLocalNames() {
        // The preference is stored first. A new MainSearch is then built so its setup reads the
        // value; the existing instance keeps its language.
        search.getSharedPreferences("languageType", 0).edit().putString("language", "iran").apply();
        search = Robolectric.buildActivity(MainSearch.class).setup().visible().get();
        list = search.findViewById(R.id.MainSearch_theListView);
        assertEquals("پرس سینه هویست", ((TextView) list.getChildAt(0).findViewById(R.id.theText)).getText().toString());

        // In this language the search compares against getNamefa rather than getName.
        submit("پرس سینه");
        assertTrue(list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((AKA) list.getAdapter().getItem(i)).getNamefa().contains("پرس سینه"));
        }
    }

    @Test
    public void heartSetsAndClearsTheFavourite() {
        // The second row starts unmarked. Each heart click flips the stored fav between "n" and
        // "y", read straight from the database.
        String code = ((AKA) list.getAdapter().getItem(1)).getCode();
        assertEquals("n", fav(code));
        list.getChildAt(1).findViewById(R.id.table_heart).performClick();
        assertEquals("y", fav(code));
        list.getChildAt(1).findViewById(R.id.table_heart).performClick();
        assertEquals("n", fav(code));
    }

    @Test
    public void tapOpensShowRowWithThatItem() {
        submit("hs-11");
        // After the "hs-11" search, position 2 is HS-112. The started intent carries that item as
        // "single" and its list position as "position".
        shadowOf(list).performItemClick(2);
        ShadowActivity.IntentForResult next = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ShowRow.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("HS-112", ((AKA) next.intent.getSerializableExtra("single")).getCode());
        assertEquals(2, next.intent.getIntExtra("position", -1));
    }

    @Test
    public void aTapBeforeTheSearchIsSubmittedGivesShowRowTheListShown() {
        ((SearchView) search.findViewById(R.id.MainSearch_search)).setQuery("hs-11", false);
        // With the query only typed, the list still shows the whole catalogue. Position 5 is
        // therefore the sixth row, whose code the ShowRow heart must mark.
        shadowOf(list).performItemClick(5);
        Intent intent = shadowOf(search).getNextStartedActivityForResult().intent;
        ShowRow row = Robolectric.buildActivity(ShowRow.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.heartIcon).performClick();
        assertEquals("y", fav(((AKA) list.getAdapter().getItem(5)).getCode()));
    }

    @Test
    public void refiningASubmittedSearchKeepsItsRowsUntilSubmitted() {
        submit("hs-11");
        ((SearchView) search.findViewById(R.id.MainSearch_search)).setQuery("hs-119", false);
        shadowOf(list).performItemClick(3);
        assertEquals("HS-113", ((AKA) shadowOf(search).getNextStartedActivityForResult().intent.getSerializableExtra("single")).getCode());
    }

    @Test
    public void backFromAMatchTheClearedSearchShowsTheWholeCatalogue() {
        int all = list.getAdapter().getCount();
        submit("hs-11");
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(search).getNextStartedActivityForResult().intent;
        // ShowRow is built from copy(intent), while the original intent is the one later given to
        // receiveResult.
        ShowRow row = Robolectric.buildActivity(ShowRow.class, copy(intent)).setup().get();
        shadowOf(row).clickMenuItem(R.id.heartIcon);
        row.onBackPressed();
        shadowOf(search).receiveResult(intent, Activity.RESULT_OK, shadowOf(row).getResultIntent());
        ((SearchView) search.findViewById(R.id.MainSearch_search)).setQuery("", false);
        assertEquals(all, list.getAdapter().getCount());
        assertEquals(R.drawable.heartfillgreen, heart(list, "HS-110"));
    }
}
