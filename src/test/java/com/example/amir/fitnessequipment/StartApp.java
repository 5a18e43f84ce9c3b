/*
 * Builds Splash from the package's launch intent and prints every visible, non-empty text of its
 * window. It then waits until any activity is started, builds that activity from its intent, and
 * prints it the same way.
 */
package com.example.amir.fitnessequipment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric, as Android starts it: the launcher activity Splash,
 * with the storage permission granted as a user does at the prompt and the server stand-in
 * running, followed into the screen it opens, which is printed. Run by the README's start command
 * (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        backend.Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        print(splash);
        // peek leaves the intent queued; the next line then takes it.
        AppTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // asSubclass fails at once if the started component is not an Activity.
        Activity reached = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        print(reached);
    }

    private static void print(Activity activity) {
        StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        texts(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line.
            out.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
