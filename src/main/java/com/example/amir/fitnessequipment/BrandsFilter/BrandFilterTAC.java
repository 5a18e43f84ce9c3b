/*
 * Lets the user tick brands under equipment kinds and returns the matching database records to the
 * activity that started it. Tapping a row in the kind list records that kind and fills the brand
 * list. Tapping a brand builds an SQL query string for that kind and brand, and toggles it in one
 * of eleven selection lists chosen by the kind's index. The two adapters read those lists and
 * selectedKindIndex to redraw checkboxes and row colours each time the lists are invalidated. The
 * filter button runs every stored query, merges the results and returns them with the lists in the
 * result intent; onResume reloads the lists from the launching intent, and the trash menu item
 * empties them.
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

public class BrandFilterTAC extends AppCompatActivity {
    private ListView kindList;
    private ListView brandList;
    private String[] kindNames;
    private Context context;
    private String[] brandNames;
    private String language;
    /**
     * Zero-based index of the tapped kind within the adapter, one less than its ListView position
     * because the header takes position 0. It picks which selection list a brand tap goes to, and
     * stays 0 until a kind is tapped.
     */
    private int selectedKindIndex;
    /**
     * Label of the tapped kind as displayed, in English or Persian. It is pasted into the query,
     * so it must equal a value in the kind or kindfa column. It stays null until a kind is tapped,
     * and CustomeAdapter1 skips colouring while it is null.
     */
    private String selectedKindName;
    private String selectedBrandName;
     private int selectedBrandIndex;
    final AkaDataBase akaDataBase = new AkaDataBase(this);
    final Table1 commercialTable = new Table1();
    /**
     * Records gathered by fm1btn from every stored query, without repeats as judged by
     * List.contains.
     */
    private List<AKA> filteredAkas = new ArrayList<>();
    /**
     * Each list holds the query strings of the brands ticked under the kind at the same index, so
     * kind1Selections belongs to the second kind row. A kind row shows a checkmark exactly when
     * its list is non-empty.
     */
    public List<String> kind0Selections = new ArrayList<>();
    public List<String> kind1Selections = new ArrayList<>();
    public List<String> kind2Selections = new ArrayList<>();
    public List<String> kind3Selections = new ArrayList<>();
    public List<String> kind4Selections = new ArrayList<>();
    public List<String> kind5Selections = new ArrayList<>();
    public List<String> kind6Selections = new ArrayList<>();
    public List<String> kind7Selections = new ArrayList<>();
    public List<String> kind8Selections = new ArrayList<>();
    public List<String> kind9Selections = new ArrayList<>();
    public List<String> kind10Selections = new ArrayList<>();
    TextView titleView;
    private TextView kindHeader;
    private TextView brandHeader;



    /**
     * Adds the query if it is absent and removes it if present, so a list holds at most one copy
     * of each query. The row's checkbox is set directly so the tap shows at once, before the list
     * redraws.
     */
    private void toggleSelection(int position, String selectedItem, List<String> selectionList, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!selectionList.contains(selectedItem)) {
            selectionList.add(selectedItem);
            checkBox.setChecked(true);
        } else {
            selectionList.remove(selectedItem);
            checkBox.setChecked(false);
        }
    }

    /**
     * Position 0 is the header view, so only taps on real rows change the selected kind.
     */
    private void setupKindListener(ListView kindList) {
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header is whitened first so that a tap on it also leaves it white.
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position != 0) {
                    // For example, tapping the second kind at ListView position 2 gives
                    // selectedKindIndex 1, and its brands go into kind1Selections.
                    selectedKindIndex = position - 1;
                    selectedKindName = (String) parent.getItemAtPosition(position);
                    int greyColor = Color.argb(255, 214, 214, 214);
                    // Covers every laid-out child, the header included.
                    for (int i = 0; i < kindList.getChildCount(); i++) {
                        View itemView = kindList.getChildAt(i);
                        itemView.setBackgroundColor(greyColor);
                    }
                    int whiteColor = Color.argb(255, 255, 255, 255);
                    // The loop above greyed the header as well, so it is whitened again here.
                    kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                    view.setBackgroundColor(whiteColor);
                    // Every kind gets this same single brand. Building a new adapter also redraws
                    // the brand checkboxes against the newly chosen kind's list.
                    brandNames = new String[] { "THE ABS COMPANY" };

                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandList.setAdapter(brandAdapter);
                    // Attaching again on each kind tap replaces the previous listener, so only one
                    // listener is ever active on the brand list.
                    setupBrandListener(brandList);
                }
            }
        });
    }

    /**
     * Runs each stored query through akaDataBase.queryAka and appends only the records not already
     * in filteredAkas, so a record matched by two queries appears once, at its first position.
     */
    private void collectAkas(List<String> selections) {
        for (String selection : selections) {
            List<AKA> akaList = akaDataBase.queryAka(selection);
            for (AKA aka : akaList) {
                if (!filteredAkas.contains(aka)) {
                    filteredAkas.add(aka);
                }
            }
        }
    }

    /**
     * Brand taps: as in the kind list, position 0 is the header and is ignored apart from keeping
     * it white.
     */
    private void setupBrandListener(ListView brandList) {
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position != 0){
                    // These fields only record the tap; the toggled list below is keyed by the
                    // query string, not by them.
                    selectedBrandIndex = position - 1;
                    String selectedBrand = (String) parent.getItemAtPosition(position);
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                    selectedBrandName = selectedBrand;
                    String query;
                    // English labels are matched against kind and Persian ones against kindfa,
                    // with the strenght and Commercial conditions fixed. The text must stay
                    // identical to what markChecked builds, because checkmarks are found by exact
                    // string equality. Example: tapping the brand under Bench & Rack stores SELECT
                    // * FROM akatable WHERE kind = 'Bench & Rack' COLLATE NOCASE AND brand = 'THE
                    // ABS COMPANY' COLLATE NOCASE AND strenght='STRENGHT' AND
                    // (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER').
                    if(language.equals("usa")){
                        query = "SELECT * FROM akatable WHERE kind = '" + selectedKindName + "' COLLATE NOCASE" +
                                " AND brand = '" + selectedBrand  + "' COLLATE NOCASE "+"AND strenght='STRENGHT'" +" AND " + "(" + "Commercial" + '=' + "'COMMERCIAL'" + " OR " + "Commercial" + "=" + "'COMMERCIAL CONSUMER'" + ")";
                    }
                    else {
                        query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKindName + "' COLLATE NOCASE" +
                                " AND brand = '" + selectedBrand + "' COLLATE NOCASE " + "AND strenght='STRENGHT'" + " AND " + "(" + "Commercial" + '=' + "'COMMERCIAL'" + " OR " + "Commercial" + "=" + "'COMMERCIAL CONSUMER'" + ")";
                    }
                    // An index outside 0 to 10 matches no case, so the tap leaves every list
                    // unchanged.
                    switch (selectedKindIndex) {
                        case 0:
                            toggleSelection(position, query, kind0Selections, view);
                            break;
                        case 1:
                            toggleSelection(position, query, kind1Selections, view);
                            break;
                        case 2:
                            toggleSelection(position, query, kind2Selections, view);
                            break;
                        case 3:
                            toggleSelection(position, query, kind3Selections, view);
                            break;
                        case 4:
                            toggleSelection(position, query, kind4Selections, view);
                            break;
                        case 5:
                            toggleSelection(position, query, kind5Selections, view);
                            break;
                        case 6:
                            toggleSelection(position, query, kind6Selections, view);
                            break;
                        case 7:
                            toggleSelection(position, query, kind7Selections, view);
                            break;
                        case 8:
                            toggleSelection(position, query, kind8Selections, view);
                            break;
                        case 9:
                            toggleSelection(position, query, kind9Selections, view);
                            break;
                        case 10:
                            toggleSelection(position, query, kind10Selections, view);
                            break;
                    }
                    // Invalidating both lists makes the adapters redraw, so the kind row gains or
                    // loses its checkmark as its list becomes non-empty or empty.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }
    /**
     * Button handler. With nothing ticked it does nothing and the screen stays open. Otherwise it
     * rebuilds filteredAkas from scratch in kind order 0 to 10, so each record's place follows the
     * first query that found it.
     */
    public void fm1btn(View view){
        if (kind0Selections.size() != 0 ||kind1Selections.size() != 0 || kind2Selections.size() != 0 || kind3Selections.size() != 0 || kind4Selections.size() != 0||
                kind5Selections.size() != 0 || kind6Selections.size() != 0 || kind7Selections.size() != 0 || kind8Selections.size() != 0
                || kind9Selections.size() != 0 || kind10Selections.size() != 0
        ){
            filteredAkas.clear();
            collectAkas(kind0Selections);
            collectAkas(kind1Selections);
            collectAkas(kind2Selections);
            collectAkas(kind3Selections);
            collectAkas(kind4Selections);
            collectAkas(kind5Selections);
            collectAkas(kind6Selections);
            collectAkas(kind7Selections);
            collectAkas(kind8Selections);
            collectAkas(kind9Selections);
            collectAkas(kind10Selections);
            // Keys R1R1 to R11R1 carry kind0Selections to kind10Selections in order, and are the
            // same keys onResume reads.
            Intent intent = new Intent();
            intent.putExtra("R1R1",(Serializable) kind0Selections);
            intent.putExtra("R2R1",(Serializable) kind1Selections);
            intent.putExtra("R3R1",(Serializable) kind2Selections);
            intent.putExtra("R4R1",(Serializable) kind3Selections);
            intent.putExtra("R5R1",(Serializable) kind4Selections);
            intent.putExtra("R6R1",(Serializable) kind5Selections);
            intent.putExtra("R7R1",(Serializable) kind6Selections);
            intent.putExtra("R8R1",(Serializable) kind7Selections);
            intent.putExtra("R9R1",(Serializable) kind8Selections);
            intent.putExtra("R10R1",(Serializable) kind9Selections);
            intent.putExtra("R11R1",(Serializable) kind10Selections);
            intent.putExtra("filterAka", (Serializable) filteredAkas);
            // RESULT_OK followed by finish delivers this intent to the starting activity's result
            // handler.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_brand_filter_tac);
        SpannableString spannableString;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);


        // The custom toolbar layout replaces the hidden default title; its title_text view gets
        // the coloured caption below.
        final View customView = LayoutInflater.from(this).inflate(R.layout.custome_toolbar, null);
        titleView = customView.findViewById(R.id.title_text);

        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);
        SharedPreferences languageType = getSharedPreferences("languageType", MODE_PRIVATE);
        // Any stored value other than usa is treated as Persian by every language check in this
        // class, and usa is used when nothing is stored.
        language = languageType.getString("language", "usa").toString();
        Button filterButton = findViewById(R.id.btacbtn);

        context = this;
        // Both headers are built in code and added to the lists below, which is why every tapped
        // position is offset by one.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        if(language.equals("usa")){
            kindNames = new String[] { "Plate Loaded", "Bench & Rack"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            spannableString =  new SpannableString("Filter");
            // One black span per character. The bound 6 is the length of Filter, and the 5 below
            // is the length of the other caption, so every character is covered and no span runs
            // past the end.
            for(int i = 0; i < 6; i++ ){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableString.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            kindNames = new String[] { "\u0648\u0632\u0646\u0647 \u0622\u0632\u0627\u062f", "\u0646\u06cc\u0645\u06a9\u062a \u0648 \u0631\u06a9"};
            kindHeader.setText("\u062c\u0633\u062a \u0648 \u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0646\u0648\u0639");
            brandHeader.setText("\u062c\u0633\u062a \u0648 \u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0628\u0631\u0646\u062f");
            filterButton.setText("\u0641\u06cc\u0644\u062a\u0631");
            spannableString =  new SpannableString("\u0641\u06cc\u0644\u062a\u0631");
            for(int i = 0; i < 5; i++ ){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableString.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleView.setText(spannableString);
        // The left list shows kinds and the right list shows brands; the right one has no adapter
        // until a kind is tapped.
        kindList = findViewById(R.id.btacList1);
        brandList = findViewById(R.id.btacList2);

        final CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // Headers are added before setAdapter, which older Android versions require.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);
        kindList.setAdapter(kindAdapter);
        // Only the kind list gets a listener here; the brand listener is attached once a kind is
        // tapped.
        setupKindListener(kindList);
    }

    //for menu code
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates the menu that holds the trash item handled below.
        getMenuInflater().inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        switch (id){
            // Trash empties every selection list and redraws both lists, so all checkmarks clear.
            // There is no break, so execution continues to the superclass call.
            case R.id.trashIcon:
                //trash codes
                kind0Selections.clear();
                kind1Selections.clear();
                kind2Selections.clear();
                kind3Selections.clear();
                kind4Selections.clear();
                kind5Selections.clear();
                kind6Selections.clear();
                kind7Selections.clear();
                kind8Selections.clear();
                kind9Selections.clear();
                kind10Selections.clear();
                kindList.invalidateViews();
                brandList.invalidateViews();



        }

        // Passes every item on to the superclass so its default handling still runs.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Replaces all eleven lists with the ones the launching intent carries under the keys
        // fm1btn writes. The caller must supply every key, because the adapters and fm1btn call
        // size on these lists. This runs after onCreate and again on each return to the
        // foreground.
        kind0Selections = (List<String>)intent.getSerializableExtra("R1R1");
        kind1Selections = (List<String>)intent.getSerializableExtra("R2R1");
        kind2Selections = (List<String>)intent.getSerializableExtra("R3R1");
        kind3Selections = (List<String>)intent.getSerializableExtra("R4R1");
        kind4Selections = (List<String>)intent.getSerializableExtra("R5R1");
        kind5Selections = (List<String>)intent.getSerializableExtra("R6R1");
        kind6Selections = (List<String>)intent.getSerializableExtra("R7R1");
        kind7Selections = (List<String>)intent.getSerializableExtra("R8R1");
        kind8Selections = (List<String>)intent.getSerializableExtra("R9R1");
        kind9Selections = (List<String>)intent.getSerializableExtra("R10R1");
        kind10Selections = (List<String>)intent.getSerializableExtra("R11R1");
    }

    /**
     * Draws kind rows. Each row is ticked when its selection list is non-empty and coloured white
     * or grey by whether it is the selected kind.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String>{
        Context context;
        private final String[] items;
        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                row = inflater.inflate(R.layout.filterlayout, parent, false);
            }
            String item = getItem(position);
            TextView textView = row.findViewById(R.id.filter1_title);
            CheckBox checkBox = row.findViewById(R.id.filter1_checkBox);

            if(textView != null){
                textView.setText(item);
            }

            // Rows are recycled, so the checkbox is cleared before the state for this position is
            // applied.
            checkBox.setChecked(false);
            // Here position is the adapter index with the header excluded, so it lines up with
            // selectedKindIndex and the list numbers. With two kind names, only cases 0 and 1 are
            // reached.
            switch (position) {
                case 0:
                    if (kind0Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:
                    if (kind1Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:
                    if (kind2Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 3:
                    if (kind3Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 4:
                    if (kind4Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 5:
                    if (kind5Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 6:
                    if (kind6Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 7:
                    if (kind7Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 8:
                    if (kind8Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 9:
                    if (kind9Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 10:
                    if (kind10Selections.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;

            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKindName != null) row.setBackgroundColor(position == selectedKindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return row;
        }
    }
    /**
     * Draws brand rows, ticking a brand when its query for the current kind is stored in that
     * kind's list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String>{
        Context context;
        private final String[] items;
        public CustomeAdapter2(Context context, String[] items) {
            super(context,R.layout.filterlayout , R.id.filter1_title, items);

            this.context = context;
            this.items = items;

        }
        /**
         * Rebuilds the query string that setupBrandListener would store for this brand under the
         * current kind, and ticks the box if the list holds an exact match. It never unticks,
         * relying on getView having cleared the box first.
         */
        private void markChecked(int position, String item, List<String> selections, View row) {
            CheckBox checkBox = row.findViewById(R.id.filter1_checkBox);
            String query;
            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = '" + selectedKindName + "' COLLATE NOCASE" +
                        " AND brand = '" + item + "' COLLATE NOCASE " + "AND strenght='STRENGHT'" + " AND " + "(" + "Commercial" + '=' + "'COMMERCIAL'" + " OR " + "Commercial" + "=" + "'COMMERCIAL CONSUMER'" + ")";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKindName + "' COLLATE NOCASE" +
                        " AND brand = '" + item + "' COLLATE NOCASE " + "AND strenght='STRENGHT'" + " AND " + "(" + "Commercial" + '=' + "'COMMERCIAL'" + " OR " + "Commercial" + "=" + "'COMMERCIAL CONSUMER'" + ")";
            }

            for (String selection : selections) {
                if (selection.equals(query)) {
                    checkBox.setChecked(true);
                }
            }
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // Only newly inflated rows are whitened; recycled rows keep whatever background they
            // already had.
            if(row == null){
                LayoutInflater inflater = LayoutInflater.from(getContext());
                row = inflater.inflate(R.layout.filterlayout, parent, false);
                int whiteColor = Color.argb(255,255,255, 255);
                row.setBackgroundColor(whiteColor);
            }
            String item = getItem(position);
            TextView textView = row.findViewById(R.id.filter1_title);
            CheckBox checkBox = row.findViewById(R.id.filter1_checkBox);
            if(textView != null){
                // Text is forced black on every pass so that recycled rows show the same.
                textView.setTextColor(Color.rgb(0,0,0));
                textView.setText(item);
            }
            // Cleared first so a recycled row is not left ticked; markChecked only ever sets it.
            checkBox.setChecked(false);


            // The list consulted is the one for the currently selected kind, so changing the kind
            // changes which brands appear ticked.
            List<String> selections;
            switch (selectedKindIndex) {
                case 0:
                    selections = kind0Selections;
                    break;
                case 1:
                    selections = kind1Selections;
                    break;
                case 2:
                    selections = kind2Selections;
                    break;
                case 3:
                    selections = kind3Selections;
                    break;
                case 4:
                    selections = kind4Selections;
                    break;
                case 5:
                    selections = kind5Selections;
                    break;
                case 6:
                    selections = kind6Selections;
                    break;
                case 7:
                    selections = kind7Selections;
                    break;
                case 8:
                    selections = kind8Selections;
                    break;
                case 9:
                    selections = kind9Selections;
                    break;
                case 10:
                    selections = kind10Selections;
                    break;
                // With no matching list, the row is returned unticked.
                default:
                    return row;
            }

            markChecked(position, item, selections, row);
            return row;
        }
    }

}
