/*
 * Opens BrandInfo from MainActivity's partners button and checks what each of its buttons opens,
 * then checks the context-menu rows of BrandInfo and Catalog. Each row of the brand table gives
 * three things: the button label, which must also be the title on the ShowBrandsInfo it opens; the
 * heading its text must start with; and the picture resource its image is built from. menuRow
 * opens the menu, taps one row by index and reports the label and the started screen as one
 * string, so a single assertion covers both.
 */
package com.example.amir.fitnessequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseBrandInfoTest {

    private BrandInfo brandInfo;

    @Before
    public void openBrandInfoFromMainActivity() {
        MainActivity main = AppTestSupport.startAtMain();
        main.findViewById(R.id.ourPartners).performClick();
        // visible() makes the activity's window visible and attached, which setup() alone does
        // not.
        brandInfo = Robolectric.buildActivity(BrandInfo.class, AppTestSupport.nextStarted(main)).setup().visible().get();
    }

    @Test
    public void eachBrandButtonOpensItsTextTitleAndPicture() {
        Object[][] brands = {
                {"The Abs Company", "THE ABS COMPANY", R.drawable.absinfo},
                {"FDF", "FDF", R.drawable.fdfinfo},
                {"fle-xx", "FLE-XX", R.drawable.flexinfo},
                {"Hoist", "HOIST", R.drawable.hoistinfo},
                {"Precor", "PRECOR", R.drawable.precorinfo},
                {"Pulse", "PULSE", R.drawable.pulsinfo}};
        // Walks from content to the layout root and then to its first child, the container holding
        // the buttons. A layout that adds or removes a wrapper breaks this walk.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) brandInfo.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        // The count check makes the table cover every button, so an added brand fails until a
        // matching row is added here.
        assertEquals(brands.length, buttons.getChildCount());
        for (int i = 0; i < brands.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(brands[i][0], button.getText().toString());
            button.performClick();
            // Each click's intent is taken before the next click, so the loop always gets the
            // screen the current button opened.
            Intent intent = AppTestSupport.nextStarted(brandInfo);
            ShowBrandsInfo info = Robolectric.buildActivity(ShowBrandsInfo.class, intent).setup().get();
            TextView title = info.getSupportActionBar().getCustomView().findViewById(R.id.title_text);
            assertEquals(brands[i][0], title.getText().toString());
            String text = ((TextView) info.findViewById(R.id.showBrandsInfo_TextView)).getText().toString();
            // The heading must be followed by a blank line; text that merely starts with the brand
            // name fails.
            assertTrue(text.startsWith(brands[i][1] + "\n\n"));
            // getCreatedFromResId gives the resource the background drawable was built from, so
            // the picture is checked by resource id, not by pixels.
            int picture = shadowOf(info.findViewById(R.id.showBrandsInfo_image).getBackground()).getCreatedFromResId();
            assertEquals(brands[i][2], picture);
        }
    }

    /** Opens the toolbar's context menu, taps its row at that position: "label -> screen it started". */
    private static String menuRow(AppCompatActivity screen, int row) {
        screen.findViewById(R.id.context_menu).performClick();
        // Idling runs the posted work that shows the dialog fragment, which must happen before the
        // fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG);
        ViewGroup rowView = (ViewGroup) ((ViewGroup) menu.getView()).getChildAt(row);
        String label = ((TextView) rowView.getChildAt(0)).getText().toString();
        rowView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = AppTestSupport.nextStarted(screen);
        // A row that starts nothing yields "label -> null". Otherwise the short class name is
        // relative to the app package and starts with a dot.
        return label + " -> " + (next == null ? null : next.getComponent().getShortClassName());
    }

    @Test
    public void contextMenuOpensMainMenuCataloguesFavouritesAndSearch() {
        // Row 0 has an empty label and opens nothing.
        assertEquals(" -> null", menuRow(brandInfo, 0));
        assertEquals("Main Menu -> .MainActivity", menuRow(brandInfo, 1));
        assertEquals("Catalogues -> .CATALOG.Catalog", menuRow(brandInfo, 2));
        assertEquals("Favorites -> .Favorites", menuRow(brandInfo, 3));
        assertEquals("Search -> .MainSearch", menuRow(brandInfo, 4));
    }

    @Test
    public void catalogueMenuHasNoCatalogueRowAndOpensTheOthers() {
        Catalog catalog = Robolectric.buildActivity(Catalog.class).setup().visible().get();
        // Catalog's menu has no catalogue row, so Main Menu stays at index 1 while Favorites and
        // Search each move up one place.
        assertEquals("Main Menu -> .MainActivity", menuRow(catalog, 1));
        assertEquals("Favorites -> .Favorites", menuRow(catalog, 2));
        assertEquals("Search -> .MainSearch", menuRow(catalog, 3));
    }
}
