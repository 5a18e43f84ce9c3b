/*
 * Lets the user narrow akatable to strength, commercial items whose muscle matches biceps, upper
 * body or full body, by picking kinds and then brands, and returns the matches to the screen that
 * started it. onCreate builds two lists with text headers in the stored language. Tapping a kind
 * fills the brand list for that kind. Tapping a brand toggles a full SQL query string in the
 * per-kind list chosen by kindIndex. Both adapters work out their checkboxes from those same
 * lists, so every change ends in invalidateViews. fm1btn runs every stored query, merges the rows
 * and returns them with the lists, and onResume reloads the lists from the launching intent.
 */
package com.example.amir.fitnessequipment.MuscleMap;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import static android.graphics.Color.argb;
import static android.graphics.Color.rgb;
import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class FilterMuscle3 extends AppCompatActivity {
    final AkaDataBase akaDataBase = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * There is one list per kind, indexed by the kind's zero-based row in the kind list, and each
     * holds the complete query strings of the brands ticked under that kind. The same strings
     * serve as checkbox state, as result extras and as the queries run by loadAkas.
     */
    public List<String> selectedBrands0 = new ArrayList<>();
    public List<String> selectedBrands1 = new ArrayList<>();
    public List<String> selectedBrands2 = new ArrayList<>();
    public List<String> selectedBrands3 = new ArrayList<>();
    public List<String> selectedBrands4 = new ArrayList<>();
    public List<String> selectedBrands5 = new ArrayList<>();
    public List<String> selectedBrands6 = new ArrayList<>();
    public List<String> selectedBrands7 = new ArrayList<>();
    public List<String> selectedBrands8 = new ArrayList<>();
    public List<String> selectedBrands9 = new ArrayList<>();
    public List<String> selectedBrands10 = new ArrayList<>();

    /**
     * brands is replaced each time a kind is tapped and is handed to a new brand adapter.
     */
    private String[] kinds, brands;
    /**
     * selectedKind is the tapped kind's label in the display language and is spliced into every
     * query, so the label must equal the stored kind or kindfa value for rows to match. It stays
     * null until the first kind tap.
     */
    private String selectedKind,selectedBrand, language;
    private ListView kindList, brandList;
    private TextView titleText,kindHeader,brandHeader;
    private Context context;
    /**
     * kindIndex is the click position minus one for the header, and it starts at 0. It decides
     * which selectedBrands list the brand list reads and writes.
     */
    private int kindIndex, brandIndex;

    /**
     * Cleared and rebuilt each time fm1btn finds at least one selection.
     */
    private List<AKA> filteredAkas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle3);



        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customeBar = inflater.inflate(R.layout.custome_toolbar, null);
        titleText = customeBar.findViewById(R.id.title_text);
        actionBar.setCustomView(customeBar);
        actionBar.setDisplayShowCustomEnabled(true);
        // Any stored value other than "usa" selects the second label set here and the kindfa
        // column in the queries. When nothing is stored, the default is "usa".
        SharedPreferences languageKey = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        language = languageKey.getString("language", "usa").toString();
        Button filterMuscle3Button = findViewById(R.id.fm3btn);


        context = this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        SpannableString title;
        if (language.equals("usa")) {
            kinds = new String[]{"Selectorized", "Selectorized Dual Mode", "Plate Loaded", "Multi / Crossover", "Bench & Rack","Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterMuscle3Button.setText("Filter");
            title = new SpannableString("Bicep's Filter");
            // Adds one black span per character, so the whole title is drawn black.
            for (int i = 0, length = title.length(); i < length; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                int j = i + 1;
                title.setSpan(colorSpan, i, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else {
            kinds = new String[]{"ایستگاهی", "ایستگاهی دو کاره", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک","گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterMuscle3Button.setText("فیلتر");
            title = new SpannableString("فیلتر بازو");
            for (int i = 0, length = title.length(); i < length; i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                int j = i + 1;
                title.setSpan(colorSpan, i, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        titleText.setText(title);
        kindList = findViewById(R.id.fM3List1);
        brandList = findViewById(R.id.fM3List2);
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kinds);
        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(COMPLEX_UNIT_SP,15);
        kindHeader.setGravity(Gravity.CENTER);
        // The headers take position 0 in their lists, so both click listeners ignore position 0
        // and subtract one from the rest. They are added before any adapter is set.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(COMPLEX_UNIT_SP,15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);
        kindList.setAdapter(kindAdapter);
        setupKindList(kindList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater= getMenuInflater();
        menuInflater.inflate(R.menu.trachmenu,menu);
        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        // Clearing the lists is enough to reset the screen, because both adapters compute their
        // checkboxes from them. The lists are cleared in place, so the same objects stay in use,
        // and invalidateViews redraws the visible rows.
        if(id==R.id.trashIcon){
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
            Log.d("ghermezKhan","menu zad");
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupKindList(final ListView list) {

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                kindHeader.setBackgroundColor(rgb(255, 255, 255));
                switch (position) {
                    case 0:
                        break;
                    default:
                        // For example, tapping "Plate Loaded" arrives as position 3 because the
                        // header is 0, which gives kindIndex 2. Its brands are then stored in
                        // selectedBrands2, and CustomeAdapter1 sees that same row as position 2.
                        kindIndex = position - 1;
                        selectedKind = (String) adapter.getItemAtPosition(position);
                        int darkGrey = argb(255, 214, 214, 214);
                        // Only rows currently on screen are greyed here. Rows scrolled in later
                        // get their colour from CustomeAdapter1.getView.
                        for (int i = 0; i < kindList.getChildCount(); ++i) {
                            View v = kindList.getChildAt(i);
                            v.setBackgroundColor(darkGrey);
                        }
                        int white = argb(255, 255, 255, 255);
                        kindHeader.setBackgroundColor(rgb(255, 255, 255));
                        view.setBackgroundColor(white);
                        // This switch uses the position that includes the header, so cases 1 to 6
                        // cover the six kinds in order.
                        switch (position){
                            case 1:
                                brands=new String[]{"Hoist","Precor","Pulse"};
                                break;
                            case 2:
                                brands=new String[]{"Hoist"};
                                break;
                            case 3:
                                brands=new String[]{"Hoist","Precor","Pulse","The ABS Company"};
                                break;
                            case 4:
                                brands=new String[]{"Hoist","Precor","Pulse","Nohrd"};
                                break;
                            case 5:
                                brands=new String[]{"Hoist","Precor","Pulse"};
                                break;
                            case 6:
                                brands=new String[]{"Hoist","Precor","Scotfit"};
                                break;
                        }


                        // A new adapter per kind tap makes every brand row re-check its query
                        // against the newly chosen kind's list. Calling setupBrandList again
                        // registers a new listener on the same ListView, which replaces the
                        // previous one.
                        CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                        brandList.setAdapter(brandAdapter);
                        setupBrandList(brandList);

                        break;
                }
            }
        });
    }

    private void setupBrandList(final ListView list) {

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // These values live on the listener object but are fully rewritten on every tap.
            String brand;
            String kindFullQuery;
            String brandFullQuery;
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                brandHeader.setBackgroundColor(rgb(255, 255, 255));
                switch (position) {
                    case 0:
                        break;
                    default:
                        brandIndex=position-1;
                        brand = (String) adapter.getItemAtPosition(position);
                        int white = argb(255, 255, 255, 255);
                        view.setBackgroundColor(white);
                        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
                        selectedBrand=brand;
                        if (language.equals("usa")) {
                            // The combined query must stay character for character the same as the
                            // one CustomeAdapter2.getView builds, because toggling and checkbox
                            // lookup both compare strings with equals. Only the kind column
                            // changes with language.
                            kindFullQuery="SELECT * FROM akatable WHERE kind = '" +selectedKind+"' COLLATE NOCASE";
                        } else {
                            kindFullQuery="SELECT * FROM akatable WHERE kindfa = '" +selectedKind+"' COLLATE NOCASE";
                        }
                        brandFullQuery=" AND brand = '"+brand+"' COLLATE NOCASE   AND (muscle LIKE '%%BICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";

                        // The current kind's list is picked, so one brand under two kinds is
                        // stored twice. For example, Hoist under kind 0 and under kind 2 goes into
                        // selectedBrands0 and selectedBrands2.
                        switch (kindIndex) {
                            case 0:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands0,view);
                                break;
                            case 1:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands1,view);
                                break;
                            case 2:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands2,view);
                                break;
                            case 3:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands3,view);
                                break;
                            case 4:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands4,view);
                                break;
                            case 5:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands5,view);
                                break;
                            case 6:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands6,view);
                                break;
                            case 7:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands7,view);
                                break;
                            case 8:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands8,view);
                                break;
                            case 9:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands9,view);
                                break;
                            case 10:
                                toggleBrand(position,kindFullQuery+brandFullQuery,selectedBrands10,view);
                                break;
                        }
                        // Both lists are redrawn so that the kind row's tick shows whether its
                        // list is now non-empty, and each brand row rechecks its query.
                        kindList.invalidateViews();
                        brandList.invalidateViews();

                }
            }
        });
    }

    // Each selection is kept as the full query later used to load the matching equipment.
    private void toggleBrand(int position, String query, List<String> list, View view) {

        // The tapped row's checkbox is set at once, and the redraw that follows computes the same
        // state from the list. A second tap on the same brand removes the query it added, so one
        // query is never stored twice.
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!list.contains(query)) {
            list.add(query);
            checkBox.setChecked(true);
        } else {
            list.remove(query);
            checkBox.setChecked(false);

        }
    }

    /**
     * Does nothing while all eleven lists are empty, leaving the screen open. Otherwise it
     * rebuilds filteredAkas from every stored query and returns the lists under keys offset by
     * one: selectedBrands0 as "R1R1" up to selectedBrands10 as "R11R1". The merged rows go under
     * "filterAka", and then the activity closes. onResume reads the same keys, so a caller can
     * pass the lists back to restore the ticks.
     */
    public void fm1btn(View view) {
        if (selectedBrands0.size()!=0||selectedBrands1.size()!=0||selectedBrands2.size()!=0||selectedBrands3.size()!=0||selectedBrands4.size()!=0||selectedBrands5.size()!=0||selectedBrands6.size()!=0||
                selectedBrands7.size()!=0||selectedBrands8.size()!=0||selectedBrands9.size()!=0||selectedBrands10.size()!=0 ) {
            filteredAkas.clear();
            loadAkas(selectedBrands0);
            loadAkas(selectedBrands1);
            loadAkas(selectedBrands2);
            loadAkas(selectedBrands3);
            loadAkas(selectedBrands4);
            loadAkas(selectedBrands5);
            loadAkas(selectedBrands6);
            loadAkas(selectedBrands7);
            loadAkas(selectedBrands8);
            loadAkas(selectedBrands9);
            loadAkas(selectedBrands10);
            Intent brandIntent = new Intent();
            brandIntent.putExtra("R1R1", (Serializable) selectedBrands0);
            brandIntent.putExtra("R2R1", (Serializable) selectedBrands1);
            brandIntent.putExtra("R3R1", (Serializable) selectedBrands2);
            brandIntent.putExtra("R4R1", (Serializable) selectedBrands3);
            brandIntent.putExtra("R5R1", (Serializable) selectedBrands4);
            brandIntent.putExtra("R6R1", (Serializable) selectedBrands5);
            brandIntent.putExtra("R7R1", (Serializable) selectedBrands6);
            brandIntent.putExtra("R8R1", (Serializable) selectedBrands7);
            brandIntent.putExtra("R9R1", (Serializable) selectedBrands8);
            brandIntent.putExtra("R10R1", (Serializable) selectedBrands9);
            brandIntent.putExtra("R11R1", (Serializable) selectedBrands10);
            brandIntent.putExtra("filterAka",(Serializable) filteredAkas);
            setResult(RESULT_OK, brandIntent);
            finish();
        }



    }

    /**
     * Runs each query through akaDataBase.queryAka and appends only rows not already present.
     * List.contains compares with AKA.equals, so a row returned by several queries appears once.
     * The order follows the list, then its queries, then the returned rows, and each append scans
     * everything gathered so far.
     */
    private void loadAkas(List<String> brandCategory) {

        for (String query : brandCategory) {
            List<AKA> akasSet = akaDataBase.queryAka(query);
            for (AKA aka : akasSet) {
                if (!filteredAkas.contains(aka)) {
                    filteredAkas.add(aka);
                }
            }

        }

    }
    /**
     * Draws the kind rows. Position here excludes the header, so row 0 matches kindIndex 0 and
     * selectedBrands0, and a kind is shown ticked while at least one brand query is stored for it.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {

        Context context;
        private final String[] kinds;

        public CustomeAdapter1(Context context, String[] kinds) {
            super(context, R.layout.filterlayout, R.id.filter1_title, kinds);
            this.context = context;
            this.kinds = kinds;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.filterlayout, parent, false);
            }
            String item = (String) getItem(position);
            TextView textView = view.findViewById(R.id.filter1_title);
            CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            if (textView != null) {
                textView.setText(item);
            }
            // The tick is reset first, because a recycled row may still carry the state of another
            // kind.
            checkBox.setChecked(false);
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) view.setBackgroundColor(position == kindIndex ? argb(255, 255, 255, 255) : argb(255, 214, 214, 214));
            switch (position){
                case 0:
                    if (selectedBrands0.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 1:
                    if (selectedBrands1.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 2:
                    if (selectedBrands2.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 3:
                    if (selectedBrands3.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 4:
                    if (selectedBrands4.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 5:
                    if (selectedBrands5.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 6:
                    if (selectedBrands6.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 7:
                    if (selectedBrands7.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 8:
                    if (selectedBrands8.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 9:
                    if (selectedBrands9.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;
                case 10:
                    if (selectedBrands10.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    return view;

            }


            return view;

        }


    }



    /**
     * Draws the brand rows for the current kind. Each row's tick is recomputed by rebuilding that
     * row's query and looking it up in the list chosen by kindIndex.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {

        Context context;
        private final String[] brands;

        public CustomeAdapter2(Context context, String[] brands) {
            super(context, R.layout.filterlayout, R.id.filter1_title, brands);
            this.context = context;
            this.brands = brands;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.filterlayout, parent, false);
                // White is only applied to freshly inflated rows, so a recycled row keeps the
                // colour it already had.
                int white = argb(255, 255, 255, 255);
                view.setBackgroundColor(white);
            }

            String item = getItem(position);
            TextView textView = view.findViewById(R.id.filter1_title);
            CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            if (textView != null) {
                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(item);
            }
            // The tick is cleared before the lookup, because a recycled row may carry another
            // brand's tick and checkSelected can only set ticks, never clear them.
            checkBox.setChecked(false);
            final String kindBrandQuery;
            // The query is built exactly as setupBrandList builds it, so a stored selection equals
            // the string made here.
            if (language.equals("usa")) {
                kindBrandQuery = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (muscle LIKE '%%BICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                kindBrandQuery = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (muscle LIKE '%%BICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            switch (kindIndex){
                case 0:
                    checkSelected(position,kindBrandQuery,selectedBrands0,view);
                    break;
                case 1:
                    checkSelected(position,kindBrandQuery,selectedBrands1,view);
                    break;
                case 2:
                    checkSelected(position,kindBrandQuery,selectedBrands2,view);
                    break;
                case 3:
                    checkSelected(position,kindBrandQuery,selectedBrands3,view);
                    break;
                case 4:
                    checkSelected(position,kindBrandQuery,selectedBrands4,view);
                    break;
                case 5:
                    checkSelected(position,kindBrandQuery,selectedBrands5,view);
                    break;
                case 6:
                    checkSelected(position,kindBrandQuery,selectedBrands6,view);
                    break;
                case 7:
                    checkSelected(position,kindBrandQuery,selectedBrands7,view);
                    break;
                case 8:
                    checkSelected(position,kindBrandQuery,selectedBrands8,view);
                    break;
                case 9:
                    checkSelected(position,kindBrandQuery,selectedBrands9,view);
                    break;
                case 10:
                    checkSelected(position,kindBrandQuery,selectedBrands10,view);
                    break;

            }

            return view;
        }

        /**
         * Ticks the row when any stored string equals the row's query and never unticks it; the
         * reset in getView handles that. The position argument is not used.
         */
        private void checkSelected(int position ,String kindBrandQuery,List<String> selectedBrands,View view){
            CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            for (String selection : selectedBrands) {
                if (selection.equals(kindBrandQuery)) {
                    checkBox.setChecked(true);
                }
            }
        }
    }
    /**
     * Runs after onCreate and on every later resume, and replaces all eleven lists with the
     * launching intent's extras under the keys fm1btn writes. A key missing from that intent comes
     * back as null, and that null becomes the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent fm3Intent = getIntent();
        selectedBrands0 = (List<String>) fm3Intent.getSerializableExtra("R1R1");
        selectedBrands1 = (List<String>) fm3Intent.getSerializableExtra("R2R1");
        selectedBrands2 = (List<String>) fm3Intent.getSerializableExtra("R3R1");
        selectedBrands3 = (List<String>) fm3Intent.getSerializableExtra("R4R1");
        selectedBrands4 = (List<String>) fm3Intent.getSerializableExtra("R5R1");
        selectedBrands5 = (List<String>) fm3Intent.getSerializableExtra("R6R1");
        selectedBrands6 = (List<String>) fm3Intent.getSerializableExtra("R7R1");
        selectedBrands7 = (List<String>) fm3Intent.getSerializableExtra("R8R1");
        selectedBrands8 = (List<String>) fm3Intent.getSerializableExtra("R9R1");
        selectedBrands9 = (List<String>) fm3Intent.getSerializableExtra("R10R1");
        selectedBrands10 = (List<String>) fm3Intent.getSerializableExtra("R11R1");


    }
}
