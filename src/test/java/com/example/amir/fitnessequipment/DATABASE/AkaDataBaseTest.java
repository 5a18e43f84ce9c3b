/*
 * Checks that AkaDataBase normalises image and video names when rows are read back. A shipped row
 * is copied with new image and video names, written into an emptied table and read again.
 */
package com.example.amir.fitnessequipment.DATABASE;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.example.amir.fitnessequipment.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AkaDataBaseTest {

    private Application app;

    @Before
    public void copyShippedDatabases() {
        // Splash copies aka.db and items.db from the assets on its first start.
        app = AppTestSupport.firstStart().getApplication();
    }

    @Test
    public void imageNamesAreNormalisedWhenRead() {
        AkaDataBase db = new AkaDataBase(app);
        AKA row = db.queryAka("SELECT * FROM akatable").get(0);
        // Clearing first makes the inserted row the only one, so get(0) reads it back.
        db.clearAka();
        db.insertAka(new AKA(row.getName(), row.getNamefa(), row.getBrand(), row.getLine(), row.getCommercial(),
                row.getStrength(), row.getAcses(), row.getKind(), row.getKindfa(), row.getMuscleupper(),
                row.getMuscle(), row.getRange(), row.getCode(), "Leg Press_01.png", "", "", "Intro-Video", "",
                row.getFeature(), row.getSpec(), "n"));
        AKA read = db.queryAka("SELECT * FROM akatable").get(0);
        // Traced by the example: "Leg Press_01.png" comes back lowercase with its space,
        // underscore and extension gone, as "legpress01". "Intro-Video" loses its hyphen the same
        // way and becomes "introvideo".
        assertEquals("legpress01", read.getImg1());
        assertEquals("introvideo", read.getVideo());
    }
}
