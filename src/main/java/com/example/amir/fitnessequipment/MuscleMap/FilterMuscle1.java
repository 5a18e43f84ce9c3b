/*
 * Lets the user pick equipment kind and brand pairs for a shoulder filter, then returns the chosen
 * pairs and the matching AKA records to the activity that started it. Tapping a kind in the left
 * list fills the brand list for that kind. Tapping a brand adds or removes a full SQL query string
 * in the per-kind selection list chosen by selectedKindIndex. Both adapters read those shared
 * lists to draw their checkboxes, so every change is followed by invalidateViews. The filter
 * button runs each stored query through AkaDataBase, merges the results without duplicates and
 * sends everything back with setResult before finishing, while onResume loads the lists from the
 * launching intent under the same keys.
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

public class FilterMuscle1 extends AppCompatActivity {
    /**
     * Built with the activity as its context when the field is initialised; it is queried only
     * when the filter button runs collectAkas.
     */
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 table = new Table1();
    private TextView titleText;

    /**
     * Zero-based index of the tapped kind, equal to its adapter position (list position minus the
     * header); it picks which selectedItems list brand taps write to and which one the brand
     * adapter reads.
     */
    private int selectedKindIndex;
    private int selectedBrandIndex;
    /**
     * Display text of the tapped kind; it stays null until the first kind tap, which keeps kind
     * rows uncoloured, and it is embedded in every query string.
     */
    private String selectedKind;
    private String selectedBrand;
    // Selected queries per kind, indexed by kind position
    public List<String> selectedItems0 = new ArrayList<>();
    /**
     * Each list holds the exact query strings built in the brand click listener, and a kind counts
     * as ticked whenever its list is non-empty. Taps can only write indices 0 to 5, since six
     * kinds are listed and selectedKindIndex is the list position minus one.
     */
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

    private Context context;

    /**
     * kinds is set once in onCreate from language; brands is replaced by the switch in the kind
     * listener on each kind tap.
     */
    private String[] kinds;
    private String[] brands;

    /**
     * Read from SharedPreferences in onCreate and defaults to "usa"; any other value switches
     * labels to the second string set and queries to the kindfa column.
     */
    private String language;

    private ListView kindList;
    private ListView brandList;

    private TextView kindHeader;
    private TextView brandHeader;

    /**
     * Rebuilt on each filter press that has selections, and cleared first so repeated presses do
     * not pile up records.
     */
    private List<AKA> filterAkas=new ArrayList<>();

    /**
     * Kind list adapter: each row's checkbox is ticked when that kind's selection list holds at
     * least one brand query, and the tapped kind is shaded differently from the rest.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        private final String[] items;

        Context context;

        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView textView;
            CheckBox checkBox;
            // Inflates only when no recycled row is supplied; recycled rows still carry an old
            // checkbox state, hence the reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.filterlayout, parent, false);
            }

            String currentItem = getItem(position);
            textView = convertView.findViewById(R.id.filter1_title);
            checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (textView != null)
                textView.setText(currentItem);

            // Cleared before the switch so a recycled row never keeps a tick from another kind;
            // positions outside 0 to 10 leave the box unchecked.
            checkBox.setChecked(false);

            // The adapter position excludes the header, so position 0 is the first kind and lines
            // up with selectedItems0 and selectedKindIndex 0.
            switch (position) {
                case 0:
                    if (selectedItems0.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:
                    if (selectedItems1.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:
                    if (selectedItems2.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 3:
                    if (selectedItems3.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 4:
                    if (selectedItems4.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 5:
                    if (selectedItems5.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 6:
                    if (selectedItems6.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 7:
                    if (selectedItems7.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 8:
                    if (selectedItems8.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 9:
                    if (selectedItems9.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 10:
                    if (selectedItems10.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == selectedKindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }

    /**
     * Brand list adapter for the currently tapped kind: a brand is ticked when the exact query for
     * that kind and brand is in the kind's selection list.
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
         * Rebuilds the query string from selectedKind and the row's brand, then ticks the box on
         * an exact string match in typeList. It must produce the same text, character for
         * character, as the brand click listener, or stored selections will never show as ticked.
         */
        private void checkIfSelected(int position, String currentItem, List<String> typeList, View convertView) {
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            String sqlQuery;
            if (language.equals("usa")) {
                sqlQuery = "SELECT * FROM akatable WHERE kind = '"+selectedKind+"' " +
                        "COLLATE NOCASE AND brand = '"+currentItem+"' " +
                        "COLLATE NOCASE " +
                        "  AND (muscle LIKE '%%SHOULDER%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                sqlQuery = "SELECT * FROM akatable WHERE kindfa = '"+selectedKind+"' " +
                        "COLLATE NOCASE AND brand = '"+currentItem+"' " +
                        "COLLATE NOCASE " +
                        "  AND (muscle LIKE '%%SHOULDER%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }

            // This loop can only set the tick; getView cleared it beforehand, so no match leaves
            // the box empty.
            for (String item : typeList) {
                if (item.equals(sqlQuery)) {
                    checkBox.setChecked(true);
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView textView;
            CheckBox checkBox;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.filterlayout, parent, false);
                // Only freshly inflated rows get the white background here; recycled rows keep the
                // colour they already had.
                convertView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            String currentItem = getItem(position);
            textView = convertView.findViewById(R.id.filter1_title);
            checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (textView != null) {
                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(currentItem);
            }
            // Reset first because rows are recycled between brands and between kinds.
            checkBox.setChecked(false);

            List<String> typeList;
            // Picks the list for the tapped kind; an index outside 0 to 10 returns the row
            // unticked without any lookup.
            switch (selectedKindIndex) {
                case 0:
                    typeList = selectedItems0;
                    break;
                case 1:
                    typeList = selectedItems1;
                    break;
                case 2:
                    typeList = selectedItems2;
                    break;
                case 3:
                    typeList = selectedItems3;
                    break;
                case 4:
                    typeList = selectedItems4;
                    break;
                case 5:
                    typeList = selectedItems5;
                    break;
                case 6:
                    typeList = selectedItems6;
                    break;
                case 7:
                    typeList = selectedItems7;
                    break;
                case 8:
                    typeList = selectedItems8;
                    break;
                case 9:
                    typeList = selectedItems9;
                    break;
                case 10:
                    typeList = selectedItems10;
                    break;
                default:
                    return convertView;
            }

            checkIfSelected(position, currentItem, typeList, convertView);
            return convertView;
        }
    }

    /**
     * Adds the query if absent and removes it otherwise, so a second tap on the same brand undoes
     * the first and this path never stores duplicates. The checkbox is updated at once, before the
     * lists are redrawn.
     */
    private void toggleSelection(int position, String currentItem, List<String> typeList, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!typeList.contains(currentItem)) {
            typeList.add(currentItem);
            checkBox.setChecked(true);
        } else {
            typeList.remove(currentItem);
            checkBox.setChecked(false);
        }
    }

    /**
     * Handles kind taps. List position 0 is the header added in onCreate, so a tap there only
     * repaints the header.
     */
    private void setKindClickListener(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position != 0) {
                    String currentItem;
                    // Example: tapping "Plate Loaded" at list position 3 gives selectedKindIndex
                    // 2, so its brand picks go into selectedItems2.
                    selectedKindIndex = position - 1;
                    currentItem = (String) parent.getItemAtPosition(position);
                    selectedKind = currentItem;

                    // Greys every visible row and then whitens the tapped one; CustomeAdapter1
                    // applies the same two colours whenever rows are redrawn.
                    int off = Color.argb(255, 214, 214, 214);
                    for (int i = 0; i < kindList.getChildCount(); i++) {
                        kindList.getChildAt(i).setBackgroundColor(off);
                    }
                    int on = Color.argb(255, 255, 255, 255);
                    // The loop above also reaches the header while it is on screen, so the header
                    // is whitened again here.
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(on);

                    // Brand choices per kind, keyed by list position 1 to 6 in the order of the
                    // kinds array; both languages use the same sets because the brand names are
                    // not translated.
                    switch (position) {
                        case 1:
                            brands = new String[]{"Hoist", "Precor", "Pulse"};
                            break;
                        case 2:
                            brands = new String[]{"Hoist"};
                            break;
                        case 3:
                            brands = new String[]{"Hoist", "Precor", "Pulse", "The ABS Company"};
                            break;
                        case 4:
                            brands = new String[]{"Hoist", "Precor", "Pulse", "Nohrd"};
                            break;
                        case 5:
                            brands = new String[]{"Hoist", "Precor", "Pulse"};
                            break;
                        case 6:
                            brands = new String[]{"Hoist", "Precor", "Scotfit"};
                            break;
                    }
                    // A new adapter and listener replace the old ones on every kind tap, so the
                    // brand rows and ticks always follow the current kind's list. Selections made
                    // under other kinds stay in their own lists.
                    CustomeAdapter2 adapter = new CustomeAdapter2(context, brands);
                    brandList.setAdapter(adapter);
                    setBrandClickListener(brandList);
                }
            }
        });
    }

    /**
     * Runs every stored query through AkaDataBase.queryAka and appends each AKA that contains does
     * not already find. A record matched by several kind and brand pairs therefore appears once,
     * in the order it was first found.
     */
    private void collectAkas(List<String> selectedItems) {
        for (String selectedItem : selectedItems) {
            for (AKA aka : database.queryAka(selectedItem)) {
                if (!filterAkas.contains(aka)) {
                    filterAkas.add(aka);
                }
            }
        }
    }

    /**
     * Handles brand taps; position 0 is the brand header and is skipped, as in the kind listener.
     */
    private void setBrandClickListener(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position != 0) {
                    String currentItem;
                    selectedBrandIndex = position - 1;
                    currentItem = (String) parent.getItemAtPosition(position);

                    int on = Color.argb(255, 255, 255, 255);
                    view.setBackgroundColor(on);
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                    selectedBrand = currentItem;
                    // The query text itself is stored as the selection key
                    String sqlQuery;
                    // The query filters on kind, or on kindfa for any language other than "usa",
                    // and on brand, plus fixed muscle, strength and commercial conditions; the
                    // same text is the key that checkIfSelected matches.
                    if (language.equals("usa")) {
                        sqlQuery = "SELECT * FROM akatable WHERE kind = '"+selectedKind+"' " +
                                "COLLATE NOCASE AND brand = '"+currentItem+"' " +
                                "COLLATE NOCASE " +
                                "  AND (muscle LIKE '%%SHOULDER%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    } else {
                        sqlQuery = "SELECT * FROM akatable WHERE kindfa = '"+selectedKind+"' " +
                                "COLLATE NOCASE AND brand = '"+currentItem+"' " +
                                "COLLATE NOCASE " +
                                "  AND (muscle LIKE '%%SHOULDER%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }

                    // Example: with selectedKindIndex 2 and brand "Precor", the query naming Plate
                    // Loaded and Precor is toggled in selectedItems2.
                    switch (selectedKindIndex) {
                        case 0:
                            toggleSelection(position, sqlQuery, selectedItems0, view);
                            break;
                        case 1:
                            toggleSelection(position, sqlQuery, selectedItems1, view);
                            break;
                        case 2:
                            toggleSelection(position, sqlQuery,selectedItems2 , view);
                            break;
                        case 3:
                            toggleSelection(position, sqlQuery,selectedItems3 , view);
                            break;
                        case 4:
                            toggleSelection(position, sqlQuery,selectedItems4 , view);
                            break;
                        case 5:
                            toggleSelection(position, sqlQuery,selectedItems5 , view);
                            break;
                        case 6:
                            toggleSelection(position, sqlQuery,selectedItems6 , view);
                            break;
                        case 7:
                            toggleSelection(position, sqlQuery,selectedItems7 , view);
                            break;
                        case 8:
                            toggleSelection(position, sqlQuery,selectedItems8 , view);
                            break;
                        case 9:
                            toggleSelection(position, sqlQuery,selectedItems9 , view);
                            break;
                        case 10:
                            toggleSelection(position, sqlQuery,selectedItems10 , view);
                            break;
                    }

                    // Redraws both lists so the kind tick follows whether its list became empty or
                    // non-empty, and the brand ticks match the stored queries.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }

    /**
     * Does nothing when all eleven lists are empty, so the activity stays open with no result set.
     */
    public void fm1btn(View view) {
        if (selectedItems0.size() == 0 && selectedItems1.size()==0 && selectedItems2.size() == 0 &&
                selectedItems3.size() == 0 && selectedItems4.size()==0 && selectedItems5.size() == 0
                && selectedItems6.size() == 0 && selectedItems7.size()==0 && selectedItems8.size() == 0
                && selectedItems9.size() == 0 && selectedItems10.size()==0 ) {

            return;
        } else{
            // Cleared so records from an earlier press are dropped; the calls below then merge
            // kinds 0 to 10 in order without duplicates.
            filterAkas.clear();
            collectAkas(selectedItems0);
            collectAkas(selectedItems1);
            collectAkas(selectedItems2);
            collectAkas(selectedItems3);
            collectAkas(selectedItems4);
            collectAkas(selectedItems5);
            collectAkas(selectedItems6);
            collectAkas(selectedItems7);
            collectAkas(selectedItems8);
            collectAkas(selectedItems9);
            collectAkas(selectedItems10);
            // Each list goes back under keys R1R1 to R11R1, the same keys onResume reads, together
            // with the merged AKA list under filterAka.
            Intent intent=new Intent();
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
            intent.putExtra("filterAka", (Serializable) filterAkas);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle1);
        // The default title is hidden and replaced by the custome_toolbar view, whose title_text
        // receives the black title built below.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View customToolbarView = layoutInflater.inflate(R.layout.custome_toolbar, null);
        titleText = customToolbarView.findViewById(R.id.title_text);
        actionBar.setCustomView(customToolbarView);
        actionBar.setDisplayShowCustomEnabled(true);
        // Language defaults to "usa" when the preference was never written.
        SharedPreferences prefs = getSharedPreferences("languageType", MODE_PRIVATE);
        language = prefs.getString("language", "usa");
        language = language.toString();
        Button button = findViewById(R.id.fm1btn);
        context=this;
        // Headers are plain TextViews created in code; each becomes position 0 of its list, which
        // is why both click listeners ignore position 0 and subtract one.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        SpannableString spannableString;
        if (language.equals("usa")) {
            kinds = new String[]{
                    "Selectorized",
                    "Selectorized Dual Mode",
                    "Plate Loaded",
                    "Multi / Crossover",
                    "Bench & Rack",
                    "Group Training"
            };
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            button.setText("Filter");
            spannableString = new SpannableString("Shoulder's Filter");
            int length = "Shoulder's Filter".length();
            // Puts a black span on each character in turn, so the whole title ends up black.
            for (int i = 0; i < length; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else {
            kinds = new String[]{
                    "ایستگاهی",
                    "ایستگاهی دو کاره",
                    "وزنه آزاد",
                    "مولتی / کراس اور",
                    "نیمکت و رک",
                    "گروهی"
            };
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            button.setText("فیلتر");
            spannableString = new SpannableString("فیلتر سرشانه");
            int length = "فیلتر سرشانه".length();
            for (int i = 0; i < length; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spannableString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        titleText.setText(spannableString);

        kindList = findViewById(R.id.fM1List1);
        brandList = findViewById(R.id.fM1List2);

        CustomeAdapter1 adapter = new CustomeAdapter1(context, kinds);

        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the header text is 15 sp.
        kindHeader.setTextSize(2, 15);
        kindHeader.setGravity(Gravity.CENTER);
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(2, 15);
        brandHeader.setGravity(Gravity.CENTER);
        // brandList gets its header now but no adapter until the first kind tap sets one.
        brandList.addHeaderView(brandHeader);

        kindList.setAdapter(adapter);

        setKindClickListener(kindList);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds trashIcon, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.trachmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears every kind's selections without touching filterAkas or any result; the redraw
        // then unticks every visible row.
        if (item.getItemId() == R.id.trashIcon) {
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

    @Override
    protected void onResume() {
        // Runs after onCreate and on each return to the foreground, reassigning all eleven lists
        // from the launching intent's extras under the keys fm1btn writes. Whatever the intent
        // carries therefore replaces the lists the fields started with.
        super.onResume();
        Intent intent=getIntent();
        selectedItems0 = (List<String>) intent.getSerializableExtra("R1R1");
        selectedItems1 = (List<String>) intent.getSerializableExtra("R2R1");
        selectedItems2 = (List<String>) intent.getSerializableExtra("R3R1");
        selectedItems3 = (List<String>) intent.getSerializableExtra("R4R1");
        selectedItems4 = (List<String>) intent.getSerializableExtra("R5R1");
        selectedItems5 = (List<String>) intent.getSerializableExtra("R6R1");
        selectedItems6 = (List<String>) intent.getSerializableExtra("R7R1");
        selectedItems7= (List<String>) intent.getSerializableExtra("R8R1");
        selectedItems8 = (List<String>) intent.getSerializableExtra("R9R1");
        selectedItems9= (List<String>) intent.getSerializableExtra("R10R1");
        selectedItems10 = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
