/*
 * Lets the user pick commercial equipment by kind and then by brand, and returns the matching
 * database rows to the activity that started it. onCreate reads a stored language preference, sets
 * English or Persian labels and fills the kind list. Tapping a kind fills the brand list, and
 * tapping a brand adds or removes a full SQL string in the selection list chosen by kindPosition.
 * Both adapters redraw their checkboxes from those lists, so each change is followed by
 * invalidateViews. The filter button runs the stored queries, merges their rows and hands
 * everything back, while onResume reloads the lists from the launching intent under the same keys.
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

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterAccessories extends AppCompatActivity {
    TextView titleText;
    private ListView kindList;
    private ListView brandList;
    /**
     * selectedKind stays null until the first kind tap. It is the label the user tapped, in the
     * current language, and it is pasted into every query string, so it must match the column that
     * language picks.
     */
    private String selectedKind=null,selectedBrand=null;
    private TextView kindHeader, brandHeader;
    /**
     * kindPosition is the zero-based index of the tapped kind, with the header row not counted,
     * and it starts at 0. It chooses the selection slot for brand taps and brand checkboxes, and
     * it chooses the highlighted kind row.
     */
    private int kindPosition,brandPosition;
    /**
     * A value of "usa" selects English labels and the kind column. Any other value selects Persian
     * labels and the kindfa column.
     */
    private String language=null;
    /**
     * The database is created with this activity as its context, and it is used only by collectAka
     * to run the stored queries.
     */
    final AkaDataBase database = new AkaDataBase(FilterAccessories.this);
    final Table1 table = new Table1();
    private String[] kindNames,brandNames;
    private Context context;
    /**
     * Holds the merged result rows. It is rebuilt on each filter press and sent back under
     * "filterAka".
     */
    private List<AKA> filteredAka = new ArrayList<>();
    /**
     * There are eleven selection slots, one per kind row index, and each holds the query strings
     * of the ticked brands for that kind. With two kinds, kindPosition is only ever 0 or 1, so
     * taps write only slots 0 and 1. The other slots get content only through the intent read in
     * onResume.
     */
    public List<String> selectedItems0 = new ArrayList<String>();
    public List<String> selectedItems1 = new ArrayList<String>();
    public List<String> selectedItems2 = new ArrayList<String>();
    public List<String> selectedItems3 = new ArrayList<String>();
    public List<String> selectedItems4 = new ArrayList<String>();
    public List<String> selectedItems5 = new ArrayList<String>();
    public List<String> selectedItems6= new ArrayList<String>();
    public List<String> selectedItems7 = new ArrayList<String>();
    public List<String> selectedItems8 = new ArrayList<String>();
    public List<String> selectedItems9 = new ArrayList<String>();
    public List<String> selectedItems10 = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the screen fills the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_accessories);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The inflated toolbar layout replaces the default title. Only its title_text view is
        // kept, and the title is set once the language is known.
        View customeView = inflater.inflate(R.layout.custome_toolbar, null);
        titleText = customeView.findViewById(R.id.title_text);
        actionBar.setCustomView(customeView);
        actionBar.setDisplayShowCustomEnabled(true);
        // The default is "usa", so a missing preference gives the English screen.
        SharedPreferences sharedPreferences = getSharedPreferences("languageType", MODE_PRIVATE);
        language = sharedPreferences.getString("language", "usa").toString();
        Button filterButton = findViewById(R.id.fa1btn);
        context=FilterAccessories.this;
        // Both header rows are plain TextViews made in code. Because each list has a header,
        // ListView click positions are one higher than the item's index in the adapter.
        kindHeader=new TextView(context);
        brandHeader=new TextView(context);
        SpannableString titleSpan = null;

        if (language.equals("usa")) {
            kindNames=new String[]{"Accessories","Analyze And Test"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            titleSpan = new SpannableString("Filter");
            // Colours the title one character at a time. For "Filter" that is six spans, one for
            // each of indices 0 to 5, and together they turn the whole title black.
            for (int i = 0, len = "Filter".length(); i < len; i++) {
                titleSpan.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            // These two Persian labels and the English ones at the top of this branch must stay in
            // the same order as the kinds array in isKnownQuery.
            kindNames=new String[]{"تجهیزات جانبی","آنالیز و آزمون"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            titleSpan = new SpannableString("فیلتر");
            for (int i = 0, len = "فیلتر".length(); i < len; i++) {
                titleSpan.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        titleText.setText(titleSpan);
        kindList = findViewById(R.id.fa1List1);
        brandList = findViewById(R.id.fa1List2);
        // The kind adapter gets the language-specific names, so selectedKind later holds text that
        // matches the chosen database column.
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // The header is added before setAdapter because older Android releases do not allow a
        // header to be added after an adapter is set.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);

        kindList.setAdapter(kindAdapter);
        // The click listener is attached here. The brand list gets no adapter or listener until a
        // kind is tapped.
        setupKindList(kindList);
    }


    /**
     * Draws one kind row with a checkbox. The box is ticked when that kind's selection slot holds
     * at least one query, whichever brand it came from.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        private final String[] items;
        Context context;

        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;

        }

        /**
         * The position passed in here counts from 0 and does not include the header row. It
         * therefore lines up with kindPosition and with the selectedItems slot index.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }
            final String item = getItem(position);
            // Lookup view for data population
            TextView itemKind = convertView.findViewById(R.id.filter1_title);
            CheckBox itemCheckBox = convertView.findViewById(R.id.filter1_checkBox);
            // Populate the data into the template view using the data object
            if (itemKind != null) {
                itemKind.setText(item);
            }
            // A recycled row may still carry an earlier tick, so the box is cleared first. Rows
            // past index 10 keep it cleared.
            itemCheckBox.setChecked(false);
            // For example, after Pulse is ticked under the first kind, selectedItems0 holds one
            // string, so row 0 is drawn with its box checked.
            switch (position) {
                case 0:{
                    if (selectedItems0.size() > 0) {
                        itemCheckBox.setChecked(true);
                    }else {
                        itemCheckBox.setChecked(false);
                    }
                  break;}
                case 1:{
                    if (selectedItems1.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 2:{
                    if (selectedItems2.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 3:{
                    if (selectedItems3.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 4:{
                    if (selectedItems4.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 5:{
                    if (selectedItems5.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 6:{
                    if (selectedItems6.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 7:{
                    if (selectedItems7.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 8:{
                    if (selectedItems8.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 9:{
                    if (selectedItems9.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
                case 10:{
                    if (selectedItems10.size() > 0) {
                        itemCheckBox.setChecked(true);
                    } else {
                        itemCheckBox.setChecked(false);
                    }
                    break;
                }
            }

            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindPosition ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }

    }

    /**
     * Tapping a kind makes it current, highlights its row, and rebuilds the brand list for that
     * kind. Ticks already made under other kinds are left unchanged.
     */
    private void setupKindList(ListView listKind) {
        listKind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                // Position 0 is the header row, so taps on it do nothing except keep the header
                // white.
                if(position!=0){
                    // For example, tapping the second kind arrives as position 2. That gives
                    // kindPosition 1, the brands Microgate and Other, and slot selectedItems1.
                    kindPosition=position-1;
                    // getItemAtPosition accounts for the header, so it returns the label of the
                    // row that was tapped.
                    String item = (String) parent.getItemAtPosition(position);
                    selectedKind=item;
                    int defaultColor = Color.argb(255, 214, 214, 214);
                    int selectedColor = Color.argb(255, 255, 255, 255);
                    // Every laid-out child, the header included, is greyed first, then the
                    // clicked row and the header are set white.
                    for (int i = 0; i < kindList.getChildCount(); i++) {
                        kindList.getChildAt(i).setBackgroundColor(defaultColor);
                    }
                    view.setBackgroundColor(selectedColor);
                    kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                    // The brand names are the same in both languages. They must match the brands
                    // array in isKnownQuery, or the queries built from them are skipped at filter
                    // time.
                    switch (position) {
                        case 1: {
                            brandNames = new String[]{"Pulse", "Nohrd", "Other"};
                            break;
                        }
                        case 2: {
                            brandNames = new String[]{"Microgate", "Other"};
                            break;
                        }
                    }
                    // A new adapter is built on every kind tap. Its rows are drawn again, so their
                    // checkboxes reflect the slot of the kind just tapped.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter(brandAdapter);
                    // Setting the listener again replaces the previous one. The listener reads
                    // kindPosition and selectedKind when a tap happens, so it always acts on the
                    // current kind.
                    setupBrandList(brandList);

                }
            }
        });
    }

    /**
     * Draws one brand row. The box is ticked only when this brand's query for the current kind is
     * already stored in that kind's slot.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        private final String[] items;
        Context context;

        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        /**
         * Checks the box when the query this brand would produce is already in the current kind's
         * list. position is not read.
         */
        private void checkBoxState(int position, final String title, List<String> selectedItems, View view) {
            final String query;
            final CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            if (language.equals("usa")) {
                // This text must match the string built in setupBrandList exactly, trailing space
                // included, because the lists are compared with equals.
                query = "SELECT * FROM akatable WHERE kind = '" + (selectedKind) + "' COLLATE NOCASE AND brand = '" + title + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + (selectedKind) + "' COLLATE NOCASE AND brand = '" + title + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
            }

            // Each stored entry is compared with the query for this brand. The method only ever
            // ticks the box, so clearing it beforehand is left to getView.
            for (String item : selectedItems) {
                if (item.equals(query)) {
                    checkBox.setChecked(true);
                }
            }

        }

        /**
         * Brand rows get their ticks from the current kindPosition, so the same brand can show as
         * ticked under one kind and unticked under another.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // Only newly inflated rows are painted white. A recycled row keeps whatever
                // background it had.
                convertView.setBackgroundColor(Color.argb(255, 255, 255, 255));

            }
            // Get the data item for this position
            final String item = getItem(position);
            // Lookup view for data population
            TextView itemBrand = convertView.findViewById(R.id.filter1_title);
            CheckBox itemCheckBox = convertView.findViewById(R.id.filter1_checkBox);
            // Populate the data into the template view using the data object
            if (itemBrand != null) {
                itemBrand.setTextColor(Color.rgb(0,0,0));
                itemBrand.setText(item);
            }
            // The box is cleared before checkBoxState runs, because checkBoxState can only set it,
            // never clear it.
            itemCheckBox.setChecked(false);
            // The switch picks the slot of the current kind, so the brand rows show only the ticks
            // made under that kind.
            switch (kindPosition) {
                case 0: {
                    checkBoxState(position, item, selectedItems0, convertView);
                    break;
                }
                case 1: {
                    checkBoxState(position, item, selectedItems1, convertView);
                    break;
                }
                case 2: {
                    checkBoxState(position, item, selectedItems2, convertView);
                    break;
                }
                case 3: {
                    checkBoxState(position, item, selectedItems3, convertView);
                    break;
                }
                case 4: {
                    checkBoxState(position, item, selectedItems4, convertView);
                    break;
                }
                case 5: {
                    checkBoxState(position, item, selectedItems5, convertView);
                    break;
                }
                case 6: {
                    checkBoxState(position, item, selectedItems6, convertView);
                    break;
                }
                case 7: {
                    checkBoxState(position, item, selectedItems7, convertView);
                    break;
                }
                case 8: {
                    checkBoxState(position, item, selectedItems8, convertView);
                    break;
                }
                case 9: {
                    checkBoxState(position, item, selectedItems9, convertView);
                    break;
                }
                case 10: {
                    checkBoxState(position, item, selectedItems10, convertView);
                    break;
                }
            }
            return convertView;
        }
    }

    /**
     * Tapping a brand builds the query for the current kind and brand, then adds it to or removes
     * it from that kind's slot. Both lists are then redrawn so their checkboxes follow the change.
     */
    private void setupBrandList(final ListView listBrand) {
        listBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                if(position!=0) {
                    // brandPosition is the brand's index with the header row left out.
                    brandPosition = position - 1;
                    final String item = (String) parent.getItemAtPosition(position);
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                    selectedBrand = item;
                    final String query;
                    // The query names the kind by its label in the current language and limits
                    // results to rows whose Commercial value is COMMERCIAL or COMMERCIAL CONSUMER.
                    // The same text is rebuilt in checkBoxState and isKnownQuery, so all three
                    // must be changed together.
                    if (language.equals("usa")) {
                        query = "SELECT * FROM akatable WHERE kind = '" + (selectedKind) + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
                    } else {
                        query = "SELECT * FROM akatable WHERE kindfa = '" + (selectedKind) + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
                    }
                    // The switch chooses the slot from kindPosition, not from the brand position,
                    // so every brand under one kind shares a single list.
                    switch (kindPosition) {
                        case 0: {
                            toggleSelection(position, query, selectedItems0, view);
                            break;
                        }
                        case 1: {
                            toggleSelection(position, query, selectedItems1, view);
                            break;
                        }
                        case 2: {
                            toggleSelection(position, query, selectedItems2, view);
                            break;
                        }
                        case 3: {
                            toggleSelection(position, query, selectedItems3, view);
                            break;
                        }
                        case 4: {
                            toggleSelection(position, query, selectedItems4, view);
                            break;
                        }
                        case 5: {
                            toggleSelection(position, query, selectedItems5, view);
                            break;
                        }
                        case 6: {
                            toggleSelection(position, query, selectedItems6, view);
                            break;
                        }
                        case 7: {
                            toggleSelection(position, query, selectedItems7, view);
                            break;
                        }
                        case 8: {
                            toggleSelection(position, query, selectedItems8, view);
                            break;
                        }
                        case 9: {
                            toggleSelection(position, query, selectedItems9, view);
                            break;
                        }
                        case 10: {
                            toggleSelection(position, query, selectedItems10, view);
                            break;
                        }
                    }
                    // The kind list is redrawn so the kind's own box follows whether its slot
                    // still has any entry. For example, unticking its last brand leaves the slot
                    // empty, and the box clears.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }

    /**
     * Adds the query when it is absent and removes it when present, then sets the box to match.
     * The list holds at most one copy of each query, so a second tap on the same brand undoes the
     * first.
     */
    private void toggleSelection(int position,String title, List<String> selectedItems,View view) {
        final CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean state = false;
        if (!selectedItems.contains(title)) {
            selectedItems.add(title);
            state=true;
        } else {
            selectedItems.remove(title);
            state=false;
        }

        checkBox.setChecked(state);
    }

    /**
     * This is the click handler named fm1btn. When no slot holds anything it returns without
     * setting a result, and the screen stays open.
     */
    public void fm1btn(View v) {
        if (selectedItems0.size() != 0 || selectedItems1.size() != 0 || selectedItems2.size() != 0 ||
                selectedItems3.size() != 0 || selectedItems4.size() != 0 || selectedItems5.size() != 0 ||
                selectedItems6.size() != 0 || selectedItems7.size() != 0 || selectedItems8.size() != 0 ||
                selectedItems9.size() != 0 || selectedItems10.size() != 0) {
            // The result list is cleared first, so a repeated press does not add the earlier rows
            // again.
            filteredAka.clear();
            // The slots are read in order 0 to 10. The merged rows therefore follow slot order and
            // then the order in which the brands were ticked.
            collectAka(selectedItems0);
            collectAka(selectedItems1);
            collectAka(selectedItems2);
            collectAka(selectedItems3);
            collectAka(selectedItems4);
            collectAka(selectedItems5);
            collectAka(selectedItems6);
            collectAka(selectedItems7);
            collectAka(selectedItems8);
            collectAka(selectedItems9);
            collectAka(selectedItems10);

            Intent intent = new Intent();
            // Each slot index maps to the key with one added. For example, selectedItems0 goes
            // under "R1R1" and selectedItems10 under "R11R1", the same keys onResume reads.
            intent.putExtra("R1R1", (Serializable) selectedItems0);
            intent.putExtra("R2R1", (Serializable) selectedItems1);
            intent.putExtra("R3R1", (Serializable) selectedItems2);
            intent.putExtra("R4R1", (Serializable) selectedItems3);
            intent.putExtra("R5R1", (Serializable) selectedItems4);
            intent.putExtra("R6R1", (Serializable) selectedItems5);
            intent.putExtra("R7R1", (Serializable) selectedItems6);
            intent.putExtra("R8R1", (Serializable) selectedItems7);
            intent.putExtra("R9R1", (Serializable) selectedItems8);
            intent.putExtra("R10R1", (Serializable) selectedItems9);
            intent.putExtra("R11R1", (Serializable) selectedItems10);

            // The merged rows are sent along with the raw query lists. That lets the caller show
            // the results and also pass the lists back later to restore the ticks.
            intent.putExtra("filterAka", (Serializable) filteredAka);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    /**
     * Runs each stored query that isKnownQuery accepts and appends to filteredAka any returned row
     * it does not already contain. Because contains is used, what counts as a repeat depends on
     * how AKA defines equals.
     */
    private void collectAka(List<String> queries) {
        for (String query : queries) {
            // Strings that were not built by this screen, such as ones arriving through the intent
            // in onResume, are skipped and never reach queryAka.
            if (!isKnownQuery(query)) {
                continue;
            }
            List<AKA> tempFilteredAka = database.queryAka(query);
            for (AKA aka : tempFilteredAka) {
                if (!filteredAka.contains(aka)) {
                    filteredAka.add(aka);
                }
            }
        }
    }

    /**
     * Rebuilds every query this screen can produce and reports whether the given string is exactly
     * one of them. That is two columns times five kind-and-brand pairs, ten strings in all.
     */
    private boolean isKnownQuery(String query) {
        String[] columns = {"kind", "kindfa"};
        // kinds[l][k] is kind k in language l, and it is paired with brands[k]. For example, l=0
        // and k=1 gives the kind column with "Analyze And Test", checked against Microgate and
        // Other.
        String[][] kinds = {{"Accessories", "Analyze And Test"}, {"تجهیزات جانبی", "آنالیز و آزمون"}};
        String[][] brands = {{"Pulse", "Nohrd", "Other"}, {"Microgate", "Other"}};
        for (int l = 0; l < columns.length; l++) {
            for (int k = 0; k < brands.length; k++) {
                for (String brand : brands[k]) {
                    // This text must stay identical to the strings built in setupBrandList and
                    // checkBoxState, because the comparison uses equals.
                    String known = "SELECT * FROM akatable WHERE " + columns[l] + " = '" + kinds[l][k] + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER') ";
                    if (known.equals(query)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater= getMenuInflater();
        // Adds the menu that holds the trash action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.trachmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id== R.id.trashIcon){
            // The trash action empties the lists in place rather than replacing them, so the
            // adapters, which read the fields on every redraw, show all boxes cleared after
            // invalidateViews.
            selectedItems0.clear();
            selectedItems1.clear();
            selectedItems2.clear();
            selectedItems3.clear();
            selectedItems4.clear();
            selectedItems5.clear();
            selectedItems6.clear();
            selectedItems7.clear();
            selectedItems8.clear();
            selectedItems9.clear();
            selectedItems10.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs after onCreate and on every later resume. It replaces all eleven slots with the lists
     * from the intent that started the activity, read under the same keys fm1btn writes. The
     * adapters read these fields each time they draw a row, so they pick up the new lists without
     * being rebuilt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent gettingFilteredIntent = getIntent();
        selectedItems0=(List<String>)gettingFilteredIntent.getSerializableExtra("R1R1");
        selectedItems1=(List<String>)gettingFilteredIntent.getSerializableExtra("R2R1");
        selectedItems2=(List<String>)gettingFilteredIntent.getSerializableExtra("R3R1");
        selectedItems3=(List<String>)gettingFilteredIntent.getSerializableExtra("R4R1");
        selectedItems4=(List<String>)gettingFilteredIntent.getSerializableExtra("R5R1");
        selectedItems5=(List<String>)gettingFilteredIntent.getSerializableExtra("R6R1");
        selectedItems6=(List<String>)gettingFilteredIntent.getSerializableExtra("R7R1");
        selectedItems7=(List<String>)gettingFilteredIntent.getSerializableExtra("R8R1");
        selectedItems8=(List<String>)gettingFilteredIntent.getSerializableExtra("R9R1");
        selectedItems9=(List<String>)gettingFilteredIntent.getSerializableExtra("R10R1");
        selectedItems10=(List<String>)gettingFilteredIntent.getSerializableExtra("R11R1");
    }
}
