/*
 * Lets the user pick brands for each equipment kind and returns the matching database rows to the
 * activity that launched it. onCreate builds the kind list. A kind tap builds a fresh brand list
 * for that kind. A brand tap turns the kind and brand into a query string and toggles it in or out
 * of one of twelve per-kind lists. Both adapters redraw their check boxes from those lists,
 * reading kindIndex, selectedKind and language at draw time, so the list fields hold all selection
 * state. onResume reloads the lists from the launching intent, and FilterButton runs the stored
 * queries through AkaDataBase and returns the rows and the lists as the activity result.
 */
package com.example.amir.fitnessequipment.CommercialFitness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Two-pane filter: the left list picks an equipment kind and the right list toggles brands for
 * that kind. Each toggled brand is stored as its full SQL query string in the per-kind list.
 * Pressing Filter runs every stored query and returns the matching AKA rows plus all twelve lists
 * to the caller.
 */
public class Filter1 extends AppCompatActivity {

    /**
     * Built in a field initializer with this activity as its context; collectAkas uses it to run
     * the stored queries.
     */
    final AkaDataBase database = new AkaDataBase(Filter1.this);
    final Table1 table = new Table1();
    private ListView kindList;
    private ListView brandList;
    private TextView kindHeader;
    private TextView brandHeader;
    /**
     * Brands shown for the kind tapped last; replaced on every kind tap and handed to a new
     * CustomeAdapter2.
     */
    private String[] brandNames;
    /**
     * Kind labels in the display language; their order must match the brand switch in
     * bindKindListener and the list order that kindIndex selects.
     */
    private String[] kindNames;
    /**
     * Display label of the tapped kind, English or Persian, inserted verbatim into every query
     * string; null until a kind is tapped, which CustomeAdapter1 checks before colouring rows.
     */
    private String selectedKind;
    /**
     * "usa" selects English labels and the kind column; any other stored value selects Persian
     * labels and the kindfa column.
     */
    private String language;
    private String selectedBrand;
    /**
     * Zero-based kind position (list position minus the header row), from 0 for Treadmill to 11
     * for Group Training; it decides which choice list brand taps and brand rows use.
     */
    private int kindIndex;
    private int brandIndex;
    private Context context;
    private List<AKA> filteredAkas = new ArrayList<>();

    // Shape of the brand queries built by this screen
    private static final Pattern CHOICE_QUERY = Pattern.compile(
            "SELECT \\* FROM akatable WHERE kind(fa)? = '[^']*' COLLATE NOCASE AND brand = '[^']*' COLLATE NOCASE AND \\(Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER'\\) ");

    // Selected brand queries, one list per equipment kind
    public List<String> treadmillChoices = new ArrayList<>();

    public List<String> ellipticalChoices = new ArrayList<>();

    public List<String> amtChoices = new ArrayList<>();

    public List<String> stepChoices = new ArrayList<>();

    public List<String> helixChoices = new ArrayList<>();

    public List<String> recumbentChoices = new ArrayList<>();

    public List<String> uprightChoices = new ArrayList<>();

    public List<String> spinChoices = new ArrayList<>();

    public List<String> airChoices = new ArrayList<>();

    public List<String> rowingChoices = new ArrayList<>();

    public List<String> stepMillChoices = new ArrayList<>();

    public List<String> groupChoices = new ArrayList<>();

    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_filter1);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View view = LayoutInflater.from(Filter1.this).inflate(R.layout.custome_toolbar,null);
        titleText = view.findViewById(R.id.title_text);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);

        // The preference defaults to "usa" when it was never written, so a fresh install shows
        // English labels and queries the kind column.
        SharedPreferences sharedPreferences = getSharedPreferences("languageType", MODE_PRIVATE);
        language = sharedPreferences.getString("language", "usa").toString();

        Button filterButton = findViewById(R.id.filterButton);
        context = this;

        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        // Each character of the title gets its own black span, so the title text is drawn black
        // whatever colour the toolbar layout gives it.
        Spannable wordtoSpan;
        if (language.equals("usa")) {
            kindNames = new String[] {"Treadmill", "Elliptical", "AMT","Step", "Helix", "Recumbent Bike", "Upright Bike", "Spin Bike", "Air Bike", "Rowing/Handcycle", "Step Mill", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            wordtoSpan = new SpannableString("Filter");
            for (int i = 0; i < "Filter".length(); i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                wordtoSpan.setSpan(colorSpan, i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            kindNames = new String[] { "تردمیل", "الپتیکال", "الپتیکال / استپ", "استپ", "هلیکس", "دوچرخه نشسته", "دوچرخه ایستاده", "دوچرخه اسپینینگ", "دوچرخه با نیروی مقاومت هوا", "دست ورز / قایقی", "پله", "گروهی" };
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            wordtoSpan = new SpannableString("فیلتر");
            for (int i = 0; i < "فیلتر".length(); i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                wordtoSpan.setSpan(colorSpan, i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(wordtoSpan);

        kindList = findViewById(R.id.filter1List1);
        brandList = findViewById(R.id.filter1List2);

        // The kind adapter reads the twelve choice-list fields each time it draws a row, so it
        // reflects lists that onResume assigns after this point without being rebuilt.
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);

        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        kindHeader.setGravity(Gravity.CENTER);
        // The header row takes list position 0, which is why both click listeners ignore index 0
        // and subtract one from every other position.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);

        kindList.setAdapter(kindAdapter);

        // Only the kind list gets a listener here; the brand list has no adapter or listener until
        // a kind is tapped.
        bindKindListener(kindList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trachmenu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The lists are cleared in place, so the adapters still see the same objects;
        // invalidateViews then makes both lists redraw, and every check box turns off.
        if (id == R.id.trashIcon) {

            treadmillChoices.clear();
            ellipticalChoices.clear();
            amtChoices.clear();
            stepChoices.clear();
            helixChoices.clear();

            recumbentChoices.clear();
            uprightChoices.clear();
            spinChoices.clear();
            airChoices.clear();
            rowingChoices.clear();
            stepMillChoices.clear();
            groupChoices.clear();

            kindList.invalidateViews();
            brandList.invalidateViews();

        }
        return super.onOptionsItemSelected(item);
    }

    private void bindKindListener(ListView kindList) {
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {

                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (index != 0) {
                    kindIndex = index - 1;
                    String searchKind = (String) parent.getItemAtPosition(index);
                    selectedKind = searchKind;
                    int unselectedColor = Color.argb(255, 214, 214, 214);
                    int i = 0;
                    // Only rows currently on screen are children, and the header is one of them,
                    // so all visible rows turn grey first. The header and the tapped row are then
                    // set back to white. Rows scrolled off screen get their colour later from
                    // CustomeAdapter1.
                    while (i  < Filter1.this.kindList.getChildCount()) {
                        Filter1.this.kindList.getChildAt(i).setBackgroundColor(unselectedColor);
                        i++;
                    }

                    int selectedColor = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(selectedColor);

                    // The switch uses the raw position 1 to 12 because the header is at 0. For
                    // example, tapping Spin Bike at position 8 sets kindIndex to 7 and shows
                    // Hoist, Precor and Pulse.
                    switch (index) {
                        case 1:
                            String[] BrandNames0 = new String[] { "Pulse", "Precor", "Light", "Other" };
                            brandNames = BrandNames0;
                            break;
                        case 2:
                            String[] BrandNames1 = new String[] { "Pulse", "Precor", "Light" };
                            brandNames = BrandNames1;
                            break;
                        case 3:
                            String[] BrandNames2 = new String[] { "Precor" };
                            brandNames = BrandNames2;
                            break;
                        case 4:
                            String[] BrandNames3 = new String[] { "Pulse", "Precor" };
                            brandNames = BrandNames3;
                            break;
                        case 5:
                            String[] BrandNames4 = new String[] { "Pulse" };
                            brandNames = BrandNames4;
                            break;
                        case 6:
                            String[] BrandNames5 = new String[] { "Hoist", "Precor", "Pulse", "Light" };
                            brandNames = BrandNames5;
                            break;
                        case 7:
                            String[] BrandNames6 = new String[] { "Hoist", "Precor", "Pulse", "Light", "Nohrd" };
                            brandNames = BrandNames6;
                            break;
                        case 8:
                            String[] BrandNames7 = new String[] { "Hoist", "Precor", "Pulse" };
                            brandNames = BrandNames7;
                            break;
                        case 9:
                            String[] BrandNames8 = new String[] { "Precor" };
                            brandNames = BrandNames8;
                            break;
                        case 10:
                            String[] BrandNames9 = new String[] { "FDF", "Nohrd" };
                            brandNames = BrandNames9;
                            break;
                        case 11:
                            String[] BrandNames10 = new String[] { "Other" };
                            brandNames = BrandNames10;
                            break;
                        case 12:
                            String[] BrandNames11 = new String[] { "Group Training" };
                            brandNames = BrandNames11;
                            break;
                    }

                    // Each kind tap creates a new adapter, so the brand rows redraw their check
                    // boxes from that kind's list; the listener is bound again to go with it.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter(brandAdapter);
                    bindBrandListener(brandList);
                }
            }
        });
    }

    private void bindBrandListener(ListView brandList) {
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (index != 0){
                    brandIndex = index - 1;
                    final String searchBrand = (String) parent.getItemAtPosition(index);
                    final int selectedColor = Color.argb(255, 255, 255, 255);

                    view.setBackgroundColor(selectedColor);
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                    selectedBrand = searchBrand;

                    String query;
                    // With English labels, Treadmill and Precor give SELECT * FROM akatable WHERE
                    // kind = 'Treadmill' COLLATE NOCASE AND brand = 'Precor' COLLATE NOCASE AND
                    // (...) with a trailing space. This text must stay identical to the one built
                    // in markChecked and must match CHOICE_QUERY. Lists are searched by string
                    // equality, and collectAkas drops any query the pattern rejects, which
                    // includes any label containing an apostrophe.
                    if (language.equals("usa")) {
                        query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + searchBrand + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
                    }
                    else {
                        query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + searchBrand + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
                    }

                    // kindIndex chooses the list, so a brand tap is filed under the kind tapped
                    // last; the order of the cases must follow kindNames.
                    switch (kindIndex) {
                        case 0:
                            toggleSelection(index, query, treadmillChoices, view);
                            break;
                        case 1:
                            toggleSelection (index, query, ellipticalChoices, view);
                            break;
                        case 2:
                            toggleSelection(index, query, amtChoices, view);
                            break;
                        case 3:
                            toggleSelection(index, query, stepChoices, view);
                            break;
                        case 4:
                            toggleSelection(index, query, helixChoices, view);
                            break;
                        case 5:
                            toggleSelection(index, query, recumbentChoices, view);
                            break;
                        case 6:
                            toggleSelection(index, query, uprightChoices, view);
                            break;
                        case 7:
                            toggleSelection(index, query, spinChoices, view);
                            break;
                        case 8:
                            toggleSelection(index, query, airChoices, view);
                            break;
                        case 9:
                            toggleSelection(index, query, rowingChoices, view);
                            break;
                        case 10:
                            toggleSelection(index, query, stepMillChoices, view);
                            break;
                        case 11:
                            toggleSelection(index, query, groupChoices, view);
                            break;
                    }
                    // Redrawing the kind list refreshes its check boxes, which show whether each
                    // kind has any stored brand.
                    kindList.invalidateViews();
                    Filter1.this.brandList.invalidateViews();
                }
            }
        });
    }

    /**
     * The stored query string is the selection key: a brand counts as on when its exact query is
     * in the list. Ticking the tapped row's box here gives instant feedback, and the
     * invalidateViews that follows redraws it from the list through markChecked.
     */
    private void toggleSelection(int index, String selectedString, List<String> choicesList, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!choicesList.contains(selectedString)) {
            choicesList.add(selectedString);
            checkBox.setChecked(true);
        }
        else {
            choicesList.remove(selectedString);
            checkBox.setChecked(false);
        }
    }

    private void collectAkas(List<String> choicesList) {
        for (String query : choicesList) {
            // Null entries and strings not shaped like this screen's own queries are skipped. That
            // also applies to strings that arrived through the launching intent, so only
            // kind-and-brand queries of the built form reach the database.
            if (query == null || !CHOICE_QUERY.matcher(query).matches()) {
                continue;
            }
            List<AKA> akaList = database.queryAka(query);
            for (AKA aka : akaList) {
                // Rows returned by overlapping queries are kept once, in first-seen order.
                // contains relies on AKA's equals, so a repeated row is dropped only when the two
                // objects compare equal.
                if (!filteredAkas.contains(aka)) {
                    filteredAkas.add(aka);
                }
            }
        }
    }

    /**
     * When every list is empty it returns without setting a result or finishing, so the screen
     * stays open. A public method taking one View is the form an android:onClick layout attribute
     * requires.
     */
    public void FilterButton(View view) {

        if(treadmillChoices.size() == 0
                && ellipticalChoices.size() == 0
                && amtChoices.size() == 0
                && stepChoices.size() ==0
                && helixChoices.size() == 0
                && recumbentChoices.size() == 0
                && uprightChoices.size() == 0
                && spinChoices.size() == 0
                && airChoices.size() ==0
                && rowingChoices.size() == 0
                && stepMillChoices.size() == 0
                && groupChoices.size() == 0){
            return;
        }

        // Clearing first means a second press rebuilds the results instead of appending to the
        // previous ones.
        filteredAkas.clear();
        // Rows are collected kind by kind in this order, which sets their order in the returned
        // list.
        collectAkas(treadmillChoices);
        collectAkas(ellipticalChoices);
        collectAkas(amtChoices);
        collectAkas(stepChoices);
        collectAkas(helixChoices);
        collectAkas(recumbentChoices);
        collectAkas(uprightChoices);
        collectAkas(spinChoices);
        collectAkas(airChoices);
        collectAkas(rowingChoices);
        collectAkas(stepMillChoices);
        collectAkas(groupChoices);

        // Extra keys R1R1..R12R1 match the ones read in onResume, so the caller can pass the lists
        // back to restore the selection.
        Intent intent = new Intent();
        // The casts only select the Serializable overload of putExtra; the list objects themselves
        // must be serializable at runtime.
        intent.putExtra("R1R1", (Serializable) treadmillChoices);
        intent.putExtra("R2R1", (Serializable) ellipticalChoices);
        intent.putExtra("R3R1", (Serializable) amtChoices);
        intent.putExtra("R4R1", (Serializable) stepChoices);
        intent.putExtra("R5R1", (Serializable) helixChoices);
        intent.putExtra("R6R1", (Serializable) recumbentChoices);
        intent.putExtra("R7R1", (Serializable) uprightChoices);
        intent.putExtra("R8R1", (Serializable) spinChoices);
        intent.putExtra("R9R1", (Serializable) airChoices);
        intent.putExtra("R10R1", (Serializable) rowingChoices);
        intent.putExtra("R11R1", (Serializable) stepMillChoices);
        intent.putExtra("R12R1", (Serializable) groupChoices);


        // Putting the rows into the intent requires each AKA object to be serializable.
        intent.putExtra("filterAka", (Serializable) filteredAkas);

        // The caller receives RESULT_OK with these extras in its activity-result callback once
        // finish closes this screen.
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Replaces every choice list with the launching intent's extras each time the activity
     * resumes, after onCreate included. The caller must supply all twelve keys, because the lists
     * are later used with size(), clear() and contains().
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The adapters read these fields whenever they draw, so assigning them here is enough for
        // the check boxes to show the restored selection.
        Intent intent = getIntent();

        treadmillChoices = (List<String>) intent.getSerializableExtra("R1R1");
        ellipticalChoices = (List<String>) intent.getSerializableExtra("R2R1");
        amtChoices = (List<String>) intent.getSerializableExtra("R3R1");
        stepChoices =  (List<String>) intent.getSerializableExtra("R4R1");
        helixChoices = (List<String>) intent.getSerializableExtra("R5R1");
        recumbentChoices = (List<String>) intent.getSerializableExtra("R6R1");
        uprightChoices = (List<String>) intent.getSerializableExtra("R7R1");
        spinChoices = (List<String>) intent.getSerializableExtra("R8R1");
        airChoices = (List<String>) intent.getSerializableExtra("R9R1");
        rowingChoices = (List<String>) intent.getSerializableExtra("R10R1");
        stepMillChoices = (List<String>) intent.getSerializableExtra("R11R1");
        groupChoices = (List<String>) intent.getSerializableExtra("R12R1");

    }

    private class CustomeAdapter1 extends ArrayAdapter<String> {

        Context context;
        private final String[] items;

        public CustomeAdapter1(Context context, String[] items) {

            super(context, R.layout.filterlayout, R.id.filter1_title,
                    items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused, so the text and check box below are set on every call, not
            // only when a row is first inflated.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout, parent, false);
            }

            String theKind = getItem(position);

            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if (textView != null) {
                textView.setText(theKind);
            }
            // Reset first so a recycled row never keeps another kind's tick.
            checkBox.setChecked(false);

            // Positions here are adapter positions without the header: 0 is Treadmill, up to 11
            // for Group Training.
            switch (position) {
                // A kind shows ticked when its list holds at least one query. For example, after
                // one Precor treadmill pick, row 0 is ticked and the rest depend on their own
                // lists.
                case 0:
                    if (treadmillChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:
                    if (ellipticalChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:
                    if (amtChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 3:
                    if (stepChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 4:
                    if (helixChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 5:
                    if (recumbentChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 6:
                    if (uprightChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 7:
                    if (spinChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 8:
                    if (airChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 9:
                    if (rowingChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 10:
                    if (stepMillChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 11:
                    if (groupChoices.size() > 0) {
                        checkBox.setChecked(true);
                    }
                    else {
                        checkBox.setChecked(false);
                    }
                    break;
                default:
                    break;
            }


            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }

    private class CustomeAdapter2 extends ArrayAdapter<String> {

        Context context;
        private final String[] items;

        public CustomeAdapter2(Context context, String[] items) {

            super(context, R.layout.filterlayout, R.id.filter1_title,
                    items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout, parent, false);
                // The white background is set only when a row is first inflated; afterwards only
                // the tap handler sets a brand row's colour, again to white.
                convertView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            String theBrand = getItem(position);

            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if (textView != null) {
                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(theBrand);
            }
            // Cleared first so a recycled row does not keep another brand's tick.
            checkBox.setChecked(false);

            List<String> storeList;
            // Picks the current kind's list. The default case returns the row unticked, which
            // happens only when kindIndex is outside 0 to 11.
            switch (kindIndex){
                case 0:
                    storeList = treadmillChoices;
                    break;
                case 1:
                    storeList = ellipticalChoices;
                    break;
                case 2:
                    storeList = amtChoices;
                    break;
                case 3:
                    storeList = stepChoices;
                    break;
                case 4:
                    storeList = helixChoices;
                    break;
                case 5:
                    storeList = recumbentChoices;
                    break;
                case 6:
                    storeList = uprightChoices;
                    break;
                case 7:
                    storeList = spinChoices;
                    break;
                case 8:
                    storeList = airChoices;
                    break;
                case 9:
                    storeList = rowingChoices;
                    break;
                case 10:
                    storeList = stepMillChoices;
                    break;
                case 11:
                    storeList = groupChoices;
                    break;
                default:
                    return convertView;
            }
            markChecked(position, theBrand, storeList, convertView);

            return convertView;
        }

        /**
         * Rebuilds the query exactly as the brand listener does and ticks the box when an equal
         * string is stored. Because selectedKind and language are part of the text, a query stored
         * under another language's label or another kind never ticks a row.
         */
        private void markChecked(int position, String brandName, List<String> theList, View convertView) {
            String query;
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brandName + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
            }
            else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brandName + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
            }

            for (String queryString : theList) {
                if (queryString.equals(query)) {
                    checkBox.setChecked(true);
                }
            }
        }
    }
}
