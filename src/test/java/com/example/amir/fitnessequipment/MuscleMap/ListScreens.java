/*
 * Static helpers that let tests move through the app's list and filter screens as a stack. start
 * resets the stack and opens the first screen. follow opens whatever the top screen started and
 * stops the screen beneath. back destroys a finished screen, delivers its result downward and
 * resumes the screen beneath. Three identity maps share this state between calls, so start must
 * run first in each test. The remaining helpers act on laid-out views (ListViews, rows,
 * checkboxes, buttons, search boxes) and read stored favourites from the database.
 */
package com.example.amir.fitnessequipment.MuscleMap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks the list screens as the system and a user do: a started screen gets a parcelled copy of
 * its intent and covers the one beneath (stopped), a finished one hands its result back and the
 * one beneath resumes; rows are tapped on the laid-out ListView rows.
 */
public final class ListScreens {

    /**
     * Identity maps compare activities as instances. This one holds one controller per open
     * screen, used to drive its lifecycle.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    /**
     * Maps each followed screen to the screen that started it; the first screen has no entry.
     */
    private static final Map<Activity, Activity> beneath = new IdentityHashMap<>();
    /**
     * The intent each followed screen was started with, handed back with its result as the
     * request.
     */
    private static final Map<Activity, Intent> requests = new IdentityHashMap<>();

    private ListScreens() {
    }

    /**
     * Runs everything queued on the paused main looper, such as posted layout and list updates.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Class<T> screen) {
        // The maps are static and outlive a test, so clearing them keeps earlier screens out.
        controllers.clear();
        beneath.clear();
        requests.clear();
        return (T) open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that the given one started last, opened on top of it. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so a second follow for the same single start
        // fails the assertNotNull.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        // The started-from screen is paused and stopped before the next one opens, as when it is
        // covered.
        controllers.get(from).pause().stop();
        Activity next = open(intent);
        beneath.put(next, from);
        requests.put(next, intent);
        return next;
    }

    /** The screen finished: its result goes to the screen beneath, which resumes. */
    public static void back(Activity screen) {
        // Only a screen that has called finish can go back; its result code and intent are read
        // from its shadow.
        assertTrue("screen did not finish", screen.isFinishing());
        Activity under = beneath.get(screen);
        controllers.get(screen).pause().stop().destroy();
        // The original request intent is passed so the shadow can match it to the request it was
        // started for. The result intent is parcelled like any other intent a screen receives.
        shadowOf(under).receiveResult(requests.get(screen), shadowOf(screen).getResultCode(),
                copy(shadowOf(screen).getResultIntent()));
        // restart and resume bring the screen beneath back to the front after it has its result.
        // The idle then runs whatever that result handling posted.
        controllers.get(under).restart().resume();
        idle();
    }

    private static Activity open(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents can be opened;
            // an intent without a component fails here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the screen through create, start and resume with a parcelled copy of the
            // intent. The idle that follows lets its first layout and posts run.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, copy(intent)).setup();
            idle();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError, so the test fails there.
            throw new AssertionError(e);
        }
    }

    /** The intent as another screen gets it: parcelled, so its extras are copies. */
    public static Intent copy(Intent intent) {
        // A null stays null, as when a screen finished without a result intent.
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel is rewound before reading; otherwise createFromParcel would start at the end
        // of the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    public static String title(Activity screen) {
        // The title is read from title_text in the action bar's custom view.
        View bar = ((AppCompatActivity) screen).getSupportActionBar().getCustomView();
        return ((TextView) bar.findViewById(R.id.title_text)).getText().toString();
    }

    private static <V extends View> List<V> views(View root, Class<V> type, List<V> found) {
        // Depth-first and parent before children, so matches come in layout order.
        if (type.isInstance(root)) found.add(type.cast(root));
        // Does not descend into ListViews, so views inside list rows are never matched. A button
        // or search box in a row is skipped, and listView indexes only the lists themselves.
        if (root instanceof ViewGroup && !(root instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    /** The screen's ListViews in layout order: a list screen has one, a filter kinds then brands. */
    public static ListView listView(Activity screen, int index) {
        return views(screen.findViewById(android.R.id.content), ListView.class, new ArrayList<ListView>()).get(index);
    }

    /** The rows a list screen shows. */
    public static List<AKA> rows(Activity screen) {
        ListView list = listView(screen, 0);
        List<AKA> rows = new ArrayList<>();
        // Items are read from the adapter, not from the drawn rows, so rows scrolled off screen
        // count too.
        for (int i = 0; i < list.getCount(); i++) rows.add((AKA) list.getItemAtPosition(i));
        return rows;
    }

    public static List<String> codes(List<AKA> rows) {
        List<String> codes = new ArrayList<>();
        for (AKA aka : rows) codes.add(aka.getCode());
        return codes;
    }

    /** The row of the given position, scrolled into view. */
    public static View row(ListView list, int position) {
        idle();
        // Only visible positions have child views; setSelection scrolls the wanted one in, and
        // idle lets the new layout run.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            idle();
        }
        // Children are indexed from the first visible position: with position 3 first visible,
        // position 5 is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " not shown", row);
        return row;
    }

    public static void tap(ListView list, int position) {
        // performItemClick calls the list's item click listener with the row view, position and
        // id, as a touch on the row would.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private static int position(ListView list, String label) {
        // Starts after the header views so a header is never matched. Adapter items are compared
        // with equals against the label, so the filter lists must hold the label strings
        // themselves.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) return i;
        }
        throw new AssertionError(label + " not listed");
    }

    /** Taps the row with that label; side 0 is the kinds, 1 the brands. */
    public static void tap(Activity filter, int side, String label) {
        // The same ListView is looked up twice: once to tap, once to find the label's position.
        tap(listView(filter, side), position(listView(filter, side), label));
    }

    /** Taps the kind on the left, then the brand of that kind on the right. */
    public static void tick(Activity filter, String kind, String brand) {
        // Tapping the same kind and brand a second time unticks them; MuscleMapTest relies on
        // this.
        tap(filter, 0, kind);
        tap(filter, 1, brand);
    }

    /** Whether the row with that label shows its tick; side 0 is the kinds, 1 the brands. */
    public static boolean ticked(Activity filter, int side, String label) {
        ListView list = listView(filter, side);
        // Scrolls the labelled row into view and reads its filter checkbox.
        return ((CheckBox) row(list, position(list, label)).findViewById(R.id.filter1_checkBox)).isChecked();
    }

    /** The filter screen's one button. */
    public static void pressFilter(Activity filter) {
        // Takes the first Button in layout order outside list rows; filter screens have only this
        // one.
        views(filter.findViewById(android.R.id.content), Button.class, new ArrayList<Button>()).get(0).performClick();
        idle();
    }

    /** Ticks one kind and brand on the list's filter screen, presses Filter and returns to the list. */
    public static Activity filterBy(Activity list, int filterButton, String kind, String brand) {
        // The filter screen is followed from the list's button. back asserts the filter finished,
        // so filterBy fails if pressing Filter left the screen open.
        list.findViewById(filterButton).performClick();
        Activity filter = follow(list);
        tick(filter, kind, brand);
        pressFilter(filter);
        back(filter);
        return filter;
    }

    /** Types the query into the list's search box and submits it. */
    public static void search(Activity list, String query) {
        // setQuery with true also submits, calling the query listener's submit callback; type
        // below passes false, which only changes the text.
        views(list.findViewById(android.R.id.content), SearchView.class, new ArrayList<SearchView>()).get(0).setQuery(query, true);
        idle();
    }

    /** Types the query into the list's search box without submitting it. */
    public static void type(Activity list, String query) {
        views(list.findViewById(android.R.id.content), SearchView.class, new ArrayList<SearchView>()).get(0).setQuery(query, false);
        idle();
    }

    /** The heart drawn on the list's row of the item with that code. */
    public static int heart(ListView list, String code) {
        for (int i = 0; i < list.getCount(); i++) {
            // Codes are compared on adapter items; the first item with that code is the one read.
            if (((AKA) list.getItemAtPosition(i)).getCode().equals(code)) {
                ImageView heart = row(list, i).findViewById(R.id.table_heart);
                // The heart is identified by the drawable resource its image was created from.
                return shadowOf(heart.getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError(code + " not listed");
    }

    /** The stored favourite flag of the item with that code. */
    public static String storedFav(String code) {
        // Each call opens a new AkaDataBase and reads the whole table. The first row with that
        // code gives its fav value, for example "y".
        for (AKA aka : new AkaDataBase(RuntimeEnvironment.getApplication()).queryAka("SELECT * FROM akatable")) {
            if (aka.getCode().equals(code)) return aka.getFav();
        }
        throw new AssertionError(code + " not stored");
    }
}
