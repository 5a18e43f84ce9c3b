/*
 * Tests sign-up on ProfileActivity against a backend started before each test. The activation code
 * is captured from standard output and entered. A wrong code gives a toast, and the right one
 * shows the profile; a new ProfileActivity then shows it again from stored data. A second test
 * checks the input rules that refuse a bad name or phone on the sign-up click.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The sign-up, over https: the class runs with the JDK's providers, as ProgramItemsTest says why. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProfileTest {

    @Before
    public void startServer() {
        // Started before each test so the sign-up requests have a server to reach.
        backend.Backend.start();
    }

    /** The Training button of the main screen, as a user reaches the profile. */
    private static ProfileActivity openProfile() {
        AppTestSupport.firstStart();
        // Built without Splash's intent; firstStart above has already copied the databases.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.favorites).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        // The profile is built from the intent the main screen's button started, as a user would
        // reach it.
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    private static void type(ProfileActivity profile, int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    @Test
    public void signUpWithTheActivationCodeShowsAndKeepsTheProfile() throws Exception {
        ProfileActivity profile = openProfile();
        // Kept for the https check at the end, once every request of the sign-up has been made.
        List<URI> connections = AppTestSupport.connections();
        type(profile, R.id.profile_realNameET, "سارا");
        type(profile, R.id.profile_phoneET, "9121110001");

        // The stand-in prints the code on its console in place of an SMS.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped only around the click and the wait. finally restores it even
        // if the wait fails, so later output is not captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            profile.findViewById(R.id.profile_signUpText).performClick();
            // idleUntil keeps idling until the answer has switched the screen to the code entry
            // view.
            AppTestSupport.idleUntil(() -> profile.findViewById(R.id.profile_code_rl).getVisibility() == View.VISIBLE);
        } finally {
            System.setOut(console);
        }
        assertEquals(View.GONE, profile.findViewById(R.id.profile_signup_rl).getVisibility());
        // The typed phone 9121110001 is sent with the prefix 0098, so the code is printed for
        // 00989121110001.
        Matcher code = Pattern.compile("activation code for 00989121110001: (\\d+)").matcher(printed.toString("UTF-8"));
        assertTrue(code.find());

        // A one-digit code does not match, so the wrong-code toast appears and the profile stays
        // hidden.
        type(profile, R.id.profile_codeET, "1");
        profile.findViewById(R.id.profile_sendText).performClick();
        AppTestSupport.idleUntil(() -> "Wrong Password".equals(ShadowToast.getTextOfLatestToast()));

        type(profile, R.id.profile_codeET, code.group(1));
        profile.findViewById(R.id.profile_sendText).performClick();
        // After the right code the profile view shows the name and the full number with its
        // prefix.
        AppTestSupport.idleUntil(() -> profile.findViewById(R.id.profile_profile_rl).getVisibility() == View.VISIBLE);
        assertEquals("سارا", ((TextView) profile.findViewById(R.id.profile_nameTextView)).getText().toString());
        assertEquals("00989121110001", ((TextView) profile.findViewById(R.id.profile_phoneTextView)).getText().toString());

        // Kept: the next visit opens on the profile.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The new screen opens straight on the profile, and the number is kept under "phoneNumber"
        // in "phoneNumberPrefs".
        assertEquals(View.VISIBLE, again.findViewById(R.id.profile_profile_rl).getVisibility());
        assertEquals("سارا", ((TextView) again.findViewById(R.id.profile_nameTextView)).getText().toString());
        assertEquals("00989121110001", RuntimeEnvironment.getApplication()
                .getSharedPreferences("phoneNumberPrefs", Context.MODE_PRIVATE).getString("phoneNumber", ""));
        AppTestSupport.assertScriptsOverHttps(connections);
    }

    @Test
    public void signUpRefusesAnEmptyNameAShortPhoneAndALeadingZeroAfter98() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View signUp = profile.findViewById(R.id.profile_signUpText);

        type(profile, R.id.profile_phoneET, "9121110002");
        signUp.performClick();
        // With a valid phone but an empty name, the name check gives "Put Your Name".
        assertEquals("Put Your Name", ShadowToast.getTextOfLatestToast());

        type(profile, R.id.profile_realNameET, "Sara");
        // Two digits are too few for a phone number.
        type(profile, R.id.profile_phoneET, "91");
        signUp.performClick();
        assertEquals("PhoneNumber Is Not Correct", ShadowToast.getTextOfLatestToast());

        // The previous toast had the same text, so reset makes the next assertion pass only on a
        // toast from this click.
        ShadowToast.reset();
        // Eleven digits with a leading zero are refused too: after the 98 prefix the next digit
        // would be 0.
        type(profile, R.id.profile_phoneET, "09121110002");
        signUp.performClick();
        assertEquals("PhoneNumber Is Not Correct", ShadowToast.getTextOfLatestToast());
    }
}
