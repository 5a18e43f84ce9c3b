/*
 * Lets the user tick brands under a kind and returns the matching equipment records to the calling
 * screen. A kind is tapped first, and only then does the brand list get its rows. Each brand tap
 * adds or removes a full SQL query string in one of eleven lists, picked by the tapped kind's
 * index. The filter button runs every stored query that matches the expected template against
 * AkaDataBase, merges the distinct records, and hands back both the records and all eleven lists.
 * onResume reloads the lists from the launching intent under the same keys, so a caller can feed
 * earlier choices back in.
 */
package com.example.amir.fitnessequipment.ConsumerFitness;

import android.app.Activity;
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
import android.view.Window;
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

public class FilterConsumerAccessories extends AppCompatActivity {

    private ListView kindList;
    private ListView brandList;
    private TextView kindHeader, brandHeader;
    TextView titleText;
    private Context context;
    /**
     * Holds the text of the tapped kind row, in English or Persian per the language setting, and
     * is pasted into each query, so it must be set before any brand is tapped.
     */
    private String selectedKind, selectedBrand;
    private String[] kindItems;
    private String [] brandItems;
    /**
     * The order of the kind arrays gives each kind its index into filterList1..11. With one kind
     * per language, only index 0 and filterList1 are reached.
     */
    private static final String[] KIND_ITEMS_EN = {"Accessories"};
    private static final String[] KIND_ITEMS_FA = {"تجهیزات جانبی"};
    /**
     * Brand names are pasted into queries exactly as written here, and isKnownFilterQuery rebuilds
     * its candidates from this same array.
     */
    private static final String[] BRAND_ITEMS = {"Pulse","Other"};
    /**
     * Both indices are the tapped list position minus one, because position 0 in each list is the
     * header view.
     */
    private int selectedKindIndex, selectedBrandIndex;
    /**
     * Created at field initialisation with the activity as its context.
     */
    final AkaDataBase akaDatabase = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * Rebuilt from scratch on each filter press; it is the result sent back under "filterAka".
     */
    private List<AKA> filteredAkas = new ArrayList<AKA>();
    private String language;
    /**
     * Each list holds the query strings ticked under the kind with the matching index, for example
     * filterList1 for index 0. A kind row shows ticked while its list is non-empty.
     */
    public List<String> filterList1 = new ArrayList<>();
    public List<String> filterList2 = new ArrayList<>();
    public List<String> filterList3 = new ArrayList<>();
    public List<String> filterList4 = new ArrayList<>();
    public List<String> filterList5= new ArrayList<>();
    public List<String> filterList6 = new ArrayList<>();
    public List<String> filterList7 = new ArrayList<>();
    public List<String> filterList8= new ArrayList<>();
    public List<String> filterList9 = new ArrayList<>();
    public List<String> filterList10= new ArrayList<>();
    public List<String> filterList11 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // The fullscreen flag is set before the layout is attached, so the content is laid out
        // without the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consumer_accessories);

        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.custome_toolbar,null);
        titleText = view.findViewById(R.id.title_text);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);
        // Any stored value other than "usa" picks the Persian labels and the kindfa column. "usa"
        // is also the default when nothing is stored.
        SharedPreferences preferences = getSharedPreferences("languageType", MODE_PRIVATE);
        language = preferences.getString("language","usa").toString();
        Button filterButton = findViewById(R.id.fconAcbtn);
        context = this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        Spannable span = null;
        if (language.equals("usa") ){
            kindItems = KIND_ITEMS_EN.clone();

            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            span=new SpannableString("Filter");
            // Puts one black ForegroundColorSpan on each character of the title. For "Filter" that
            // is six spans, covering indices 0 to 5.
            for (int i = 0, length ="Filter".length(); i <length ; i++) {
                span.setSpan(new ForegroundColorSpan(Color.BLACK),i,i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        else{
            kindItems = KIND_ITEMS_FA.clone();
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            span=new SpannableString("فیلتر");
            for (int i = 0, length ="فیلتر".length(); i <length ; i++) {
                span.setSpan(new ForegroundColorSpan(Color.BLACK),i,i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The span is assigned in both language branches, so the title is never set to null.
        titleText.setText(span);
        kindList = findViewById(R.id.fconAcList1);
        brandList = findViewById(R.id.fconAcList2);
        // The brand list gets no adapter here. It stays empty, apart from its header, until a kind
        // row is tapped.
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context,kindItems);
        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        kindHeader.setGravity(Gravity.CENTER);
        // Headers are added before setAdapter is called on either list, which older ListView
        // versions require. This is also why list positions are shifted by one.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);
        kindList.setAdapter(kindAdapter);
        // Only the kind list gets a click listener at this point; bindBrandList is attached after
        // the first kind tap.
        bindKindList(kindList);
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

        // The trash item empties every kind's list and redraws both lists. The adapters' getView
        // then unticks every checkbox, because each list is now empty.
        if (id == R.id.trashIcon) {
            filterList1.clear();
            filterList2.clear();
            filterList3.clear();
            filterList4.clear();
            filterList5.clear();
            filterList6.clear();
            filterList7.clear();
            filterList8.clear();
            filterList9.clear();
            filterList10.clear();
            filterList11.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows the kind rows and ticks a kind whenever its filter list holds at least one query, so
     * it reflects brand choices rather than direct taps.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;

        private final String[] items;

        public CustomeAdapter1(Context ctx, String[] txt) {
            super(ctx, R.layout.filterlayout,R.id.filter1_title,txt);
            this.context=ctx;
            this.items=txt;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when there is no view to recycle; everything after this is
            // reapplied to each reused row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }

            String item = getItem(position);
            TextView title = convertView.findViewById(R.id.filter1_title);

            CheckBox check = convertView.findViewById(R.id.filter1_checkBox);

            if (title != null) {
                title.setText(item);
            }
            // The box is reset first, because a recycled row may carry a tick from another
            // position.
            check.setChecked(false);
            // The adapter position here has no header offset, so case 0 is the first kind, which
            // matches selectedKindIndex.
            switch (position){
                case 0: if (filterList1.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 1: if (filterList2.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 2: if (filterList3.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 3: if (filterList4.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 4: if (filterList5.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 5: if (filterList6.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 6: if (filterList7.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 7: if (filterList8.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 8: if (filterList9.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 9: if (filterList10.size() > 0){
                    check.setChecked(true);
                }
                break;
                case 10: if (filterList11.size() > 0){
                    check.setChecked(true);
                }
                break;
            }

            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == selectedKindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }

    }
    /**
     * A kind tap records the kind, recolours the visible rows, and builds a fresh brand adapter.
     * The brand checkboxes then show that kind's saved choices.
     */
    private void bindKindList(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header; tapping it only resets the header colour.
                if (position != 0){
                    selectedKindIndex = position - 1;
                    // getItemAtPosition goes through the header-aware adapter, so passing the raw
                    // position returns the kind text, not the header.
                    selectedKind = (String) parent.getItemAtPosition(position);
                    int unselectedColor = Color.argb(255, 214, 214, 214);
                    // Loops over the header plus every item that is laid out; getChildAt only
                    // returns rows that are currently laid out.
                    for(int i = 0; i < kindList.getChildCount(); i++)
                        kindList.getChildAt(i).setBackgroundColor(unselectedColor);

                     int selectedColor = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(selectedColor);

                    // A new adapter and listener are made on every kind tap, so brand rows are
                    // redrawn against the newly selected kind.
                    brandItems = BRAND_ITEMS.clone();
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandItems);
                    brandList.setAdapter(brandAdapter);
                    bindBrandList(brandList);
                }

            }
        });
    }
    /**
     * Toggles the query in queries and mirrors the result on the row's checkbox. A query already
     * present is removed, so a second tap undoes the first.
     */
    private void toggleItem(int position, String selectItem, List<String> queries, View view){
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!queries.contains(selectItem)) {
            queries.add(selectItem);
            checkBox.setChecked(true);
        }
        else {
            queries.remove(selectItem);
            checkBox.setChecked(false);
        }

    }
    /**
     * Shows the brand rows for the selected kind, restoring ticks from that kind's query list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;

        private final String[] items;

        public CustomeAdapter2(Context ctx, String[] txt) {
            super(ctx, R.layout.filterlayout,R.id.filter1_title,txt);
            this.context=ctx;
            this.items=txt;
        }

        /**
         * Ticks the checkbox only when the query rebuilt for this brand is already stored in
         * queries. It never unticks, because getView resets the box just before calling it.
         */
        private void restoreChecked(int position, String selectItem, List<String> queries, View view){
            // Ticks only on exact string equality with the query bindBrandList built. Any change
            // to spacing or wording in one of the two places leaves saved choices unticked.
            final CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            String checkItem = "";
            // The column must follow the same language test as bindBrandList, or the rebuilt query
            // will not match the stored one.
            if (language.equals("usa")){
                checkItem = "SELECT * FROM akatable WHERE kind = '"+ selectedKind+"' COLLATE NOCASE AND brand = '"+selectItem +"' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
            }else{
                checkItem = "SELECT * FROM akatable WHERE kindfa = '"+ selectedKind+"' COLLATE NOCASE AND brand = '"+selectItem +"' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
            }
            for(String query : queries){
                if (query.equals(checkItem)){
                    checkBox.setChecked(true);
                }
            }
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // Only newly inflated rows are painted white here; recycled rows keep the colour
                // they already had.
                convertView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            final String item = getItem(position);
            final TextView title = convertView.findViewById(R.id.filter1_title);
            final CheckBox check = convertView.findViewById(R.id.filter1_checkBox);
            if (title != null) {
                title.setTextColor(Color.rgb(0, 0, 0));
                title.setText(item);
            }
            // Reset before restoreChecked, which can only set the tick and never clears it.
            check.setChecked(false);
            // The switch uses selectedKindIndex, not the row position, so every brand row is
            // checked against the current kind's list.
            switch (selectedKindIndex){
                case 0: restoreChecked(position, item, filterList1,convertView); break;
                case 1: restoreChecked(position, item, filterList2,convertView); break;
                case 2: restoreChecked(position, item, filterList3,convertView); break;
                case 3: restoreChecked(position, item, filterList4,convertView); break;
                case 4: restoreChecked(position, item, filterList5,convertView); break;
                case 5: restoreChecked(position, item, filterList6,convertView); break;
                case 6: restoreChecked(position, item, filterList7,convertView); break;
                case 7: restoreChecked(position, item, filterList8,convertView); break;
                case 8: restoreChecked(position, item, filterList9,convertView); break;
                case 9: restoreChecked(position, item, filterList10,convertView); break;
                case 10: restoreChecked(position, item, filterList11,convertView); break;
            }
            return convertView;
        }

    }
    /**
     * A brand tap builds the query for the selected kind and brand, toggles it in that kind's
     * list, and then redraws both lists.
     */
    private void bindBrandList(ListView listView){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Skips the header at position 0; for example, the brand "Pulse" at position 1
                // gives selectedBrandIndex 0.
                if (position != 0){
                    selectedBrandIndex = position - 1;
                    String brand = (String) parent.getItemAtPosition(position);
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                    selectedBrand = brand;
                    String selectItem = "";
                    // For English, "Accessories" and "Pulse" give "SELECT * FROM akatable WHERE
                    // kind = 'Accessories' COLLATE NOCASE AND brand = 'Pulse' COLLATE NOCASE ..."
                    // with the consumer condition at the end. Tapping the same brand again removes
                    // that exact string.
                    if (language.equals("usa") ){
                        selectItem = "SELECT * FROM akatable WHERE kind = '"+ selectedKind +"' COLLATE NOCASE AND brand = '"+ brand +"' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
                    }
                    else{
                        selectItem = "SELECT * FROM akatable WHERE kindfa = '"+ selectedKind +"' COLLATE NOCASE AND brand = '"+ brand +"' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
                    }

                    // The list is picked by the kind's index, so the same brand under different
                    // kinds is stored in separate lists.
                    switch (selectedKindIndex){
                        case 0: toggleItem(position, selectItem, filterList1,view); break;
                        case 1: toggleItem(position, selectItem, filterList2,view); break;
                        case 2: toggleItem(position, selectItem, filterList3,view); break;
                        case 3: toggleItem(position, selectItem, filterList4,view); break;
                        case 4: toggleItem(position, selectItem, filterList5,view); break;
                        case 5: toggleItem(position, selectItem, filterList6,view); break;
                        case 6: toggleItem(position, selectItem, filterList7,view); break;
                        case 7: toggleItem(position, selectItem, filterList8,view); break;
                        case 8: toggleItem(position, selectItem, filterList9,view); break;
                        case 9: toggleItem(position, selectItem, filterList10,view); break;
                        case 10: toggleItem(position, selectItem, filterList11,view); break;
                    }
                    // Redrawing the kind list updates its tick, which depends on whether that
                    // kind's list is now empty.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }
    /**
     * Builds the same string format that the brand tap produces, with the column passed in as
     * either kind or kindfa.
     */
    private static String filterQuery(String kindColumn, String kind, String brand){
        return "SELECT * FROM akatable WHERE " + kindColumn + " = '" + kind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
    }

    /**
     * Checks the query against every brand for both columns. With two brands and one kind per
     * language, that gives four candidates, and only an exact match passes.
     */
    private static boolean isKnownFilterQuery(String query){
        for (String brand : BRAND_ITEMS){
            for (String kind : KIND_ITEMS_EN){
                if (filterQuery("kind", kind, brand).equals(query)) return true;
            }
            for (String kind : KIND_ITEMS_FA){
                if (filterQuery("kindfa", kind, brand).equals(query)) return true;
            }
        }
        return false;
    }

    /**
     * Runs each known query in the given list and appends records not already collected.
     * Duplicates are judged with List.contains, which uses AKA's equals.
     */
    private void collectAkas(List<String> filterUnit){
        for(String query: filterUnit){
            // Strings that do not equal one of the rebuilt templates are skipped without being
            // sent to the database.
            if (!isKnownFilterQuery(query))
                continue;
            List<AKA> akas = akaDatabase.queryAka(query);
            for(AKA aka: akas){
                if (!filteredAkas.contains(aka))
                    filteredAkas.add(aka);
            }
        }
    }

    /**
     * Does nothing, and the screen stays open, when all eleven lists are empty.
     */
    public void fm1btn(View view){
        if (filterList1.size() != 0 || filterList2.size() != 0 || filterList3.size() != 0 ||
                filterList4.size() != 0 || filterList5.size() != 0 || filterList6.size() != 0 ||
                filterList7.size() != 0 || filterList8.size() != 0 || filterList9.size() != 0 ||
                filterList10.size() != 0 || filterList11.size() != 0){
            // Cleared first so records from an earlier press are not carried into this result.
            filteredAkas.clear();
            collectAkas(filterList1);
            collectAkas(filterList2);
            collectAkas(filterList3);
            collectAkas(filterList4);
            collectAkas(filterList5);
            collectAkas(filterList6);
            collectAkas(filterList7);
            collectAkas(filterList8);
            collectAkas(filterList9);
            collectAkas(filterList10);
            collectAkas(filterList11);

            // The keys R1R1 to R11R1 match the ones onResume reads, so the caller can pass these
            // lists back to restore the ticks.
            Intent intent = new Intent();
            intent.putExtra("R1R1",(Serializable) filterList1);
            intent.putExtra("R2R1",(Serializable) filterList2);
            intent.putExtra("R3R1",(Serializable) filterList3);
            intent.putExtra("R4R1",(Serializable) filterList4);
            intent.putExtra("R5R1",(Serializable) filterList5);
            intent.putExtra("R6R1",(Serializable) filterList6);
            intent.putExtra("R7R1",(Serializable) filterList7);
            intent.putExtra("R8R1",(Serializable) filterList8);
            intent.putExtra("R9R1",(Serializable) filterList9);
            intent.putExtra("R10R1",(Serializable) filterList10);
            intent.putExtra("R11R1",(Serializable) filterList11);
            intent.putExtra("filterAka",(Serializable) filteredAkas);
            // The result intent carries both the lists and the merged records. finish then returns
            // control to the screen that started this one.
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, and reassigns all eleven lists from the
        // launching intent each time.
        Intent intent = getIntent();
        filterList1 = (List<String>) intent.getSerializableExtra("R1R1");
        filterList2 = (List<String>) intent.getSerializableExtra("R2R1");
        filterList3 = (List<String>) intent.getSerializableExtra("R3R1");
        filterList4 = (List<String>) intent.getSerializableExtra("R4R1");
        filterList5 = (List<String>) intent.getSerializableExtra("R5R1");
        filterList6 = (List<String>) intent.getSerializableExtra("R6R1");
        filterList7 = (List<String>) intent.getSerializableExtra("R7R1");
        filterList8 = (List<String>) intent.getSerializableExtra("R8R1");
        filterList9 = (List<String>) intent.getSerializableExtra("R9R1");
        filterList10 = (List<String>) intent.getSerializableExtra("R10R1");
        filterList11 = (List<String>) intent.getSerializableExtra("R11R1");

    }
}
