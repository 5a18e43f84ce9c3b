/*
 * Lets the user pick equipment kinds and, under each kind, brands, then returns the matching
 * database rows to the activity that started it. Tapping a kind row fills the brand list with a
 * fixed set of brand names for that kind. Tapping a brand row toggles a query string in the
 * selection list that kindIndex picks, and both inner adapters read those lists back to draw their
 * check boxes. The filter button runs every stored query through AkaDataBase, merges the rows into
 * filteredAka and returns them with the eleven selection lists, which onResume reads back from the
 * launch intent under the same keys. languageType, read once in onCreate, chooses English or
 * Persian labels and which kind column the queries compare.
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

/**
 * The two inner adapters are non-static, so while drawing rows they read kindIndex, selectedKind,
 * languageType and the selection lists straight from this activity.
 */
public class FilterMuscle6 extends AppCompatActivity {
    final AkaDataBase akaDataBase = new AkaDataBase(this);
    final Table1 table = new Table1();
    private Context context;
    /**
     * Holds "usa" or whatever else is stored; any value other than "usa" selects the Persian
     * labels and makes the queries compare the kindfa column.
     */
    private String languageType;
    private TextView titleText;
    private ListView kindListView;
    private ListView brandListView;
    private TextView kindHeaderText;
    private TextView brandHeaderText;
    /**
     * Label of the last tapped kind row in the current language; it is written into every query
     * string, so keys built under one language never equal keys built under the other.
     */
    private String selectedKind;
    private String selectedBrand;
    /**
     * Zero-based kind, equal to the tapped list row minus the header row; it picks which selection
     * list brand taps and the brand adapter use, and CustomeAdapter1 compares it with adapter
     * positions, which already leave out the header.
     */
    private int kindIndex;
    private int brandIndex;
    private String[] kinds;
    private String[] brands;
    /**
     * Cleared and refilled by fm1btn on each filter press, then returned to the caller.
     */
    private List<AKA> filteredAka = new ArrayList<>();

    /**
     * One list per kind index, 0 to 10, each holding the query strings of the brands ticked under
     * that kind; the kind row at the same adapter position shows a tick while its list is
     * non-empty.
     */
    public List<String> selectedItems0 = new ArrayList<>();
    public List<String> selectedItems1 = new ArrayList<>();
    public List<String> selectedItems2 = new ArrayList<>();
    public List<String> selectedItems3 = new ArrayList<>();
    public List<String> selectedItems4 = new ArrayList<>();
    public List<String> selectedItems5 = new ArrayList<>();
    public List<String> selectedItems6 = new ArrayList<>();
    public List<String> selectedItems7 = new ArrayList<>();
    public List<String> selectedItems8 = new ArrayList<>();
    public List<String> selectedItems9 = new ArrayList<>();
    public List<String> selectedItems10 = new ArrayList<>();


    /**
     * Flips one brand's membership in the given list and sets that row's box to match, so the box
     * agrees with the list without waiting for a redraw. Checking contains before add keeps each
     * query in the list at most once, so remove drops the only copy.
     */
    private void toggleCheck(int position,String query,List<String>selectedItems,View view){
                final CheckBox checkBox = view
                        .findViewById(R.id.filter1_checkBox);
                boolean check = true;
                if (!selectedItems.contains(query)) {
                    selectedItems.add(query);
                    check = true;
                } else {
                    selectedItems.remove(query);
                    check = false;
                }
                checkBox.setChecked(check);

    }

    /**
     * Installs the kind-row click handler. Row 0 is the header view, so a tap on it only resets
     * the header colour; a tap on row n sets kindIndex to n-1, highlights that row and replaces
     * the brand list. Example: in English, row 4 is "Multi / Crossover", giving kindIndex 3 and
     * the brands Hoist, Precor, Pulse and Nohrd.
     */
    private void setupKindList(ListView listView){
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            final View view, int position, long id) {
                        kindHeaderText.setBackgroundColor(Color.rgb(255, 255, 255));
                        if (position != 0) {
                            kindIndex = position - 1;
                            // The ListView counts its header when looking up items, so
                            // getItemAtPosition takes the list position directly and returns
                            // kinds[position - 1].
                            String item = (String) parent.getItemAtPosition(position);
                            selectedKind = item;
                            int grey = Color.argb(255, 214, 214, 214);
                            // The upper bound covers the header row plus every laid-out kind row.
                            for (int i = 0; i < kindListView.getChildCount(); i++) {
                                kindListView.getChildAt(i).setBackgroundColor(grey);
                            }
                            int itemBackgroundColor = Color.argb(255, 255, 255, 255);
                            // The loop above greyed the header as well, so it is turned back to
                            // white before the tapped row is lit.
                            kindHeaderText.setBackgroundColor(Color.rgb(255, 255, 255));
                            view.setBackgroundColor(itemBackgroundColor);
                            // The brand arrays follow the order of the kinds array, which matches
                            // in both languages; a position outside 1 to 6 leaves the previous
                            // brands in place.
                            switch (position) {
                                case 1:
                                    brands = new String[] { "Hoist", "Precor", "Pulse" };
                                    break;
                                case 2:
                                    brands = new String[] {"Hoist"};
                                    break;
                                case 3:
                                    brands = new String[] { "Hoist", "Precor", "Pulse","The ABS Company"};
                                    break;
                                case 4:
                                    brands = new String[] { "Hoist", "Precor", "Pulse","Nohrd"};
                                    break;
                                case 5:
                                    brands = new String[] { "Hoist", "Precor", "Pulse"};
                                    break;
                                case 6:
                                    brands = new String[] { "Hoist", "Precor", "Scotfit"};
                                    break;

                                default:
                                    break;
                            }
                            // A new adapter on each kind tap makes the brand rows draw their ticks
                            // for the newly chosen kind, and setupBrandList then replaces any
                            // earlier brand listener.
                            CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                            brandListView.setAdapter(brandAdapter);
                            setupBrandList(brandListView);
                        }
                    }

                });
    }

    /**
     * Runs each stored query through the database and appends rows not already present; contains
     * relies on AKA's equals, so a row that more than one query returns appears once, at the place
     * it was first seen.
     */
    private void addAkaFor(List<String> selectedItems){
        for (final String query : selectedItems) {
            final List<AKA> akas = akaDataBase.queryAka(query);
            for (AKA aka : akas) {
                if (!filteredAka.contains(aka))
                    filteredAka.add(aka);
            }
        }
    }

    /**
     * Installs the brand-row click handler. As with kinds, row 0 is the header; any other tap
     * builds the selection key for the current kind and this brand and toggles it in the list for
     * kindIndex. Example: with kindIndex 0 in English, tapping Precor stores a query holding kind
     * = 'Selectorized' and brand = 'Precor' in selectedItems0, and a second tap removes it.
     */
    private void setupBrandList(ListView listview){
        listview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, final int position,
                                            long id) {
                        brandHeaderText.setBackgroundColor(Color.rgb(255, 255, 255));
                        if (position != 0) {
                            brandIndex = position-1;
                            final String item = (String) parent.getItemAtPosition(position);
                            int itemBackgroundColor = Color.argb(255, 255, 255, 255);
                            view.setBackgroundColor(itemBackgroundColor);
                            brandHeaderText.setBackgroundColor(Color.rgb(255, 255, 255));

                            selectedBrand = item;
                            String query;
                            // The stored query is the selection key. CustomeAdapter2.checkIfSelected
                            // rebuilds the same text to decide which boxes to tick, so both
                            // builders must stay identical character for character, including the
                            // three spaces before AND. In the Persian branch kindfa is compared
                            // because selectedKind holds the Persian label.
                            if(languageType.equals("usa")) {
                                query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" +
                                        selectedBrand + "' COLLATE NOCASE  " +
                                        " AND (muscle LIKE '%%QUADRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                            }else{
                                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" +
                                        selectedBrand + "' COLLATE NOCASE  " +
                                        " AND (muscle LIKE '%%QUADRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                            }

                            // kindIndex is whatever the most recent kind tap left, so the toggle
                            // lands in that kind's list; a value above 10 toggles nothing.
                            switch (kindIndex){
                                case 0:
                                    toggleCheck(position,query,selectedItems0,view);
                                    break;
                                case 1:
                                    toggleCheck(position,query,selectedItems1,view);
                                    break;
                                case 2:
                                    toggleCheck(position,query,selectedItems2,view);
                                    break;
                                case 3:
                                    toggleCheck(position,query,selectedItems3,view);
                                    break;
                                case 4:
                                    toggleCheck(position,query,selectedItems4,view);
                                    break;
                                case 5:
                                    toggleCheck(position,query,selectedItems5,view);
                                    break;
                                case 6:
                                    toggleCheck(position,query,selectedItems6,view);
                                    break;
                                case 7:
                                    toggleCheck(position,query,selectedItems7,view);
                                    break;
                                case 8:
                                    toggleCheck(position,query,selectedItems8,view);
                                    break;
                                case 9:
                                    toggleCheck(position,query,selectedItems9,view);
                                    break;
                                case 10:
                                    toggleCheck(position,query,selectedItems10,view);
                                    break;

                                default:
                                    break;
                            }

                            // The kind list is redrawn so its tick shows whether this kind now has
                            // any brand selected, and the brand list is redrawn so ticks are
                            // rebuilt from the lists.
                            kindListView.invalidateViews();
                            brandListView.invalidateViews();
                        }
                    }
                });
    }

    /**
     * Takes a View so it fits the signature of a view click handler. While every selection list is
     * empty it does nothing, so no result is returned until at least one brand is ticked.
     * Otherwise it rebuilds filteredAka from all eleven lists in index order, returns each list
     * under its own key with the merged rows, and closes the screen.
     */
    public void fm1btn(View view){
        if(selectedItems0.size()!=0 || selectedItems1.size()!=0 || selectedItems2.size()!=0 || selectedItems3.size()!=0 || selectedItems4.size()!=0 || selectedItems5.size()!=0
                || selectedItems6.size()!=0 || selectedItems7.size()!=0 || selectedItems8.size()!=0 || selectedItems9.size()!=0 || selectedItems10.size()!=0) {
            filteredAka.clear();
            addAkaFor(selectedItems0);
            addAkaFor(selectedItems1);
            addAkaFor(selectedItems2);
            addAkaFor(selectedItems3);
            addAkaFor(selectedItems4);
            addAkaFor(selectedItems5);
            addAkaFor(selectedItems6);
            addAkaFor(selectedItems7);
            addAkaFor(selectedItems8);
            addAkaFor(selectedItems9);
            addAkaFor(selectedItems10);

            // The number in each key is the list index plus one, so R1R1 carries selectedItems0
            // and R11R1 carries selectedItems10; onResume reads the same keys, so both places must
            // change together.
            Intent intent = new Intent();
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

            intent.putExtra("filterAka", (Serializable) filteredAka);
            // RESULT_OK with this intent is what the starting activity receives once finish closes
            // the screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds the screen once: full-screen window, a custom action-bar title, language-specific
     * labels, and both lists with their header rows. The brand list gets no adapter here;
     * setupKindList supplies one on the first kind tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle6);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View customView = layoutInflater.inflate(R.layout.custome_toolbar,null);
        titleText = customView.findViewById(R.id.title_text);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        // The language is read from the "languageType" preferences under "language"; when nothing
        // is stored the value counts as "usa".
        SharedPreferences prefLanguage = getSharedPreferences("languageType", MODE_PRIVATE);
        languageType = prefLanguage.getString("language", "usa").toString();

        Button filterButton= findViewById(R.id.fm6btn);
        context=this;

        // The headers are built in code so their text can be set per language before they are
        // added to the lists.
        kindHeaderText=new TextView(context);
        brandHeaderText=new TextView(context);

        Spannable text;

        if(languageType.equals("usa")){
            kinds = new String[] { "Selectorized","Selectorized Dual Mode", "Plate Loaded", "Multi / Crossover","Bench & Rack", "Group Training"};
            kindHeaderText.setText("Search By Kind");
            brandHeaderText.setText("Search By Brand");
            filterButton.setText("Filter");
            text = new SpannableString("Quadricep's Filter");

        }else{
            kinds = new String[] { "ایستگاهی","ایستگاهی دو کاره","وزنه آزاد","مولتی / کراس اور","نیمکت و رک","گروهی"};
            kindHeaderText.setText("جست و جو بر اساس نوع");
            brandHeaderText.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            text = new SpannableString("فیلتر ران");
        }

        // Gives each character its own black foreground span; the English title "Quadricep's
        // Filter" gets 18 spans, one per character including the apostrophe and the space.
        for (int i = 0, l = text.length(); i < l; i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    Color.BLACK);
            text.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleText.setText(text);

        kindListView = findViewById(R.id.fM6List1);
        brandListView = findViewById(R.id.fM6List2);

        // This adapter reads the selection lists, kindIndex and selectedKind only while drawing,
        // so its ticks and shading follow whatever state exists at the moment each row is drawn.
        CustomeAdapter1 kindAdapter= new CustomeAdapter1(context,kinds);

        kindHeaderText.setTextColor(Color.rgb(91, 159, 88));
        kindHeaderText.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        kindHeaderText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Each header is added before its list gets an adapter, since older ListView versions
        // reject addHeaderView after setAdapter; the header also becomes row 0, which both click
        // handlers skip.
        kindListView.addHeaderView(kindHeaderText);

        brandHeaderText.setTextColor(Color.rgb(91, 159, 88));
        brandHeaderText.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        brandHeaderText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        brandListView.addHeaderView(brandHeaderText);

        kindListView.setAdapter(kindAdapter);
        setupKindList(kindListView);
    }

    /**
     * Inflates the menu holding the trash icon that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The trash icon empties all eleven selection lists in place and redraws both lists so every
     * tick clears; filteredAka is left alone because fm1btn clears it before each rebuild.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.trashIcon:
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
                kindListView.invalidateViews();
                brandListView.invalidateViews();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and again each time the activity comes back to the foreground. Each
     * time, all eleven lists are taken from the launching intent under the keys fm1btn writes, so
     * a caller that passes back the lists it received reopens this screen with those brands
     * ticked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        selectedItems0 =(List<String>) intent.getSerializableExtra("R1R1");
        selectedItems1 =(List<String>) intent.getSerializableExtra("R2R1");
        selectedItems2 =(List<String>) intent.getSerializableExtra("R3R1");
        selectedItems3 =(List<String>) intent.getSerializableExtra("R4R1");
        selectedItems4 =(List<String>) intent.getSerializableExtra("R5R1");
        selectedItems5 =(List<String>) intent.getSerializableExtra("R6R1");
        selectedItems6 =(List<String>) intent.getSerializableExtra("R7R1");
        selectedItems7 =(List<String>) intent.getSerializableExtra("R8R1");
        selectedItems8 =(List<String>) intent.getSerializableExtra("R9R1");
        selectedItems9 =(List<String>) intent.getSerializableExtra("R10R1");
        selectedItems10 =(List<String>) intent.getSerializableExtra("R11R1");

    }

    /**
     * Draws the brand rows for the current kind and ticks a row when its rebuilt query string is
     * in that kind's selection list. The items array is also handed to ArrayAdapter, which is
     * where getItem reads each brand name.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String>{
        private final String[] items;
        Context context;

        public CustomeAdapter2( Context context,String[] items) {
            super(context, R.layout.filterlayout,R.id.filter1_title, items);
            this.context=context;
            this.items=items;
        }

        /**
         * The selectedBrand parameter, the row's own brand name, hides the field of the same name,
         * so each row is matched against its own brand and not the last one tapped. It can only
         * tick a box; getView clears the box first, so with no match the box stays empty.
         */
        private void checkIfSelected(int position,String selectedBrand,List<String>selectedItems,View convertView){
                final CheckBox checkBox = convertView
                        .findViewById(R.id.filter1_checkBox);
                String query;

                if(languageType.equals("usa")) {
                    query = "SELECT * FROM akatable WHERE kind = '" + selectedKind +
                            "' COLLATE NOCASE AND brand = '" + selectedBrand +
                            "' COLLATE NOCASE   AND (muscle LIKE '%%QUADRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                }else {
                    query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind +
                            "' COLLATE NOCASE AND brand = '" + selectedBrand +
                            "' COLLATE NOCASE   AND (muscle LIKE '%%QUADRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                }

                for (String selectedItem : selectedItems) {
                    if (selectedItem.equals(query)) {
                        checkBox.setChecked(true);
                    }
                }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Only freshly inflated rows are set to white here; recycled rows keep the colour they
            // already have, such as the white a brand tap sets.
            if (convertView == null) {
                final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                convertView = layoutInflater.inflate(R.layout.filterlayout, parent, false);
                int itemBackgroundColor = Color.argb(255, 255, 255, 255);
                convertView.setBackgroundColor(itemBackgroundColor);
            }

            String item = getItem(position);
            final TextView textView = convertView
                    .findViewById(R.id.filter1_title);
            final CheckBox checkBox = convertView
                    .findViewById(R.id.filter1_checkBox);

            if (textView != null) {
                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(item);
            }

            // A recycled row may still carry another brand's tick, so the box is cleared before
            // the lookup for the current kind decides.
            checkBox.setChecked(false);
            // kindIndex picks the same list that the brand click handler toggled, so ticks drawn
            // here agree with the ones toggleCheck set.
            switch (kindIndex){
                case 0:
                    checkIfSelected(position,item,selectedItems0,convertView);
                    break;
                case 1:
                    checkIfSelected(position,item,selectedItems1,convertView);
                    break;
                case 2:
                    checkIfSelected(position,item,selectedItems2,convertView);
                    break;
                case 3:
                    checkIfSelected(position,item,selectedItems3,convertView);
                    break;
                case 4:
                    checkIfSelected(position,item,selectedItems4,convertView);
                    break;
                case 5:
                    checkIfSelected(position,item,selectedItems5,convertView);
                    break;
                case 6:
                    checkIfSelected(position,item,selectedItems6,convertView);
                    break;
                case 7:
                    checkIfSelected(position,item,selectedItems7,convertView);
                    break;
                case 8:
                    checkIfSelected(position,item,selectedItems8,convertView);
                    break;
                case 9:
                    checkIfSelected(position,item,selectedItems9,convertView);
                    break;
                case 10:
                    checkIfSelected(position,item,selectedItems10,convertView);
                    break;

                default:
                    break;
            }

            return convertView;
        }
    }
    /**
     * Draws the kind rows: each box shows whether that kind has any brand selected, and shading
     * marks the chosen kind once one has been tapped.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String>{
        private final String[] items;
        Context context;

        public CustomeAdapter1( Context context,String[] items) {
            super(context, R.layout.filterlayout,R.id.filter1_title, items);
            this.context=context;
            this.items=items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // New rows keep the layout's own background; the shading step at the end sets a colour
            // only after the first kind tap has set selectedKind.
            if (convertView == null) {
                final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                convertView = layoutInflater.inflate(R.layout.filterlayout, parent, false);
            }

            String item = getItem(position);
            final TextView textView = convertView
                    .findViewById(R.id.filter1_title);
            final CheckBox checkBox = convertView
                    .findViewById(R.id.filter1_checkBox);

            if (textView != null) {
                textView.setText(item);
            }
            // Cleared first so that a recycled row at a position with no case below shows an empty
            // box.
            checkBox.setChecked(false);


            // position is the adapter position, which leaves out the header, so it lines up with
            // kindIndex and with the selection list of the same number: the row for kinds[2] is
            // ticked while selectedItems2 is non-empty.
            switch (position) {
                case 0:

                    if(selectedItems0.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:

                    if(selectedItems1.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:

                    if(selectedItems2.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 3:

                    if(selectedItems3.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 4:

                    if(selectedItems4.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 5:

                    if(selectedItems5.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 6:

                    if(selectedItems6.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 7:

                    if(selectedItems7.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;
                case 8:

                    if(selectedItems8.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;case 9:

                    if(selectedItems9.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;case 10:

                    if(selectedItems10.size()>0){
                        checkBox.setChecked(true);
                    }else{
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
}
