/*
 * Splash start tests without Backend.start(), covering three cases. The first is a first start,
 * which must copy aka.db and items.db and open MainActivity. The second is a start with no network
 * whose aka.db is deleted before the splash delay ends, which must show a toast and the retry
 * button. The third is a second start, which must copy the catalogue's favourites into the temp
 * codes of items.db.
 */
package com.example.amir.fitnessequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartOfflineCopiesTheDatabasesAndOpensMainActivity() {
        Splash splash = AppTestSupport.firstStart();
        assertTrue(splash.getDatabasePath("aka.db").exists());
        assertTrue(splash.getDatabasePath("items.db").exists());
        // A new install has no favourites.
        assertEquals(0, new AkaDataBase(splash).queryAka("SELECT * FROM akatable WHERE fav = 'y'").size());
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineWithoutCatalogueShowsMessageAndRetry() {
        Context app = RuntimeEnvironment.getApplication();
        // Granted here because this test builds Splash itself instead of through firstStart.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the splash sees as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The catalogue goes before the three seconds are up.
        assertTrue(app.getDatabasePath("aka.db").delete());
        // Runs the delayed work posted during setup, which then finds neither aka.db nor a
        // network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashButton).getVisibility());
        // null means Splash started nothing, so it waits on the retry button.
        assertEquals(null, AppTestSupport.nextStarted(splash));
    }

    @Test
    public void startCarriesFavouritesOfTheCatalogueIntoTempFav() {
        AppTestSupport.firstStart();
        Context app = RuntimeEnvironment.getApplication();
        AkaDataBase aka = new AkaDataBase(app);
        aka.updateFavorite("HS-101", "y");
        aka.updateFavorite("PC-701", "y");
        ItemsDataBase items = new ItemsDataBase(app);
        // Empty after a first start, so the 2 below comes only from the second start.
        assertTrue(items.getTempCodes().isEmpty());

        // The next start finds aka.db and keeps its favourites for the sync.
        Robolectric.buildActivity(Splash.class).setup();
        // Both favourites, HS-101 and PC-701, are kept: 2 codes.
        assertEquals(2, items.getTempCodes().size());
    }
}
