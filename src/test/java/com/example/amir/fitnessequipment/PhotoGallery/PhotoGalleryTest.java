package com.example.amir.fitnessequipment.PhotoGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opens PhotoActivity, clicks one of its gallery buttons by position, builds PhotoGalleryActivity
 * from the intent that click started, and checks the gallery's title, page count and that the
 * shown page has loaded its image, both before and after moving to the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    /** Taps the gallery button at the given place on the Design screen and opens what it starts. */
    private static PhotoGalleryActivity open(int button) {
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // The button index counts children of the content view's root layout, so 0 and 1 follow
        // the order in that layout.
        ViewGroup content = photo.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
        Intent gallery = AppTestSupport.nextStarted(photo);
        return Robolectric.buildActivity(PhotoGalleryActivity.class, gallery).setup().get();
    }

    private static SubsamplingScaleImageView shownPage(ViewPager pager) {
        // Idling first lets the pager finish adding pages and loading images; instantiateItem then
        // gives the fragment for the current position.
        ShadowLooper.idleMainLooper();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (SubsamplingScaleImageView) page.getView().findViewById(R.id.imageView);
    }

    @Test
    public void bothGalleriesOpenWithTheirPagesAndSwipe() {
        PhotoGalleryActivity grafiti = open(0);
        assertEquals("Grafiti", grafiti.titleText.getText().toString());
        ViewPager pager = grafiti.findViewById(R.id.horizontal_pager);
        // Grafiti has 20 pages and Interior Design 9.
        assertEquals(20, pager.getAdapter().getCount());
        assertTrue(shownPage(pager).hasImage());
        // setCurrentItem stands for a swipe to the second page.
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shownPage(pager).hasImage());

        PhotoGalleryActivity interior = open(1);
        assertEquals("Interior Design", interior.titleText.getText().toString());
        assertEquals(9, ((ViewPager) interior.findViewById(R.id.horizontal_pager)).getAdapter().getCount());
    }
}
