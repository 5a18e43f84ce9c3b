/*
 * Exercises the main screen after a first start through Splash. It covers language switching and
 * its stored preference, which screen or intent each button starts, the get-in-touch scroll,
 * favourites kept across new main screens, and the double-back exit. Each test builds MainActivity
 * from the intent Splash started, as after a real launch. The helpers find toolbar views in the
 * action bar's custom view and turn a click into the started class name or action.
 */
package com.example.amir.fitnessequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.CommercialFitness.herfeiActivity;
import com.example.amir.fitnessequipment.ConsumerFitness.ConsumerMain;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.PROGRAMS.ProfileActivity;
import com.example.amir.fitnessequipment.PhotoGallery.PhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void startTheApp() {
        Splash splash = AppTestSupport.firstStart();
        // visible() attaches the window so views get laid out; the scroll test reads measured
        // heights.
        main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.nextStarted(splash)).setup().visible().get();
    }

    private View toolbar(int id) {
        // Toolbar buttons are looked up in the action bar's custom view, not in the content view.
        return main.getSupportActionBar().getCustomView().findViewById(id);
    }

    private String started(int id, boolean inToolbar) {
        (inToolbar ? toolbar(id) : main.findViewById(id)).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        // An explicit intent gives its target class name. An implicit one, such as a dial or a
        // link view, has no component, so its action is returned instead.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private int flag() {
        // The shown flag is identified by the drawable resource the button's background was
        // created from. The button shows the flag of the other language: Iran's while English is
        // on.
        return shadowOf(toolbar(R.id.main_toolbar_languageBtn).getBackground()).getCreatedFromResId();
    }

    @Test
    public void languageButtonSwitchesUsaAndIranAndOtherScreensFollow() {
        TextView commercial = main.findViewById(R.id.commercial_text);
        assertEquals("Commercial\nFitness", commercial.getText().toString());
        assertEquals(R.drawable.iranflag, flag());

        // One click switches the language: the section text changes, the button shows the USA
        // flag, and "iran" is stored under "language" in "languageType". A screen opened
        // afterwards, MainSearch, follows that stored choice in its hint.
        toolbar(R.id.main_toolbar_languageBtn).performClick();
        assertEquals("تجهیزات\nباشگاهی", commercial.getText().toString());
        assertEquals(R.drawable.usaflag, flag());
        assertEquals("iran", main.getSharedPreferences("languageType", Context.MODE_PRIVATE).getString("language", null));
        MainSearch search = Robolectric.buildActivity(MainSearch.class).setup().get();
        SearchView field = search.findViewById(R.id.MainSearch_search);
        assertEquals("جست و جو بر اساس نام و کد", field.getQueryHint().toString());

        // A second click switches back and stores "usa".
        toolbar(R.id.main_toolbar_languageBtn).performClick();
        assertEquals("Commercial\nFitness", commercial.getText().toString());
        assertEquals(R.drawable.iranflag, flag());
        assertEquals("usa", main.getSharedPreferences("languageType", Context.MODE_PRIVATE).getString("language", null));
    }

    @Test
    public void sectionAndToolbarButtonsOpenTheirScreens() {
        // Button ids do not match their targets: favorites opens ProfileActivity and mainSearch
        // opens PhotoActivity.
        assertEquals(herfeiActivity.class.getName(), started(R.id.commercial, false));
        assertEquals(ConsumerMain.class.getName(), started(R.id.cocumer, false));
        assertEquals(Catalog.class.getName(), started(R.id.catalog, false));
        assertEquals(ProfileActivity.class.getName(), started(R.id.favorites, false));
        assertEquals(BrandInfo.class.getName(), started(R.id.ourPartners, false));
        assertEquals(PhotoActivity.class.getName(), started(R.id.mainSearch, false));
        assertEquals(MainSearch.class.getName(), started(R.id.main_toolbar_searchbtn, true));
        assertEquals(Favorites.class.getName(), started(R.id.main_toolbar_favorites, true));
    }

    @Test
    public void contactButtonsStartTheirIntents() {
        main.findViewById(R.id.main_mail).performClick();
        // The mail button wraps its ACTION_SEND in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = AppTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@zentrosports.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Each entry holds a view id as a string, the expected action and the expected decoded
        // data. Ids are strings only so everything fits in one String array and is parsed back in
        // the loop.
        String[][] links = {
                {"" + R.id.main_map, Intent.ACTION_VIEW, "http://www.google.com/maps/@35.0000000,51.0000000,18z"},
                {"" + R.id.main_call, Intent.ACTION_DIAL, "tel:+15550100199"},
                {"" + R.id.main_telegram, Intent.ACTION_VIEW, "https://telegram.me/zentrosports"},
                {"" + R.id.main_instagram, Intent.ACTION_VIEW, "http://www.instagram.com/p/EXAMPLEPOST/?taken-by=zentrosports"},
                {"" + R.id.main_web, Intent.ACTION_VIEW, "http://zentrosports.example"}};
        for (String[] link : links) {
            main.findViewById(Integer.parseInt(link[0])).performClick();
            Intent next = AppTestSupport.nextStarted(main);
            assertEquals(link[1], next.getAction());
            // The data is compared after Uri.decode, so escaped characters in the started URI
            // still match the plain text.
            assertEquals(link[2], Uri.decode(next.getDataString()));
        }
    }

    /** Clicks the button and lets the scroll animation run to its end, as frames drawn would. */
    private int scrollAfterGetInTouch(ScrollView scroll) {
        // The same button drives both directions; the helper returns where the scroll ends.
        main.findViewById(R.id.getInTouch).performClick();
        // Idling one second runs the queued animation frames on the paused main looper.
        // computeScroll then applies the scroller's final position to scrollY.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
        return scroll.getScrollY();
    }

    @Test
    public void getInTouchScrollsDownAndBackUp() {
        ScrollView scroll = main.findViewById(R.id.mainScroll);
        // Idling first lets pending layout and posts settle, so the start position really is the
        // top.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, scroll.getScrollY());
        // The first click scrolls to the very bottom: the child's height minus the viewport's, for
        // example 2400 - 1800 = 600.
        assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scrollAfterGetInTouch(scroll));
        assertTrue(scroll.getScrollY() > 0);
        // A second click from the bottom scrolls back to 0.
        assertEquals(0, scrollAfterGetInTouch(scroll));
    }

    @Test
    public void mainMenuOpenedAgainKeepsAFavouriteRemovedSinceTheStart() {
        // A favourite is an akatable row whose fav column is 'y'.
        String favourites = "SELECT * FROM akatable WHERE fav = 'y'";
        AkaDataBase database = new AkaDataBase(main);
        database.updateFavorite("HS-101", "y");
        database.updateFavorite("PC-701", "y");
        // Two items are marked first so the favourites list below has a row to unheart.
        int before = database.queryAka(favourites).size();
        // The next start keeps the favourites over the sync and MainActivity sets them again.
        main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.nextStarted(AppTestSupport.firstStart())).setup().get();
        assertEquals(before, database.queryAka(favourites).size());

        toolbar(R.id.main_toolbar_favorites).performClick();
        Favorites list = Robolectric.buildActivity(Favorites.class, AppTestSupport.nextStarted(main)).setup().visible().get();
        ((ListView) list.findViewById(R.id.favorites_ListView)).getChildAt(0).findViewById(R.id.table_heart).performClick();
        assertEquals(before - 1, database.queryAka(favourites).size());

        // The context menus' "Main Menu" makes a new MainActivity.
        Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class)).setup();
        // The count stays one lower, so building a MainActivity again does not bring back the
        // favourite removed since the previous start.
        assertEquals(before - 1, database.queryAka(favourites).size());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        // The first press only shows the toast and keeps the screen open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("برای خروج دوباره فشار دهید", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, more than the two-second window, so the next press counts as a first
        // press again. The third press, made right after it, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
