/*
 * Robolectric tests for the ShowRow detail screen, each reaching it the way a user does. Setup
 * opens MainSearch after a first start. open() then finds a row by its code in the search list,
 * clicks it, and builds ShowRow from the intent MainSearch started for a result. The tests check
 * the texts, the foldable feature and spec sections, the single image or slider, and the video
 * button and player. They also check that the heart writes fav to akatable and that back returns
 * the row's position to MainSearch. The controller of the last opened ShowRow stays in `shown` so
 * a test can drive it to destroy.
 */
package com.example.amir.fitnessequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowRowTest {

    private MainSearch search;
    private ListView list;
    /**
     * Controller of the most recent open(); each call replaces it.
     */
    private ActivityController<ShowRow> shown;

    @Before
    public void openSearch() {
        // Runs Splash once so aka.db and items.db exist before MainSearch reads its list from
        // them.
        AppTestSupport.firstStart();
        search = Robolectric.buildActivity(MainSearch.class).setup().visible().get();
        list = search.findViewById(R.id.MainSearch_theListView);
    }

    /** Taps the search list's row of that code and opens the ShowRow it asks for. */
    private ShowRow open(String code) {
        int position = 0;
        while (!((AKA) list.getAdapter().getItem(position)).getCode().equals(code)) position++;
        shadowOf(list).performItemClick(position);
        // MainSearch must have started ShowRow for a result, or this is null; taking it off the
        // queue means the next open() sees only its own intent.
        Intent intent = shadowOf(search).getNextStartedActivityForResult().intent;
        shown = Robolectric.buildActivity(ShowRow.class, intent).setup().visible();
        return shown.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** How many slides the visible slider holds, 0 when it is hidden. */
    private static int slides(ShowRow row) {
        View slider = row.findViewById(R.id.showRow_mySlider);
        // A hidden slider counts as 0, so one image and no slider tell apart from an empty slider.
        return slider.getVisibility() != View.VISIBLE ? 0 : slides(slider);
    }

    /**
     * Searches the slider's view tree depth-first for its ViewPagerEx; -1 means none in this
     * subtree, and Math.max keeps a found count over the -1 of other branches. getRealCount gives
     * the slides without the adapter's endless repeats, e.g. 3 for HS-103.
     */
    private static int slides(View view) {
        if (view instanceof ViewPagerEx) return ((InfinitePagerAdapter) ((ViewPagerEx) view).getAdapter()).getRealCount();
        int count = -1;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count = Math.max(count, slides(((ViewGroup) view).getChildAt(i)));
        }
        return count;
    }

    @Test
    public void showsTheItemAndItsTextsOpenAndClose() {
        ShowRow row = open("HS-101");
        AKA item = (AKA) row.getIntent().getSerializableExtra("single");
        assertEquals("Hoist Chest Press", text(row, R.id.showRow_Name));
        assertEquals("HS-101", text(row, R.id.showRow_Code));
        assertEquals(item.getFeature(), text(row, R.id.showRow_FeatureText));
        assertEquals(item.getSpec(), text(row, R.id.showRow_SpecText));
        // The title lives in the action bar's custom view, not in the activity layout, so it is
        // looked up there.
        assertEquals("HOIST", text(row.getSupportActionBar().getCustomView(), R.id.title_text));

        // Each pair is a header view and the text it folds: the text starts GONE and every header
        // click flips it, so two clicks bring it back.
        for (int[] pair : new int[][]{{R.id.showRow_Feature, R.id.showRow_FeatureText}, {R.id.showRow_Spec, R.id.showRow_SpecText}}) {
            View textView = row.findViewById(pair[1]);
            assertEquals(View.GONE, textView.getVisibility());
            row.findViewById(pair[0]).performClick();
            assertEquals(View.VISIBLE, textView.getVisibility());
            row.findViewById(pair[0]).performClick();
            assertEquals(View.GONE, textView.getVisibility());
        }
    }

    @Test
    public void showsOneImageOrASliderOfTwoOrThreeAndTheVideoButtonWhenThereIsOne() {
        ShowRow one = open("HS-101");
        assertEquals(View.VISIBLE, one.findViewById(R.id.showRow_imageView).getVisibility());
        // With one image the ImageView shows it and the slider stays hidden, hence 0.
        assertEquals(0, slides(one));
        assertEquals(View.GONE, one.findViewById(R.id.showRow_videoBtn).getVisibility());
        // MainSearch stays in place, so rows can be opened one after another in the same test.
        assertEquals(2, slides(open("HS-102")));
        assertEquals(3, slides(open("HS-103")));
        ShowRow video = open("HS-104");
        assertEquals(View.VISIBLE, video.findViewById(R.id.showRow_videoBtn).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.showRowVideoPlayer).getVisibility());
    }

    /** The resource of the arrow on the button's right, where English puts it. */
    private static int arrow(ShowRow row) {
        // Index 2 of getCompoundDrawables is the right drawable (left, top, right, bottom); the
        // shadow reports the resource it was loaded from.
        return shadowOf(((TextView) row.findViewById(R.id.showRow_videoBtn)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void videoButtonHidesAndShowsThePlayerAndTurnsItsArrow() {
        ShowRow row = open("HS-104");
        View player = row.findViewById(R.id.showRowVideoPlayer);
        // The player starts shown with the ascending arrow; each click flips both the player and
        // the arrow.
        assertEquals(R.drawable.ascending, arrow(row));
        row.findViewById(R.id.showRow_videoBtn).performClick();
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(R.drawable.descending, arrow(row));
        row.findViewById(R.id.showRow_videoBtn).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(R.drawable.ascending, arrow(row));
    }

    @Test
    public void heartMenuSetsAndClearsTheFavouriteAndBackReturnsThePosition() {
        ShowRow row = open("HS-105");
        // Runs posted main-thread work so the heart is in the view tree before it is looked up;
        // the assertNotNull guards that.
        shadowOf(Looper.getMainLooper()).idle();
        View heart = row.findViewById(R.id.heartIcon);
        assertNotNull(heart);
        heart.performClick();
        AkaDataBase database = new AkaDataBase(row);
        assertEquals(1, database.queryAka("SELECT * FROM akatable WHERE fav = 'y' AND code = 'HS-105'").size());
        heart.performClick();
        assertEquals(0, database.queryAka("SELECT * FROM akatable WHERE fav = 'y' AND code = 'HS-105'").size());
        // A third click sets the favourite again, so the list check below expects "y".
        heart.performClick();

        row.onBackPressed();
        assertTrue(row.isFinishing());
        shown.pause().stop().destroy();
        // The result is read after the controller has run ShowRow to destroy.
        assertEquals(Activity.RESULT_OK, shadowOf(row).getResultCode());
        Intent result = shadowOf(row).getResultIntent();
        // HS-105 is the fifth row of the list, so its position comes back as 4.
        assertEquals(4, result.getIntExtra("position", -1));
        // Delivers the result to MainSearch as onActivityResult would; the list then shows the new
        // fav and, after idling, scrolls row 4 to the top.
        shadowOf(search).receiveResult(row.getIntent(), Activity.RESULT_OK, result);
        assertEquals("y", ((AKA) list.getAdapter().getItem(4)).getFav());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getFirstVisiblePosition());
    }
}
