/*
 * Checks under Robolectric that banners fetched at runtime reach three screens: MainActivity's
 * image slider, herfeiActivity's video player and ConsumerMain's slider. Setup starts the backend
 * and MainActivity. Each test then taps through to its screen and polls with idleUntil until the
 * asynchronous load has filled the view, and only then asserts. The slider helpers read the slider
 * library's pager and adapter to list the slides and find the one on screen. One test cuts the
 * network before the commercial screen appears, then checks that the video replaces the fallback
 * image once the screen resumes online.
 */
package com.example.amir.fitnessequipment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.example.amir.fitnessequipment.CommercialFitness.herfeiActivity;
import com.example.amir.fitnessequipment.ConsumerFitness.ConsumerMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The banners from the server stand-in: MainActivity's slider, herfeiActivity's video, ConsumerMain's slider. */
@RunWith(RobolectricTestRunner.class)
public class BannersOnlineTest {

    private MainActivity main;

    @Before
    public void startAtMainActivity() {
        // Backend.start runs before startAtMain, so the requests made as MainActivity comes up
        // find the backend ready.
        Backend.start();
        main = AppTestSupport.startAtMain();
    }

    @Test
    public void mainSliderShowsTheBanner1EntriesAndATapOpensItsLink() throws Exception {
        SliderLayout slider = main.findViewById(R.id.mySlider);
        // Waits for both slides, not just one, because the list fills after the download finishes;
        // asserting on a partial count would race with it.
        AppTestSupport.idleUntil(() -> slides(slider).size() == 2);
        // Held still, so that the slide shown is the one tapped; a slide change under way ends as
        // drawn frames would end it.
        slider.stopAutoCycle();
        // Nothing draws frames here, so computeScroll is called by hand; each call moves the
        // pager's scroller toward its target until a page lines up with scrollX.
        View pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        AppTestSupport.idleUntil(() -> {
            pager.computeScroll();
            return shownSlide(slider) != null;
        });

        assertEquals(Arrays.asList("http://zentrosportsapp.example/.sports/.media/main_banner_1.png",
                "http://zentrosportsapp.example/.sports/.media/main_banner_2.png"), slides(slider));
        View shown = shownSlide(slider);
        ImageView image = shown.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_image);
        // The slide image loads in the background, so the click waits until the drawable is set.
        AppTestSupport.idleUntil(() -> image.getDrawable() != null);

        // Each slide's description is its own blank key: "" for the first banner, " " for the second.
        String description = ((TextView) shown.findViewById(com.daimajia.slider.library.R.id.description)).getText().toString();
        // Picks the expected link from the slide actually shown instead of assuming which slide
        // comes first: an empty description selects the first link, anything else the second.
        String link = description.isEmpty() ? "https://example.com/offers" : "https://example.com/news";
        shown.performClick();
        // If the click started nothing, opened is null and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent opened = AppTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }

    @Test
    public void commercialScreenPlaysTheVideoEntry() throws Exception {
        main.findViewById(R.id.commercial).performClick();
        herfeiActivity commercial = Robolectric.buildActivity(herfeiActivity.class, AppTestSupport.nextStarted(main))
                .setup().get();
        VideoView video = commercial.findViewById(R.id.herfeiVideoPlayer);
        // The video address arrives only after the banner request completes, so this polls until a
        // URI is set.
        AppTestSupport.idleUntil(() -> shadowOf(video).getVideoURIString() != null);

        assertEquals("http://app-server.example/.fitness/.media/commercial_video.mp4", shadowOf(video).getVideoURIString());
        // START means playback was requested, not merely that a source was set.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.VISIBLE, video.getVisibility());
    }

    @Test
    public void commercialScreenFirstShownOfflinePlaysTheVideoWhenResumedOnline() throws Exception {
        main.findViewById(R.id.commercial).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is cut after the click but before herfeiActivity is built, so the screen's
        // first load sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<herfeiActivity> controller = Robolectric.buildActivity(herfeiActivity.class,
                AppTestSupport.nextStarted(main)).setup();
        VideoView video = controller.get().findViewById(R.id.herfeiVideoPlayer);
        View image = controller.get().findViewById(R.id.herfeiy_videoImageView);
        // A visible image view is the offline state the test waits for before the network is
        // restored.
        AppTestSupport.idleUntil(() -> image.getVisibility() == View.VISIBLE);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Takes the activity through stop and back, so onRestart and onResume run with the network
        // restored; the test expects the video to load along this path.
        controller.pause().stop().restart().resume();
        AppTestSupport.idleUntil(() -> shadowOf(video).getVideoURIString() != null);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void consumerSliderShowsTheBanner2Entries() throws Exception {
        main.findViewById(R.id.cocumer).performClick();
        ConsumerMain consumer = Robolectric.buildActivity(ConsumerMain.class, AppTestSupport.nextStarted(main))
                .setup().get();
        SliderLayout slider = consumer.findViewById(R.id.mySlider2);
        AppTestSupport.idleUntil(() -> slides(slider).size() == 2);

        assertEquals(Arrays.asList("http://gymcatalog.example/.fitness/.media/home_banner_1.png",
                "http://gymcatalog.example/.fitness/.media/home_banner_2.png"), slides(slider));
    }

    /** The image addresses of the slider's slides, in order. */
    private static List<String> slides(SliderLayout slider) {
        // The pager's adapter is the InfinitePagerAdapter wrapper, whose count is not the number
        // of slides, so the real adapter is read to get the true count and order.
        ViewPagerEx pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        SliderAdapter adapter = ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            urls.add(adapter.getSliderView(i).getUrl());
        }
        return urls;
    }

    /** The page the slider shows now: the pager's child that starts where the pager is scrolled to. */
    private static View shownSlide(SliderLayout slider) {
        ViewGroup pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages not yet laid out all have width 0 and left 0. The width test keeps such a page
            // from matching a pager scrolled to 0.
            if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX()) return page;
        }
        return null;
    }
}
