/*
 * Lets the user pick triceps strength-equipment filters in two linked lists: one of equipment
 * kinds and, once a kind is tapped, one of that kind's brands. Each brand tap toggles a SQL query
 * string, built from the current kind and brand, in one of eleven per-kind string lists. Both
 * adapters redraw their checkboxes from those lists. The filter button runs every stored query
 * through the AKA database, merges the rows without repeats, returns the lists and rows as the
 * activity result and finishes. The UI text, kind names and the kind column used in queries switch
 * between English and Persian according to a saved language preference.
 */
package com.example.amir.fitnessequipment.MuscleMap;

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

public class FilterMuscle7 extends AppCompatActivity {
    private String[] kindNames;
    private String[] brandNames;
    private ListView kindList;
    private ListView brandList;
    /**
     * Zero-based index of the tapped kind in kindNames, that is, list position minus the header.
     * It picks which selectedFilterN list brand taps toggle and which list brand rows are checked
     * against. It holds 0 until a kind is tapped; with six kind names, taps set it only to 0–5.
     */
    private int selectedKindIndex;
    private int selectedBrandIndex;
    /**
     * Display name of the tapped kind, in the current language, placed straight into the query's
     * kind or kindfa comparison. It stays null until the first kind tap, and kind rows use that
     * null to skip colouring.
     */
    private String selectedKind;
    private String selectedBrand;
    private TextView titleText;
    private TextView kindHeader;
    private TextView brandHeader;
    private Context context;
    /**
     * Preference value read in onCreate: "usa" selects English text and the kind column, and any
     * other value selects Persian text and the kindfa column.
     */
    private String language;
    final AkaDataBase akaDatabase = new AkaDataBase(this);
    final Table1 commercialTable = new Table1();
    /**
     * Rows gathered by fm1btn from every stored query. fm1btn clears it before each gathering, so
     * repeated presses don't pile up rows.
     */
    private List<AKA> filteredAkas = new ArrayList<AKA>();
    /**
     * One list per kind index 0–10, each holding the exact query strings of the brands selected
     * under that kind. A non-empty list marks its kind as checked, and these lists are the values
     * returned and read back through intent extras.
     */
    public List<String> selectedFilter0 = new ArrayList<String>();
    public List<String> selectedFilter1 = new ArrayList<String>();
    public List<String> selectedFilter2 = new ArrayList<String>();
    public List<String> selectedFilter3 = new ArrayList<String>();
    public List<String> selectedFilter4 = new ArrayList<String>();
    public List<String> selectedFilter5 = new ArrayList<String>();
    public List<String> selectedFilter6 = new ArrayList<String>();
    public List<String> selectedFilter7 = new ArrayList<String>();
    public List<String> selectedFilter8 = new ArrayList<String>();
    public List<String> selectedFilter9 = new ArrayList<String>();
    public List<String> selectedFilter10 = new ArrayList<String>();

    // adds or removes the query from the list and updates the row's checkbox
    private void toggleFilter(int position, String query, List<String> filterList, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!filterList.contains(query)) {
            filterList.add(query);
            checkBox.setChecked(true);
        } else {
            filterList.remove(query);
            checkBox.setChecked(false);
        }
    }

    /**
     * Installs the kind tap handler. A tap at position p (p ≥ 1, since position 0 is the header)
     * records the kind, recolours the rows and swaps in that kind's brands. Example: tapping the
     * third kind gives p = 3, selectedKindIndex = 2 and four brands, from Hoist to The ABS
     * Company.
     */
    private void setKindClickListener(final ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header view, and tapping it only resets its background.
                if (position != 0) {
                    selectedKindIndex = position - 1;
                    // getItemAtPosition goes through the header-aware adapter, so position p
                    // returns kindNames[p - 1].
                    String selectedItem = (String) parent.getItemAtPosition(position);
                    selectedKind = selectedItem;

                    int bgColorLightGray = Color.argb(255, 214, 214, 214);
                    // The child count includes the header. Every laid-out row is greyed first and
                    // then the tapped one is whitened, so only the current kind appears highlighted.
                    for (int i = 0; i < kindList.getChildCount(); i++) {
                        kindList.getChildAt(i).setBackgroundColor(bgColorLightGray);
                    }
                    int bgColorWhite = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(bgColorWhite);

                    // Positions 1–6 match the six kind names, and each case builds a new brand
                    // array. Selections made under other kinds stay in their own per-kind lists.
                    switch (position) {
                        case 1: brandNames = new String[]{"Hoist", "Precor", "Pulse"}; break;
                        case 2: brandNames = new String[]{"Hoist"}; break;
                        case 3: brandNames = new String[]{"Hoist", "Precor", "Pulse", "The ABS Company"}; break;
                        case 4: brandNames = new String[]{"Hoist", "Precor", "Pulse", "Nohrd"}; break;
                        case 5: brandNames = new String[]{"Hoist", "Precor", "Pulse"}; break;
                        case 6: brandNames = new String[]{"Hoist", "Precor", "Scotfit"}; break;
                    }

                    // A new adapter is set so the brand rows show the new kind's brands, and the
                    // listener is attached again on the same ListView.
                    CustomeAdapter2 adapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter(adapter);
                    setBrandClickListener(brandList);
                }
            }
        });
    }

    /**
     * Runs each stored query through the database and appends only rows the result list doesn't
     * already contain, as judged by List.contains and thus AKA's equals. An empty list adds
     * nothing.
     */
    private void collectAkas(List<String> filterList) {
        for (String query : filterList) {
            List<AKA> results = akaDatabase.queryAka(query);
            for (AKA aka : results) {
                if (!filteredAkas.contains(aka)) filteredAkas.add(aka);
            }
        }
    }

    /**
     * Installs the brand tap handler. It builds the query for the current kind and the tapped
     * brand and toggles it in the list chosen by selectedKindIndex. It then redraws both lists, so
     * the kind checkbox follows whether that list is empty.
     */
    private void setBrandClickListener(final ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // A header tap has nothing to select.
                if (position == 0) return;

                // Example: tapping Precor at position 2 gives 1.
                selectedBrandIndex = position - 1;
                String selectedItem = (String) parent.getItemAtPosition(position);

                int bgColorWhite = Color.argb(255, 255, 255, 255);
                view.setBackgroundColor(bgColorWhite);
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                selectedBrand = selectedItem;

                String query;
                // This string must match, character for character, the one built in
                // CustomeAdapter2.markChecked, because rows are checked by equals on these
                // strings. Editing one without the other leaves brand checkboxes out of step.
                // Persian kind names are compared against the kindfa column.
                if (language.equals("usa")) {
                    query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + selectedItem + "' COLLATE NOCASE   AND (muscle LIKE '%%TRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                } else {
                    query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + selectedItem + "' COLLATE NOCASE   AND (muscle LIKE '%%TRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                }

                // Example: with the third kind tapped (index 2), tapping Precor adds its query to
                // selectedFilter2, and tapping it again removes it.
                switch (selectedKindIndex) {
                    case 0: toggleFilter(position, query, selectedFilter0, view); break;
                    case 1: toggleFilter(position, query, selectedFilter1, view); break;
                    case 2: toggleFilter(position, query, selectedFilter2, view); break;
                    case 3: toggleFilter(position, query, selectedFilter3, view); break;
                    case 4: toggleFilter(position, query, selectedFilter4, view); break;
                    case 5: toggleFilter(position, query, selectedFilter5, view); break;
                    case 6: toggleFilter(position, query, selectedFilter6, view); break;
                    case 7: toggleFilter(position, query, selectedFilter7, view); break;
                    case 8: toggleFilter(position, query, selectedFilter8, view); break;
                    case 9: toggleFilter(position, query, selectedFilter9, view); break;
                    case 10: toggleFilter(position, query, selectedFilter10, view); break;
                }

                // invalidateViews makes each list rebuild its rows through getView, so a kind's
                // checkbox turns on once its list gains an entry and off once it empties.
                kindList.invalidateViews();
                brandList.invalidateViews();
            }
        });
    }

    /**
     * Adapter for the kind list, with rows inflated from filterlayout. A row's checkbox shows
     * whether that kind's list holds any brand query; it does not show a direct tap on the row.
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
        public View getView(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }
            String item = getItem(index);
            TextView title = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (title != null) title.setText(item);
            // Cleared first, because a recycled row may still carry the check of a different kind.
            checkBox.setChecked(false);
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(index == selectedKindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));

            // a kind is checked when any of its brands is selected
            switch (index) {
                case 0:  if (selectedFilter0.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 1:  if (selectedFilter1.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 2:  if (selectedFilter2.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 3:  if (selectedFilter3.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 4:  if (selectedFilter4.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 5:  if (selectedFilter5.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 6:  if (selectedFilter6.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 7:  if (selectedFilter7.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 8:  if (selectedFilter8.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 9:  if (selectedFilter9.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                case 10: if (selectedFilter10.size() > 0) { checkBox.setChecked(true); return convertView; } break;
                default: return convertView;
            }
            checkBox.setChecked(false);
            return convertView;
        }
    }

    /**
     * Adapter for the brand list of the tapped kind. Each row's checkbox is rebuilt from that
     * kind's list by recomputing the brand's query and looking for an equal entry.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        /**
         * This method only ever sets the box to checked; getView clears it beforehand, so a brand
         * that isn't found stays unchecked. It relies on selectedKind being the kind this adapter
         * was built for, which holds because a kind tap sets selectedKind before creating the
         * adapter.
         */
        private void markChecked(int index, String item, List<String> filterList, View convertView) {
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            String query;
            // build the same query string used in the click listener so comparison works
            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (muscle LIKE '%%TRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (muscle LIKE '%%TRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            for (String entry : filterList) {
                if (entry.equals(query)) checkBox.setChecked(true);
            }
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // Only newly inflated rows are set white here; recycled rows keep the background they
            // already have.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                int bgColorWhite = Color.argb(255, 255, 255, 255);
                convertView.setBackgroundColor(bgColorWhite);
            }
            String item = getItem(index);
            TextView title = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (title != null) {
                title.setTextColor(Color.rgb(0, 0, 0));
                title.setText(item);
            }
            // Reset before markChecked, for the same row-recycling reason as in the kind adapter.
            checkBox.setChecked(false);

            // pick the list of the selected kind, then mark the brand if it is selected
            List<String> list;
            switch (selectedKindIndex) {
                case 0:  list = selectedFilter0; break;
                case 1:  list = selectedFilter1; break;
                case 2:  list = selectedFilter2; break;
                case 3:  list = selectedFilter3; break;
                case 4:  list = selectedFilter4; break;
                case 5:  list = selectedFilter5; break;
                case 6:  list = selectedFilter6; break;
                case 7:  list = selectedFilter7; break;
                case 8:  list = selectedFilter8; break;
                case 9:  list = selectedFilter9; break;
                case 10: list = selectedFilter10; break;
                // An index outside 0–10 leaves the row unchecked.
                default: return convertView;
            }
            markChecked(index, item, list, convertView);
            return convertView;
        }
    }

    /**
     * Click handler for the filter button. When at least one kind list has entries, it rebuilds
     * filteredAkas from all eleven lists and puts list N under key "R(N+1)R1" (R1R1 to R11R1) and
     * the rows under filterAka. It then returns RESULT_OK and closes. With every list empty, the
     * tap does nothing and the screen stays open.
     */
    public void fm1btn(View view) {
        if (selectedFilter0.size() != 0 || selectedFilter1.size() != 0 || selectedFilter2.size() != 0 || selectedFilter3.size() != 0 || selectedFilter4.size() != 0 || selectedFilter5.size() != 0 || selectedFilter6.size() != 0 || selectedFilter7.size() != 0 || selectedFilter8.size() != 0 || selectedFilter9.size() != 0 || selectedFilter10.size() != 0) {
            filteredAkas.clear();
            collectAkas(selectedFilter0);
            collectAkas(selectedFilter1);
            collectAkas(selectedFilter2);
            collectAkas(selectedFilter3);
            collectAkas(selectedFilter4);
            collectAkas(selectedFilter5);
            collectAkas(selectedFilter6);
            collectAkas(selectedFilter7);
            collectAkas(selectedFilter8);
            collectAkas(selectedFilter9);
            collectAkas(selectedFilter10);
            Intent intent = new Intent();
            // These keys are the same ones onResume reads from the launching intent.
            intent.putExtra("R1R1", (Serializable) selectedFilter0);
            intent.putExtra("R2R1", (Serializable) selectedFilter1);
            intent.putExtra("R3R1", (Serializable) selectedFilter2);
            intent.putExtra("R4R1", (Serializable) selectedFilter3);
            intent.putExtra("R5R1", (Serializable) selectedFilter4);
            intent.putExtra("R6R1", (Serializable) selectedFilter5);
            intent.putExtra("R7R1", (Serializable) selectedFilter6);
            intent.putExtra("R8R1", (Serializable) selectedFilter7);
            intent.putExtra("R9R1", (Serializable) selectedFilter8);
            intent.putExtra("R10R1", (Serializable) selectedFilter9);
            intent.putExtra("R11R1", (Serializable) selectedFilter10);
            intent.putExtra("filterAka", (Serializable) filteredAkas);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes fullscreen before the content is set. The action bar's home and title
        // are hidden, and a custom title view is shown in their place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle7);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View titleView = inflater.inflate(R.layout.custome_toolbar, null);
        titleText = titleView.findViewById(R.id.title_text);
        actionBar.setCustomView(titleView);
        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences prefs = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        String defaultValue = "usa";
        // "usa" applies when no language has been stored under this key.
        language = prefs.getString("language", defaultValue).toString();

        Button filterButton = findViewById(R.id.fm7btn);
        context = this;
        // The header TextViews are created in code and added as list headers, which moves every
        // data row one position down in click callbacks.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        SpannableString spannable;
        if (language.equals("usa")) {
            kindNames = new String[]{"Selectorized", "Selectorized Dual Mode", "Plate Loaded", "Multi / Crossover", "Bench & Rack", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            spannable = new SpannableString("Tricep's Filter");
            // Each character gets its own black ForegroundColorSpan, so the whole title is drawn
            // black.
            for (int i = 0, len = "Tricep's Filter".length(); i < len; i++) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            kindNames = new String[]{"ایستگاهی", "ایستگاهی دو کاره", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک", "گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            spannable = new SpannableString("فیلتر پشت بازو");
            for (int i = 0, len = "فیلتر پشت بازو".length(); i < len; i++) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(spannable);

        kindList = findViewById(R.id.fM7List1);
        brandList = findViewById(R.id.fM7List2);

        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // Headers are added before setAdapter, which ListView requires on older platform versions.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);

        // Only the kind list gets an adapter here. The brand list shows just its header until a
        // kind is tapped.
        kindList.setAdapter(kindAdapter);
        setKindClickListener(kindList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The inflated menu supplies the trash item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Trash clears every kind's selection and redraws both lists, so every visible checkbox
        // goes off. filteredAkas is left alone, but fm1btn clears it before its next use.
        if (id == R.id.trashIcon) {
            selectedFilter0.clear();
            selectedFilter1.clear();
            selectedFilter2.clear();
            selectedFilter3.clear();
            selectedFilter4.clear();
            selectedFilter5.clear();
            selectedFilter6.clear();
            selectedFilter7.clear();
            selectedFilter8.clear();
            selectedFilter9.clear();
            selectedFilter10.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Assigns each of the eleven lists from the launching intent's extras, under the same keys
        // fm1btn writes. onResume runs after onCreate and again on each return to the foreground,
        // and each run repeats these assignments.
        Intent intent = getIntent();
        selectedFilter0 = (List<String>) intent.getSerializableExtra("R1R1");
        selectedFilter1 = (List<String>) intent.getSerializableExtra("R2R1");
        selectedFilter2 = (List<String>) intent.getSerializableExtra("R3R1");
        selectedFilter3 = (List<String>) intent.getSerializableExtra("R4R1");
        selectedFilter4 = (List<String>) intent.getSerializableExtra("R5R1");
        selectedFilter5 = (List<String>) intent.getSerializableExtra("R6R1");
        selectedFilter6 = (List<String>) intent.getSerializableExtra("R7R1");
        selectedFilter7 = (List<String>) intent.getSerializableExtra("R8R1");
        selectedFilter8 = (List<String>) intent.getSerializableExtra("R9R1");
        selectedFilter9 = (List<String>) intent.getSerializableExtra("R10R1");
        selectedFilter10 = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
