/*
 * Builds a two-level equipment filter: tapping a kind fills the second list with that kind's
 * brands, and tapping a brand toggles a SQL query string, built from the kind and brand, in the
 * list kept for that kind. The selectedBrands lists are the shared state that both adapters read.
 * The kind adapter checks a kind row when its list is non-empty, and the brand adapter checks a
 * brand row when its rebuilt query is in that list. onResume loads the lists from the launching
 * intent, and the trash menu item empties them. The filter button runs every stored query against
 * the database and returns the lists plus the merged rows as the result.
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

/**
 * Filter screen for equipment matching the adductor query. The user picks a kind, then toggles
 * brands under it, and the chosen queries go back to the caller as the activity result.
 */
public class FilterMuscle5 extends AppCompatActivity {

    private Context context;
    private ListView kindList, brandList;
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * kinds is fixed for the session by the language branch in onCreate; brands is replaced on
     * every kind tap and is read by adapter position in CustomeAdapter2, so it must match that
     * adapter's items.
     */
    private String [] kinds, brands;
    /**
     * selectedKind is the displayed kind text in whichever language is active and goes straight
     * into the query strings; it stays null until the first kind tap, which is how CustomeAdapter1
     * knows not to colour rows yet.
     */
    private String selectedKind, selectedBrand, language;
    /**
     * selectedKindIndex is the tapped list position minus one for the header row, so it lines up
     * with adapter positions 0 to 5 and with the suffix of the matching selectedBrands list.
     */
    private int selectedKindIndex, selectedBrandIndex;
    private TextView kindHeader, brandHeader, titleView;
    /**
     * Rebuilt from scratch on each filter press and returned under "filterAka"; it holds the union
     * of all rows matched by the selected queries, without repeats.
     */
    private List<AKA> filteredAkas = new ArrayList<AKA>();
    /**
     * One list per kind index, each holding full query strings for the toggled brands of that
     * kind. A kind counts as selected exactly when its list is non-empty, and the brand adapter
     * finds checked rows by string equality against these entries.
     */
    public List<String> selectedBrands0 = new ArrayList<String>();
    public List<String> selectedBrands1 = new ArrayList<String>();
    public List<String> selectedBrands2 = new ArrayList<String>();
    public List<String> selectedBrands3 = new ArrayList<String>();
    public List<String> selectedBrands4 = new ArrayList<String>();
    public List<String> selectedBrands5 = new ArrayList<String>();
    public List<String> selectedBrands6 = new ArrayList<String>();
    public List<String> selectedBrands7 = new ArrayList<String>();
    public List<String> selectedBrands8 = new ArrayList<String>();
    public List<String> selectedBrands9 = new ArrayList<String>();
    public List<String> selectedBrands10 = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Requests a fullscreen window before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle5);

        // The default action bar title and icon are hidden and replaced by an inflated toolbar
        // view, whose title_text view receives the coloured title later.
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater=LayoutInflater.from(this);
        View customView=inflater.inflate(R.layout.custome_toolbar,null);
        titleView=customView.findViewById(R.id.title_text);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences pref = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        // Falls back to "usa" when nothing is stored; every value other than exactly "usa" takes
        // the Persian branch below, including for the kind column used in queries.
        language = pref.getString("language", "usa");
        language.toString();

        Button fm5btn = findViewById(R.id.fm5btn);

        context = this;

        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        // Chooses the kind names, header texts, button label and title together, so the stored
        // kind text and the query column (kind or kindfa) always come from the same language.
        if(language.equals("usa")){
            kinds = new String[] {"Selectorized", "Selectorized Dual Mode", "Plate Loaded", "Multi / Crossover", "Bench & Rack", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            fm5btn.setText("Filter");
            Spannable span;
            span = new SpannableString("Adductor's Filter");
            // i and j advance together, so each span covers one character [i, i+1). For the
            // 17-character title this adds 17 black spans, from [0,1) to [16,17).
            for (int i = 0 , j = 1 ; i < "Adductor's Filter".length() ; i++ , j++){
                span.setSpan(new ForegroundColorSpan(Color.BLACK), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(span);
        }else{
            kinds = new String[] {"ایستگاهی","ایستگاهی دو کاره", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک", "گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            fm5btn.setText("فیلتر");
            Spannable span;
            span = new SpannableString("فیلتر داخل پا");
            for (int i = 0 , j = 1 ; i < "فیلتر داخل پا".length() ; i++ , j++){
                span.setSpan(new ForegroundColorSpan(Color.BLACK), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(span);
        }

        kindList = findViewById(R.id.fM5List1);
        brandList = findViewById(R.id.fM5List2);

        // The kind adapter is created here but attached only after the header, because older
        // Android versions reject addHeaderView once an adapter is set.
        CustomeAdapter1 adapter = new CustomeAdapter1(context,kinds);

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // The header takes list position 0, so every kind row sits one position later in the
        // ListView than in the adapter; the click handlers subtract one to match.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);

        // The brand list gets no adapter here; it stays showing only its header until a kind is
        // tapped.
        kindList.setAdapter(adapter);
        setupKindList(kindList);
    }

    /**
     * Renders each kind row with a checkbox that reflects whether any brand of that kind is
     * selected. It is redrawn via invalidateViews after every brand toggle and after the trash
     * action.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {

        Context context;
        private final String[] kinds;

        public CustomeAdapter1(Context context, String[] items){
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.kinds = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            // Reuses a recycled row when given one; otherwise inflates filterlayout, which must
            // contain filter1_title and filter1_checkBox.
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }
            String item = getItem(position);
            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBoxItem = convertView.findViewById(R.id.filter1_checkBox);
            if (textView != null) {
                textView.setText(item);
            }
            // Reset first because a recycled row may still show the previous row's check state.
            checkBoxItem.setChecked(false);

            // Here position is the adapter index without the header, so for example the third
            // kind, "Plate Loaded" at adapter position 2, shows checked when selectedBrands2 has
            // any entry. Positions with no case keep the unchecked state set above.
            switch (position){
                case 0:
                    if (selectedBrands0.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 1:
                    if (selectedBrands1.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 2:
                    if (selectedBrands2.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                          checkBoxItem.setChecked(false);
                    }
                    break;
                case 3:
                    if (selectedBrands3.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 4:
                    if (selectedBrands4.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 5:
                    if (selectedBrands5.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 6:
                    if (selectedBrands6.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                          checkBoxItem.setChecked(false);
                    }
                    break;
                case 7:
                    if (selectedBrands7.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                          checkBoxItem.setChecked(false);
                    }
                    break;
                case 8:
                    if (selectedBrands8.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 9:
                    if (selectedBrands9.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                           checkBoxItem.setChecked(false);
                    }
                    break;
                case 10:
                    if (selectedBrands10.size() > 0){
                       checkBoxItem.setChecked(true);
                    }else {
                          checkBoxItem.setChecked(false);
                    }
                    break;
            }

            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == selectedKindIndex ? Color.argb(255,255,255,255) : Color.argb(255,214,214,214));
            return  convertView;
        }
    }

    /**
     * Registers the kind click handler: it records the kind, recolours the rows, picks that kind's
     * brand names and attaches a fresh brand adapter.
     */
    private void setupKindList(ListView listView){

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                // Position 0 is the header row, so a header tap only resets the header colour and
                // changes no state.
                if (position == 0){
                }else {
                    selectedKindIndex = position - 1;
                    selectedKind = (String) parent.getItemAtPosition(position);
                    int unSelectedColor= Color.argb(255,214,214,214);
                    // Greys the header plus every laid-out kind row, then
                    // the header and the clicked row are set back to white.
                    for (int i = 0 ; i < kindList.getChildCount() ; i++){
                        kindList.getChildAt(i).setBackgroundColor(unSelectedColor);
                    }
                    int selectedColor= Color.argb(255,255,255,255);
                    kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                    view.setBackgroundColor(selectedColor);

                    // Cases follow ListView positions, header included. For example, a tap at
                    // position 3 selects "Plate Loaded" with selectedKindIndex 2 and brands Hoist,
                    // Precor, Pulse and The ABS Company. The same brand sets apply in both
                    // languages.
                    switch (position){
                        case 1:
                            brands = new String[] {"Hoist","Precor","Pulse"};
                            break;
                        case 2:
                            brands = new String[] {"Hoist"};
                            break;
                        case 3:
                            brands = new String[] {"Hoist","Precor","Pulse","The ABS Company"};
                            break;
                        case 4:
                            brands = new String[] {"Hoist","Precor","Pulse","Nohrd"};
                            break;
                        case 5:
                            brands = new String[] {"Hoist","Precor","Pulse"};
                            break;
                        case 6:
                            brands = new String[] {"Hoist","Precor","Scotfit"};
                            break;
                    }
                    // selectedKind and selectedKindIndex are set above before this adapter is
                    // built, because its getView reads both to decide which rows are checked.
                    CustomeAdapter2 adapter = new CustomeAdapter2(context,brands);
                    brandList.setAdapter(adapter);
                    // setOnItemClickListener keeps a single listener, so registering again on each
                    // kind tap replaces the previous one instead of stacking them.
                    setupBrandList(brandList);
                }
            }
        });
    }

    /**
     * Renders the brands of the current kind. A row is checked when the query that a tap on it
     * would build is already stored in the current kind's list.
     */
    private class CustomeAdapter2 extends  ArrayAdapter<String>{

        private final String[] brands;
        Context context;

        public CustomeAdapter2(Context context, String[] brands){
            super(context, R.layout.filterlayout, R.id.filter1_title, brands);
            this.context = context;
            this.brands = brands;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // Only newly inflated rows are whitened; recycled rows keep the background they
                // already had, including any colour set by a tap.
                convertView.setBackgroundColor(Color.argb(255,255,255,255));
            }
            String item = getItem(position);
            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBoxItem = convertView.findViewById(R.id.filter1_checkBox);
            if (textView != null) {
                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(item);
            }
            checkBoxItem.setChecked(false);

            List<String> listToCheck = null;

            // Picks the list for the current kind. An index outside 0 to 10 returns the row
            // unchecked without any lookup.
            switch (selectedKindIndex){
                case 0:
                    listToCheck = selectedBrands0;
                    break;
                case 1:
                    listToCheck = selectedBrands1;
                    break;
                case 2:
                    listToCheck = selectedBrands2;
                    break;
                case 3:
                    listToCheck = selectedBrands3;
                    break;
                case 4:
                    listToCheck = selectedBrands4;
                    break;
                case 5:
                    listToCheck = selectedBrands5;
                    break;
                case 6:
                    listToCheck = selectedBrands6;
                    break;
                case 7:
                    listToCheck = selectedBrands7;
                    break;
                case 8:
                    listToCheck = selectedBrands8;
                    break;
                case 9:
                    listToCheck = selectedBrands9;
                    break;
                case 10:
                    listToCheck = selectedBrands10;
                    break;
                default:
                    return convertView;
            }
            if (language.equals("usa")){
                for (String selection : listToCheck) {
                    // This text must match the query built in setupBrandList character for
                    // character, since contains and equals compare whole strings. Any change to
                    // the query, such as its muscle, strength or Commercial conditions, has to be
                    // made in both places and in both language branches.
                    if (selection.equals("SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brands[position] + "' COLLATE NOCASE " +
                            "  AND (muscle LIKE '%%ADDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')")) {
                        checkBoxItem.setChecked(true);
                    }
                }
            }else{
                for (String selection : listToCheck) {
                    if (selection.equals("SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brands[position] + "' COLLATE NOCASE " +
                            "  AND (muscle LIKE '%%ADDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')")) {
                        checkBoxItem.setChecked(true);
                    }
                }
            }
            return  convertView;
        }
    }

    /**
     * Handles brand taps: it builds the query for the current kind and brand, toggles it in that
     * kind's list, and then redraws both lists so the kind checkbox follows the change.
     */
    private void setupBrandList(ListView listView){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                // Position 0 is the brand header, so a header tap only resets the header colour.
                if (position == 0){
                }else {
                    selectedBrandIndex = position - 1;
                    String item = (String) parent.getItemAtPosition(position);
                    int selectedColor= Color.argb(255,255,255,255);
                    view.setBackgroundColor(selectedColor);
                    brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                    selectedBrand = item;

                    // In SQL LIKE each % matches any run of characters, so '%%ADDUCTOR%%' matches
                    // any muscle value that contains ADDUCTOR. Rows whose muscle is 'UPPER BODY'
                    // or 'FULL BODY' are also included.
                    String query;
                    if (language.equals("usa")){
                        query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + selectedBrand + "' COLLATE NOCASE " +
                                "  AND (muscle LIKE '%%ADDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }else {
                        query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + selectedBrand + "' COLLATE NOCASE " +
                                "  AND (muscle LIKE '%%ADDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }


                    // Stores the toggle under the kind chosen last, so the same brand name under
                    // two kinds gives two different queries in two different lists.
                    switch (selectedKindIndex){
                        case 0:
                            toggleSelection(position,query,selectedBrands0,view);
                            break;
                        case 1:
                            toggleSelection(position,query,selectedBrands1,view);
                            break;
                        case 2:
                            toggleSelection(position,query,selectedBrands2,view);
                            break;
                        case 3:
                            toggleSelection(position,query,selectedBrands3,view);
                            break;
                        case 4:
                            toggleSelection(position,query,selectedBrands4,view);
                            break;
                        case 5:
                            toggleSelection(position,query,selectedBrands5,view);
                            break;
                        case 6:
                            toggleSelection(position,query,selectedBrands6,view);
                            break;
                        case 7:
                            toggleSelection(position,query,selectedBrands7,view);
                            break;
                        case 8:
                            toggleSelection(position,query,selectedBrands8,view);
                            break;
                        case 9:
                            toggleSelection(position,query,selectedBrands9,view);
                            break;
                        case 10:
                            toggleSelection(position,query,selectedBrands10,view);
                            break;
                    }
                    // Both lists are redrawn because one toggle can change the kind row's
                    // checkbox, for example when the first brand is added or the last one removed.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }

    /**
     * Works as a set toggle: a query that is not yet present is added and the tapped row's
     * checkbox is checked; one already present is removed and the box is unchecked. Because of the
     * contains check, a query is never stored twice.
     */
    private void toggleSelection(int position,String query, List<String> listToCheck,View view ){
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean checked;
        if (!listToCheck.contains(query)) {
            listToCheck.add(query);
            checked = true;
            checkBox.setChecked(checked);
        }else {
            listToCheck.remove(query);
            checked = false;
            checkBox.setChecked(checked);
        }
    }

    /**
     * Returns the selection to the caller. With every list empty it does nothing and the screen
     * stays open; otherwise it collects the rows, sets RESULT_OK and finishes.
     */
    public void fm1btn(View view){
        if (selectedBrands0.size() == 0 && selectedBrands1.size() == 0 && selectedBrands2.size() == 0 && selectedBrands3.size() == 0 &&
                selectedBrands4.size() == 0 && selectedBrands5.size() == 0 && selectedBrands6.size() == 0 && selectedBrands7.size() == 0 &&
                selectedBrands8.size() == 0 && selectedBrands9.size() == 0 && selectedBrands10.size() == 0 ){
        }else {
            // Cleared first so repeated presses don't carry rows over from an earlier collection.
            filteredAkas.clear();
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
            // Each list goes under its own key, R1R1 for selectedBrands0 through R11R1 for
            // selectedBrands10, which are the same keys onResume reads. This lets the caller pass
            // the lists back in to restore the checks.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) selectedBrands0);
            intent.putExtra("R2R1", (Serializable) selectedBrands1);
            intent.putExtra("R3R1", (Serializable) selectedBrands2);
            intent.putExtra("R4R1", (Serializable) selectedBrands3);
            intent.putExtra("R5R1", (Serializable) selectedBrands4);
            intent.putExtra("R6R1", (Serializable) selectedBrands5);
            intent.putExtra("R7R1", (Serializable) selectedBrands6);
            intent.putExtra("R8R1", (Serializable) selectedBrands7);
            intent.putExtra("R9R1", (Serializable) selectedBrands8);
            intent.putExtra("R10R1", (Serializable) selectedBrands9);
            intent.putExtra("R11R1", (Serializable) selectedBrands10);
            intent.putExtra("filterAka", (Serializable) filteredAkas);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Runs each stored query through database.queryAka and appends the returned rows in order,
     * first kind list first. The contains check uses AKA.equals, so whether two rows count as the
     * same depends on that class.
     */
    private void collectAkas (List<String> list){
        for (String query :list){
            List<AKA> akas = database.queryAka(query);
            for (AKA aka : akas){
                if (!filteredAkas.contains(aka)){
                    filteredAkas.add(aka);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The trash item empties every kind's selection and redraws both lists, which unchecks all
     * kind and brand rows. The brand list that is shown and the chosen kind stay as they are.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.trashIcon) {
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
            kindList.invalidateViews();
            brandList.invalidateViews();
            Log.d("ghermezKhan", "menu zad");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces each list with the one sent under the matching key, both on first start and on
     * every later resume. The caller is expected to send all eleven keys, because
     * getSerializableExtra returns null for a missing key and the adapters then read that null
     * list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        selectedBrands0 = (List<String>) intent.getSerializableExtra("R1R1");
        selectedBrands1 = (List<String>) intent.getSerializableExtra("R2R1");
        selectedBrands2 = (List<String>) intent.getSerializableExtra("R3R1");
        selectedBrands3 = (List<String>) intent.getSerializableExtra("R4R1");
        selectedBrands4 = (List<String>) intent.getSerializableExtra("R5R1");
        selectedBrands5 = (List<String>) intent.getSerializableExtra("R6R1");
        selectedBrands6 = (List<String>) intent.getSerializableExtra("R7R1");
        selectedBrands7 = (List<String>) intent.getSerializableExtra("R8R1");
        selectedBrands8 = (List<String>) intent.getSerializableExtra("R9R1");
        selectedBrands9 = (List<String>) intent.getSerializableExtra("R10R1");
        selectedBrands10 = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
