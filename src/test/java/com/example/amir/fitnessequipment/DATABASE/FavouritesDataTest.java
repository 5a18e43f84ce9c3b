package com.example.amir.fitnessequipment.DATABASE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.amir.fitnessequipment.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesDataTest {

    private Application app;

    @Before
    public void copyShippedDatabases() {
        // Splash copies aka.db and items.db from the assets on its first start.
        app = AppTestSupport.firstStart().getApplication();
    }

    private static List<String> codes(List<AKA> rows) {
        List<String> codes = new ArrayList<>();
        for (AKA aka : rows) codes.add(aka.getCode());
        return codes;
    }

    @Test
    public void favouriteFlagIsSetAndClearedByCode() {
        AkaDataBase db = new AkaDataBase(app);
        List<AKA> favourites = db.queryAka("SELECT * FROM akatable WHERE fav = 'y'");
        assertTrue(favourites.size() > 1);
        AKA first = favourites.get(0);

        db.updateFavorite(first.getCode(), "n");
        List<String> after = codes(db.queryAka("SELECT * FROM akatable WHERE fav = 'y'"));
        assertEquals(favourites.size() - 1, after.size());
        assertTrue(!after.contains(first.getCode()));

        db.updateFavorite(first.getCode(), "y");
        assertEquals(codes(favourites), codes(db.queryAka("SELECT * FROM akatable WHERE fav = 'y'")));
    }

    @Test
    public void imageNamesAreNormalisedWhenRead() {
        AkaDataBase db = new AkaDataBase(app);
        AKA row = db.queryAka("SELECT * FROM akatable").get(0);
        db.clearAka();
        db.insertAka(new AKA(row.getName(), row.getNamefa(), row.getBrand(), row.getLine(), row.getCommercial(),
                row.getStrength(), row.getAcses(), row.getKind(), row.getKindfa(), row.getMuscleupper(),
                row.getMuscle(), row.getRange(), row.getCode(), "Leg Press_01.png", "", "", "Intro-Video", "",
                row.getFeature(), row.getSpec(), "n"));
        AKA read = db.queryAka("SELECT * FROM akatable").get(0);
        assertEquals("legpress01png", read.getImg1());
        assertEquals("introvideo", read.getVideo());
    }

    @Test
    public void tempFavKeepsEveryCodeUntilCleared() {
        ItemsDataBase items = new ItemsDataBase(app);
        items.clearTempFav();
        items.insertTempCode("HS-101");
        items.insertTempCode("HS-101");
        items.insertTempCode("PC-701");
        assertEquals(3, items.getTempCodes().size());
        items.clearTempFav();
        assertTrue(items.getTempCodes().isEmpty());
    }
}
