/*
 * Lets the user pick equipment-kind and brand pairs for a filter and returns the matching records
 * to the calling activity. Tapping a kind row records its index and name, then loads a one-item
 * brand list. Tapping that brand builds a SQL string and toggles it in the filterGroup list for
 * that kind. Both adapters redraw their checkboxes from those lists, so the query text built on
 * tap and in the brand adapter must match. The button runs every stored query, removes duplicate
 * records and returns them with the eleven lists; onResume reloads the lists from the launching
 * intent.
 */
package com.example.amir.fitnessequipment.BrandsFilter;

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
import android.util.Log;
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

import com.example.amir.fitnessequipment.CommercialFitness.Table1;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandFilterPulse extends AppCompatActivity {

    private ListView kindList, brandList;
    private String[] kindNames, brandNames;
    private Context context;
    private TextView kindHeader, brandHeader;
    /**
     * selectedKind is null until a kind row is tapped; CustomeAdapter1 uses that to skip row
     * colouring, and the brand list has no adapter before then.
     */
    private String selectedKind, selectedBrand;
    /**
     * selectedKindIndex is the tapped kind's adapter position, which is one less than its ListView
     * position because the header takes position 0; it picks the filterGroup list in both the
     * brand adapter and the brand listener.
     */
    private int selectedKindIndex, selectedBrandIndex;
    TextView title;
    private String language;
    /**
     * Built with the activity as its Context while the activity object is constructed; collectAkas
     * runs the stored SQL strings through it.
     */
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * Records gathered by fm1btn; cleared before each gather so a second press does not keep
     * earlier results.
     */
    private List<AKA> filterAkas = new ArrayList<>();

    /**
     * Each filterGroupN holds the query strings chosen while the kind at adapter position N was
     * selected; only positions 0–4 are reachable from the five kind names. The lists are replaced
     * wholesale in onResume, so code keeping a reference to an old list will not see later
     * changes.
     */
    public List<String> filterGroup0 = new ArrayList<>();
    public List<String> filterGroup1 = new ArrayList<>();
    public List<String> filterGroup2 = new ArrayList<>();
    public List<String> filterGroup3 = new ArrayList<>();
    public List<String> filterGroup4 = new ArrayList<>();
    public List<String> filterGroup5 = new ArrayList<>();
    public List<String> filterGroup6 = new ArrayList<>();
    public List<String> filterGroup7 = new ArrayList<>();
    public List<String> filterGroup8 = new ArrayList<>();
    public List<String> filterGroup9 = new ArrayList<>();
    public List<String> filterGroup10 = new ArrayList<>();

    /**
     * Kind-list adapter: the row checkbox is ticked when that kind's filterGroup is non-empty,
     * that is, when any brand is chosen for it.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;


        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows keep their old checkbox and background, so both are reset below instead
            // of trusting the recycled view.
            if (convertView == null) {

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);

            }
            String currentItem = getItem(position);
            TextView text = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (text != null) {
                text.setText(currentItem);
            }

            checkBox.setChecked(false);
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == selectedKindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            // Adapter positions do not include the header, so position 0 here is the first kind
            // and matches filterGroup0 directly.
            switch (position) {
                case 0:
                    if (filterGroup0.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 1:
                    if (filterGroup1.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 2:
                    if (filterGroup2.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 3:
                    if (filterGroup3.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 4:
                    if (filterGroup4.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 5:
                    if (filterGroup5.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 6:
                    if (filterGroup6.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 7:
                    if (filterGroup7.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 8:
                    if (filterGroup8.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 9:
                    if (filterGroup9.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
                case 10:
                    if (filterGroup10.size() > 0) {
                        checkBox.setChecked(true);
                        return convertView;
                    }
                    break;
            }
            // Reached only when the row's group is empty or the position has no case; clears any
            // tick left on a recycled row.
            checkBox.setChecked(false);

            return convertView;
        }
    }

    /**
     * Brand-list adapter: ticks a brand row when the selected kind's filterGroup holds the exact
     * query that a tap on that brand would build.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;


        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // White is set only when a row is first inflated; recycled rows keep whatever
                // colour they had, including the white set by the brand tap handler.
                convertView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
            String currentItem = getItem(position);
            TextView text = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (text != null) {
                text.setTextColor(Color.rgb(0, 0, 0));
                text.setText(currentItem);
            }
            checkBox.setChecked(false);
            List<String> currentFilterGroup;
            // Values outside 0–10 have no list, so the row is returned unticked.
            switch (selectedKindIndex) {
                case 0:
                    currentFilterGroup = filterGroup0;
                    break;
                case 1:
                    currentFilterGroup = filterGroup1;
                    break;
                case 2:
                    currentFilterGroup = filterGroup2;
                    break;
                case 3:
                    currentFilterGroup = filterGroup3;
                    break;
                case 4:
                    currentFilterGroup = filterGroup4;
                    break;
                case 5:
                    currentFilterGroup = filterGroup5;
                    break;
                case 6:
                    currentFilterGroup = filterGroup6;
                    break;
                case 7:
                    currentFilterGroup = filterGroup7;
                    break;
                case 8:
                    currentFilterGroup = filterGroup8;
                    break;
                case 9:
                    currentFilterGroup = filterGroup9;
                    break;
                case 10:
                    currentFilterGroup = filterGroup10;
                    break;
                default:
                    return convertView;
            }
            String query;
            // Must be built exactly like the string in attachBrandListener, since the check below
            // is plain String equality. Example: kind "Bench & Rack" and brand "Pulse" with
            // language "usa" give a string with kind = 'Bench & Rack' and brand = 'Pulse'.
            if (language.equals("usa"))
                query = "SELECT * FROM akatable WHERE kind = " + "'" + selectedKind + "' COLLATE NOCASE AND brand = '" + currentItem + "' COLLATE NOCASE" + " AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            else
                query = "SELECT * FROM akatable WHERE kindfa = " + "'" + selectedKind + "' COLLATE NOCASE AND brand = '" + currentItem + "' COLLATE NOCASE" + " AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            // Any match ticks the box; toggleFilter keeps at most one copy of each string, so
            // there is only ever zero or one match.
            for (String storedQuery : currentFilterGroup) {
                if (storedQuery.equals(query))
                    checkBox.setChecked(true);
            }
            return convertView;
        }
    }

    /**
     * Flips one query in or out of a kind's list and updates the tapped row's checkbox at once;
     * the callers then redraw both lists so the kind rows show the new state too. The position
     * argument is not read.
     */
    private void toggleFilter(int position, final String query, final List<String> groupFilterKind, View view) {
        final CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        // List equality uses String.equals, so two taps on the same brand under the same kind and
        // language add and then remove the same entry.
        if (groupFilterKind.contains(query)) {
            groupFilterKind.remove(query);
            checkBox.setChecked(false);
        } else {
            groupFilterKind.add(query);
            checkBox.setChecked(true);
        }
    }

    /**
     * Kind taps drive the brand list: each tap swaps in a fresh brand adapter and listener bound
     * to the new selectedKind and selectedKindIndex.
     */
    private void attachKindListener(ListView kindList) {
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header; tapping it only repaints the header and changes no
                // selection.
                if (position != 0) {
                    // Example: the third kind row sits at list position 3, so the index becomes 2
                    // and brand choices go to filterGroup2.
                    selectedKindIndex = position - 1;
                    selectedKind = (String) adapterView.getItemAtPosition(position);
                    int colors = Color.argb(255, 214, 214, 214);
                    // Only on-screen children exist here, and the header is one of them, so all
                    // are greyed and then the header and the tapped row are set back to white;
                    // rows scrolled in later take their colours from CustomeAdapter1.
                    for (int i = 0; i < kindList.getChildCount(); i++) {
                        kindList.getChildAt(i).setBackgroundColor(colors);
                    }
                    colors = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(colors);
                    // The brand list always offers the single brand "Pulse", whatever kind is
                    // tapped.
                    brandNames = new String[]{"Pulse"};
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter(brandAdapter);
                    // A new listener is attached on every kind tap; it reads the fields at tap
                    // time, so it always uses the latest kind.
                    attachBrandListener(brandList);
                }
            }
        });
    }

    /**
     * Runs each stored query and appends records not already in filterAkas; contains uses AKA's
     * equals, so records returned by several queries appear once.
     */
    private void collectAkas(List<String> filterGroup) {
        for (String filter : filterGroup) {
            List<AKA> akaList = database.queryAka(filter);
            for (AKA aka : akaList) {
                if (!filterAkas.contains(aka))
                    filterAkas.add(aka);
            }
        }
    }

    /**
     * Brand taps build the query for the selected kind and this brand, then toggle it in that
     * kind's filterGroup.
     */
    private void attachBrandListener(ListView brandList) {
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the brand header and is ignored, like the kind header.
                if (position != 0) {
                    selectedBrandIndex = position - 1;
                    String brandName = (String) adapterView.getItemAtPosition(position);
                    int colors = Color.argb(255, 255, 255, 255);
                    view.setBackgroundColor(colors);

                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    selectedBrand = brandName;
                    String query;
                    // The language saved in onCreate picks the column: kind for "usa", kindfa for
                    // any other value, matching the kind names shown in that language.
                    if (language.equals("usa"))
                        query = "SELECT * FROM akatable WHERE kind = " + "'" + selectedKind + "' COLLATE NOCASE AND brand = '" + brandName + "' COLLATE NOCASE" + " AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    else
                        query = "SELECT * FROM akatable WHERE kindfa = " + "'" + selectedKind + "' COLLATE NOCASE AND brand = '" + brandName + "' COLLATE NOCASE" + " AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    // No case covers indices outside 0–10, so such a tap changes nothing but the
                    // colours.
                    switch (selectedKindIndex) {
                        case 0:
                            toggleFilter(position, query, filterGroup0, view);
                            break;
                        case 1:
                            toggleFilter(position, query, filterGroup1, view);
                            break;
                        case 2:
                            toggleFilter(position, query, filterGroup2, view);
                            break;
                        case 3:
                            toggleFilter(position, query, filterGroup3, view);
                            break;
                        case 4:
                            toggleFilter(position, query, filterGroup4, view);
                            break;
                        case 5:
                            toggleFilter(position, query, filterGroup5, view);
                            break;
                        case 6:
                            toggleFilter(position, query, filterGroup6, view);
                            break;
                        case 7:
                            toggleFilter(position, query, filterGroup7, view);
                            break;
                        case 8:
                            toggleFilter(position, query, filterGroup8, view);
                            break;
                        case 9:
                            toggleFilter(position, query, filterGroup9, view);
                            break;
                        case 10:
                            toggleFilter(position, query, filterGroup10, view);
                            break;
                    }
                    // Redrawing both lists makes CustomeAdapter1 tick or untick the kind row and
                    // CustomeAdapter2 recheck the brand row against the updated list.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }

    /**
     * Returns the selection only when at least one query is stored; with every list empty the
     * press does nothing and the activity stays open.
     */
    public void fm1btn(View view) {
        if (filterGroup0.size() != 0 || filterGroup1.size() != 0 || filterGroup2.size() != 0 || filterGroup3.size() != 0 || filterGroup4.size() != 0 || filterGroup5.size() != 0 || filterGroup6.size() != 0 || filterGroup7.size() != 0
                || filterGroup8.size() != 0 || filterGroup9.size() != 0 || filterGroup10.size() != 0) {
            // Results are rebuilt from scratch across all eleven lists in order, so earlier groups
            // decide which copy of a duplicate record is kept.
            filterAkas.clear();
            collectAkas(filterGroup0);
            collectAkas(filterGroup1);
            collectAkas(filterGroup2);
            collectAkas(filterGroup3);
            collectAkas(filterGroup4);
            collectAkas(filterGroup5);
            collectAkas(filterGroup6);
            collectAkas(filterGroup7);
            collectAkas(filterGroup8);
            collectAkas(filterGroup9);
            collectAkas(filterGroup10);
            Intent intent = new Intent();
            //اینطوری میتوانیم دیتای خودمونو پاس بدیم
            intent.putExtra("R1R1", (Serializable) filterGroup0);
            intent.putExtra("R2R1", (Serializable) filterGroup1);
            intent.putExtra("R3R1", (Serializable) filterGroup2);
            intent.putExtra("R4R1", (Serializable) filterGroup3);
            intent.putExtra("R5R1", (Serializable) filterGroup4);
            intent.putExtra("R6R1", (Serializable) filterGroup5);
            intent.putExtra("R7R1", (Serializable) filterGroup6);
            intent.putExtra("R8R1", (Serializable) filterGroup7);
            intent.putExtra("R9R1", (Serializable) filterGroup8);
            intent.putExtra("R10R1", (Serializable) filterGroup9);
            intent.putExtra("R11R1", (Serializable) filterGroup10);
            intent.putExtra("filterAka", (Serializable) filterAkas);
            // RESULT_OK carries the lists and the gathered records back to the activity that
            // started this one for a result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds the screen: full-screen window, custom action bar title, language-dependent texts,
     * list headers, and the kind list with its listener. The brand list gets its adapter only on
     * the first kind tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_brand_filter_pulse);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customeBarView = inflater.inflate(R.layout.custome_toolbar, null);
        title = customeBarView.findViewById(R.id.title_text);
        actionBar.setCustomView(customeBarView);
        actionBar.setDisplayShowCustomEnabled(true);
        //language management
        SharedPreferences languageType = this.getSharedPreferences("languageType", MODE_PRIVATE);
        // Any stored value other than "usa" selects the second set of texts and the kindfa column
        // in the queries.
        language = languageType.getString("language", "usa").toString();
        SpannableString span;
        Button filterButton = findViewById(R.id.bpubtn);
        context = this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        if (language.equals("usa")) {
            kindNames = new String[]{"Selectorized", "Plate Loaded", "Multi / Crossover", "Bench & Rack", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            SpannableString spannable = new SpannableString("Filter");
            // Each character gets its own black foreground span, so the whole title shows in
            // black.
            for (int i = 0, len = "Filter".length(); i < len; i++) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            span = spannable;
        } else {
            kindNames = new String[]{"ایستگاهی", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک", "گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            SpannableString spannable = new SpannableString("فیلتر");
            for (int i = 0, len = "فیلتر".length(); i < len; i++) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            span = spannable;
        }
        title.setText(span);
        kindList = findViewById(R.id.bpuList1);
        brandList = findViewById(R.id.bpuList2);

        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);
        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Headers are added before setAdapter, which older ListView versions require; the header
        // is why list positions are one ahead of adapter positions.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        brandList.addHeaderView(brandHeader);
        // The brand list is left without an adapter here, so it shows only its header until a kind
        // is tapped.
        kindList.setAdapter(kindAdapter);
        attachKindListener(kindList);
    }


    //----------------CreateOptionMenu------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //----------------OnOptionItemSelected--------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The trash item empties every filter list in place and redraws both lists, so all
        // checkboxes clear while the list objects stay the same.
        if (item.getItemId() == R.id.trashIcon) {
            filterGroup0.clear();
            filterGroup1.clear();
            filterGroup2.clear();
            filterGroup3.clear();
            filterGroup4.clear();
            filterGroup5.clear();
            filterGroup6.clear();
            filterGroup7.clear();
            filterGroup8.clear();
            filterGroup9.clear();
            filterGroup10.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
            Log.d("ghermezKhan", "menu zad");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each time the activity resumes, all eleven lists are replaced with the ones in the launching
     * intent. The caller is expected to supply every key, because the adapters, fm1btn and the
     * trash item call methods on these lists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The unchecked cast relies on the caller storing a List of Strings under each key, as
        // fm1btn does in its result.
        filterGroup0 = (List<String>) intent.getSerializableExtra("R1R1");
        filterGroup1 = (List<String>) intent.getSerializableExtra("R2R1");
        filterGroup2 = (List<String>) intent.getSerializableExtra("R3R1");
        filterGroup3 = (List<String>) intent.getSerializableExtra("R4R1");
        filterGroup4 = (List<String>) intent.getSerializableExtra("R5R1");
        filterGroup5 = (List<String>) intent.getSerializableExtra("R6R1");
        filterGroup6 = (List<String>) intent.getSerializableExtra("R7R1");
        filterGroup7 = (List<String>) intent.getSerializableExtra("R8R1");
        filterGroup8 = (List<String>) intent.getSerializableExtra("R9R1");
        filterGroup9 = (List<String>) intent.getSerializableExtra("R10R1");
        filterGroup10 = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
