/*
 * Tests the muscle map screen, Muscles, through ListScreens. The two tabs switch between the map
 * buttons and the upper/lower body buttons. Each map button opens a list for its muscle, whose
 * filter keeps only matching items. The upper and lower body lists open their own filter screens.
 * The last test covers the filter screen's handling of no ticks, unticking, no matches, kept ticks
 * and reset. Each test starts from freshly copied databases and an empty screen stack.
 */
package com.example.amir.fitnessequipment.MuscleMap;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.back;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.codes;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.filterBy;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.follow;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.pressFilter;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.rows;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.start;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.tap;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.tick;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.ticked;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.title;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MuscleMapTest {

    private Muscles muscles;

    @Before
    public void openMuscleMap() {
        AppTestSupport.firstStart();
        muscles = start(Muscles.class);
    }

    @Test
    public void tabsSwitchBetweenMuscleMapAndUpperLower() {
        // The upper/lower tab hides both map views and shows both upper/lower views; the map tab
        // below reverses all four.
        muscles.findViewById(R.id.MuscleUDBtn).performClick();
        assertEquals(View.GONE, muscles.findViewById(R.id.muscleSBtnsMap).getVisibility());
        assertEquals(View.GONE, muscles.findViewById(R.id.muscleHSMap).getVisibility());
        assertEquals(View.VISIBLE, muscles.findViewById(R.id.muscleSBtnsUd).getVisibility());
        assertEquals(View.VISIBLE, muscles.findViewById(R.id.muscleHSUd).getVisibility());

        muscles.findViewById(R.id.MuscleMapBtn).performClick();
        assertEquals(View.VISIBLE, muscles.findViewById(R.id.muscleSBtnsMap).getVisibility());
        assertEquals(View.VISIBLE, muscles.findViewById(R.id.muscleHSMap).getVisibility());
        assertEquals(View.GONE, muscles.findViewById(R.id.muscleSBtnsUd).getVisibility());
        assertEquals(View.GONE, muscles.findViewById(R.id.muscleHSUd).getVisibility());
    }

    @Test
    public void eachMuscleButtonListsItsMuscleAndItsFilterFiltersThatMuscle() {
        int[] buttons = {R.id.MapB1, R.id.MapB2, R.id.MapB3, R.id.MapB4, R.id.MapB5, R.id.MapB6,
                R.id.MapB7, R.id.MapB8, R.id.MapB9, R.id.MapB10, R.id.MapB11, R.id.MapB12};
        // A button's label and its muscle need not match: "3. Arm" lists "Bicep". The expected
        // title and muscle therefore come from the second column.
        String[][] labelAndMuscle = {{"1. Shoulder", "Shoulder"}, {"2. Chest", "Chest"}, {"3. Arm", "Bicep"},
                {"4. Core", "Core"}, {"5. Abductor", "Abductor"}, {"6. Adductor", "Adductor"},
                {"7. Quadricep", "Quadricep"}, {"8. Tricep", "Tricep"}, {"9. Back", "Back"}, {"10. Glute", "Glute"},
                {"11. Hamstring", "Hamstring"}, {"12. Calve", "Calve"}};
        for (int i = 0; i < buttons.length; i++) {
            Button button = muscles.findViewById(buttons[i]);
            String muscle = labelAndMuscle[i][1];
            assertEquals(labelAndMuscle[i][0], button.getText().toString());
            button.performClick();
            Activity list = follow(muscles);
            assertEquals(muscle, title(list));

            list.findViewById(R.id.tablemuscle_filter).performClick();
            Activity filter = follow(list);
            // The filter's title is the muscle name followed by "'s Filter".
            assertEquals(muscle + "'s Filter", title(filter));
            tick(filter, "Selectorized", "Hoist");
            pressFilter(filter);
            back(filter);
            List<AKA> filtered = rows(list);
            // The list must not be empty. Every row must be a HOIST item whose muscle text
            // contains the muscle in upper case, for example "BICEP".
            assertFalse(muscle, filtered.isEmpty());
            for (AKA aka : filtered) {
                assertEquals("HOIST", aka.getBrand());
                assertTrue(muscle + " " + aka.getMuscle(), aka.getMuscle().contains(muscle.toUpperCase()));
            }
            // Finishing the list and going back resumes Muscles. The next button is then clicked
            // on the front screen, and follow sees only the intent from that click.
            list.finish();
            back(list);
        }
    }

    @Test
    public void upperAndLowerBodyListsFilterWithTheirScreens() {
        muscles.findViewById(R.id.udB1).performClick();
        Activity upper = follow(muscles);
        assertEquals("Upper Body", title(upper));
        // Unfiltered, the lists hold 47 and 37 items. The class of the screen filterBy returns
        // shows which filter screen each list opens.
        assertEquals(47, rows(upper).size());
        assertEquals(FilterUpper.class, filterBy(upper, R.id.tablemuscle_filter, "Plate Loaded", "Pulse").getClass());
        assertEquals(asList("UP-301", "UP-302"), codes(rows(upper)));

        muscles.findViewById(R.id.udB2).performClick();
        Activity lower = follow(muscles);
        assertEquals("Lower Body", title(lower));
        assertEquals(37, rows(lower).size());
        assertEquals(FilterLower.class, filterBy(lower, R.id.tablemuscle_filter, "Plate Loaded", "Precor").getClass());
        assertEquals(asList("PP-302", "PP-303"), codes(rows(lower)));
    }

    @Test
    public void filterIgnoresNoTicksKeepsListOnNoMatchKeepsTicksAndResetClearsThem() {
        muscles.findViewById(R.id.MapB3).performClick();
        Activity biceps = follow(muscles);
        List<String> all = codes(rows(biceps));
        biceps.findViewById(R.id.tablemuscle_filter).performClick();
        Activity filter = follow(biceps);

        // Pressing Filter with nothing ticked leaves the filter screen open.
        pressFilter(filter);
        assertFalse(filter.isFinishing());
        tick(filter, "Plate Loaded", "Precor");
        // Ticking the same kind and brand again unticks both, so Filter again does nothing.
        tick(filter, "Plate Loaded", "Precor");
        assertFalse(ticked(filter, 1, "Precor"));
        assertFalse(ticked(filter, 0, "Plate Loaded"));
        pressFilter(filter);
        assertFalse(filter.isFinishing());

        // No Precor plate-loaded machine works the biceps: the list stays as it was.
        tick(filter, "Plate Loaded", "Precor");
        pressFilter(filter);
        // The filter still finishes when nothing matches, and the list keeps all its codes.
        back(filter);
        assertEquals(all, codes(rows(biceps)));

        biceps.findViewById(R.id.tablemuscle_filter).performClick();
        filter = follow(biceps);
        // Ticks persist: the reopened filter still shows Plate Loaded ticked.
        assertTrue(ticked(filter, 0, "Plate Loaded"));
        tick(filter, "Selectorized", "Hoist");
        // Tapping Plate Loaded again shows its brands, where Precor is still ticked. With both
        // pairs ticked, only the three Hoist selectorized items are listed, since the plate-loaded
        // pair matches nothing.
        tap(filter, 0, "Plate Loaded");
        assertTrue(ticked(filter, 1, "Precor"));
        pressFilter(filter);
        back(filter);
        assertEquals(asList("HS-103", "HS-104", "HS-105"), codes(rows(biceps)));

        // The reset menu item restores the full list and clears the stored ticks, as the reopened
        // filter shows.
        shadowOf(biceps).clickMenuItem(R.id.resetIcon);
        assertEquals(all, codes(rows(biceps)));
        biceps.findViewById(R.id.tablemuscle_filter).performClick();
        filter = follow(biceps);
        assertFalse(ticked(filter, 0, "Plate Loaded"));
        assertFalse(ticked(filter, 0, "Selectorized"));
    }
}
