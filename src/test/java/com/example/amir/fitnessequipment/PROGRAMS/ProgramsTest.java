/*
 * Robolectric tests for the programs list opened from the profile and for a program's screen, and
 * the home of helpers ProgramItemsTest shares: signIn, openHost and days. Each test starts the
 * backend and consumes the first start's screen, then signs in by writing the preferences a
 * finished sign-up keeps. Lists load over the network, so every check waits for the screen's
 * ProgressView to be GONE first. Started screens are read back from Robolectric's started-activity
 * queue and built by hand from their intents. Tests that touch the numbers dialog or deletion
 * record connections first and check at the end that the scripts were asked for over https.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * ProgramsListActivity and HostProgramItemsActivity against the stand-in's seed (coach ...0001, student ...0002),
 * over https: the class runs with the JDK's providers, as ProgramItemsTest says why.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProgramsTest {
    /**
     * The seeded accounts' phone numbers, in the full form the numbers dialog lists them.
     */
    static final String COACH = "00989120000001";
    static final String STUDENT = "00989120000002";

    @Before
    public void startServerAndApp() {
        backend.Backend.start();
        AppTestSupport.nextStarted(AppTestSupport.firstStart());
    }

    /** What a finished sign-up keeps. */
    static void signIn(String phone, String name) {
        Context app = RuntimeEnvironment.getApplication();
        // Three separate preference files with one key each; commit writes at once, so a screen
        // built next reads them.
        app.getSharedPreferences("signInPrefs", Context.MODE_PRIVATE).edit().putString("signIn", "signIn").commit();
        app.getSharedPreferences("userNamePrefs", Context.MODE_PRIVATE).edit().putString("userName", name).commit();
        app.getSharedPreferences("phoneNumberPrefs", Context.MODE_PRIVATE).edit().putString("phoneNumber", phone).commit();
    }

    /** The profile's "New Routine" or "Coach Routine" button, then the list's first load. */
    private static ProgramsListActivity openList(int button) throws Exception {
        // The profile is built, the button clicked, and the intent it started is used to build the
        // list, which is then waited on for its first load.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(button).performClick();
        ProgramsListActivity list = Robolectric.buildActivity(ProgramsListActivity.class,
                AppTestSupport.nextStarted(profile)).setup().get();
        AppTestSupport.idleUntil(() -> list.findViewById(R.id.ProgressView).getVisibility() == View.GONE);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each listed program as "name / days", and its author when shown. */
    private static List<String> listed(ProgramsListActivity list) {
        ListView view = (ListView) list.findViewById(R.id.programListView_theListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            // The author shows only when its view is VISIBLE; the student's list hides it, giving
            // "Name: Starter / 2 Day In A Week".
            String author = row.findViewById(R.id.item_prog_userName).getVisibility() == View.VISIBLE
                    ? " / " + text(row, R.id.item_prog_userName) : "";
            rows.add(text(row, R.id.item_prog_progName) + " / " + text(row, R.id.item_prog_progDay) + author);
        }
        return rows;
    }

    private static IntentForResult click(ProgramsListActivity list, String name) {
        ListView view = (ListView) list.findViewById(R.id.programListView_theListView);
        ListAdapter adapter = view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows show the name as "Name: " plus the name; the matching row is clicked with its
            // position as id, and the start it causes is returned.
            if (text(adapter.getView(i, null, view), R.id.item_prog_progName).equals("Name: " + name)) {
                view.performItemClick(adapter.getView(i, null, view), i, i);
                return shadowOf(list).getNextStartedActivityForResult();
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The add dialog, filled and confirmed. */
    private static void add(ProgramsListActivity list, String name, String days) {
        // The dialog's fields and okay button are looked up through the list activity.
        list.findViewById(R.id.ProgramListView_addBtn).performClick();
        ((EditText) list.findViewById(R.id.nameDay_programName)).setText(name);
        ((EditText) list.findViewById(R.id.nameDay_programDay)).setText(days);
        list.findViewById(R.id.nameDay_okayBtn).performClick();
    }

    /** The program's screen once its day tabs have loaded. */
    static HostProgramItemsActivity openHost(Intent intent) throws Exception {
        HostProgramItemsActivity host = Robolectric.buildActivity(HostProgramItemsActivity.class, intent).setup().get();
        // Ready only when at least one tab exists and every tab has a view whose ProgressView is
        // GONE; a tab without a view yet counts as still loading.
        AppTestSupport.idleUntil(() -> {
            List<ProgramsShowListFragment> days = days(host);
            for (ProgramsShowListFragment day : days) {
                if (day.getView() == null || day.getView().findViewById(R.id.ProgressView).getVisibility() != View.GONE) return false;
            }
            return !days.isEmpty();
        });
        return host;
    }

    /** The day tabs the pager has made so far. */
    static List<ProgramsShowListFragment> days(HostProgramItemsActivity host) {
        List<ProgramsShowListFragment> days = new ArrayList<>();
        // Only fragments already added to the manager are returned, so tabs the pager has not made
        // are missing.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgramsShowListFragment) days.add((ProgramsShowListFragment) f);
        }
        return days;
    }

    @Test
    public void createListsOwnProgramsAndAddOpensANewOne() throws Exception {
        signIn(COACH, "Coach Sara");
        ProgramsListActivity list = openList(R.id.profile_newRoutineText);
        // A coach's own list includes the author on each row.
        assertTrue(listed(list).contains("Name: Starter / 2 Day In A Week / Author: Coach Sara"));

        add(list, "Week Plan", "3");
        // Every start is logged for results too, the list's own among them: wait for the program's.
        AppTestSupport.idleUntil(() -> shadowOf(list).peekNextStartedActivityForResult().intent.getComponent()
                .getClassName().equals(HostProgramItemsActivity.class.getName()));
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        // The new program opens with the typed name and days and the "create" type.
        assertEquals("Week Plan", open.getStringExtra("nameProg"));
        assertEquals("3", open.getStringExtra("dayProg"));
        assertEquals("create", open.getStringExtra("type"));
    }

    @Test
    public void addRefusesAUsedNameAndMoreThanSevenDays() throws Exception {
        signIn(COACH, "Coach Sara");
        ProgramsListActivity list = openList(R.id.profile_newRoutineText);

        add(list, "Big Week", "8");
        // Eight days is refused straight away with a toast.
        assertEquals("Number Should Be Less Than 8", ShadowToast.getTextOfLatestToast());

        add(list, "Starter", "2");
        // A name already used is refused only after the backend answers, hence the wait on the
        // toast; no screen is started after either refusal.
        AppTestSupport.idleUntil(() -> "You Saved This Program Name Befor".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void programListsWhatACoachSentAndOpensItsDays() throws Exception {
        signIn(STUDENT, "Reza");
        ProgramsListActivity list = openList(R.id.profile_myProgramsText);
        // A student cannot add programs, so the add button is GONE.
        assertEquals(View.GONE, list.findViewById(R.id.ProgramListView_addBtn).getVisibility());
        assertTrue(listed(list).contains("Name: Starter / 2 Day In A Week"));

        HostProgramItemsActivity host = openHost(click(list, "Starter").intent);
        // Nor delete: the delete button is INVISIBLE for a student.
        assertEquals(View.INVISIBLE, host.getSupportActionBar().getCustomView().findViewById(R.id.host_toolbar_delete).getVisibility());
        SmartTabLayout tabs = (SmartTabLayout) host.findViewById(R.id.itemhost_viewpagertab);
        assertEquals("DAY 1", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("DAY 2", ((TextView) tabs.getTabAt(1)).getText().toString());
        // Two days give exactly two tabs; a third index returns null.
        assertNull(tabs.getTabAt(2));
    }

    @Test
    public void sendToStudentNumbersLoadsAddsRefusesAnExistingOneAndDeletes() throws Exception {
        signIn(COACH, "Coach Sara");
        // Connections are recorded from here so the https check at the end covers this test's
        // requests.
        List<URI> connections = AppTestSupport.connections();
        HostProgramItemsActivity host = openHost(click(openList(R.id.profile_newRoutineText), "Starter").intent);
        host.getSupportActionBar().getCustomView().findViewById(R.id.host_toolbar_numbers).performClick();
        ListView numbers = (ListView) host.findViewById(R.id.dialog_number_listView);
        // The numbers dialog loads the program's numbers; the seed has only the student's.
        AppTestSupport.idleUntil(() -> numbers.getAdapter().getCount() == 1);
        assertEquals(STUDENT, text(numbers.getAdapter().getView(0, null, numbers), R.id.item_number_number));

        ((EditText) host.findViewById(R.id.dialog_number_edittext)).setText("9123334444");
        host.findViewById(R.id.dialog_number_okayBtn).performClick();
        AppTestSupport.idleUntil(() -> numbers.getAdapter().getCount() == 2);
        assertEquals("00989123334444", text(numbers.getAdapter().getView(1, null, numbers), R.id.item_number_number));

        // The same number sent again is refused once the backend answers.
        host.findViewById(R.id.dialog_number_okayBtn).performClick();
        AppTestSupport.idleUntil(() -> "This Number Is Exist".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting the added row leaves only the seeded student number.
        numbers.getAdapter().getView(1, null, numbers).findViewById(R.id.dialog_number_deletBtn).performClick();
        AppTestSupport.idleUntil(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()) && numbers.getAdapter().getCount() == 1);
        assertEquals(STUDENT, text(numbers.getAdapter().getView(0, null, numbers), R.id.item_number_number));
        AppTestSupport.assertScriptsOverHttps(connections);
    }

    @Test
    public void deletingAProgramTakesItOffTheList() throws Exception {
        signIn(COACH, "Coach Sara");
        List<URI> connections = AppTestSupport.connections();
        ProgramsListActivity list = openList(R.id.profile_newRoutineText);
        // "Old Plan" is a seeded program kept for this deletion.
        IntentForResult open = click(list, "Old Plan");
        HostProgramItemsActivity host = openHost(open.intent);

        host.getSupportActionBar().getCustomView().findViewById(R.id.host_toolbar_delete).performClick();
        // Delete asks for confirmation; the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(host::isFinishing);
        assertEquals("program deleted", ShadowToast.getTextOfLatestToast());

        // Android hands a finished screen's result only to a caller that asked for one.
        assertTrue("the list asks for the result", open.requestCode >= 0);
        // Without this delivery the list would not reload, since Robolectric passes no results on
        // its own.
        shadowOf(list).receiveResult(open.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        AppTestSupport.idleUntil(() -> list.findViewById(R.id.ProgressView).getVisibility() == View.GONE);
        assertFalse(listed(list).toString().contains("Old Plan"));
        assertTrue(listed(list).toString().contains("Starter"));
        AppTestSupport.assertScriptsOverHttps(connections);
    }
}
