/*
 * Lets the user pick equipment kinds and, under each kind, brands for a commercial
 * strength-equipment filter, then returns those picks to the caller. A tap on a kind row in the
 * left list fills the right list with brands. A tap on a brand row builds a SQL query for that
 * kind and brand, and toggles it in the group list chosen by the kind's index. Both adapters
 * redraw their checkboxes from those eleven shared group lists, so every change is followed by
 * invalidateViews. The filter button runs the stored queries against the database and returns both
 * the query lists and the matched rows, while the trash menu item clears all the lists.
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

public class BrandFilterHoist extends AppCompatActivity {


    /**
     * Kind labels for the "usa" language. A row's index here is the kind index that picks which
     * group list holds its brand queries, and isKnownQuery rebuilds queries from these exact
     * strings.
     */
    private static final String[] USA_KIND_NAMES = new String[]{"Selectorized","Plate Loaded","Multi / Crossover","Bench & Rack","Group Training"};
    /**
     * Labels used for any language value other than "usa". This array also has five entries, so
     * kind indices 0 to 4 map to the same group lists as the other array, and queries built from
     * it use the kindfa column.
     */
    private static final String[] FA_KIND_NAMES = new String[]{"\u0627\u06cc\u0633\u062a\u06af\u0627\u0647\u06cc",
            "\u0648\u0632\u0646\u0647 \u0622\u0632\u0627\u062f",
            "\u0645\u0648\u0644\u062a\u06cc / \u06a9\u0631\u0627\u0633 \u0627\u0648\u0631",
            "\u0646\u06cc\u0645\u06a9\u062a \u0648 \u0631\u06a9", "\u06af\u0631\u0648\u0647\u06cc"};
    /**
     * Brands offered in the right-hand list once a kind is tapped. isKnownQuery pairs each brand
     * with both kind arrays, so with one brand there are ten accepted query strings.
     */
    private static final String[] BRAND_NAMES = new String[]{
            "Hoist",
    };

    /**
     * Rows gathered by fm1btn from the stored queries and returned under "filterAka". The list is
     * cleared before each gathering.
     */
    private List<AKA> selectedAkas = new ArrayList<>();
    /**
     * Read from shared preferences in onCreate. "usa" selects the kind column and English labels,
     * and any other value selects kindfa and the other labels.
     */
    private String language;

    private String[] kindNames, brandNames;
    /**
     * selectedKind holds the tapped kind's label text, which is pasted into each query, so a kind
     * tap must set it before any brand query is built.
     */
    private String selectedKind, selectedBrand;
    private TextView kindHeader, brandHeader;
    private Context context;
    private ListView kindList, brandList;
    /**
     * Created with the activity itself as its context when the instance is constructed; only
     * collectAkas queries it.
     */
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 commercialTable = new Table1();
    /**
     * selectedKindIndex is the kind row's adapter index (list position minus the header) and
     * chooses which group list the brand adapter and brand taps use. It is zero until the first
     * kind tap.
     */
    private int selectedKindIndex, selectedBrandIndex;
    /**
     * One list of full query strings per kind index, from group1Selection for index 0 up to
     * group11Selection for index 10. toggleSelection adds each string at most once, and a
     * non-empty list is what ticks its kind row. These lists are exchanged with the caller under
     * the keys R1R1 to R11R1.
     */
    public List<String> group1Selection = new ArrayList<String>();
    public List<String> group2Selection = new ArrayList<String>();
    public List<String> group3Selection = new ArrayList<String>();
    public List<String> group4Selection = new ArrayList<String>();
    public List<String> group5Selection = new ArrayList<String>();
    public List<String> group6Selection = new ArrayList<String>();
    public List<String> group7Selection = new ArrayList<String>();
    public List<String> group8Selection = new ArrayList<String>();
    public List<String> group9Selection = new ArrayList<String>();
    public List<String> group10Selection = new ArrayList<String>();
    public List<String> group11Selection = new ArrayList<String>();


    TextView titleText;

    /**
     * Adapter for the kind list. It reuses the shared filterlayout row and ticks a kind's checkbox
     * when that kind's group list holds at least one brand query.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context adapterContext;
        private final String[] adapterItems;

        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.adapterContext = context;
            this.adapterItems = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View currentView = convertView;
            if (currentView == null) {
                currentView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);

            }
            String currentItem = getItem(position);
            TextView itemTitle = currentView.findViewById(R.id.filter1_title);
            CheckBox itemCheckBox = currentView.findViewById(R.id.filter1_checkBox);
            boolean isChecked = false;

            if (itemTitle != null) {
                itemTitle.setText(currentItem);
            }
            // The box is cleared first because a recycled row keeps the previous row's check
            // state; the switch below then sets it from the group list.
            itemCheckBox.setChecked(isChecked);
            // The row position equals the kind index, so row 0 reads group1Selection and row 2
            // reads group3Selection. A position without a case stays unchecked.
            switch (position) {
                case 0:
                    if (group1Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 1:
                    if (group2Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 2:
                    if (group3Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 3:
                    if (group4Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 4:
                    if (group5Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 5:
                    if (group6Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 6:
                    if (group7Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 7:
                    if (group8Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 8:
                    if (group9Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 9:
                    if (group10Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
                case 10:
                    if (group11Selection.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else
                        itemCheckBox.setChecked(isChecked);
                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) currentView.setBackgroundColor(position == selectedKindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return currentView;
        }
    }

    /**
     * Adapter for the brand list. Each row is ticked when the query built from the selected kind
     * and that row's brand is already in the selected kind's group list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context adapterContext;
        private final String[] adapterItems;

        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.adapterContext = context;
            this.adapterItems = items;
        }

        /**
         * Rebuilds the same query string the brand click handler builds, then ticks the box only
         * on an exact string match. Any change to the query text in one place must therefore be
         * made in the other and in buildQuery too.
         */
        private void checked(int position, String selectedAka, List<String> checkList, View currentCheckedView) {

            final CheckBox itemCheckBox = currentCheckedView.findViewById(R.id.filter1_checkBox);
            String sql;
            if (language.equals("usa")) {
                sql = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" +
                        selectedAka + "' COLLATE NOCASE AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                sql = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" +
                        selectedAka + "' COLLATE NOCASE AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            for (String check : checkList) {
                if (check.equals(sql)) {
                    itemCheckBox.setChecked(true);
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View currentView = convertView;
            if (currentView == null) {
                currentView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // Only newly inflated rows are painted white here. A recycled row keeps whatever
                // background it had, such as the white set on a tapped brand row.
                currentView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
            String currentItem = getItem(position);
            TextView itemTitle = currentView.findViewById(R.id.filter1_title);
            CheckBox itemCheckBox = currentView.findViewById(R.id.filter1_checkBox);

            if (itemTitle != null) {
                itemTitle.setTextColor(Color.rgb(0, 0, 0));
                itemTitle.setText(currentItem);
            }
            // Reset before the lookup because recycled rows keep the previous check state, and
            // checked() only ever turns the box on.
            itemCheckBox.setChecked(false);
            // Picks the group list by the selected kind rather than by the row position, since
            // every brand row shown belongs to the one kind currently selected.
            switch (selectedKindIndex) {
                case 0:
                    checked(position, currentItem, group1Selection, currentView);
                    break;
                case 1:
                    checked(position, currentItem, group2Selection, currentView);
                    break;
                case 2:
                    checked(position, currentItem, group3Selection, currentView);
                    break;
                case 3:
                    checked(position, currentItem, group4Selection, currentView);
                    break;
                case 4:
                    checked(position, currentItem, group5Selection, currentView);
                    break;
                case 5:
                    checked(position, currentItem, group6Selection, currentView);
                    break;
                case 6:
                    checked(position, currentItem, group7Selection, currentView);
                    break;
                case 7:
                    checked(position, currentItem, group8Selection, currentView);
                    break;
                case 8:
                    checked(position, currentItem, group9Selection, currentView);
                    break;
                case 9:
                    checked(position, currentItem, group10Selection, currentView);
                    break;
                case 10:
                    checked(position, currentItem, group11Selection, currentView);
                    break;
            }
            return currentView;
        }
    }


    /**
     * Does nothing while all eleven lists are empty. Otherwise it gathers matching rows, puts
     * every group list and those rows into a result intent, and closes the screen with RESULT_OK.
     */
    public void fm1btn(View v) {
        if (group1Selection.size() != 0 || group2Selection.size() != 0 || group3Selection.size() != 0 || group4Selection.size() != 0 || group5Selection.size() != 0 || group6Selection.size() != 0 || group7Selection.size() != 0 || group8Selection.size() != 0 || group9Selection.size() != 0 || group10Selection.size() !=0 || group11Selection.size() !=0) {
            // Cleared so rows from an earlier press are not carried over, since collectAkas only
            // appends.
            this.selectedAkas.clear();
            collectAkas(group1Selection);
            collectAkas(group2Selection);
            collectAkas(group3Selection);
            collectAkas(group4Selection);
            collectAkas(group5Selection);
            collectAkas(group6Selection);
            collectAkas(group7Selection);
            collectAkas(group8Selection);
            collectAkas(group9Selection);
            collectAkas(group10Selection);
            collectAkas(group11Selection);
            // The keys R1R1 to R11R1 match those read in onResume, so a caller can pass the
            // returned lists back in to restore the ticks the next time the screen opens.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) group1Selection);
            intent.putExtra("R2R1", (Serializable) group2Selection);
            intent.putExtra("R3R1", (Serializable) group3Selection);
            intent.putExtra("R4R1", (Serializable) group4Selection);
            intent.putExtra("R5R1", (Serializable) group5Selection);
            intent.putExtra("R6R1", (Serializable) group6Selection);
            intent.putExtra("R7R1", (Serializable) group7Selection);
            intent.putExtra("R8R1", (Serializable) group8Selection);
            intent.putExtra("R9R1", (Serializable) group9Selection);
            intent.putExtra("R10R1", (Serializable) group10Selection);
            intent.putExtra("R11R1", (Serializable) group11Selection);
            intent.putExtra("filterAka", (Serializable) selectedAkas);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // Runs each stored query and adds its results to selectedAkas without duplicates.
    private void collectAkas(List<String> queries) {
        for (String query : queries) {
            // Strings that match no query this screen can build, such as ones passed in through
            // the intent, are skipped rather than run.
            if (!isKnownQuery(query)) {
                continue;
            }
            for (AKA aka : database.queryAka(query)) {
                // List.contains judges duplicates by AKA's equals, so a row returned by two stored
                // queries is added only once when equals treats the two results as equal.
                if (!selectedAkas.contains(aka)) {
                    selectedAkas.add(aka);
                }
            }
        }
    }

    // Accepts only queries that the kind and brand lists of this screen can produce.
    private boolean isKnownQuery(String query) {
        // Tries every brand with every kind in both languages. With one brand and five kinds per
        // language, that is ten candidate strings, each compared by exact text.
        for (String brand : BRAND_NAMES) {
            for (String kind : USA_KIND_NAMES) {
                if (buildQuery("kind", kind, brand).equals(query)) {
                    return true;
                }
            }
            for (String kind : FA_KIND_NAMES) {
                if (buildQuery("kindfa", kind, brand).equals(query)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Produces the same text as the brand click handler and checked() when kindColumn is "kind" or
     * "kindfa". For kind "Selectorized" the WHERE clause begins kind = 'Selectorized' COLLATE
     * NOCASE, so case differences in the stored kind still match.
     */
    private static String buildQuery(String kindColumn, String kind, String brand) {
        return "SELECT * FROM akatable WHERE " + kindColumn + " = '" + kind + "' COLLATE NOCASE AND brand = '" +
                brand + "' COLLATE NOCASE AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_brand_filter_hoist);
        // The default title and icon are turned off, so the inflated custome_toolbar view is the
        // only content shown in the action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customView = inflater.inflate(R.layout.custome_toolbar, null);
        titleText = customView.findViewById(R.id.title_text);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);
        SharedPreferences sharedPreferences = getSharedPreferences("languageType", MODE_PRIVATE);
        // Defaults to "usa" when nothing has been stored under that key.
        language = sharedPreferences.getString("language", "usa").toString();
        Button filterButton = findViewById(R.id.bhbtn);
        context = BrandFilterHoist.this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        Spannable translateTitle;
        if (language.equals("usa")) {
            kindNames = USA_KIND_NAMES;
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            translateTitle = new SpannableString(" Filter");
            // Applies one black span per character, which colours the whole title black.
            for (int k = 0; k < " Filter".length(); k++) {
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.BLACK);
                translateTitle.setSpan(foregroundColor, k, k + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            kindNames = FA_KIND_NAMES;
            kindHeader.setText("\u062c\u0633\u062a \u0648 \u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0646\u0648\u0639");
            brandHeader.setText("\u062c\u0633\u062a \u0648 \u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0628\u0631\u0646\u062f");
            filterButton.setText("\u0641\u06cc\u0644\u062a\u0631");
            translateTitle = new SpannableString("\u0641\u06cc\u0644\u062a\u0631");
            for (int k = 0; k < "\u0641\u06cc\u0644\u062a\u0631".length(); k++) {
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.BLACK);
                translateTitle.setSpan(foregroundColor, k, k + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(translateTitle);
        kindList = findViewById(R.id.bhList1);
        brandList = findViewById(R.id.bhList2);
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);
        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // Headers are added before setAdapter, and each header takes list position 0. That is why
        // both click handlers ignore position 0 and subtract one.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);
        kindList.setAdapter(kindAdapter);
        // Only the kind list gets an adapter here; the brand list stays empty until a kind is
        // tapped.
        bindKindList(kindList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Supplies the trash item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.trashIcon) {
            // Clearing every list unticks all kinds and brands, and invalidateViews then redraws
            // the rows so the adapters read the now-empty lists.
            group1Selection.clear();
            group2Selection.clear();
            group3Selection.clear();
            group4Selection.clear();
            group5Selection.clear();
            group6Selection.clear();
            group7Selection.clear();
            group8Selection.clear();
            group9Selection.clear();
            group10Selection.clear();
            group11Selection.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads all eleven lists from the launching intent each time the screen resumes,
        // replacing whatever lists the fields held. The keys mirror those written by fm1btn.
        Intent intent = getIntent();
        group1Selection = (List<String>) intent.getSerializableExtra("R1R1");
        group2Selection = (List<String>) intent.getSerializableExtra("R2R1");
        group3Selection = (List<String>) intent.getSerializableExtra("R3R1");
        group4Selection = (List<String>) intent.getSerializableExtra("R4R1");
        group5Selection = (List<String>) intent.getSerializableExtra("R5R1");
        group6Selection = (List<String>) intent.getSerializableExtra("R6R1");
        group7Selection = (List<String>) intent.getSerializableExtra("R7R1");
        group8Selection = (List<String>) intent.getSerializableExtra("R8R1");
        group9Selection = (List<String>) intent.getSerializableExtra("R9R1");
        group10Selection = (List<String>) intent.getSerializableExtra("R10R1");
        group11Selection = (List<String>) intent.getSerializableExtra("R11R1");
    }

    private void bindKindList(ListView lv) {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header row and is ignored. For the third kind (list position
                // 3), selectedKindIndex becomes 2, so later brand taps use group3Selection.
                if (position != 0) {
                    selectedKindIndex = position - 1;
                    String currentItem = (String) parent.getItemAtPosition(position);
                    // Every laid-out child, the header included, is greyed before the clicked
                    // row is turned white.
                    int childCount = kindList.getChildCount();
                    selectedKind = currentItem;
                    for (int j = 0; j < childCount; j++) {
                        kindList.getChildAt(j).setBackgroundColor(Color.argb(255, 214, 214, 214));
                    }
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    // Restores the header's white background, since the loop above also greys the
                    // header when it is laid out.
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    // A new brand adapter is set on every kind tap so its rows redraw their ticks
                    // against the newly selected kind's group list. The click listener is bound
                    // again with it.
                    brandNames = BRAND_NAMES;
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter(brandAdapter);
                    bindBrandList(brandList);
                }
            }
        });
    }



    private void bindBrandList(ListView lv) {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header. For other rows the query is built from selectedKind,
                // which a kind tap has already set because the brand list has no adapter before
                // one.
                if (position != 0) {
                    selectedBrandIndex = position - 1;
                    String currentItem = (String) parent.getItemAtPosition(position);
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    selectedBrand = currentItem;
                    String sql;
                    // The column depends on the language because selectedKind holds the label from
                    // whichever kind array was shown.
                    if (language.equals("usa")) {
                        sql = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" +
                                currentItem + "' COLLATE NOCASE AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    } else {
                        sql = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" +
                                currentItem + "' COLLATE NOCASE AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }
                    // Routes the toggle to the current kind's group list, the same choice
                    // CustomeAdapter2 makes when drawing ticks.
                    switch (selectedKindIndex) {
                        case 0:
                            toggleSelection(position, sql, group1Selection, view);
                            break;
                        case 1:
                            toggleSelection(position, sql, group2Selection, view);
                            break;
                        case 2:
                            toggleSelection(position, sql, group3Selection, view);
                            break;
                        case 3:
                            toggleSelection(position, sql, group4Selection, view);
                            break;
                        case 4:
                            toggleSelection(position, sql, group5Selection, view);
                            break;
                        case 5:
                            toggleSelection(position, sql, group6Selection, view);
                            break;
                        case 6:
                            toggleSelection(position, sql, group7Selection, view);
                            break;
                        case 7:
                            toggleSelection(position, sql, group8Selection, view);
                            break;
                        case 8:
                            toggleSelection(position, sql, group9Selection, view);
                            break;
                        case 9:
                            toggleSelection(position, sql, group10Selection, view);
                            break;
                        case 10:
                            toggleSelection(position, sql, group11Selection, view);
                            break;
                    }
                    // Both lists are redrawn: the kind list so its tick follows whether the group
                    // list is now empty, and the brand list so its ticks match the toggled list.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }

    /**
     * Treats the list as a set of query strings. The first tap on a brand adds its query and ticks
     * the row, and the next tap removes it and unticks. The tick set here is only immediate
     * feedback, because the redraw that follows recomputes it from the list.
     */
    private void toggleSelection(int position, String sql, List<String> currentList, View currentView) {
        final CheckBox itemCheckBox = currentView.findViewById(R.id.filter1_checkBox);
        if (!currentList.contains(sql)) {
            currentList.add(sql);
            itemCheckBox.setChecked(true);
        } else {
            currentList.remove(sql);
            itemCheckBox.setChecked(false);
        }
    }
}
