/*
 * Drives the commercial section, herfeiActivity, and the screens its buttons open: the cardio,
 * stretch and accessories lists, their filter screens, ShowRow for single items, and the colour
 * option screen. Helpers from ListScreens start activities, follow the intent an activity started,
 * filter, search, type, tap rows and read stored favourites. The list tests check codes in display
 * order, the filter button's right-hand icon, heart drawables and the stored fav value. They loop
 * over two lists to check that taps during an unsubmitted or refined search open the row shown.
 * The colour test walks each brand panel and checks every swatch's picture and name.
 */
package com.example.amir.fitnessequipment.CommercialFitness;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.back;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.codes;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.filterBy;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.follow;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.heart;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.listView;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.row;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.rows;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.search;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.start;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.storedFav;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.tap;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.ticked;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.title;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommercialListsTest {

    private herfeiActivity commercial;

    @Before
    public void openCommercial() {
        // firstStart is called before the section is started, so whatever it prepares is in place
        // when herfeiActivity is created.
        AppTestSupport.firstStart();
        commercial = start(herfeiActivity.class);
    }

    /** The lists that open an item from a search: cardio (Table1) and stretch (TableMuscle). */
    private final int[] listButtons = {R.id.herfei_cardioBtn, R.id.herfei_stretchBtn};

    /**
     * Clicks a section button and returns the activity that click started, as built by follow.
     */
    private Activity openList(int button) {
        commercial.findViewById(button).performClick();
        return follow(commercial);
    }

    private static String shownCode(Activity item) {
        return ((TextView) item.findViewById(R.id.showRow_Code)).getText().toString();
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable. The shadow reports the resource
     * it came from, which shows whether a filter is active.
     */
    private static int rightIcon(Button button) {
        return shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void cardioListFiltersSearchesMarksFavouriteOpensAndResets() {
        Activity cardio = openList(R.id.herfei_cardioBtn);
        assertEquals("Cardio", title(cardio));
        // Unfiltered, the cardio list holds 30 rows.
        assertEquals(30, rows(cardio).size());

        // Choosing a kind and a brand leaves two codes and switches the filter button's icon from
        // filter1 to filter2.
        filterBy(cardio, R.id.table1Filter, "Treadmill", "Precor");
        assertEquals(asList("PC-701", "PC-702"), codes(rows(cardio)));
        assertEquals(R.drawable.filter2, rightIcon((Button) cardio.findViewById(R.id.table1Filter)));

        // The search applies on top of the filter, so only one of the two filtered rows remains.
        search(cardio, "445");
        assertEquals(asList("PC-702"), codes(rows(cardio)));
        ImageView heart = row(listView(cardio, 0), 0).findViewById(R.id.table_heart);
        heart.performClick();
        assertEquals("y", storedFav("PC-702"));
        // A heart click in the list updates both the stored value and the heart's own drawable.
        assertEquals(R.drawable.heartfillgreen, shadowOf(heart.getDrawable()).getCreatedFromResId());

        tap(listView(cardio, 0), 0);
        Activity item = follow(cardio);
        assertEquals("Precor TRM 445 Treadmill", ((TextView) item.findViewById(R.id.showRow_Name)).getText().toString());
        // onBackPressed sets the item's result, and back hands it to the list that started it.
        item.onBackPressed();
        back(item);

        // Reset clears both the filter and the search, bringing back all 30 rows and the filter1
        // icon.
        shadowOf(cardio).clickMenuItem(R.id.resetIcon);
        assertEquals(30, rows(cardio).size());
        assertEquals(R.drawable.filter1, rightIcon((Button) cardio.findViewById(R.id.table1Filter)));
    }

    @Test
    public void cardioListFiltersByGroupTrainingAndItsBrandAndFilterKeepsTheTick() {
        Activity cardio = openList(R.id.herfei_cardioBtn);
        filterBy(cardio, R.id.table1Filter, "Group Training", "Group Training");
        assertEquals(asList("GC-799"), codes(rows(cardio)));
        assertEquals(R.drawable.filter2, rightIcon((Button) cardio.findViewById(R.id.table1Filter)));

        // Reopening the filter screen must show the chosen kind ticked in its first list.
        cardio.findViewById(R.id.table1Filter).performClick();
        assertTrue(ticked(follow(cardio), 0, "Group Training"));
    }

    /**
     * Returns the colour of a plain colour background, or 0 for any other drawable or none. A row
     * without a ColorDrawable therefore never equals either expected colour.
     */
    private static int background(View row) {
        Drawable background = row.getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    @Test
    public void kindRowsKeepTheTappedKindsColoursWhenTheListScrolls() {
        Activity cardio = openList(R.id.herfei_cardioBtn);
        cardio.findViewById(R.id.table1Filter).performClick();
        Activity filter = follow(cardio);
        ListView kinds = listView(filter, 0);
        // Tapping a kind highlights it. Scrolling to the last position makes the ListView reuse
        // row views.
        tap(filter, 0, "Treadmill");

        row(kinds, kinds.getCount() - 1);
        // The first visible position must pass 1, so the tapped kind's row is off screen.
        assertTrue(kinds.getFirstVisiblePosition() > 1);
        // Every visible row after the scroll must be grey, so a reused view may not carry the
        // tapped kind's white highlight.
        for (int i = 0; i < kinds.getChildCount(); i++) {
            assertEquals(kinds.getItemAtPosition(kinds.getFirstVisiblePosition() + i) + " is grey",
                    0xFFD6D6D6, background(kinds.getChildAt(i)));
        }
        assertEquals("Treadmill", kinds.getItemAtPosition(1));
        // Scrolling back to position 1 shows it white again, so the highlight follows the item,
        // not the view.
        assertEquals(0xFFFFFFFF, background(row(kinds, 1)));
    }

    @Test
    public void stretchListSearchesMarksFavouriteOpensAndFilters() {
        Activity stretch = openList(R.id.herfei_stretchBtn);
        assertEquals("Stretch", title(stretch));
        assertEquals(asList("FS-801", "FS-802", "PS-801"), codes(rows(stretch)));

        search(stretch, "trainer");
        assertEquals(asList("PS-801"), codes(rows(stretch)));
        row(listView(stretch, 0), 0).findViewById(R.id.table_heart).performClick();
        assertEquals("y", storedFav("PS-801"));
        tap(listView(stretch, 0), 0);
        Activity item = follow(stretch);
        assertEquals("PS-801", shownCode(item));
        item.onBackPressed();
        back(item);

        // The stretch list opens its own StretchFilter screen. The chosen brand keeps the two FS
        // codes.
        Activity filter = filterBy(stretch, R.id.tablemuscle_filter, "Stretch", "Fle-xx");
        assertEquals(StretchFilter.class, filter.getClass());
        assertEquals(asList("FS-801", "FS-802"), codes(rows(stretch)));
    }

    @Test
    public void accessoriesListFiltersWithItsOwnScreen() {
        Activity accessories = openList(R.id.herfei_AccessoryBtn);
        assertEquals("Accessories", title(accessories));
        assertEquals(asList("UA-901", "UA-902", "NA-901", "OA-901", "OA-902"), codes(rows(accessories)));

        // Accessories use the same filter button id as stretch but open FilterAccessories.
        Activity filter = filterBy(accessories, R.id.tablemuscle_filter, "Accessories", "Other");
        assertEquals(FilterAccessories.class, filter.getClass());
        assertEquals(asList("OA-901", "OA-902"), codes(rows(accessories)));
    }

    @Test
    public void aRowTappedWhileASearchIsTypedButNotSubmittedOpensAndItsHeartMarksIt() {
        // With text typed but not submitted, rows still gives the list as shown. The code at
        // position 2 is read before the tap and must match what ShowRow shows, for both lists.
        for (int button : listButtons) {
            Activity list = openList(button);
            type(list, "trainer");
            String code = rows(list).get(2).getCode();
            tap(listView(list, 0), 2);
            Activity item = follow(list);
            assertEquals(code, shownCode(item));
            // The heart in ShowRow's menu marks the opened item's code in the database.
            shadowOf(item).clickMenuItem(R.id.heartIcon);
            assertEquals("y", storedFav(code));
        }
    }

    @Test
    public void refiningASubmittedSearchKeepsItsRowsUntilSubmitted() {
        for (int button : listButtons) {
            Activity list = openList(button);
            search(list, "trainer");
            String code = rows(list).get(0).getCode();
            // The refinement is typed but not submitted, so position 0 still holds the first row
            // of the submitted search.
            type(list, "trainers");
            tap(listView(list, 0), 0);
            assertEquals(code, shownCode(follow(list)));
        }
    }

    @Test
    public void backFromARowOpenedFromASearchTheClearedSearchShowsTheWholeList() {
        for (int button : listButtons) {
            Activity list = openList(button);
            // Codes before any search, compared after the search is cleared.
            List<String> all = codes(rows(list));
            search(list, "trainer");
            String code = rows(list).get(0).getCode();
            tap(listView(list, 0), 0);
            Activity item = follow(list);
            shadowOf(item).clickMenuItem(R.id.heartIcon);
            item.onBackPressed();
            back(item);
            // An empty query after the result restores every row, and the item hearted in ShowRow
            // shows the filled heart in the full list.
            type(list, "");
            assertEquals(all, codes(rows(list)));
            assertEquals(R.drawable.heartfillgreen, heart(listView(list, 0), code));
        }
    }

    /**
     * Walks the view tree depth first in child order and adds every clickable ImageView to found,
     * so swatches come back in layout order.
     */
    private static List<View> swatches(View panel, List<View> found) {
        if (panel instanceof ImageView && panel.isClickable()) found.add(panel);
        if (panel instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) swatches(((ViewGroup) panel).getChildAt(i), found);
        }
        return found;
    }

    /** Taps every swatch of the panel in turn: frames first, then upholsteries. */
    private static void checkSwatches(Activity colours, int panel, int frameName, int upholsteryName, Object[][] expected) {
        List<View> swatches = swatches(colours.findViewById(panel), new ArrayList<View>());
        // The swatch count must equal the expected rows, so an added or missing swatch fails
        // before any click.
        assertEquals(expected.length, swatches.size());
        for (int i = 0; i < expected.length; i++) {
            swatches.get(i).performClick();
            // Each expected row holds the frame flag, the drawable resource and the name. Frames
            // show in MainColorImage with the frame name view, and upholsteries in
            // MainColorImagePoshty with the upholstery name view.
            boolean frame = (Boolean) expected[i][0];
            View picture = colours.findViewById(frame ? R.id.MainColorImage : R.id.MainColorImagePoshty);
            TextView name = colours.findViewById(frame ? frameName : upholsteryName);
            assertEquals(expected[i][2], name.getText().toString());
            // The swatch name is the assertion message, so a failure says which swatch broke.
            assertEquals(expected[i][2].toString(), expected[i][1], shadowOf(picture.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void colourOptionOpensEachBrandPanelAndEachSwatchShowsItsPictureAndName() {
        Activity colours = openList(R.id.herfei_ColorBtn);
        // F and U mark frame and upholstery rows in the tables below.
        boolean F = true, U = false;

        // Each brand button shows its own panel and hides the one shown before.
        colours.findViewById(R.id.hoist).performClick();
        assertEquals(View.VISIBLE, colours.findViewById(R.id.baseLine1).getVisibility());
        assertEquals(View.GONE, colours.findViewById(R.id.baseLine3).getVisibility());
        // This panel has 14 swatches: 2 frames followed by 12 upholsteries.
        checkSwatches(colours, R.id.baseLine1, R.id.colorHoistFrame2, R.id.colorHoistU2, new Object[][]{
                {F, R.drawable.americanbeautyframe, "Platinum"}, {F, R.drawable.texturedwhite, "Textured white"},
                {U, R.drawable.dovegray, "Dove gray"}, {U, R.drawable.slategray, "Slate gray"}, {U, R.drawable.black, "Black"},
                {U, R.drawable.skyblue, "Sky blue"}, {U, R.drawable.royalblue, "Royal blue"},
                {U, R.drawable.americanbeauty, "American beauty"}, {U, R.drawable.suede, "Suede"}, {U, R.drawable.wheat, "Wheat"},
                {U, R.drawable.burgundy, "Burgundy"}, {U, R.drawable.blueridge, "Blue ridge"},
                {U, R.drawable.navyblue, "Navy blue"}, {U, R.drawable.huntergreen, "Hunter green"}});

        colours.findViewById(R.id.precor).performClick();
        assertEquals(View.VISIBLE, colours.findViewById(R.id.baseLine2).getVisibility());
        assertEquals(View.GONE, colours.findViewById(R.id.baseLine1).getVisibility());
        // This panel has 14 swatches: 5 frames followed by 9 upholsteries.
        checkSwatches(colours, R.id.baseLine2, R.id.colorPrecorFrame2, R.id.colorPrecorU2, new Object[][]{
                {F, R.drawable.glossmetalic, "Gloss metallic silver"}, {F, R.drawable.blackpreframe, "Metallic ash"},
                {F, R.drawable.desertbronze, "Desert bronze"}, {F, R.drawable.mileblackpre, "Black magic gloss"},
                {F, R.drawable.glosswhite, "Gloss white"},
                {U, R.drawable.blackpre, "Black"}, {U, R.drawable.mahoganypre, "Mahogany"},
                {U, R.drawable.imperialbluepre, "Imperial blue"}, {U, R.drawable.paprikapre, "Paprika"},
                {U, R.drawable.tetracottapre, "Terra cotta"}, {U, R.drawable.graphitepre, "Graphite"},
                {U, R.drawable.royalbluepre, "Royal blue"}, {U, R.drawable.slatepre, "Slate"},
                {U, R.drawable.americanbeautypre, "American beauty red"}});

        colours.findViewById(R.id.pulsefitnes).performClick();
        assertEquals(View.VISIBLE, colours.findViewById(R.id.baseLine3).getVisibility());
        assertEquals(View.GONE, colours.findViewById(R.id.baseLine2).getVisibility());
        // This panel has 11 swatches: 3 frames followed by 8 upholsteries.
        checkSwatches(colours, R.id.baseLine3, R.id.colorPulseFrame2, R.id.colorPulseU2, new Object[][]{
                {F, R.drawable.imagegen6frame, "Midnight Grey"}, {F, R.drawable.imagegen9, "Aluminium Silver"},
                {F, R.drawable.imagegen8, "Crystal White"},
                {U, R.drawable.imagegen7, "Midnight"}, {U, R.drawable.imagegen6, "Coco"}, {U, R.drawable.imagegen5, "Lime"},
                {U, R.drawable.imagegen4, "Jaffa"}, {U, R.drawable.imagegen3, "Sky"}, {U, R.drawable.imagegen2, "Reef"},
                {U, R.drawable.imagegen1, "Leaf"}, {U, R.drawable.imagegen, "Rosso"}});
    }
}
