/*
 * Splash tests run with Backend.start() before each one, so the splash's sync reaches a server.
 * Each test first does a first start and takes its MainActivity intent off the queue, then builds
 * a second Splash and idles until that one finishes or shows its retry button. The tests check
 * that a sync replaces akatable with the server's catalogue while keeping the fav codes. They also
 * check that an empty or unreadable reply leaves akatable as it was and shows a toast and retry.
 * The backend.catalogue system property points the server at a file; it is cleared in finally so
 * later tests get the default catalogue.
 */
package com.example.amir.fitnessequipment;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.codes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;

/** Splash with the network on: the catalogue comes from the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SplashOnlineTest {

    @Before
    public void startServer() {
        Backend.start();
    }

    @Test
    public void onlineStartReplacesTheCatalogueKeepsFavouritesAndOpensMainActivity() throws Exception {
        // Consumes the first start's started intent so the later nextStarted(splash) sees only the
        // second Splash's.
        AppTestSupport.nextStarted(AppTestSupport.firstStart());
        AkaDataBase aka = new AkaDataBase(RuntimeEnvironment.getApplication());
        aka.updateFavorite("HS-101", "y");
        aka.updateFavorite("PC-701", "y");
        // Recorded before the sync; the later assertEquals compares the lists in order.
        List<String> favourites = codes(aka.queryAka("SELECT * FROM akatable WHERE fav = 'y'"));

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The sync finishes asynchronously, so the test idles until Splash finishes rather than
        // asserting right after setup.
        AppTestSupport.idleUntil(splash::isFinishing);

        // The stand-in's seed has 121 rows, among them HS-114 that the shipped aka.db lacks; all have fav "n".
        assertEquals(121, aka.queryAka("SELECT * FROM akatable").size());
        assertEquals(1, aka.queryAka("SELECT * FROM akatable WHERE code = 'HS-114'").size());
        assertEquals(favourites, codes(aka.queryAka("SELECT * FROM akatable WHERE fav = 'y'")));
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void replyWithoutCatalogueShowsMessageAndRetrySyncsOnceTheServerHasOne() throws Exception {
        AppTestSupport.nextStarted(AppTestSupport.firstStart());
        Context app = RuntimeEnvironment.getApplication();
        File empty = new File(app.getCacheDir(), "empty-catalogue.json");
        // An empty JSON array: a reply that parses but holds no catalogue.
        Files.write(empty.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.catalogue", empty.getPath());
        Splash splash;
        try {
            splash = Robolectric.buildActivity(Splash.class).setup().get();
            View retry = splash.findViewById(R.id.splashButton);
            AppTestSupport.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        } finally {
            System.clearProperty("backend.catalogue");
        }
        assertEquals("Problem Occured Try Again...", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted(splash));
        // 119 rows is the shipped aka.db untouched, so the empty reply replaced nothing.
        assertEquals(119, new AkaDataBase(app).queryAka("SELECT * FROM akatable").size());

        // The property is cleared by now, so the retry gets the full 121-row catalogue and the
        // splash goes on to MainActivity.
        splash.findViewById(R.id.splashButton).performClick();
        AppTestSupport.idleUntil(splash::isFinishing);
        assertEquals(121, new AkaDataBase(app).queryAka("SELECT * FROM akatable").size());
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void catalogueReplyWithARowItCannotReadShowsMessageAndRetry() throws Exception {
        AppTestSupport.nextStarted(AppTestSupport.firstStart());
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken-catalogue.json");
        // A row with only a code, lacking the other fields, which the sync cannot read.
        Files.write(broken.toPath(), "[{\"code\":\"X-1\"}]".getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.catalogue", broken.getPath());
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            View retry = splash.findViewById(R.id.splashButton);
            AppTestSupport.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals("Problem Occured Try Again...", ShadowToast.getTextOfLatestToast());
            assertNull(AppTestSupport.nextStarted(splash));
        } finally {
            System.clearProperty("backend.catalogue");
        }
    }
}
