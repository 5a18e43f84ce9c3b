/*
 * After the first start has copied the shipped database, checks that each brand button on Brands
 * opens a list titled with that brand. Every row in the list must be that brand's strength
 * equipment, and filtering from the list must open the brand's own filter screen. The ListScreens
 * helpers start activities, follow started intents and read titles and rows. brandList wraps the
 * shared checks and returns the list screen so the filter can be applied to it.
 */
package com.example.amir.fitnessequipment.BrandsFilter;

import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.codes;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.filterBy;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.follow;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.rows;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.start;
import static com.example.amir.fitnessequipment.MuscleMap.ListScreens.title;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandListsTest {

    /**
     * Each row's brand is compared with the title upper-cased, so the title "The Abs Company"
     * expects rows branded "THE ABS COMPANY". The strength column must hold exactly the spelling
     * STRENGHT.
     */
    private static Activity brandList(Brands brands, String brand, int count) {
        Activity list = follow(brands);
        assertEquals(brand, title(list));
        assertEquals(count, rows(list).size());
        for (AKA aka : rows(list)) {
            assertEquals(brand.toUpperCase(), aka.getBrand());
            assertEquals("STRENGHT", aka.getStrength());
        }
        return list;
    }

    @Test
    public void eachBrandListsItsStrengthEquipmentAndFiltersWithItsOwnScreen() {
        // Must come first, because the lists read the database that the first start copies.
        AppTestSupport.firstStart();
        Brands brands = start(Brands.class);

        // The click handler is called directly with a null view instead of through a tap.
        brands.hoistBrand(null);
        Activity hoist = brandList(brands, "Hoist", 30);
        assertEquals(BrandFilterHoist.class, filterBy(hoist, R.id.tablemuscle_filter, "Plate Loaded", "Hoist").getClass());
        // After filtering, the same list screen is read again and must hold only these codes, in
        // this order.
        assertEquals(asList("HP-301", "HP-302", "HP-303", "HP-304"), codes(rows(hoist)));

        brands.precorBrand(null);
        Activity precor = brandList(brands, "Precor", 19);
        assertEquals(BrandFilterPrecor.class, filterBy(precor, R.id.tablemuscle_filter, "Multi / Crossover", "Precor").getClass());
        assertEquals(asList("PM-401", "PM-402"), codes(rows(precor)));

        brands.pulseBrand(null);
        Activity pulse = brandList(brands, "Pulse", 16);
        assertEquals(BrandFilterPulse.class, filterBy(pulse, R.id.tablemuscle_filter, "Plate Loaded", "Pulse").getClass());
        assertEquals(asList("UP-301", "UP-302", "UP-303"), codes(rows(pulse)));

        brands.absBrand(null);
        Activity abs = brandList(brands, "The Abs Company", 4);
        assertEquals(BrandFilterTAC.class, filterBy(abs, R.id.tablemuscle_filter, "Bench & Rack", "THE ABS COMPANY").getClass());
        assertEquals(asList("TB-501", "TB-502"), codes(rows(abs)));
    }
}
