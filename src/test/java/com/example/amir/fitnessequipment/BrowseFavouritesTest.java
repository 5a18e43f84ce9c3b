/*
 * Drives the favourites screen under Robolectric. Each test starts at the main activity, marks
 * five catalogue codes as favourites in the database, clicks the toolbar's favourites button and
 * builds Favorites from the intent that click started. The tests then act on the list, the search
 * box, the heart and trash icons and the mail menu. They check both the adapter's rows and the
 * stored rows whose fav column is 'y'. Several tests open ShowRow from the intent Favorites
 * started, change the heart there and hand ShowRow's result back with receiveResult, so they cover
 * the round trip between the two screens.
 */
package com.example.amir.fitnessequipment;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.codes;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseFavouritesTest {

    /**
     * Counts stored favourites apart from what the list shows. After setup it returns 5 until a
     * heart or the trash clears one.
     */
    private static final String FAVOURITES = "SELECT * FROM akatable WHERE fav = 'y'";
    private Favorites favorites;
    private ListView list;
    private AkaDataBase database;

    @Before
    public void openFavouritesFromMainActivity() {
        MainActivity main = AppTestSupport.startAtMain();
        database = new AkaDataBase(main);
        // The favourites are written before the screen opens, so Favorites loads exactly these
        // five rows when it is built. The order of its list comes from Favorites, not from this
        // array.
        for (String code : new String[]{"HS-101", "HG-601", "PC-701", "UC-741", "MZ-001"}) {
            database.updateFavorite(code, "y");
        }
        main.getSupportActionBar().getCustomView().findViewById(R.id.main_toolbar_favorites).performClick();
        // Favorites is built from the intent the toolbar click started, so it opens the way the
        // click would open it.
        favorites = Robolectric.buildActivity(Favorites.class, AppTestSupport.nextStarted(main)).setup().visible().get();
        list = favorites.findViewById(R.id.favorites_ListView);
    }

    /**
     * getChildAt indexes the views the ListView has laid out, not adapter positions, so row must
     * be a visible child.
     */
    private String name(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.theText)).getText().toString();
    }

    @Test
    public void listsTheFavouritesAndSearchNarrowsThem() {
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Hoist Chest Press", name(0));

        SearchView search = favorites.findViewById(R.id.favorites_search);
        // Passing true submits the query. Idling the main looper runs any work the submit posted
        // before the count is read. Two of the five favourites match.
        search.setQuery("hoist", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hoist Functional Rig", name(1));
    }

    @Test
    public void heartRemovesOneAndClearAllEmptiesTheList() {
        // The first row's heart unmarks that item in the database at once, so the stored count
        // drops from 5 to 4 with no looper turn.
        list.getChildAt(0).findViewById(R.id.table_heart).performClick();
        assertEquals(4, database.queryAka(FAVOURITES).size());

        // The trash icon clears both the adapter and every stored favourite, including the four
        // left after the heart.
        favorites.findViewById(R.id.fav_trash).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, database.queryAka(FAVOURITES).size());
    }

    @Test
    public void mailMenuSendsTheNamesAndCodes() {
        // The mail item starts a chooser that wraps an ACTION_SEND intent. Its body gives each
        // favourite a NAME line and a CODE line, followed by blank lines, starting with the first
        // listed row.
        shadowOf(favorites).clickMenuItem(R.id.mailIcon);
        Intent chooser = AppTestSupport.nextStarted(favorites);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("NAME: Hoist Chest Press\nCODE: HS-101\n\n\n"));
        assertTrue(body.contains("NAME: MYZONE MZ-3 Belt\nCODE: MZ-001"));
    }

    @Test
    public void tapOpensShowRowAndBackBringsItsChangesToTheList() {
        // Position 1 is the second favourite, HG-601. The intent recorded by
        // startActivityForResult is used to build ShowRow as the system would.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(favorites).getNextStartedActivityForResult().intent;
        ShowRow row = Robolectric.buildActivity(ShowRow.class, intent).setup().visible().get();
        assertEquals("HG-601", ((TextView) row.findViewById(R.id.showRow_Code)).getText().toString());

        // Lets ShowRow finish work posted during setup before its heart is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.heartIcon).performClick();
        // Back sets ShowRow's result. receiveResult delivers it to Favorites, whose second item
        // then carries fav "n" while four favourites stay stored.
        row.onBackPressed();
        shadowOf(favorites).receiveResult(intent, Activity.RESULT_OK, shadowOf(row).getResultIntent());
        assertEquals("n", ((AKA) list.getAdapter().getItem(1)).getFav());
        assertEquals(4, database.queryAka(FAVOURITES).size());
    }

    @Test
    public void aTapBeforeTheSearchIsSubmittedGivesShowRowTheListShown() {
        ((SearchView) favorites.findViewById(R.id.favorites_search)).setQuery("hoist", false);
        shadowOf(list).performItemClick(4);
        Intent intent = shadowOf(favorites).getNextStartedActivityForResult().intent;
        ShowRow row = Robolectric.buildActivity(ShowRow.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.heartIcon).performClick();
        assertEquals(4, database.queryAka(FAVOURITES).size());
        // The fifth entry of the list sent as "allArray" is the item ShowRow unmarked, so the tap
        // was resolved against the full five-row list and not a filtered one.
        assertEquals("n", ((List<AKA>) intent.getSerializableExtra("allArray")).get(4).getFav());
    }

    @Test
    public void refiningASubmittedSearchKeepsItsRowsUntilSubmitted() {
        SearchView search = favorites.findViewById(R.id.favorites_search);
        search.setQuery("hoist", true);
        // This refinement is typed but not submitted, so the list keeps the two rows of the first
        // search and position 1 still opens HG-601.
        search.setQuery("hoists", false);
        shadowOf(list).performItemClick(1);
        assertEquals("HG-601", ((AKA) shadowOf(favorites).getNextStartedActivityForResult().intent.getSerializableExtra("single")).getCode());
    }

    @Test
    public void backFromAMatchTheClearedSearchShowsAllFavourites() {
        SearchView search = favorites.findViewById(R.id.favorites_search);
        search.setQuery("hoist", true);
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(favorites).getNextStartedActivityForResult().intent;
        // This ShowRow is not made visible, so its heart is clicked through the options menu.
        ShowRow row = Robolectric.buildActivity(ShowRow.class, intent).setup().get();
        shadowOf(row).clickMenuItem(R.id.heartIcon);
        row.onBackPressed();
        shadowOf(favorites).receiveResult(intent, Activity.RESULT_OK, shadowOf(row).getResultIntent());
        // Clearing the text after the result comes back shows the four remaining favourites in
        // stored order, without the one unmarked in ShowRow.
        search.setQuery("", false);
        assertEquals(asList("HG-601", "PC-701", "UC-741", "MZ-001"), codes(rows(favorites)));
    }
}
