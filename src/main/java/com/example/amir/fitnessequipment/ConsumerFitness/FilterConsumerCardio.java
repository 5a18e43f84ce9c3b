/*
 * Lets the user pick consumer cardio equipment by kind and then by brand, and returns the matching
 * database records to the activity that started it. Tapping a kind row sets kindIndex and
 * selectedKind and fills the brand list. Tapping a brand row builds a SQL query for that kind and
 * brand and toggles it in checkedBrandsKindN, where N is kindIndex. Both adapters read those same
 * lists to draw their check boxes, so every change is followed by invalidateViews. The filter
 * button runs each stored query through AkaDataBase, gathers the distinct results and sends them
 * back together with the lists, under the same keys onResume reads from the launching intent.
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

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class FilterConsumerCardio extends AppCompatActivity {


    /**
     * Created with the activity as its context when the object is built, before onCreate runs;
     * collectAkas runs the stored queries through it.
     */
    final AkaDataBase akaDataBase = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * Distinct records gathered by collectAkas from every stored query; cleared and rebuilt on
     * each accepted press of the filter button, then sent back under filterAka.
     */
    private List<AKA> filteredAkas = new ArrayList<>();
    /**
     * Set to this activity in onCreate and handed to both adapters.
     */
    private Context context;
    private ListView kindListView;
    private ListView brandListView;
    private TextView kindHeader, brandHeader;
    private String[] kindNames;
    private String[] brandNames;
    private String selectedBrand;
    /**
     * Display name of the last tapped kind, in the current language; it goes into every query
     * built for a brand, and while it is null CustomeAdapter1 leaves row colours alone.
     */
    private String selectedKind;
    private TextView titleText;
    /**
     * Either the saved preference or usa by default; any other value selects the Persian texts and
     * the kindfa column in the queries.
     */
    private String language;
    /**
     * kindIndex is the tapped kind's ListView position minus the header row, so 0 for the first
     * kind; it picks which checkedBrandsKind list the brand list reads and writes, and stays 0
     * until a kind is tapped.
     */
    private int kindIndex,brandIndex;

    // define checked brands list for each kind of cardio:
    public List<String> checkedBrandsKind0 =new ArrayList<>();
    /**
     * Entries are complete SELECT strings built in attachBrandListener, one per checked brand, not
     * brand names; list N matches kindIndex N, and a kind counts as selected when its list is
     * non-empty.
     */
    public List<String> checkedBrandsKind1 =new ArrayList<>();
    public List<String> checkedBrandsKind2 =new ArrayList<>();
    public List<String> checkedBrandsKind3 =new ArrayList<>();
    public List<String> checkedBrandsKind4 =new ArrayList<>();
    public List<String> checkedBrandsKind5 =new ArrayList<>();
    public List<String> checkedBrandsKind6 =new ArrayList<>();
    public List<String> checkedBrandsKind7 =new ArrayList<>();
    public List<String> checkedBrandsKind8 =new ArrayList<>();
    public List<String> checkedBrandsKind9 =new ArrayList<>();
    public List<String> checkedBrandsKind10 =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window so the filter screen uses the full height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consumer_cardio);


        // custom toolbar code
        ActionBar actionBar = getSupportActionBar();
        // The default title and home icon are hidden so only the inflated custom view, whose
        // title_text is filled below, shows in the action bar.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        //get language tupe
        SharedPreferences sharedPreferences = getSharedPreferences("languageType", Activity.MODE_PRIVATE);
        // Falls back to usa when no language has been saved, so the English texts and the kind
        // column are used.
        language = sharedPreferences.getString("language", "usa").toString();

        Button filterButton = this.findViewById(R.id.fconsumerCbtn);
        context = this;
        // Created before the language branch so both branches can set their texts; they are styled
        // and added to the lists further down.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        //set texts for both language system
        if (language.equals("usa")) {
            // These names become selectedKind and are compared with the kind column, so records
            // match only when the stored kind equals the name, ignoring letter case; their order
            // fixes the positions the brand switch and the per-kind lists use.
            kindNames = new String[]{"Treadmill", "Elliptical", "AMT", "Step", "Helix", "Recumbent Bike","Upright Bike","Spin Bike"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            SpannableString spanString = new SpannableString("Filter");
            // One black span per character, from i to i+1; for the six letters of Filter that
            // gives six spans covering the whole word.
            for (int i = 0, l = "Filter".length(); i < l; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spanString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spanString);
        } else {
            // Same order as the English names, so a position maps to the same kind and list in
            // both languages; these names are matched against the kindfa column.
            kindNames = new String[]{"تردمیل", "الپتیکال", "الپتیکال / استپ", "استپ", "هلیکس", "دوچرخه نشسته", "دوچرخه ایستاده","دوچرخه اسپینینگ"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            SpannableString spanString = new SpannableString("فیلتر");
            for (int i = 0, l = "فیلتر".length(); i < l; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spanString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spanString);
        }


        context = this;
        kindListView = this.findViewById(R.id.fconsumerCList1);
        brandListView = this.findViewById(R.id.fconsumerCList2);

        // fill kind list with multi-choose feature:
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kindNames);
        //  set header of listview pre-designed !: (both language)
        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(COMPLEX_UNIT_SP, 15f);
        kindHeader.setGravity(Gravity.CENTER);
        // The header becomes ListView position 0, so the click position of each real row is one
        // higher than its index in kindNames; it is added before setAdapter, which older Android
        // versions require.
        kindListView.addHeaderView(kindHeader);
        // brand list header
        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(COMPLEX_UNIT_SP, 15f);
        brandHeader.setGravity(Gravity.CENTER);
        brandListView.addHeaderView(brandHeader);

        // Only the kind list gets an adapter here; the brand list shows just its header until a
        // kind is tapped.
        kindListView.setAdapter(kindAdapter);
        attachKindListener(kindListView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The trash action clears every per-kind list in place, then redraws both lists so the
        // adapters draw every check box unticked.
        if (id == R.id.trashIcon) {
            checkedBrandsKind0.clear();
            checkedBrandsKind1.clear();
            checkedBrandsKind2.clear();
            checkedBrandsKind3.clear();
            checkedBrandsKind4.clear();
            checkedBrandsKind5.clear();
            checkedBrandsKind6.clear();
            checkedBrandsKind7.clear();
            checkedBrandsKind8.clear();
            checkedBrandsKind9.clear();
            checkedBrandsKind10.clear();
            kindListView.invalidateViews();
            brandListView.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds query to list and ticks the row's box, or removes it and unticks the box if it is
     * already there, so tapping the same brand twice under one kind leaves no entry; contains and
     * remove compare by equals, so the string must be built exactly as the brand adapter builds
     * it.
     */
    private void toggleSelection ( int position, String query, List <String> list, View view){
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!list.contains(query)) {
            list.add(query);
            checkBox.setChecked(true);
        }else {
            list.remove(query);
            checkBox.setChecked(false);
        }
    }

    private void attachKindListener(final ListView listView)
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id)
            {
                // The header is kept white on every tap, including a tap on the header itself,
                // which does nothing else.
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));  //  set header of listView pre-designed
                if (position != 0) {
                    // find the clicked index remove header -1:
                    kindIndex = position - 1;
                    //change BG color of all listView items to gray:
                    final ListView list = listView;
                    // getItemAtPosition takes the ListView position with the header counted, so it
                    // returns the kind name directly; e.g. position 2 gives Elliptical in English.
                    final String item = (String) parent.getItemAtPosition(position);
                    selectedKind = item;
                    // Same grey as CustomeAdapter1 uses for rows that are not the tapped kind, so
                    // the loop and later redraws agree.
                    int unselectedColor = Color.argb(255, 214, 214, 214);
                    // Covers the header plus every kind row that is laid out.
                    // Every row is greyed, then the clicked one is set back to white, so only the
                    // current kind stands out.
                    for (int i = 0; i < list.getChildCount(); i++) {
                        list.getChildAt(i).setBackgroundColor(unselectedColor);
                    }
                    // also color clicked linearlayout to white again:
                   final  int selectedColor = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    // The tapped row is whitened after the loop so it overrides the grey set
                    // there.
                    view.setBackgroundColor(selectedColor);
                    // fill brand names for each item
                    switch (position) {
                        case 1:
                            brandNames = new String[]{"Pulse", "Precor", "Light","Other"};
                            break;
                        case 2:
                            brandNames = new String[]{"Pulse", "Precor", "Light"};
                            break;
                        case 3:
                            brandNames = new String[]{"Precor"};
                            break;
                        case 4:
                            brandNames = new String[]{"Pulse", "Precor"};
                            break;
                        case 5:
                            brandNames = new String[]{"Pulse"};
                            break;
                        case 6:
                            brandNames = new String[]{"Hoist", "Precor", "Pulse", "Light"};
                            break;
                        case 7:
                            brandNames = new String[]{"Hoist", "Precor", "Pulse", "Light"};
                            break;
                        case 8:
                            brandNames = new String[]{"Hoist", "Precor", "Pulse"};
                            break;
                        case 9:
                            brandNames = new String[]{"Precor"};
                            break;
                        case 10:
                            brandNames = new String[]{"FDF"};
                            break;
                        case 11:
                            brandNames = new String[]{"Other"};
                            break;
                        case 12:
                            brandNames = new String[]{"Group Training"};
                            break;
                    }
                    // A new adapter is made on each kind tap, so the brand rows are rebuilt and
                    // their check boxes read the list for the new kindIndex.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brandNames);
                    brandListView.setAdapter(brandAdapter);
                    // Set again on each kind tap; the new listener replaces the previous one on
                    // the same ListView.
                    attachBrandListener(brandListView);
                }
            }
        });
    }
    /**
     * Runs each stored query through queryAka and appends each returned record that filteredAkas
     * does not already contain, so a record matched by two queries appears once; results keep the
     * order of the queries and of each query's rows, and an empty list adds nothing.
     */
    private void collectAkas ( List < String > checkedBrands){
        for (String query : checkedBrands) {
            List<AKA> akas = akaDataBase.queryAka(query);
            for (AKA aka : akas) {
                if (!filteredAkas.contains(aka)) {
                    filteredAkas.add(aka);
                }
            }
        }
    }
    private void attachBrandListener ( final ListView listView){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position != 0) {
                    // find the clicked index remove header -1:
                    brandIndex = position - 1;
                    // As in the kind list, the header is counted in position, so item is the brand
                    // name itself.
                    final String item = (String) parent.getItemAtPosition(position);
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    // The query is what gets stored, so the kind travels inside it; e.g. kind
                    // Elliptical with brand Precor gives kind = 'Elliptical' and brand = 'Precor',
                    // and COLLATE NOCASE makes both compares ignore letter case.
                    String sql = "";
                    selectedBrand = item;
                    // The column follows the language because selectedKind holds the name shown in
                    // that language: kind for English, kindfa otherwise; only rows whose
                    // Commercial is CONSUMER or COMMERCIAL CONSUMER match.
                    if (language.equals("usa")) {
                        sql = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
                    } else {
                        sql = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
                    }
                    // select the list of corresponding to each kind for attach list of brands to it
                    switch (kindIndex) {
                        case 0:
                            toggleSelection(position, sql, checkedBrandsKind0 , view);
                            break;
                        case 1:
                            toggleSelection(position, sql, checkedBrandsKind1 , view);
                            break;
                        case 2:
                            toggleSelection(position, sql, checkedBrandsKind2, view);
                            break;
                        case 3:
                            toggleSelection(position, sql, checkedBrandsKind3, view);
                            break;
                        case 4:
                            toggleSelection(position, sql, checkedBrandsKind4, view);
                            break;
                        case 5:
                            toggleSelection(position, sql, checkedBrandsKind5, view);
                            break;
                        case 6:
                            toggleSelection(position, sql, checkedBrandsKind6, view);
                            break;
                        case 7:
                            toggleSelection(position, sql, checkedBrandsKind7, view);
                            break;
                        case 8:
                            toggleSelection(position, sql, checkedBrandsKind8, view);
                            break;
                        case 9:
                            toggleSelection(position, sql, checkedBrandsKind9, view);
                            break;
                        case 10:
                            toggleSelection(position, sql, checkedBrandsKind10, view);
                            break;
                    }
                    // Both lists are redrawn so the kind row's check box follows whether its list
                    // has just become empty or non-empty.
                    kindListView.invalidateViews();
                    brandListView.invalidateViews();
                }
            }
        });
    }
    /**
     * Does nothing while every per-kind list is empty; otherwise it rebuilds filteredAkas from
     * lists 0 to 10 in order, returns every list and the records as a RESULT_OK intent and closes
     * the activity.
     */
    public void fm1btn ( final View view){

        if (checkedBrandsKind0.size() != 0 || checkedBrandsKind1.size() != 0  || checkedBrandsKind2.size() != 0 || checkedBrandsKind3.size() != 0 || checkedBrandsKind4.size() != 0
                || checkedBrandsKind5.size() != 0 || checkedBrandsKind6.size() != 0 ||checkedBrandsKind7.size() != 0 ||checkedBrandsKind8.size() != 0 ||checkedBrandsKind9.size() != 0 || checkedBrandsKind10.size() != 0)
        {
            // Cleared first so records from an earlier press are not carried over.
            filteredAkas.clear();
            collectAkas(checkedBrandsKind0);
            collectAkas(checkedBrandsKind1);
            collectAkas(checkedBrandsKind2);
            collectAkas(checkedBrandsKind3);
            collectAkas(checkedBrandsKind4);
            collectAkas(checkedBrandsKind5);
            collectAkas(checkedBrandsKind6);
            collectAkas(checkedBrandsKind7);
            collectAkas(checkedBrandsKind8);
            collectAkas(checkedBrandsKind9);
            collectAkas(checkedBrandsKind10);

            //close filter activity and return the selections to the caller
            Intent intent = new Intent();
            // fill necessary data for differentiate cardio list

            intent.putExtra("R1R1", (Serializable) checkedBrandsKind0);
            // Keys are one higher than the list index: list 0 goes under R1R1 and list 10 under
            // R11R1, the same keys onResume reads, so a caller that passes them back restores the
            // checks.
            intent.putExtra("R2R1", (Serializable) checkedBrandsKind1);
            intent.putExtra("R3R1", (Serializable) checkedBrandsKind2);
            intent.putExtra("R4R1", (Serializable) checkedBrandsKind3);
            intent.putExtra("R5R1", (Serializable) checkedBrandsKind4);
            intent.putExtra("R6R1", (Serializable) checkedBrandsKind5);
            intent.putExtra("R7R1", (Serializable) checkedBrandsKind6);
            intent.putExtra("R8R1", (Serializable) checkedBrandsKind7);
            intent.putExtra("R9R1", (Serializable) checkedBrandsKind8);
            intent.putExtra("R10R1", (Serializable) checkedBrandsKind9);
            intent.putExtra("R11R1", (Serializable) checkedBrandsKind10);

            // Sent with the lists so the caller receives both the records and the queries that
            // produced them.
            intent.putExtra("filterAka", (Serializable) filteredAkas);
            // The result is set before finish so it is delivered when the activity closes.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume () {
        // Runs after onCreate and again each time the activity returns to the front, and each time
        // replaces all eleven list fields with the objects stored under R1R1 to R11R1 in the
        // launching intent; listeners and adapters read the fields when they run, so they use
        // these lists afterwards.
        super.onResume();
        Intent data = getIntent();

        checkedBrandsKind0 = (List<String>) data.getSerializableExtra("R1R1");
        checkedBrandsKind1 = (List<String>) data.getSerializableExtra("R2R1");
        checkedBrandsKind2 = (List<String>) data.getSerializableExtra("R3R1");
        checkedBrandsKind3 = (List<String>) data.getSerializableExtra("R4R1");
        checkedBrandsKind4 = (List<String>) data.getSerializableExtra("R5R1");
        checkedBrandsKind5 = (List<String>) data.getSerializableExtra("R6R1");
        checkedBrandsKind6 = (List<String>) data.getSerializableExtra("R7R1");
        checkedBrandsKind7 = (List<String>) data.getSerializableExtra("R8R1");
        checkedBrandsKind8 = (List<String>) data.getSerializableExtra("R9R1");
        checkedBrandsKind9 = (List<String>) data.getSerializableExtra("R10R1");
        checkedBrandsKind10 = (List<String>) data.getSerializableExtra("R11R1");

    }

    // kind adapter class
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        /**
         * The row layout and title id are also passed to ArrayAdapter, while getView below
         * inflates and fills the rows itself.
         */
        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as it is, so every property it shows must be set on each
            // call, or it would keep the state of the row it last showed.
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                rowView = inflater.inflate(R.layout.filterlayout, parent, false);
            }
            String currentItem = getItem(position);
            final TextView kind = rowView.findViewById(R.id.filter1_title);
            final CheckBox checked = rowView.findViewById(R.id.filter1_checkBox);
            if (kind != null) {
                kind.setText(currentItem);
            }
            // Reset first, because a recycled view may still carry another row's tick.
            checked.setChecked(false);
            // Here position is the adapter position without the header, so it equals kindIndex and
            // the list index: the first kind, Treadmill, reads checkedBrandsKind0; a kind is
            // ticked when at least one brand query is stored for it.
            switch (position) {
                case 0:
                    if (checkedBrandsKind0.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 1:
                    if (checkedBrandsKind1.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 2:
                    if (checkedBrandsKind2.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 3:
                    if (checkedBrandsKind3.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 4:
                    if (checkedBrandsKind4.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 5:
                    if (checkedBrandsKind5.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 6:
                    if (checkedBrandsKind6.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 7:
                    if (checkedBrandsKind7.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 8:
                    if (checkedBrandsKind8.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 9:
                    if (checkedBrandsKind9.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;
                case 10:
                    if (checkedBrandsKind10.size() > 0) {
                        checked.setChecked(true);
                    } else {
                        checked.setChecked(false);
                    }
                    break;

            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) rowView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return rowView;
        }
    }


    // Brand arrayadapter class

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
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                rowView = inflater.inflate(R.layout.filterlayout, parent, false);
                // Only newly inflated rows are whitened here; recycled rows keep the colour they
                // already have.
                rowView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
            final String brand = getItem(position);
            final TextView title = rowView.findViewById(R.id.filter1_title);
            final CheckBox checked = rowView.findViewById(R.id.filter1_checkBox);
            if (title != null) {
                title.setTextColor(Color.rgb(0, 0, 0));
                title.setText(brand);
            }
            // Reset before the lookup so a recycled row does not keep a tick from another brand.
            checked.setChecked(false);


            List<String> checkedBrandsKind = null;
            // Picks the list of the kind whose brands are shown; the default case returns the row
            // with its box unticked.
            switch (kindIndex) {
                case 0:
                    checkedBrandsKind = checkedBrandsKind0;
                    break;
                case 1:
                    checkedBrandsKind = checkedBrandsKind1;
                    break;
                case 2:
                    checkedBrandsKind = checkedBrandsKind2;
                    break;
                case 3:
                    checkedBrandsKind = checkedBrandsKind3;
                    break;
                case 4:
                    checkedBrandsKind = checkedBrandsKind4;
                    break;
                case 5:
                    checkedBrandsKind = checkedBrandsKind5;
                    break;
                case 6:
                    checkedBrandsKind = checkedBrandsKind6;
                    break;
                case 7:
                    checkedBrandsKind = checkedBrandsKind7;
                    break;
                case 8:
                    checkedBrandsKind = checkedBrandsKind8;
                    break;
                case 9:
                    checkedBrandsKind = checkedBrandsKind9;
                    break;
                case 10:
                    checkedBrandsKind = checkedBrandsKind10;
                    break;
                default:
                    return rowView;
            }
            // Built exactly as in attachBrandListener, with the same spacing and quoting, because
            // the box is ticked only by an exact string match; changing one text without the other
            // leaves these boxes unticked.
            String query = "";
            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE   AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER') ";
            }
            // Compares against every stored query; e.g. with Precor's query stored under kind 1,
            // the Precor row is ticked while the Pulse and Light rows stay unticked.
            for (String s : checkedBrandsKind) {
                if (s.equals(query)) {
                    checked.setChecked(true);
                }
            }
            return rowView;
        }

    }
}
