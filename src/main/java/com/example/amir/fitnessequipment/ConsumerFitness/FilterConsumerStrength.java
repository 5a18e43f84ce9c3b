/*
 * Lets the user pick equipment kinds and, under each kind, brands, then returns a filtered set of
 * AKA records to the screen that started it. Each ticked kind/brand pair is stored as a full SQL
 * selection string in one of eleven per-kind lists, chosen by the kind's zero-based index. Kind
 * taps fill the brand list, and brand taps toggle strings in the current kind's list. Both
 * adapters rebuild their checkboxes from those lists whenever the lists are invalidated. The
 * filter button runs every stored query, merges the rows and sends back both the lists and the
 * rows. onResume reloads the lists from the launching intent, and the trash menu item clears them.
 */
package com.example.amir.fitnessequipment.ConsumerFitness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

public class FilterConsumerStrength extends AppCompatActivity {
    private Context context;
    private ListView kindList, brandList;
    /**
     * kindIndex is the tapped kind's list position minus one for the header, so it matches the
     * adapter positions. It picks the filter list used by brand taps and brand-row checks, and
     * stays 0 until a kind is tapped.
     */
    private int kindIndex, brandIndex;
    /**
     * selectedKind holds the tapped kind label and is placed into every query string. It stays
     * null until the first kind tap, which keeps CustomeAdapter1 from recolouring rows. language
     * is read from preferences, and only the value "usa" selects the English labels and the kind
     * column.
     */
    private String selectedKind, selectedBrand, language;
    private TextView kindHeader, brandHeader, titleText;

    /**
     * kinds is set once in onCreate, while brands is replaced on each kind tap with that kind's
     * brand names.
     */
    private String[] kinds, brands;
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * Merged query results, rebuilt from scratch on every successful press of the filter button.
     */
    private List<AKA> filteredAkas = new ArrayList<>();
    /**
     * The eleven lists map to kindIndex 0 to 10 in order and hold one query string per selected
     * brand. With the three kinds set in onCreate, taps can fill only the first three lists, but
     * all eleven are still read from and written to intent extras.
     */
    public List<String> plateLoadedFilters = new ArrayList<String>();
    public List<String> multiCrossoverFilters = new ArrayList<String>();
    public List<String> benchRackFilters = new ArrayList<String>();
    public List<String> fourthKindFilters = new ArrayList<String>();
    public List<String> fifthKindFilters = new ArrayList<String>();
    public List<String> sixthKindFilters = new ArrayList<String>();
    public List<String> seventhKindFilters = new ArrayList<String>();
    public List<String> eighthKindFilters = new ArrayList<String>();
    public List<String> ninthKindFilters = new ArrayList<String>();
    public List<String> tenthKindFilters = new ArrayList<String>();
    public List<String> eleventhKindFilters = new ArrayList<String>();

    /**
     * Toggles by string equality: a query not yet in the list is added and the box ticked; one
     * already there is removed and the box cleared. For example, tapping "Hoist" twice under the
     * same kind adds and then removes the same string.
     */
    private void toggleFilter(int position, String query, List<String> filterList, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean isChecked;
        if (!filterList.contains(query)) {
            filterList.add(query);
            isChecked = true;
        } else {
            filterList.remove(query);
            isChecked = false;
        }
        checkBox.setChecked(isChecked);
    }

    private void setupKindList(final ListView kindList) {
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header view, so a header tap only whitens the header and
                // leaves the current selection unchanged.
                if (position == 0) return;
                // For example, tapping "Multi / Crossover" at list position 2 gives kindIndex 1,
                // which routes its brands to multiCrossoverFilters.
                kindIndex = position - 1;
                selectedKind = (String) parent.getItemAtPosition(position);
                int unselectedColor = Color.argb(255, 214, 214, 214);
                // The header row and every laid-out kind row are greyed before the tapped row is
                // whitened.
                for (int i = 0; i < kindList.getChildCount(); i++)
                    kindList.getChildAt(i).setBackgroundColor(unselectedColor);
                int selectedColor = Color.argb(255, 255, 255, 255);
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                view.setBackgroundColor(selectedColor);
                // Brands are chosen by list position. With only three kinds, positions 1 to 3 are
                // the only ones that reach this switch.
                switch (position) {
                    case 1:
                        brands = new String[]{"The ABS Company"};
                        break;
                    case 2:
                        brands = new String[]{"Hoist", "Precor"};
                        break;
                    case 3:
                        brands = new String[]{"Hoist", "Precor"};
                        break;
                }
                // A new adapter is made on each kind tap, so every brand row goes through getView
                // again and re-ticks from the list for the new kindIndex.
                CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                brandList.setAdapter(brandAdapter);
                // The brand click listener is installed here, so the brand list stays inert until
                // a kind has been tapped.
                setupBrandList(brandList);
            }
        });
    }

    /**
     * Runs each stored query through database.queryAka and appends every returned AKA not already
     * present by equals. This keeps rows in first-seen order across lists, and a row matched by
     * two queries appears once.
     */
    private void collectAkas(List<String> filters) {
        for (String filter : filters) {
            for (AKA aka : database.queryAka(filter)) {
                if (!filteredAkas.contains((aka)))
                    filteredAkas.add(aka);
            }
        }
    }

    private void setupBrandList(final ListView brandList) {
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position == 0) return;
                // The header also shifts brand positions by one. getItemAtPosition still returns
                // the adapter item, so brand is the brand name.
                brandIndex = position - 1;
                String brand = (String) parent.getItemAtPosition(position);
                view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                selectedBrand = brand;

                // The query string also serves as the filter key. toggleFilter and restoreChecked
                // find a selection only by exact string match, so this builder and the one in
                // restoreChecked must stay identical. The "usa" branch matches the kind column and
                // the other branch matches kindfa, because selectedKind holds the label in the
                // chosen language.
                String Selection;
                if(language.equals("usa")){
                    Selection = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE AND strenght='STRENGHT'   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
                }else {
                    Selection = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE AND strenght='STRENGHT'   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
                }

                // kindIndex stays at the value the last kind tap set, so the toggled string goes
                // into that kind's list. Indexes above 10 match no case and store nothing.
                switch (kindIndex) {
                    case 0:
                        toggleFilter(position, Selection, plateLoadedFilters, view);
                        break;
                    case 1:
                        toggleFilter(position, Selection, multiCrossoverFilters, view);
                        break;
                    case 2:
                        toggleFilter(position, Selection, benchRackFilters, view);
                        break;
                    case 3:
                        toggleFilter(position, Selection, fourthKindFilters, view);
                        break;
                    case 4:
                        toggleFilter(position, Selection, fifthKindFilters, view);
                        break;
                    case 5:
                        toggleFilter(position, Selection, sixthKindFilters, view);
                        break;
                    case 6:
                        toggleFilter(position, Selection, seventhKindFilters, view);
                        break;
                    case 7:
                        toggleFilter(position, Selection, eighthKindFilters, view);
                        break;
                    case 8:
                        toggleFilter(position, Selection, ninthKindFilters, view);
                        break;
                    case 9:
                        toggleFilter(position, Selection, tenthKindFilters, view);
                        break;
                    case 10:
                        toggleFilter(position, Selection, eleventhKindFilters, view);
                        break;

                }
                // Redrawing both lists lets each kind checkbox show whether its list is now
                // non-empty, and lets the brand rows re-tick themselves from the lists.
                kindList.invalidateViews();
                brandList.invalidateViews();
            }
        });
    }

    /**
     * Does nothing while all eleven lists are empty. Otherwise it rebuilds filteredAkas, puts each
     * list and the merged rows into a result intent, sets RESULT_OK and finishes.
     */
    public void fm1btn(View view) {
        if (plateLoadedFilters.size() != 0 || multiCrossoverFilters.size() != 0 || benchRackFilters.size() != 0 || fourthKindFilters.size() != 0 || fifthKindFilters.size() != 0 || sixthKindFilters.size() != 0 || seventhKindFilters.size() != 0 || eighthKindFilters.size() != 0 || ninthKindFilters.size() != 0 || tenthKindFilters.size() != 0 || eleventhKindFilters.size() != 0) {
            // Clearing first keeps repeated presses from stacking rows from earlier runs.
            filteredAkas.clear();
            collectAkas(plateLoadedFilters);
            collectAkas(multiCrossoverFilters);
            collectAkas(benchRackFilters);
            collectAkas(fourthKindFilters);
            collectAkas(fifthKindFilters);
            collectAkas(sixthKindFilters);
            collectAkas(seventhKindFilters);
            collectAkas(eighthKindFilters);
            collectAkas(ninthKindFilters);
            collectAkas(tenthKindFilters);
            collectAkas(eleventhKindFilters);
            // The keys R1R1 to R11R1 are the same ones onResume reads, so lists returned here can
            // be passed in again on a later launch to restore the ticks.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) plateLoadedFilters);
            intent.putExtra("R2R1", (Serializable) multiCrossoverFilters);
            intent.putExtra("R3R1", (Serializable) benchRackFilters);
            intent.putExtra("R4R1", (Serializable) fourthKindFilters);
            intent.putExtra("R5R1", (Serializable) fifthKindFilters);
            intent.putExtra("R6R1", (Serializable) sixthKindFilters);
            intent.putExtra("R7R1", (Serializable) seventhKindFilters);
            intent.putExtra("R8R1", (Serializable) eighthKindFilters);
            intent.putExtra("R9R1", (Serializable) ninthKindFilters);
            intent.putExtra("R10R1", (Serializable) tenthKindFilters);
            intent.putExtra("R11R1", (Serializable) eleventhKindFilters);
            // The AKA elements must themselves be serializable, or putting this list into the
            // intent fails at runtime.
            intent.putExtra("filterAka", (Serializable) filteredAkas);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sets up a fullscreen window and a custom action bar title, then picks the labels by
     * language. It adds a header row to each list and attaches the kind adapter. The brand list
     * gets no adapter here; it receives one on the first kind tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consumer_strengh);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        SharedPreferences prefs = getSharedPreferences("languageType", MODE_PRIVATE);
        // When no language is stored, the default "usa" selects the English labels and the kind
        // column.
        language = prefs.getString("language", "usa").toString();

        final Button filterButton = findViewById(R.id.fcstrbtn);
        context = FilterConsumerStrength.this;
        kindHeader= new TextView(context);
        brandHeader= new TextView(context);
        Spannable span ;
        if (language.equals("usa")) {
            kinds = new String[]{"Plate Loaded", "Multi / Crossover", "Bench & Rack"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            span = new SpannableString(" Filter");
            // Each character of " Filter", leading space included, gets its own black span, which
            // the action bar title text view then shows.
            for (int i = 0, len = " Filter".length(); i < len; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                // Each character gets its own black span.
                span.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            // The non-"usa" branch supplies its own kind labels. These become selectedKind and are
            // compared against the kindfa column.
            kinds = new String[]{"وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            span = new SpannableString("فیلتر");
            for (int i = 0, len = "فیلتر".length(); i < len; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                span.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(span);
        context = FilterConsumerStrength.this;
        kindList = findViewById(R.id.fcstrList1);
        brandList = findViewById(R.id.fcstrList2);
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kinds);
        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // Adding the header view is what shifts every kind position by one, which is why the click
        // handlers subtract one and ignore position 0.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);
        kindList.setAdapter(kindAdapter);
        // Only the kind list listens for taps at this point.
        setupKindList(kindList);
    }

    /**
     * Draws kind rows with a checkbox that reflects whether that kind's filter list is non-empty,
     * and recolours rows to show the tapped kind.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] kinds;

        public CustomeAdapter1(@NonNull Context c, @NonNull String[] strings) {
            // The resource ids tell ArrayAdapter which layout to inflate and which TextView holds
            // each string.
            super(c, R.layout.filterlayout, R.id.filter1_title, strings);
            context = c;
            kinds = strings;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }

            // Here position excludes the header, so it lines up directly with kindIndex and with
            // the filter list order.
            String kind = getItem(position);
            TextView title = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (title != null)
                title.setText(kind);

            // Recycled rows may still be ticked from another position, so the box is reset before
            // the switch decides.
            checkBox.setChecked(false);

            // A kind is checked when at least one of its brands is selected
            switch (position) {
                case 0:
                    if (plateLoadedFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 1:
                    if (multiCrossoverFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 2:
                    if (benchRackFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 3:
                    if (fourthKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 4:
                    if (fifthKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 5:
                    if (sixthKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 6:
                    if (seventhKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 7:
                    if (eighthKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 8:
                    if (ninthKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 9:
                    if (tenthKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
                case 10:
                    if (eleventhKindFilters.size() > 0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);

                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }

    /**
     * Draws the brand rows for the current kind and ticks each brand whose query string is in that
     * kind's filter list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] brands;

        public CustomeAdapter2(@NonNull Context c, @NonNull String[] strings) {
            super(c, R.layout.filterlayout, R.id.filter1_title, strings);
            context = c;
            brands = strings;
        }

        /**
         * Rebuilds the exact query string that a brand tap would store for this brand, using the
         * current selectedKind and language. It ticks the box if an equal string is in filterList.
         * It never clears the box; it relies on getView having reset it first.
         */
        private void restoreChecked(int position, String brand, List<String> filterList, View view) {
            CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            String Selection;
            if(language.equals("usa")){
                Selection = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE AND strenght='STRENGHT'   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
            }else {
                Selection = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE AND strenght='STRENGHT'   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
            }
            for (String s : filterList) {
                if (s.equals(Selection))
                    checkBox.setChecked(true);
            }
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // The white background is set only on freshly inflated rows. Recycled rows keep
                // whatever background they already had, including the white set by a brand tap.
                convertView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            String brand = getItem(position);

            TextView title = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (title != null) {
                title.setTextColor(Color.rgb(0, 0, 0));
                title.setText(brand);
            }
            checkBox.setChecked(false);

            // Restore CheckBox data on regeneration
            List<String> filterList;

            // Picks the same list the brand click handler would use for this kindIndex. Any index
            // outside 0 to 10 returns the row unticked.
            switch (kindIndex) {
                case 0:
                    filterList = plateLoadedFilters;
                    break;
                case 1:
                    filterList = multiCrossoverFilters;
                    break;
                case 2:
                    filterList = benchRackFilters;
                    break;
                case 3:
                    filterList = fourthKindFilters;
                    break;
                case 4:
                    filterList = fifthKindFilters;
                    break;
                case 5:
                    filterList = sixthKindFilters;
                    break;
                case 6:
                    filterList = seventhKindFilters;
                    break;
                case 7:
                    filterList = eighthKindFilters;
                    break;
                case 8:
                    filterList = ninthKindFilters;
                    break;
                case 9:
                    filterList = tenthKindFilters;
                    break;
                case 10:
                    filterList = eleventhKindFilters;
                    break;
                default:
                    return convertView;
            }
            restoreChecked(position, brand, filterList, convertView);

            return convertView;
        }
    }

    /**
     * Inflates the menu that holds the trash item, which onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The trash item empties all eleven lists and redraws both lists, so every kind and brand box
     * unticks. filteredAkas is not cleared and no result is set, so nothing is sent back until the
     * filter button is pressed again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.trashIcon) {
            plateLoadedFilters.clear();
            multiCrossoverFilters.clear();
            benchRackFilters.clear();
            fourthKindFilters.clear();
            fifthKindFilters.clear();
            sixthKindFilters.clear();
            seventhKindFilters.clear();
            eighthKindFilters.clear();
            ninthKindFilters.clear();
            tenthKindFilters.clear();
            eleventhKindFilters.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
            Log.d("ghermezKhan", "menu zad");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and on every later resume. Each time, it replaces all eleven lists with
     * the ones in the launching intent, so ticks made since launch are swapped for the intent's
     * lists. getSerializableExtra yields null for a missing key, so the intent is expected to
     * carry all eleven keys.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        plateLoadedFilters = (List<String>) intent.getSerializableExtra("R1R1");
        multiCrossoverFilters = (List<String>) intent.getSerializableExtra("R2R1");
        benchRackFilters = (List<String>) intent.getSerializableExtra("R3R1");
        fourthKindFilters = (List<String>) intent.getSerializableExtra("R4R1");
        fifthKindFilters = (List<String>) intent.getSerializableExtra("R5R1");
        sixthKindFilters = (List<String>) intent.getSerializableExtra("R6R1");
        seventhKindFilters = (List<String>) intent.getSerializableExtra("R7R1");
        eighthKindFilters = (List<String>) intent.getSerializableExtra("R8R1");
        ninthKindFilters = (List<String>) intent.getSerializableExtra("R9R1");
        tenthKindFilters = (List<String>) intent.getSerializableExtra("R10R1");
        eleventhKindFilters = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
