/*
 * Checks the Catalog screen of PDF catalogues. Each test starts the local Backend, opens the main
 * activity and clicks its catalog view to build Catalog from the started intent. The first test
 * waits for the brand lists and a thumbnail to load, then taps an entry. It compares the
 * downloaded file with the one under stubs/server and checks how a viewer is asked to open it on
 * current and older SDK levels. The second test removes the active network and expects a toast and
 * no list. Waits use idleUntil on a condition rather than a fixed number of looper turns.
 */
package com.example.amir.fitnessequipment.CATALOG;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

/** Catalog, opened from MainActivity, with the PDF list and files from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * One RecyclerView id per brand, each expected to hold exactly one entry.
     */
    private static final int[] BRAND_LISTS = {R.id.recycler_view_hoist, R.id.recycler_view_precor,
            R.id.recycler_view_pulse, R.id.recycler_view_fdf, R.id.recycler_view_flex, R.id.recycler_view_myzone,
            R.id.recycler_view_microgate, R.id.recycler_view_abscompany};

    private MainActivity main;

    @Before
    public void startAtMainActivity() {
        Backend.start();
        main = AppTestSupport.startAtMain();
    }

    @Test
    public void listsThePdfsByBrandDownloadsOneOpensItAndASecondTapOpensTheFileThere() throws Exception {
        Catalog catalog = openCatalog();
        RecyclerView hoist = catalog.findViewById(R.id.recycler_view_hoist);
        // The first list laying out a child shows the load has finished before any adapter is
        // counted.
        AppTestSupport.idleUntil(() -> hoist.getChildCount() == 1);
        for (int list : BRAND_LISTS) {
            // The stand-in's seed has one catalogue per brand.
            assertEquals(1, ((RecyclerView) catalog.findViewById(list)).getAdapter().getItemCount());
        }

        // The hoist entry's picture turns from the placeholder (200 x 120) into the served 24 x 32 thumbnail.
        ImageView thumbnail = hoist.getChildAt(0).findViewById(R.id.horizontal_item_view_pdf_image);
        // The aspect check tells the two pictures apart. For 24 x 32, 24*4 = 96 and 32*3 = 96,
        // while the 200 x 120 placeholder gives 800 against 360.
        AppTestSupport.idleUntil(() -> thumbnail.getDrawable().getIntrinsicWidth() * 4
                == thumbnail.getDrawable().getIntrinsicHeight() * 3);

        hoist.getChildAt(0).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "GymDocs/PDF/hoist_catalogue.pdf");
        // The viewer intent only appears after the download, so it marks when the file and the
        // progress overlay can be checked.
        AppTestSupport.idleUntil(() -> shadowOf(catalog).peekNextStartedActivity() != null);
        byte[] served = Files.readAllBytes(new File("stubs/server/media/.fitness/.media/.pdf/.images/hoist_catalogue.pdf").toPath());
        assertArrayEquals(served, Files.readAllBytes(pdf.toPath()));
        assertEquals(View.GONE, catalog.findViewById(R.id.progressBar_relative).getVisibility());
        assertOpens(AppTestSupport.nextStarted(catalog), served, catalog);

        // Opened at once, with no looper turn for a download to report back in.
        hoist.getChildAt(0).performClick();
        assertOpens(AppTestSupport.nextStarted(catalog), served, catalog);

        // Below Android N a viewer is handed the file itself, through a chooser.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is patched by reflection for one click. The finally restores it so later clicks
        // and tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            hoist.getChildAt(0).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The chooser wraps a view intent whose data is a file URI for the downloaded PDF.
        Intent view = AppTestSupport.nextStarted(catalog).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void offlineShowsTheMessageAndNoList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Catalog catalog = openCatalog();
        AppTestSupport.idleUntil(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        // Offline, no adapter is ever set, so getAdapter returns null rather than an empty
        // adapter.
        assertEquals(null, ((RecyclerView) catalog.findViewById(R.id.recycler_view_hoist)).getAdapter());
    }

    private Catalog openCatalog() {
        main.findViewById(R.id.catalog).performClick();
        return Robolectric.buildActivity(Catalog.class, AppTestSupport.nextStarted(main)).setup().get();
    }

    /** A viewer is asked to show the file through the app's FileProvider, allowed to read it. */
    private static void assertOpens(Intent intent, byte[] content, Context context) throws Exception {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("content://com.example.amir.fitnessequipment.provider/pdf/hoist_catalogue.pdf", uri.toString());
        assertFalse((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0);
        // The provider resolves it to the downloaded file.
        try (Cursor file = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("hoist_catalogue.pdf", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The provider's size must equal the served byte count, which ties the URI to the
            // complete downloaded file.
            assertEquals(content.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
