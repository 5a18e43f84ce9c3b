/*
 * Builds a two-column chest-equipment filter in which the user picks an equipment kind and then
 * toggles brands for that kind. Each brand toggle stores or removes a complete SQL query string in
 * the selection list belonging to the current kind index. The kind and brand adapters read those
 * lists again to draw their checkboxes. On confirm, fm1btn runs every stored query against
 * AkaDataBase, merges the rows without duplicates and returns them with all selection lists as the
 * activity result. onResume reloads the lists from the launching intent under the same keys, so a
 * caller can hand back an earlier result to restore the checks.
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
 * Screen state lives in fields shared by both adapters and both click listeners, so any change to
 * kindPosition, selectedKind or the selection lists shows up on the next redraw of either list.
 */
public class FilterMuscle2 extends AppCompatActivity {
    /**
     * selectedKind holds the displayed kind label, in the chosen language, and is put verbatim
     * into the kind or kindfa comparison of every query; it stays null until a kind is tapped.
     */
    private String   selectedKind, selectedBrand;
    /**
     * kinds is filled once in onCreate, while brands is replaced on every kind tap with the brand
     * set for that kind.
     */
    private String[] kinds, brands;
    private ListView        kindList, brandList;
    /**
     * Used only by collectAkas, which passes it each stored query string.
     */
    final   AkaDataBase     database          = new AkaDataBase(this);
    final   Table1          commercialTable   = new Table1();
    private List<AKA>       filteredAkas      = new ArrayList<>();
    /**
     * One list per kind index, chosen by kindPosition (kind 0 uses selectedBrands0, kind 2 uses
     * selectedBrands2 and so on); entries are whole query strings, not brand names, and each list
     * acts as a set through toggleSelection.
     */
    public List<String>     selectedBrands0   = new ArrayList<>();
    public List<String>     selectedBrands1   = new ArrayList<>();
    public List<String>     selectedBrands2   = new ArrayList<>();
    public List<String>     selectedBrands3   = new ArrayList<>();
    public List<String>     selectedBrands4   = new ArrayList<>();
    public List<String>     selectedBrands5   = new ArrayList<>();
    public List<String>     selectedBrands6   = new ArrayList<>();
    public List<String>     selectedBrands7   = new ArrayList<>();
    public List<String>     selectedBrands8   = new ArrayList<>();
    public List<String>     selectedBrands9   = new ArrayList<>();
    public List<String>     selectedBrands10  = new ArrayList<>();
    /**
     * Adapter indexes with the header row already subtracted; kindPosition starts at 0, so the
     * first kind's list is the active one until a kind is tapped.
     */
    private int          kindPosition, brandPosition;
    private TextView     kindHeader, brandHeader, titleText;
    private              Context context;
    /**
     * "usa" selects English labels and the kind column, and any other value selects the alternate
     * labels and the kindfa column.
     */
    private String       language;
    /**
     * Draws the kind column, with each row's checkbox showing whether that kind has at least one
     * selected brand.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] kinds;

        public CustomeAdapter1(Context context, String[] kinds) {
            super(context, R.layout.filterlayout, R.id.filter1_title, kinds);
            this.context = context;
            this.kinds= kinds;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView =    LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }
            String item = getItem(position);
            TextView      filterTitle = convertView.findViewById(R.id.filter1_title);
            CheckBox      filterCheck = convertView.findViewById(R.id.filter1_checkBox);
            if (filterTitle != null) {
                filterTitle.setText(item);
            }
            // Recycled rows keep their previous checkbox state, so it is cleared before the
            // per-kind test sets it.
            filterCheck.setChecked(false);
            // A kind is shown as checked when its list is non-empty; for example, after one brand
            // is toggled on under "Plate Loaded", position 2 sees selectedBrands2 with size 1 and
            // ticks the box.
            switch (position) {
                case 0:
                    if(selectedBrands0.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 1:
                    if(selectedBrands1.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 2:
                    if(selectedBrands2.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 3:
                    if(selectedBrands3.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 4:
                    if(selectedBrands4.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 5:
                    if(selectedBrands5.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 6:
                    if(selectedBrands6.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 7:
                    if(selectedBrands7.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 8:
                    if(selectedBrands8.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 9:
                    if(selectedBrands9.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
                case 10:
                    if(selectedBrands10.size()>0){
                        filterCheck.setChecked(true);
                    } else {
                        filterCheck.setChecked(false);
                    }
                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindPosition ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }


    }//Custome Adapter1
    /**
     * Draws the brand column for the kind currently selected and ticks brands whose query is
     * already stored.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] brands;

        public CustomeAdapter2(Context context, String[] brands) {
            super(context, R.layout.filterlayout, R.id.filter1_title, brands);
            this.context = context;
            this.brands= brands;
        }

        // Checks the box when the query for this kind and brand is already selected
        private void checkBrandItem(int position, String item, List<String> selectedBrands, View view){
            CheckBox      filterCheck = view.findViewById(R.id.filter1_checkBox);
            String        query;
            // This text must match the query built in setBrandClickListener character for
            // character, because matching is done with String.equals; any change to one copy has
            // to be made in both, or stored selections stop showing as checked.
            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE " +
                        "AND brand = '" + item +
                        "' COLLATE NOCASE   " +
                        "AND (muscle LIKE '%%CHEST%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' " +
                        "AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE " +
                        "AND brand = '" + item +
                        "' COLLATE NOCASE   " +
                        "AND (muscle LIKE '%%CHEST%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' " +
                        "AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            // There is no early exit, but the box is only ever set to checked, so several equal
            // entries give the same result as one.
            for (String sql : selectedBrands){
                if(sql.equals(query)){
                    filterCheck.setChecked(true);
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView =    LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // Only freshly inflated rows are whitened here; a recycled row keeps whatever
                // background it already has.
                convertView.setBackgroundColor(Color.argb(255,255,255,255));
            }
            String        item = getItem(position);
            TextView      filterTitle = convertView.findViewById(R.id.filter1_title);
            CheckBox      filterCheckbox = convertView.findViewById(R.id.filter1_checkBox);
            if (filterTitle != null) {
                filterTitle.setTextColor(Color.rgb(0,0,0));
                filterTitle.setText(item);
            }
            // Cleared first so that a recycled row that was ticked for another brand does not stay
            // ticked.
            filterCheckbox.setChecked(false);
            switch (kindPosition) {
                case 0:
                    checkBrandItem(position,item,selectedBrands0,convertView);
                    break;
                case 1:
                    checkBrandItem(position,item,selectedBrands1,convertView);
                    break;
                case 2:
                    checkBrandItem(position,item,selectedBrands2,convertView);
                    break;
                case 3:
                    checkBrandItem(position,item, selectedBrands3, convertView);
                    break;
                case 4:
                    checkBrandItem(position,item,selectedBrands4,convertView);
                    break;
                case 5:
                    checkBrandItem(position,item,selectedBrands5,convertView);
                    break;
                case 6:
                    checkBrandItem(position,item,selectedBrands6,convertView);
                    break;
                case 7:
                    checkBrandItem(position,item,selectedBrands7,convertView);
                    break;
                case 8:
                    checkBrandItem(position,item,selectedBrands8,convertView);
                    break;
                case 9:
                    checkBrandItem(position,item,selectedBrands9,convertView);
                    break;
                case 10:
                    checkBrandItem(position,item,selectedBrands10,convertView);
                    break;
            }
            return convertView;
        }
    }//Custome Adapter2
    /**
     * Treats the list as a set: the query is added and the box ticked if it is absent, or removed
     * and the box unticked if present; for example, tapping Hoist twice leaves the list as it was.
     */
    private void toggleSelection (int position, String item, List<String> selectedBrands, View view){
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean hasItem = selectedBrands.contains(item);
        if(!hasItem){
            selectedBrands.add(item);
            checkBox.setChecked(true);
        } else {
            selectedBrands.remove(item);
            checkBox.setChecked(false);
        }
    }
    /**
     * Handles kind taps by recording the kind, recolouring the column and rebuilding the brand
     * column for that kind.
     */
    private void setKindClickListener(ListView listView){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                // Position 0 is the header added in onCreate, so tapping it only repaints the
                // header and changes no selection.
                if(position!=0) {
                // The header shifts every row down by one; tapping "Plate Loaded" at list position
                // 3 gives kindPosition 2, so its brand toggles go into selectedBrands2.
                kindPosition = position-1;
                    String item = (String) adapterView.getItemAtPosition((position));
                    selectedKind = item;
                    int color = Color.argb(255, 214, 214, 214);
                    // getChildAt indexes only the rows currently on screen, with the header as
                    // child 0 when visible, so the loop greys header plus kinds and skips nulls
                    // for rows that are not laid out.
                    for (int c = 0; c < kinds.length + 1; c++) {
                        View child = kindList.getChildAt(c);
                        if (child != null)
                            child.setBackgroundColor(color);
                    }
                    int selColor = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                    view.setBackgroundColor(selColor);
                    // The brand set is chosen by list position, header included; for example,
                    // position 3 gives Hoist, Precor, Pulse and The ABS Company, while position 2
                    // gives Hoist only.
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
                    // A new adapter replaces the brand column on every kind tap, and the listener
                    // is attached again here because brandList has none until the first kind is
                    // chosen.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                    brandList.setAdapter(brandAdapter);
                    setBrandClickListener(brandList);
                }
            }
        });
    }//setClickListeners[for kind]
    /**
     * Handles brand taps by building the query for the current kind and brand and toggling it in
     * that kind's selection list.
     */
    private void setBrandClickListener (ListView listView){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                if(position!=0) {
                    // The header again takes position 0, so the brand index is one less than the
                    // list position.
                    brandPosition = position-1;
                    String item = (String) adapterView.getItemAtPosition((position));
                    view.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                    selectedBrand = item;
                    String query;
                    // The same kind label drives both branches; only the column differs (kind for
                    // "usa", kindfa otherwise), while the muscle, strenght and Commercial
                    // conditions are fixed, so every stored query is limited to chest, upper-body
                    // or full-body strength equipment.
                    if (language.equals("usa")) {
                        query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE " +
                                "AND brand = '" + selectedBrand +
                                "' COLLATE NOCASE   " +
                                "AND (muscle LIKE '%%CHEST%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' " +
                                "AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    } else {
                        query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE " +
                                "AND brand = '" + selectedBrand +
                                "' COLLATE NOCASE   " +
                                "AND (muscle LIKE '%%CHEST%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' " +
                                "AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }
                    // The target list is picked by the kind index, not the brand index, so all
                    // brands of one kind accumulate in the same list.
                    switch (kindPosition) {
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
                            toggleSelection(position,query, selectedBrands3, view);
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
                    // Both columns are redrawn so that the kind checkbox reflects whether its list
                    // became empty or non-empty, and the brand checkboxes are recomputed from the
                    // stored queries.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }//setClickListeners[for brand]
    /**
     * Runs each stored query through database.queryAka and appends the returned rows to
     * filteredAkas in list order.
     */
    private void collectAkas (List<String> selectedBrands){
        for (String item:selectedBrands) {
            List<AKA> akas = database.queryAka(item);
            for (AKA aka : akas) {
                // Duplicates are judged by List.contains, which relies on AKA.equals; a machine
                // returned by two different queries is added only once.
                if (!filteredAkas.contains(aka)) {
                    filteredAkas.add(aka);
                }
            }
        }
    }
    /**
     * Confirms the filter: if anything is selected, it gathers matching rows, returns everything
     * to the caller and closes the screen.
     */
    public void fm1btn(View view) {
        // With all eleven lists empty, nothing happens and the screen stays open.
        if(selectedBrands0.size()==0&&selectedBrands1.size()==0&&selectedBrands2.size()==0&&selectedBrands3.size()==0
                &&selectedBrands4.size()==0&&selectedBrands5.size()==0&&selectedBrands6.size()==0&&selectedBrands7.size()==0
                &&selectedBrands8.size()==0&&selectedBrands9.size()==0&&selectedBrands10.size()==0){
            //empty list
        } else {
            // Cleared first so that the result holds only rows from the current selections.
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
            // Keys run from R1R1 for selectedBrands0 up to R11R1 for selectedBrands10, the same
            // keys onResume reads, so the caller can pass the returned lists straight back in.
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
            // RESULT_OK together with these extras is what the launching screen receives in its
            // activity-result callback.
            setResult(RESULT_OK,intent);
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle2);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The toolbar layout replaces the default action bar title; titleText is its text view and
        // is filled below.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);
        SharedPreferences sharedPref = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        // Defaults to "usa" when no language has been stored.
        language = sharedPref.getString("language", "usa").toString();

        Button btnFm2 = findViewById(R.id.fm2btn);
        context = this;
        // The headers are plain TextViews created in code; they occupy position 0 of each list,
        // which is why both click handlers subtract one.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        Spannable spannable;
        if(language.equals("usa")) {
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
            btnFm2.setText("Filter");
            spannable = new SpannableString("Chest's Filter");
            // One black span is applied per character, so the whole title ends up black.
            int count = "Chest's Filter".length();
                for (int i = 0; i < count; i++) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                    spannable.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
            btnFm2.setText("فیلتر");
            spannable = new SpannableString("فیلتر سینه");
            int count = "فیلتر سینه".length();
            for (int i = 0; i < count; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The title is set after the language branch so either label is shown through the same
        // custom view.
        titleText.setText(spannable);

        kindList=findViewById(R.id.fM2List1);
        brandList=findViewById(R.id.fM2List2);
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kinds);
        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        kindHeader.setGravity(Gravity.CENTER);
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        brandHeader.setGravity(Gravity.CENTER);
       brandList.addHeaderView(brandHeader);
        kindList.setAdapter(kindAdapter);
        // Only the kind column gets a listener here; the brand column gets one on the first kind
        // tap, once it has an adapter.
        setKindClickListener(kindList);
    } //onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.trashIcon){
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
        }

        return super.onOptionsItemSelected(item);
    }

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
}//FilterMuscle2
