/*
 * Robolectric tests that open a program's screen with its day tabs, read each day's RecyclerView
 * rows, reorder them with synthetic touch events, pick exercises in ItemsActivity and edit sets in
 * ProgramsShowItemActivity. Before each test the backend is started, the first start's screen is
 * consumed and the coach is signed in through preferences. Screens opened for a result are not
 * started by Robolectric, so the tests build them from the intent the host's shadow recorded, then
 * pass their result back with receiveResult. After that the day reloads, and the helpers wait for
 * its ProgressView to be GONE. Checks meant to outlast a reload compare against a freshly opened
 * host.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.AppTestSupport;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;
import com.example.amir.fitnessequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A program's days (ProgramsShowListFragment), picking exercises (ItemsActivity, FragmentA) and editing sets.
 * The training scripts are asked for over https: with Robolectric's Conscrypt as first security provider the
 * stand-in's JDK TLS cannot set up a handshake (Conscrypt's EC parameters refuse the JDK's binary curves),
 * so the class runs with the JDK's providers.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProgramItemsTest {

    @Before
    public void startServerAndApp() {
        // Order per test: backend up, then the app past its first start, then the coach's sign-in
        // written, so every test begins signed in as the coach.
        backend.Backend.start();
        // The screen the first start launches is taken off the started-activity queue, so later
        // getNext... calls see only what the test opens.
        AppTestSupport.nextStarted(AppTestSupport.firstStart());
        // The student test signs in again over these same preference keys.
        ProgramsTest.signIn(ProgramsTest.COACH, "Coach Sara");
    }

    /** The coach's program as the programs list opens it. */
    private static HostProgramItemsActivity openProgram(String name, String days) throws Exception {
        // The same extras the programs list sends for a coach's own program: "create" is the type
        // its add path sets (ProgramsTest checks it), while the student test uses "program".
        Intent intent = new Intent().putExtra("type", "create").putExtra("nameProg", name).putExtra("dayProg", days);
        // setClassName returns the intent itself, so openHost gets an explicit intent and waits
        // until every day tab has finished loading.
        return ProgramsTest.openHost(intent.setClassName("com.example.amir.fitnessequipment", HostProgramItemsActivity.class.getName()));
    }

    private static ProgramsShowListFragment day(HostProgramItemsActivity host, String day) {
        // Only tabs the pager has already made are searched; a day not yet made fails with the
        // AssertionError below.
        for (ProgramsShowListFragment f : ProgramsTest.days(host)) {
            if (f.programDay.equals(day)) return f;
        }
        throw new AssertionError("no day " + day);
    }

    private static RecyclerView list(ProgramsShowListFragment day) {
        return (RecyclerView) day.getView().findViewById(R.id.showListView_lisetView);
    }

    /** A row of the day as the list binds it. */
    private static View row(ProgramsShowListFragment day, int position) {
        RecyclerView list = list(day);
        // A new holder is created and bound straight through the adapter, with view type 0 for
        // every row, so a row is readable even when the list has not laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each exercise of the day with the sets it shows, e.g. "Bench Press: Set1= W 40 X 12 R". */
    private static List<String> shown(ProgramsShowListFragment day) {
        List<String> rows = new ArrayList<>();
        // Each index binds its own fresh holder, so the text comes from the adapter's data at that
        // moment.
        for (int i = 0; i < list(day).getAdapter().getItemCount(); i++) {
            View row = row(day, i);
            StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.item_prog_item)).getText());
            // The set TextViews are found as siblings of item_prog_set1; their parent also holds
            // the name view, which is skipped by id, and sets that are not VISIBLE are left out.
            ViewGroup sets = (ViewGroup) row.findViewById(R.id.item_prog_set1).getParent();
            // The first visible set is joined with ": " and the rest with ", ", giving "Lat
            // Pulldown: Set1= ..., Set2= ..."; a row with no visible set stays just its name.
            String sep = ": ";
            for (int c = 0; c < sets.getChildCount(); c++) {
                View set = sets.getChildAt(c);
                if (set instanceof TextView && set.getId() != R.id.item_prog_item && set.getVisibility() == View.VISIBLE) {
                    text.append(sep).append(((TextView) set).getText());
                    sep = ", ";
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static List<String> names(ProgramsShowListFragment day) {
        List<String> names = new ArrayList<>();
        // split(":")[0] keeps the text before the first colon, so "Bench Press: Set1= W 40 X 12 R"
        // gives "Bench Press"; a row without sets is kept whole.
        for (String row : shown(day)) names.add(row.split(":")[0]);
        return names;
    }

    private static void idle(ProgramsShowListFragment day) throws Exception {
        // The day shows its ProgressView while it loads, so GONE marks the end of a load; callers
        // use it after anything that makes the day reload.
        AppTestSupport.idleUntil(() -> day.getView().findViewById(R.id.ProgressView).getVisibility() == View.GONE);
    }

    /**
     * A finger put on row from's drag handle (or where it would be), held pause ms, moved over the next row
     * to and lifted; then the server's answer.
     */
    private static void drag(ProgramsShowListFragment day, int from, int to, long pause) throws Exception {
        RecyclerView list = list(day);
        // findViewByPosition returns null for rows not laid out, so both rows must be on screen;
        // the reorder test asks for an h800dp screen for this.
        View row = list.getLayoutManager().findViewByPosition(from), next = list.getLayoutManager().findViewByPosition(to);
        View handle = row.findViewById(R.id.handle);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Window coordinates of the handle minus those of the list give a point in the list's own
        // coordinates, as dispatchTouchEvent needs, at the handle's centre.
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        // Moving down, the finger travels from the dragged row's bottom to the target's bottom
        // plus one pixel; moving up, top to top minus one. With rows 100 high, dragging 1 to 2
        // gives dy = 100 + 1 = 101.
        float dy = to > from ? next.getBottom() - row.getBottom() + 1 : next.getTop() - row.getTop() - 1;
        // Every event of the gesture carries this same down time.
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Idling the main looper for pause ms lets that much time pass between down and move, e.g.
        // the student test's 1000 ms hold; with 0 none passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pause));
        touch(list, down, MotionEvent.ACTION_MOVE, x, y);
        touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy);
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
        // A second of looper time lets what the lifted finger posted run, and idle then waits for
        // the day's reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle(day);
    }

    private static void drag(ProgramsShowListFragment day, int from, int to) throws Exception {
        drag(day, from, to, 0);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // Meta state 0; the event is recycled after dispatch because obtain hands out pooled
        // instances.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Hands a finished screen's result back to the program's screen, which passes it to the day. */
    private static void returnTo(HostProgramItemsActivity host, IntentForResult open, Activity finished) throws Exception {
        // The finished screen's result code and data are delivered under the intent recorded when
        // the host started it, by which receiveResult finds the request.
        shadowOf(host).receiveResult(open.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void aDayShowsItsExercisesWithTheirSets() throws Exception {
        // The seeded two-day "Starter" program; day 1 has three exercises, of which two are
        // checked row by row.
        ProgramsShowListFragment day1 = day(openProgram("Starter", "2"), "1");
        List<String> rows = shown(day1);
        assertTrue(rows.toString(), rows.contains("Bench Press: Set1= W 40 X 12 R, Set2= W 45 X 10 R, Set3= W 50 X 8 R"));
        assertTrue(rows.toString(), rows.contains("Lat Pulldown: Set1= W 35 X 12 R, Set2= W 40 X 10 R"));
        assertEquals(3, rows.size());
    }

    @Test
    public void aStudentsLongPressDoesNotReorderACoachsProgram() throws Exception {
        // Re-signs in as the student over the coach's preferences, and opens "Starter" with the
        // type "program" rather than "create".
        ProgramsTest.signIn(ProgramsTest.STUDENT, "Reza");
        Intent intent = new Intent().putExtra("type", "program").putExtra("nameProg", "Starter").putExtra("dayProg", "2");
        intent.setClassName("com.example.amir.fitnessequipment", HostProgramItemsActivity.class.getName());
        ProgramsShowListFragment day1 = day(ProgramsTest.openHost(intent), "1");
        List<String> before = names(day1);

        // A one-second hold before the move, long enough to count as a long press.
        drag(day1, 0, 1, 1000);
        assertEquals(before, names(day1));
        // A freshly opened host reloads the day, so the order held on the backend is checked as
        // well.
        assertEquals(before, names(day(ProgramsTest.openHost(intent), "1")));
    }

    /** A screen tall enough to lay out the day's three rows. */
    @Test
    @Config(qualifiers = "h800dp")
    public void dragsInARowKeepTheOrderOnTheServer() throws Exception {
        ProgramsShowListFragment day1 = day(openProgram("Starter", "2"), "1");
        List<String> before = names(day1);

        // Each drag sends the rows' places as the list kept them after the one before.
        drag(day1, 1, 2);
        // With rows [a, b, c]: 1→2 gives [a, c, b], 2→1 gives [a, b, c] and 1→2 gives [a, c, b]
        // again, as built below.
        drag(day1, 2, 1);
        drag(day1, 1, 2);
        List<String> after = Arrays.asList(before.get(0), before.get(2), before.get(1));
        assertEquals(after, names(day1));
        // A new host loads the order from the backend, so each drag's places must have been stored
        // in sequence.
        assertEquals(after, names(day(openProgram("Starter", "2"), "1")));
    }

    @Test
    public void addPicksExercisesAndANewOneAndDoneUploadsThemToTheDay() throws Exception {
        HostProgramItemsActivity host = openProgram("Fresh Start", "1");
        ProgramsShowListFragment day1 = day(host, "1");
        // The add button starts ItemsActivity for a result, carrying the program's name and day.
        day1.getView().findViewById(R.id.showListView_toolbar_addBtn).performClick();
        IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("Fresh Start", open.intent.getStringExtra("nameProg"));
        assertEquals("1", open.intent.getStringExtra("dayProg"));

        // Built by hand from the recorded intent, then waited on until its first FragmentA has its
        // list.
        ItemsActivity items = Robolectric.buildActivity(ItemsActivity.class, open.intent).setup().get();
        AppTestSupport.idleUntil(() -> items.findViewById(R.id.fragmentA_theListView) != null);
        FragmentA chest = null;
        // The tab for "Chest" is found by its muscleGroup; if none exists chest stays null and the
        // next line throws.
        for (Fragment f : items.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentA && ((FragmentA) f).muscleGroup.equals("Chest")) chest = (FragmentA) f;
        }
        ListView exercises = (ListView) chest.getView().findViewById(R.id.fragmentA_theListView);
        View done = items.findViewById(R.id.fragmentA_doneButton);
        // Done stays hidden until at least one exercise is picked.
        assertEquals(View.GONE, done.getVisibility());
        pick(exercises, "Bench Press");
        assertEquals(View.VISIBLE, done.getVisibility());

        // A submitted search keeps its rows while the next one is typed.
        SearchView search = (SearchView) chest.getView().findViewById(R.id.frgA_searchView);
        // The second argument true submits the query; false below only types it.
        search.setQuery("Bench", true);
        int found = exercises.getAdapter().getCount();
        search.setQuery("Benchx", false);
        assertEquals(found, exercises.getAdapter().getCount());

        // Nothing matches, so the search offers to add it.
        search.setQuery("Cable Crossover", true);
        View add = chest.getView().findViewById(R.id.fragmentA_addButton);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // Adding stores the new exercise in the local ItemsDataBase under the current tab's
        // muscle, exactly once.
        assertEquals(1, new ItemsDataBase(items).queryItems("select * from items where english = 'Cable Crossover' and muscle = 'Chest'").size());
        // The added exercise is now listed and can be picked like the seeded ones.
        pick(exercises, "Cable Crossover");

        done.performClick();
        // A second tap while the upload runs queues nothing more.
        done.performClick();
        // Waits until ItemsActivity finishes on its own after the upload.
        AppTestSupport.idleUntil(items::isFinishing);
        assertEquals("stored", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());

        returnTo(host, open, items);
        idle(day1);
        List<String> rows = shown(day1);
        // Each exercise added this way gets four sets of W 5 X 12 R.
        assertTrue(rows.toString(), rows.contains("Bench Press: Set1= W 5 X 12 R, Set2= W 5 X 12 R, Set3= W 5 X 12 R, Set4= W 5 X 12 R"));
        assertTrue(rows.toString(), rows.contains("Cable Crossover: Set1= W 5 X 12 R, Set2= W 5 X 12 R, Set3= W 5 X 12 R, Set4= W 5 X 12 R"));
        // Two rows only, so the second tap on done added nothing.
        assertEquals(2, rows.size());
    }

    private static void pick(ListView exercises, String name) {
        for (int i = 0; i < exercises.getAdapter().getCount(); i++) {
            // Each row is built by getView with no recycled view, and the first whose text equals
            // name exactly is clicked.
            View row = exercises.getAdapter().getView(i, null, exercises);
            if (((TextView) row.findViewById(R.id.items_theText)).getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * The request recorded by the latest openSets; save hands the result back under it, so each
     * save must follow the openSets of the same screen.
     */
    private IntentForResult opened;

    /** The exercise's set screen, opened from its row of the day. */
    private ProgramsShowItemActivity openSets(HostProgramItemsActivity host, ProgramsShowListFragment day, String item) {
        // indexOf gives -1 for a name not on the day, and binding row -1 then fails; clicking
        // item_prog_mainLin opens the exercise's set screen for a result.
        row(day, names(day).indexOf(item)).findViewById(R.id.item_prog_mainLin).performClick();
        opened = shadowOf(host).getNextStartedActivityForResult();
        return Robolectric.buildActivity(ProgramsShowItemActivity.class, opened.intent).setup().get();
    }

    private static ViewGroup sets(ProgramsShowItemActivity sets) {
        // ProgramMainLin holds one child per set, in set order, so a child's index is its set
        // number minus one.
        return (ViewGroup) sets.findViewById(R.id.ProgramMainLin);
    }

    private static String set(ProgramsShowItemActivity screen, int index) {
        // Read as "weight x repeat", e.g. "80 x 12".
        View row = sets(screen).getChildAt(index);
        return ((EditText) row.findViewById(R.id.item_linear_weight)).getText() + " x "
                + ((EditText) row.findViewById(R.id.item_linear_repeat)).getText();
    }

    private static void fill(ProgramsShowItemActivity screen, int index, String weight, String repeat) {
        // Index counts from 0, so the third set is index 2.
        View row = sets(screen).getChildAt(index);
        ((EditText) row.findViewById(R.id.item_linear_weight)).setText(weight);
        ((EditText) row.findViewById(R.id.item_linear_repeat)).setText(repeat);
    }

    /** Saves the set screen, hands its result back to the program's screen and waits for the day to load again. */
    private void save(HostProgramItemsActivity host, ProgramsShowListFragment day, ProgramsShowItemActivity screen) throws Exception {
        // The save button sits in the action bar's custom view, not in the activity's layout.
        screen.getSupportActionBar().getCustomView().findViewById(R.id.toolbar_btnText).performClick();
        AppTestSupport.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        returnTo(host, opened, screen);
        idle(day);
    }

    @Test
    public void editSetsAddRemoveSaveAndTheyShowOnReopening() throws Exception {
        HostProgramItemsActivity host = openProgram("Starter", "2");
        ProgramsShowListFragment day2 = day(host, "2");
        ProgramsShowItemActivity screen = openSets(host, day2, "Leg Press");
        // Seeded Leg Press on day 2 has two sets, 80 x 12 and 90 x 10.
        assertEquals(2, sets(screen).getChildCount());
        assertEquals("80 x 12", set(screen, 0));
        assertEquals("90 x 10", set(screen, 1));

        // Add appends an empty row at the end, here index 2, which is filled before a second add
        // makes index 3.
        screen.findViewById(R.id.program_showitem_addBtn).performClick();
        fill(screen, 2, "100", "8");
        screen.findViewById(R.id.program_showitem_addBtn).performClick();
        // Index 3 is now the last set, so closing it is allowed and leaves three.
        sets(screen).getChildAt(3).findViewById(R.id.item_linear_closeBtn).performClick();
        assertEquals(3, sets(screen).getChildCount());

        save(host, day2, screen);
        // Day 2 holds only Leg Press, now with the third set.
        assertEquals(Arrays.asList("Leg Press: Set1= W 80 X 12 R, Set2= W 90 X 10 R, Set3= W 100 X 8 R"), shown(day2));

        ProgramsShowItemActivity again = openSets(host, day2, "Leg Press");
        assertEquals(3, sets(again).getChildCount());
        assertEquals("100 x 8", set(again, 2));
    }

    @Test
    public void aSetWithoutWeightIsLeftOutOnReopeningAndTheNextSetShowsItsOwnValues() throws Exception {
        HostProgramItemsActivity host = openProgram("Starter", "2");
        ProgramsShowListFragment day1 = day(host, "1");
        ProgramsShowItemActivity screen = openSets(host, day1, "Chest Fly");
        // A weight of "0" on the first set, and a second set with its own values.
        fill(screen, 0, "0", "15");
        screen.findViewById(R.id.program_showitem_addBtn).performClick();
        fill(screen, 1, "25", "12");
        save(host, day1, screen);

        ProgramsShowItemActivity again = openSets(host, day1, "Chest Fly");
        // Only the second set comes back, moved to index 0 and still showing 25 x 12, not the
        // first set's values.
        assertEquals(1, sets(again).getChildCount());
        assertEquals("25 x 12", set(again, 0));
    }

    @Test
    public void setsAreSavedOnlyWhenAllAreFilledAndRemovedOnlyFromTheLast() throws Exception {
        HostProgramItemsActivity host = openProgram("Starter", "2");
        ProgramsShowItemActivity screen = openSets(host, day(host, "1"), "Bench Press");
        int count = sets(screen).getChildCount();

        // Closing a set that is not the last is refused with a toast and removes nothing.
        sets(screen).getChildAt(0).findViewById(R.id.item_linear_closeBtn).performClick();
        assertEquals("remove from last", ShadowToast.getTextOfLatestToast());
        assertEquals(count, sets(screen).getChildCount());

        // An added set left empty blocks saving.
        screen.findViewById(R.id.program_showitem_addBtn).performClick();
        screen.getSupportActionBar().getCustomView().findViewById(R.id.toolbar_btnText).performClick();
        // Sets are numbered from 1, so with Bench Press's three sets the new empty one is reported
        // as "set 4: is empty".
        assertEquals("set " + (count + 1) + ": is empty", ShadowToast.getTextOfLatestToast());
        // The progress view stays GONE and the screen stays open, so no save was started.
        assertEquals(View.GONE, screen.findViewById(R.id.ProgressView).getVisibility());
        assertFalse(screen.isFinishing());
    }
}
