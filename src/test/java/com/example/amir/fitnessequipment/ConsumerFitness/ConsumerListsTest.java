/*
 * Drives the consumer section's list screens through ListScreens. Each test starts from freshly
 * copied databases, opens ConsumerMain, clicks a category and follows the screen that click
 * started. It then checks the list's title, row count and item codes before and after filtering by
 * one kind and one brand. The wearables test also hearts a row, taps a row and checks the intent
 * one brand button starts. Order matters: each follow must come right after the click that started
 * a screen, since it consumes that screen's next started intent.
 */
package com.example.amir.fitnessequipment.ConsumerFitness;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.codes;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.filterBy;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.follow;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.listView;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.row;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.rows;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.start;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.storedFav;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.tap;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.title;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsumerListsTest {

    private ConsumerMain consumer;

    @Before
    public void openConsumer() {
        // firstStart runs before start so the lists read the shipped databases. start also clears
        // the ListScreens stack that a previous test may have left behind.
        AppTestSupport.firstStart();
        consumer = start(ConsumerMain.class);
    }

    @Test
    public void strengthCardioAndAccessoriesListsFilterWithTheirConsumerScreens() {
        consumer.findViewById(R.id.consumer_Strength).performClick();
        Activity strength = follow(consumer);
        assertEquals("Strength", title(strength));
        assertEquals(7, rows(strength).size());
        // filterBy returns the filter screen after it has finished and handed its result back. Its
        // class shows which filter screen this list opens, and rows read afterwards are the list's
        // filtered rows.
        assertEquals(FilterConsumerStrength.class, filterBy(strength, R.id.tablemuscle_filter, "Bench & Rack", "Hoist").getClass());
        assertEquals(asList("HB-501"), codes(rows(strength)));

        consumer.findViewById(R.id.consumer_cardio).performClick();
        Activity cardio = follow(consumer);
        assertEquals("Cardio", title(cardio));
        assertEquals(22, rows(cardio).size());
        assertEquals(FilterConsumerCardio.class, filterBy(cardio, R.id.tablemuscle_filter, "Treadmill", "Pulse").getClass());
        assertEquals(asList("UC-701", "UC-702"), codes(rows(cardio)));

        consumer.findViewById(R.id.consumerAccesoories).performClick();
        Activity accessories = follow(consumer);
        assertEquals("Accessories", title(accessories));
        // Accessories is checked by code rather than by count: three items before filtering, and
        // only the first is left after ticking Accessories and Pulse.
        assertEquals(asList("UA-901", "NA-901", "OA-901"), codes(rows(accessories)));
        assertEquals(FilterConsumerAccessories.class, filterBy(accessories, R.id.tablemuscle_filter, "Accessories", "Pulse").getClass());
        assertEquals(asList("UA-901"), codes(rows(accessories)));
    }

    @Test
    public void wearablesListMyzoneItemsAndOpenSuunto() {
        consumer.findViewById(R.id.consumer_wearable).performClick();
        ConsumerWearable wearables = (ConsumerWearable) follow(consumer);

        // The brand handler is called directly with a null View instead of a click, and follow
        // then picks up the screen it started.
        wearables.myzonebrand(null);
        Activity myzone = follow(wearables);
        assertEquals("MYZONE", title(myzone));
        assertEquals(asList("MZ-001", "MZ-002", "MZ-003"), codes(rows(myzone)));
        // Clicking the heart inside row 1 writes the favourite flag "y" for MZ-002 to the
        // database, which storedFav reads back.
        row(listView(myzone, 0), 1).findViewById(R.id.table_heart).performClick();
        assertEquals("y", storedFav("MZ-002"));
        // Tapping the row itself starts the item screen, whose name field shows the brand and the
        // item's name.
        tap(listView(myzone, 0), 1);
        Activity item = follow(myzone);
        assertEquals("MYZONE MZ-Switch", ((TextView) item.findViewById(R.id.showRow_Name)).getText().toString());

        wearables.suuntobrand(null);
        // This button starts a view intent for a web link rather than an app screen, so the intent
        // is read straight from the shadow instead of through follow.
        Intent link = shadowOf(wearables).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.suunto.com", link.getDataString());
    }
}
