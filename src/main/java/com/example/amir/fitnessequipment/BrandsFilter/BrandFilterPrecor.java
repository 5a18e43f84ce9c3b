/*
 * Lets the user pick equipment kinds, each paired with the single brand Precor, and returns the
 * matching database rows to the screen that opened it. The chosen selections are stored as full
 * SQL query strings, one list per kind, and each kind's list is chosen by kindIndex. Tapping a
 * kind rebuilds the brand list. Tapping a brand adds its query to that kind's list, or removes it
 * if already there, and both lists are then redrawn so their checkboxes follow the lists. When the
 * filter is confirmed, every stored query is run against AkaDataBase, and the de-duplicated rows
 * and the query lists are sent back as the activity result under the same keys onResume reads them
 * from.
 */
package com.example.amir.fitnessequipment.BrandsFilter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import com.example.amir.fitnessequipment.CommercialFitness.Table1;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both adapters and both click listeners are inner classes, so they read and write this activity's
 * fields directly; that shared state is what keeps the two lists in step.
 */
public class BrandFilterPrecor extends AppCompatActivity {
    /**
     * Text view inside the custom action bar layout; it gets the coloured "Filter" title in
     * onCreate.
     */
    TextView titleView;

    /**
     * The left list shows kinds and the right list shows brands; each has a header row at list
     * position 0.
     */
    private ListView kindList;
    private ListView brandList;
    private TextView kindHeader;

    /**
     * Built during field initialisation, with the activity passed as the context, before onCreate
     * has run.
     */
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 commercialTable = new Table1();
    /**
     * Rows gathered by fm1btn; the list is rebuilt from the stored queries on every confirm.
     */
    private List<AKA> selectedAkas = new ArrayList<>();

    /** Selected filter queries, one list per kind
     */
    public List<String> selectedBrands0 = new ArrayList<>();
    /**
     * Only five kind names exist, so taps can reach lists 0 to 4 only; the higher lists change
     * only through onResume or the trash action.
     */
    public List<String> selectedBrands1 = new ArrayList<>();
    public List<String> selectedBrands2 = new ArrayList<>();
    public List<String> selectedBrands3 = new ArrayList<>();
    public List<String> selectedBrands4 = new ArrayList<>();
    public List<String> selectedBrands5 = new ArrayList<>();
    public List<String> selectedBrands6 = new ArrayList<>();
    public List<String> selectedBrands7 = new ArrayList<>();
    public List<String> selectedBrands8 = new ArrayList<>();
    public List<String> selectedBrands9 = new ArrayList<>();
    public List<String> selectedBrands10 = new ArrayList<>();

    /**
     * Adapter position of the tapped kind, which is the list position minus the header. It stays 0
     * until a kind is tapped, and it selects both the list CustomeAdapter2 reads and the list
     * toggleBrand edits.
     */
    private int kindIndex;
    private int brandIndex;

    /**
     * Null until a kind is tapped. CustomeAdapter1 colours rows only once it is set, and it is
     * pasted into every query string.
     */
    private String selectedKind;
    private String selectedBrand;

    private TextView brandHeader;
    private String[] kindNames;
    private String[] brandNames;

    /**
     * Read from the "languageType" preferences; it picks the label texts and whether queries match
     * the kind column or the kindfa column.
     */
    private String language;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; this must come before setContentView for the window to be laid out
        // fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_brand_filter_precor);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        // The home icon and default title are turned off so that only the custom view set below
        // shows in the action bar.
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View customView = layoutInflater.inflate(R.layout.custome_toolbar,null);
        titleView = customView.findViewById(R.id.title_text);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        // With no stored value the default "usa" is used, so a fresh install shows English texts.
        SharedPreferences languagePrefs = getSharedPreferences("languageType",MODE_PRIVATE);
        language = languagePrefs.getString("language","usa").toString();

        Button filterButton = findViewById(R.id.bprbtn);
        context = this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        // Only the exact string "usa" selects English; any other stored value falls through to the
        // Persian texts.
        if (language.equals("usa")) {
            kindNames = new String[]{"Selectorized", "Plate Loaded", "Multi / Crossover", "Bench & Rack", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            // Each character gets its own black span; for "Filter" that means six spans, covering
            // [0,1) through [5,6), which together colour the whole title black.
            SpannableString spannableTitle = new SpannableString("Filter");
            for (int i = 0 , len = "Filter".length() ; i < len ; i++)
            {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableTitle.setSpan(foregroundColorSpan,i,i+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(spannableTitle);
        }
        else {
            // Kinds are listed in the same order as the English names, so a given kindIndex means
            // the same kind in either language.
            kindNames = new String[]{"ایستگاهی", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک", "گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            SpannableString spannableTitle = new SpannableString("فیلتر");
            // Same per-character colouring as the English branch, here applied over the length of
            // the Persian title.
            for (int i = 0, len = "فیلتر".length() ; i < len ; i++)
            {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableTitle.setSpan(foregroundColorSpan,i,i+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(spannableTitle);
        }


        kindList = findViewById(R.id.bprList1);
        brandList = findViewById(R.id.bprList2);
        // The adapter holds the kind names only; the checked state comes from the selectedBrands
        // lists at draw time.
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context,kindNames);

        kindHeader.setTextColor(Color.rgb(0x5b, 0x9f, 0x58));
        kindHeader.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // Added before setAdapter, which older Android releases require; because the header takes
        // position 0, every click position is one more than the adapter position.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(0x5b, 0x9f, 0x58));
        brandHeader.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        // The brand header is attached now, but the brand rows only appear once setupKindListener
        // sets an adapter.
        brandList.addHeaderView(brandHeader);

        kindList.setAdapter(kindAdapter);

        setupKindListener(kindList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the trachmenu menu into the action bar; this menu holds the trash action
        // handled below.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The trash action empties every kind's list in place. The adapters read these same list
        // objects, so the views update once they are redrawn.
        if (item.getItemId() == R.id.trashIcon)
            {
                selectedBrands0.clear();
                selectedBrands1.clear();
                selectedBrands2.clear();
                selectedBrands3.clear();
                selectedBrands4.clear();
                selectedBrands5.clear();
                selectedBrands6.clear();
                selectedBrands7.clear();
                selectedBrands8.clear();
                selectedBrands9.clear();
                selectedBrands10.clear();
                // invalidateViews redraws the visible rows, so each kind checkbox and brand
                // checkbox re-reads the now-empty lists and unchecks.
                kindList.invalidateViews();
                brandList.invalidateViews();
            }
        // Every item, trash included, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent recieveFilterItems = getIntent();
        // Key RnR1 fills selectedBrands(n-1), the same pairing fm1btn uses when it writes the
        // result.
        selectedBrands0 = (List<String>) recieveFilterItems.getSerializableExtra("R1R1");
        selectedBrands1 = (List<String>) recieveFilterItems.getSerializableExtra("R2R1");
        selectedBrands2 = (List<String>) recieveFilterItems.getSerializableExtra("R3R1");
        selectedBrands3 = (List<String>) recieveFilterItems.getSerializableExtra("R4R1");
        selectedBrands4 = (List<String>) recieveFilterItems.getSerializableExtra("R5R1");
        selectedBrands5 = (List<String>) recieveFilterItems.getSerializableExtra("R6R1");
        selectedBrands6 = (List<String>) recieveFilterItems.getSerializableExtra("R7R1");
        selectedBrands7 = (List<String>) recieveFilterItems.getSerializableExtra("R8R1");
        selectedBrands8 = (List<String>) recieveFilterItems.getSerializableExtra("R9R1");
        selectedBrands9 = (List<String>) recieveFilterItems.getSerializableExtra("R10R1");
        selectedBrands10 = (List<String>) recieveFilterItems.getSerializableExtra("R11R1");

    }

    //    *********************************************************
//                      ADAPTERS
//    *********************************************************

    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] names;

        /**
         * Passing filterlayout and filter1_title lets the base ArrayAdapter know the row layout
         * and its text view, although getView inflates the row itself.
         */
        public CustomeAdapter1(Context context, String[] names) {
            super(context,R.layout.filterlayout,R.id.filter1_title,names);
            this.context = context;
            this.names = names;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }

            String currentName = getItem(position);

            TextView currentTextView = convertView.findViewById(R.id.filter1_title);
            CheckBox currentCheckBox = convertView.findViewById(R.id.filter1_checkBox);
            if (currentTextView != null) {
                currentTextView.setText(currentName);
            }

            // A kind is checked when any brand of it is selected
            currentCheckBox.setChecked(false);
            // The position here is the adapter position, without the header, so it lines up with
            // kindIndex and with list numbers 0 to 10.
            switch (position) {
                case 0:
                    if (selectedBrands0.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 1:
                    if (selectedBrands1.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 2:
                    if (selectedBrands2.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 3:
                    if (selectedBrands3.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 4:
                    if (selectedBrands4.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 5:
                    if (selectedBrands5.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 6:
                    if (selectedBrands6.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 7:
                    if (selectedBrands7.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 8:
                    if (selectedBrands8.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 9:
                    if (selectedBrands9.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
                case 10:
                    if (selectedBrands10.size() > 0)
                        currentCheckBox.setChecked(true);
                    else
                        currentCheckBox.setChecked(false);
                    break;
            }

            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(0xff, 0xff, 0xff, 0xff) : Color.argb(0xff, 0xd6, 0xd6, 0xd6));
            return convertView;

        }

    }

    /**
     * Draws the brand rows for the kind in kindIndex. A brand shows as checked only if its rebuilt
     * query string is already stored in that kind's list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] names;

        public CustomeAdapter2 (Context context, String[] names) {
            super(context,R.layout.filterlayout,R.id.filter1_title,names);
            this.context = context;
            this.names = names;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            List<String> selectedBrands;

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // New rows start white; recycled rows keep whatever background a brand tap gave
                // them.
                convertView.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            }

            String currentName = getItem(position);

            TextView currentTextView = convertView.findViewById(R.id.filter1_title);
            CheckBox currentCheckBox = convertView.findViewById(R.id.filter1_checkBox);

            if (currentTextView != null) {
                currentTextView.setTextColor(Color.rgb(0x00 , 0x00 , 0x00));
                currentTextView.setText(currentName);
            }

            // Cleared first because a recycled row may still carry an earlier tick; only an exact
            // match below sets it again.
            currentCheckBox.setChecked(false);

            // Any kindIndex outside 0 to 10 returns the row unchecked without building a query.
            switch (kindIndex) {
                case 0:
                    selectedBrands = selectedBrands0;
                    break;
                case 1:
                    selectedBrands = selectedBrands1;
                    break;
                case 2:
                    selectedBrands = selectedBrands2;
                    break;
                case 3:
                    selectedBrands = selectedBrands3;
                    break;
                case 4:
                    selectedBrands = selectedBrands4;
                    break;
                case 5:
                    selectedBrands = selectedBrands5;
                    break;
                case 6:
                    selectedBrands = selectedBrands6;
                    break;
                case 7:
                    selectedBrands = selectedBrands7;
                    break;
                case 8:
                    selectedBrands = selectedBrands8;
                    break;
                case 9:
                    selectedBrands = selectedBrands9;
                    break;
                case 10:
                    selectedBrands = selectedBrands10;
                    break;
                default:
                    return convertView;
            }


            // This string must match the one built in setupBrandListener character for character,
            // since matching is by equals. Queries stored under one language never match those
            // built under the other, because the column and the kind name differ.
            String  query = "";
            if (language.equals("usa"))
                query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '"
                    + currentName + "' COLLATE NOCASE AND strenght='STRENGHT' AND" +
                    " (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            else
                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '"
                        + currentName + "' COLLATE NOCASE AND strenght='STRENGHT' AND" +
                        " (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";

            // For example, with English, kind "Selectorized" and brand "Precor", the row is ticked
            // only if that exact SELECT text is in the list.
            for (String storedQuery : selectedBrands) {
                if (storedQuery.equals(query)) {
                    currentCheckBox.setChecked(true);
                }
            }
            return convertView;

        }

        }
        /**
         * Handles kind taps: it records the tapped kind, marks its row, and loads a fresh brand
         * list for it.
         */
        private void setupKindListener(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the header colour even when the header itself is tapped; the rest of the
                // handler is skipped for position 0.
                kindHeader.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
                if (position != 0) {
                    kindIndex = position - 1;
                    // getItemAtPosition goes through the list's header-aware adapter, so position
                    // 1 returns the first kind name.
                    String kindName = (String) parent.getItemAtPosition(position);
                    selectedKind = kindName;
                    int color = Color.argb(0xff, 0xd6, 0xd6, 0xd6);
                    // Every laid-out child, the header included, is greyed, then only the tapped
                    // row is set white to mark the current kind.
                    for (int i = 0 ; i < kindList.getChildCount() ; i++)
                        kindList.getChildAt(i).setBackgroundColor(color);
                    int whiteColor = Color.argb(0xff, 0xff, 0xff, 0xff);
                    // The loop above also greyed the header, which is a laid-out child, so it is
                    // set white again here.
                    kindHeader.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
                    view.setBackgroundColor(whiteColor);

                    // Filter on commercial equipments
                    brandNames = new String[]{
                            "Precor"
                    };
                    // A new adapter is set on each tap, so the brand rows redraw using the new
                    // kindIndex and selectedKind.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter( brandAdapter);
                    // The brand listener is attached only after a kind exists, so every brand tap
                    // has a non-null selectedKind to build its query from.
                    setupBrandListener(brandList);
                }
            }
        });
    }
        /**
         * Handles brand taps. It builds the same query string CustomeAdapter2 builds and toggles
         * it in the list of the current kind.
         */
        private void setupBrandListener(ListView listView) {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                brandHeader.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));

                // Position 0 is the header, so only the rows below it are toggled.
                if (position != 0) {
                    brandIndex = position - 1;
                    String brandName = (String) parent.getItemAtPosition(position);
                    int color = Color.argb(0xff, 0xff, 0xff, 0xff);
                    view.setBackgroundColor(color);
                    brandHeader.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
                    selectedBrand = brandName;

                    // Filter on commercial equipments
                    String  query = "";
                    // Must stay identical to the query in CustomeAdapter2.getView; if the two
                    // differ, taps are still stored but the checkboxes will no longer show them.
                    if (language.equals("usa"))
                        query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '"
                            + brandName + "' COLLATE NOCASE AND strenght='STRENGHT' AND" +
                            " (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    else
                        query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '"
                                + brandName + "' COLLATE NOCASE AND strenght='STRENGHT' AND" +
                                " (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";

                    // Checked or unchecked
                
                    switch (kindIndex) {
                        case 0:
                            toggleBrand(position, query, selectedBrands0, view);
                            break;
                        case 1:
                            toggleBrand(position, query, selectedBrands1, view);
                            break;
                        case 2:
                            toggleBrand(position, query, selectedBrands2, view);
                            break;
                        case 3:
                            toggleBrand(position, query, selectedBrands3, view);
                            break;
                        case 4:
                            toggleBrand(position, query, selectedBrands4, view);
                            break;
                        case 5:
                            toggleBrand(position, query, selectedBrands5, view);
                            break;
                        case 6:
                            toggleBrand(position, query, selectedBrands6, view);
                            break;
                        case 7:
                            toggleBrand(position, query, selectedBrands7, view);
                            break;
                        case 8:
                            toggleBrand(position, query, selectedBrands8, view);
                            break;
                        case 9:
                            toggleBrand(position, query, selectedBrands9, view);
                            break;
                        case 10:
                            toggleBrand(position, query, selectedBrands10, view);
                            break;
                    }
                    // Redrawing the kind list updates the tick of the kind whose list just became
                    // empty or non-empty; redrawing the brand list keeps the brand ticks matching
                    // the stored queries.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }

            }

        });
    }

    /**
     * Adds the query if absent and removes it if present, ticking the tapped row's checkbox to
     * match; since only absent queries are added, a list never holds a duplicate.
     */
    private void toggleBrand(int position, String query, List<String> selectedBrands, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!selectedBrands.contains(query))
            {
                selectedBrands.add(query);
                checkBox.setChecked(true);
            }
        else
            {
                // Removes the one stored copy, so a second tap on the same brand fully deselects
                // it.
                selectedBrands.remove(query);
                checkBox.setChecked(false);
            }
    }

    /**
     * Runs each stored query through database.queryAka and appends the returned rows to
     * selectedAkas, keeping them in first-seen order.
     */
    private void collectAkas(List<String> queries) {
        for (String query : queries)
        {
            List<AKA> akas = database.queryAka(query);
            for (AKA aka : akas)
            {
                // A row that already appeared through an earlier query, as decided by contains, is
                // not added again.
                if (!selectedAkas.contains(aka))
                    selectedAkas.add(aka);
            }
        }
    }

    /**
     * Confirms the filter. If any kind has a selection, it gathers the matching rows, returns them
     * together with all eleven query lists, and closes the activity.
     */
    public void fm1btn(View view) {
        if (selectedBrands0.size() == 0
                && selectedBrands1.size() == 0
                && selectedBrands2.size() == 0
                && selectedBrands3.size() == 0
                && selectedBrands4.size() == 0
                && selectedBrands5.size() == 0
                && selectedBrands6.size() == 0
                && selectedBrands7.size() == 0
                && selectedBrands8.size() == 0
                && selectedBrands9.size() == 0
                && selectedBrands10.size() == 0
                )
            {
                // Nothing selected: stay on this screen
            }
        else {

            // Cleared so that the result holds only rows from the queries selected now.
            selectedAkas.clear();
            collectAkas(selectedBrands0);
            collectAkas(selectedBrands1);
            collectAkas(selectedBrands2);
            collectAkas(selectedBrands3);
            collectAkas(selectedBrands4);
            collectAkas(selectedBrands5);
            collectAkas(selectedBrands6);
            collectAkas(selectedBrands7);
            collectAkas(selectedBrands8);
            collectAkas(selectedBrands9);
            collectAkas(selectedBrands10);

            // These keys mirror those read in onResume, so a caller that passes the lists back
            // restores the same ticks.
            Intent returnFilterItems = new Intent();
            returnFilterItems.putExtra("R1R1", (Serializable) selectedBrands0);
            returnFilterItems.putExtra("R2R1", (Serializable) selectedBrands1);
            returnFilterItems.putExtra("R3R1", (Serializable) selectedBrands2);
            returnFilterItems.putExtra("R4R1", (Serializable) selectedBrands3);
            returnFilterItems.putExtra("R5R1", (Serializable) selectedBrands4);
            returnFilterItems.putExtra("R6R1", (Serializable) selectedBrands5);
            returnFilterItems.putExtra("R7R1", (Serializable) selectedBrands6);
            returnFilterItems.putExtra("R8R1", (Serializable) selectedBrands7);
            returnFilterItems.putExtra("R9R1", (Serializable) selectedBrands8);
            returnFilterItems.putExtra("R10R1", (Serializable) selectedBrands9);
            returnFilterItems.putExtra("R11R1", (Serializable) selectedBrands10);
            // The gathered rows travel under "filterAka", separate from the query lists.
            returnFilterItems.putExtra("filterAka", (Serializable) selectedAkas);

            // The result is set before finish so the caller receives RESULT_OK along with this
            // intent.
            setResult(RESULT_OK, returnFilterItems);
            finish();
        }



    }
}
