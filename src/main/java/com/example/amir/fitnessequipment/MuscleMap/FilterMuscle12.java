/*
 * Lets the user pick equipment filters for one muscle group as pairs of kind and brand, then
 * returns the matching database rows to the calling screen. Tapping a kind in the left list fills
 * the right list with that kind's brands. Tapping a brand builds a SQL query string for that kind
 * and brand and toggles it in the selection list chosen by the kind's index. Both adapters redraw
 * their checkboxes from those shared lists, so the query text must be built identically wherever
 * it is compared. The filter button runs every stored query, merges the rows and returns both the
 * query lists and the rows, while onResume reloads the lists from the launching intent.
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
import android.text.Spanned;
import android.text.style.CharacterStyle;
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
 * All selection state lives in fields shared by the two list listeners, both adapters, the menu
 * handler and the filter button handler.
 */
public class FilterMuscle12 extends AppCompatActivity {

    private TextView titleText;
    private Context context;

    // database
    final AkaDataBase akaDb = new AkaDataBase(this);
    final Table1 table1 = new Table1();

    /**
     * Rows gathered by fm1btn from all stored queries; cleared before each gathering so a second
     * press does not append to the first result.
     */
    private List<AKA> akas = new ArrayList<>();


    private ListView kindList;
    private ListView brandList;

    private TextView kindHeader;
    private TextView brandHeader;
    /**
     * Zero-based kind position not counting the header, so list position 3 gives 2. It picks which
     * selectionsKind list a brand tap writes to and which one the brand adapter reads, and it
     * stays 0 until a kind is tapped.
     */
    private int kindIndex;
    private int brandIndex;
    /**
     * Label of the tapped kind, spliced into every query string; null until the first kind tap,
     * which the kind adapter checks before colouring rows.
     */
    private String selectedKind;
    private String selectedBrand;
    private String[] kinds;
    private String[] brands;

    /**
     * Read from preferences in onCreate; "usa" selects English labels and the kind column, and any
     * other value selects the Persian labels and the kindfa column.
     */
    private String language;



    /**
     * One list of query strings per kind index, 0 to 10. A non-empty list ticks that kind's
     * checkbox, and each entry ticks the brand whose rebuilt query equals it. Only indices 0 to 5
     * are reachable from the six kinds shown, yet all eleven lists are cleared, bundled and
     * returned. onResume replaces these objects with the ones from the launching intent.
     */
    public List<String> selectionsKind0 = new ArrayList<>();
    public List<String> selectionsKind1= new ArrayList<>();
    public List<String> selectionsKind2 = new ArrayList<>();
    public List<String> selectionsKind3 = new ArrayList<>();
    public List<String> selectionsKind4 = new ArrayList<>();
    public List<String> selectionsKind5 = new ArrayList<>();
    public List<String> selectionsKind6 = new ArrayList<>();
    public List<String> selectionsKind7 = new ArrayList<>();
    public List<String> selectionsKind8 = new ArrayList<>();
    public List<String> selectionsKind9 = new ArrayList<>();
    public List<String> selectionsKind10 = new ArrayList<>();

    /**
     * Adds the query if it is absent and removes it if it is present, so a second tap on the same
     * brand undoes the first. It also sets the tapped row's checkbox to match at once; position is
     * not used. The invalidateViews redraw that follows reaches the same state through the
     * adapters.
     */
    private void toggleSelection(int position, String item, List<String> selections, View listItem){

        CheckBox checkBox = listItem.findViewById(R.id.filter1_checkBox);

        if(!selections.contains(item)){
            selections.add(item);
            checkBox.setChecked(true);
        } else {
            selections.remove(item);
            checkBox.setChecked(false);
        }

    }

    /**
     * Positions count the header as 0, so a header tap only whitens the header and returns. Any
     * other tap records the kind, highlights the tapped row, and installs a fresh brand adapter
     * and listener.
     */
    private void setupKindList(ListView kindList){
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Whitening the header first undoes the grey it may have received during an
                // earlier kind tap.
                kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                if(position==0){return;}

                // List position 1 is the first kind, so position 3 gives kindIndex 2 and
                // selectedKind kinds[2], which is Plate Loaded in English.
                kindIndex = position - 1;
                String item = (String) parent.getItemAtPosition(position);
                selectedKind = item;

                // Greys every row now on screen, and this includes the header while it is visible;
                // that is why the header is whitened again right after the loop.
                int bgGrayColor = Color.argb(255, 214, 214, 214);
                for (int i = 0 ; i < kindList.getChildCount() ; i++) {
                    kindList.getChildAt(i).setBackgroundColor(bgGrayColor);
                }

                int bgWhiteColor = Color.argb(255, 255, 255, 255);
                kindHeader.setBackgroundColor(Color.rgb(255,255,255));
                view.setBackgroundColor(bgWhiteColor);

                // Picks the brand names by list position; position 3, for example, gives Hoist,
                // Precor, Pulse and The ABS Company. A position outside 1 to 6 leaves the previous
                // brands array in place.
                switch(position){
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

                // A new adapter on each kind tap makes every brand row bind again against the new
                // selectedKind and kindIndex, so the ticks show this kind's choices. The brand
                // header was added in onCreate, before this list had any adapter.
                CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                brandList.setAdapter(brandAdapter);
                setupBrandList(brandList);

            }
        });
    }

    /**
     * Adapter positions exclude the header, so position p here matches kindIndex p and
     * selectionsKind p.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {

        Context context;
        private final String[] items;

        public CustomeAdapter1 (Context context, String[] items){
            super(context,R.layout.filterlayout,R.id.filter1_title,items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listItem = convertView;
            if(listItem == null){
                listItem = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }

            // get current kind
            String item = getItem(position);

            // get list view item views
            TextView textViewTitle = listItem.findViewById(R.id.filter1_title);
            CheckBox checkBox = listItem.findViewById(R.id.filter1_checkBox);

            if(textViewTitle != null){
                textViewTitle.setText(item);
            }

            // Cleared first because recycled rows keep the previous row's checkbox state; rows at
            // positions above 10 stay unchecked.
            checkBox.setChecked(false);
            // A kind is ticked when its selection list holds at least one brand query, whichever
            // brand that is.
            switch(position){
                case 0:
                    if(selectionsKind0.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:
                    if(selectionsKind1.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:
                    if(selectionsKind2.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 3:
                    if(selectionsKind3.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 4:
                    if(selectionsKind4.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 5:
                    if(selectionsKind5.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 6:
                    if(selectionsKind6.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 7:
                    if(selectionsKind7.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 8:
                    if(selectionsKind8.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 9:
                    if(selectionsKind9.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
                case 10:
                    if(selectionsKind10.size() > 0){
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }break;
            }

            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) listItem.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return listItem;
        }
    }

    /**
     * Each row is ticked by rebuilding its query for the current kind and looking that query up in
     * the selection list for kindIndex.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter2 (Context context, String[] items){
            super(context,R.layout.filterlayout,R.id.filter1_title,items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listItem = convertView;
            // The white background is set only when a row is first inflated, so recycled rows keep
            // theirs; brand taps also whiten the tapped row.
            if(listItem == null){
                listItem = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);

                int bgWhiteColor = Color.argb(255, 255, 255, 255);
                listItem.setBackgroundColor(bgWhiteColor);
            }

            // get current brand
            String item = getItem(position);

            // get list view item views
            TextView textViewTitle = listItem.findViewById(R.id.filter1_title);
            CheckBox checkBox = listItem.findViewById(R.id.filter1_checkBox);

            if(textViewTitle != null){
                // Text colour is set on every bind, so recycled rows always show black titles.
                textViewTitle.setTextColor(Color.rgb(0,0,0));
                textViewTitle.setText(item);
            }

            checkBox.setChecked(false);
            List<String> selections;
            // An index outside 0 to 10 returns the row with its checkbox left cleared.
            switch(kindIndex){
                case 0:
                    selections = selectionsKind0;
                    break;
                case 1:
                    selections = selectionsKind1;
                    break;
                case 2:
                    selections = selectionsKind2;
                    break;
                case 3:
                    selections = selectionsKind3;
                    break;
                case 4:
                    selections = selectionsKind4;
                    break;
                case 5:
                    selections = selectionsKind5;
                    break;
                case 6:
                    selections = selectionsKind6;
                    break;
                case 7:
                    selections = selectionsKind7;
                    break;
                case 8:
                    selections = selectionsKind8;
                    break;
                case 9:
                    selections = selectionsKind9;
                    break;
                case 10:
                    selections = selectionsKind10;
                    break;
                default:
                    return listItem;
            }

            markChecked(position,item,selections,listItem);

            return listItem;
        }

        /**
         * Ticks the checkbox when the selection list holds a query equal to the one this brand
         * would produce. The string must match the one built in setupBrandList character for
         * character, including spacing, or saved choices will show unticked.
         */
        private void markChecked(int position, String item, List<String> selections, View listItem) {
            CheckBox checkBox = listItem.findViewById(R.id.filter1_checkBox);
            String query;
            // The English branch filters on the kind column and the other branch on kindfa,
            // matching the language of the kind labels. LIKE with % wildcards accepts any muscle
            // value containing CALVE, and UPPER BODY and FULL BODY rows are accepted too. COLLATE
            // NOCASE makes the kind and brand tests case-insensitive in SQLite.
            if(language.equals("usa")){
                query = "SELECT * FROM akatable WHERE kind = '"+selectedKind+"' COLLATE NOCASE AND brand = '"+item+"' COLLATE NOCASE   AND (muscle LIKE '%%CALVE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else{
                query = "SELECT * FROM akatable WHERE kindfa = '"+selectedKind+"' COLLATE NOCASE AND brand = '"+item+"' COLLATE NOCASE   AND (muscle LIKE '%%CALVE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            // The loop only sets ticks and never clears one; it relies on the reset earlier in
            // getView.
            for(String selection:selections){
                if(selection.equals(query)){
                    checkBox.setChecked(true);
                }
            }

        }

    }

    /**
     * Runs each stored query and appends only rows not already in akas. List.contains uses AKA's
     * equals, so a row that two queries both return is kept once if equals treats the copies as
     * equal.
     */
    private void collectAkas(List<String> selections) {
        for (String query : selections) {
            List<AKA> results = akaDb.queryAka(query);
            for (AKA aka : results) {
                if (!akas.contains(aka)) {
                    akas.add(aka);
                }
            }
        }
    }

    /**
     * A header tap at position 0 only whitens the header; any other tap toggles the kind-and-brand
     * query in the list for kindIndex. For example, kind position 3 and then brand position 2 give
     * kindIndex 2 and brand Precor, and the query for Plate Loaded and Precor is added to or
     * removed from selectionsKind2.
     */
    private void setupBrandList(ListView brandList){
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                brandHeader.setBackgroundColor(Color.rgb(255,255,255));

                if(position==0){return;}

                brandIndex = position - 1;
                String item = (String) parent.getItemAtPosition(position);

                int bgWhiteColor = Color.argb(255, 255, 255, 255);
                view.setBackgroundColor(bgWhiteColor);
                brandHeader.setBackgroundColor(Color.rgb(255,255,255));

                selectedBrand = item;
                // Same text as the query in markChecked; change both together.
                String query;
                if(language.equals("usa")){
                    query = "SELECT * FROM akatable WHERE kind = '"+selectedKind+"' COLLATE NOCASE AND brand = '"+item+"' COLLATE NOCASE   AND (muscle LIKE '%%CALVE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                } else{
                    query = "SELECT * FROM akatable WHERE kindfa = '"+selectedKind+"' COLLATE NOCASE AND brand = '"+item+"' COLLATE NOCASE   AND (muscle LIKE '%%CALVE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                }

                // A kindIndex outside 0 to 10 matches no case, so the tap changes no selection.
                switch (kindIndex){
                    case 0:
                        toggleSelection(position,query, selectionsKind0,view);
                        break;
                    case 1:
                        toggleSelection(position,query, selectionsKind1,view);
                        break;
                    case 2:
                        toggleSelection(position,query, selectionsKind2,view);
                        break;
                    case 3:
                        toggleSelection(position,query, selectionsKind3,view);
                        break;
                    case 4:
                        toggleSelection(position,query, selectionsKind4,view);
                        break;
                    case 5:
                        toggleSelection(position,query, selectionsKind5,view);
                        break;
                    case 6:
                        toggleSelection(position,query, selectionsKind6,view);
                        break;
                    case 7:
                        toggleSelection(position,query, selectionsKind7,view);
                        break;
                    case 8:
                        toggleSelection(position,query, selectionsKind8,view);
                        break;
                    case 9:
                        toggleSelection(position,query, selectionsKind9,view);
                        break;
                    case 10:
                        toggleSelection(position,query, selectionsKind10,view);
                        break;
                }

                // Redraws both lists so the kind's tick reflects whether its list is now empty and
                // the brand rows check their ticks again.
                kindList.invalidateViews();
                brandList.invalidateViews();

            }
        });
    }

    /**
     * Does nothing while every selection list is empty, so the screen stays open. Otherwise it
     * rebuilds akas from all eleven lists and returns it under filterAka. Each list goes out under
     * keys R1R1 to R11R1, the same keys onResume reads, so a caller that passes them back restores
     * the ticks.
     */
    public void fm1btn(View view) {
        if(selectionsKind0.size() != 0
                ||selectionsKind1.size() != 0 ||selectionsKind2.size() != 0 ||selectionsKind3.size() != 0
                ||selectionsKind4.size() != 0 ||selectionsKind5.size() != 0 ||selectionsKind6.size() != 0
                ||selectionsKind7.size() != 0 ||selectionsKind8.size() != 0 ||selectionsKind9.size() != 0
                ||selectionsKind10.size() != 0){

            akas.clear();
            collectAkas(selectionsKind0);
            collectAkas(selectionsKind1);
            collectAkas(selectionsKind2);
            collectAkas(selectionsKind3);
            collectAkas(selectionsKind4);
            collectAkas(selectionsKind5);
            collectAkas(selectionsKind6);
            collectAkas(selectionsKind7);
            collectAkas(selectionsKind8);
            collectAkas(selectionsKind9);
            collectAkas(selectionsKind10);

            // The result intent names no target; setResult hands it to the activity that started
            // this one for a result, and finish then closes this screen.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) selectionsKind0);
            intent.putExtra("R2R1", (Serializable) selectionsKind1);
            intent.putExtra("R3R1", (Serializable) selectionsKind2);
            intent.putExtra("R4R1", (Serializable) selectionsKind3);
            intent.putExtra("R5R1", (Serializable) selectionsKind4);
            intent.putExtra("R6R1", (Serializable) selectionsKind5);
            intent.putExtra("R7R1", (Serializable) selectionsKind6);
            intent.putExtra("R8R1", (Serializable) selectionsKind7);
            intent.putExtra("R9R1", (Serializable) selectionsKind8);
            intent.putExtra("R10R1", (Serializable) selectionsKind9);
            intent.putExtra("R11R1", (Serializable) selectionsKind10);

            intent.putExtra("filterAka", (Serializable) akas);

            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Builds the screen in order: full-screen window, layout, custom action bar title, language,
     * labels, then the two lists with their headers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle12);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View customView = layoutInflater.inflate(R.layout.custome_toolbar, null);

        titleText = customView.findViewById(R.id.title_text);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        // The language defaults to "usa" when no preference has been stored.
        SharedPreferences prefs = getSharedPreferences("languageType",MODE_PRIVATE);
        language = (prefs.getString("language","usa")).toString();

        Button fm12btn=findViewById(R.id.fm12btn);

        context = this;

        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        if(language.equals("usa")){
            kinds = new String[] {"Selectorized","Selectorized Dual Mode","Plate Loaded","Multi / Crossover","Bench & Rack","Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            fm12btn.setText("Filter");

            String actionBarTitle = "Calve's Filter";
            // Colours the title black with a separate span on each character, which looks the same
            // as a single span over the whole text.
            Spannable spannableTitle = new SpannableString(actionBarTitle);
            int titleLength = actionBarTitle.length();
            for (int i=0; i<titleLength; i+=1) {
                final CharacterStyle charStyle = new ForegroundColorSpan(Color.BLACK);
                spannableTitle.setSpan(charStyle, i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spannableTitle);
        }else{
            kinds = new String[] {"ایستگاهی","ایستگاهی دو کاره","وزنه آزاد","مولتی / کراس اور","نیمکت و رک","گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            fm12btn.setText("فیلتر");

            String actionBarTitle = "فیلتر ساق";
            Spannable spannableTitle = new SpannableString(actionBarTitle);
            int titleLength = actionBarTitle.length();
            for (int i=0; i<titleLength; i+=1) {
                final CharacterStyle charStyle = new ForegroundColorSpan(Color.BLACK);
                spannableTitle.setSpan(charStyle, i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spannableTitle);
        }

        kindList = findViewById(R.id.fM12List1);
        brandList = findViewById(R.id.fM12List2);

        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kinds);

        // set labels parameters
        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255,255,255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // Headers are added before setAdapter, an order ListView has long required, and they take
        // list position 0, which the click handlers skip.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255,255,255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);

        // The kind adapter and listener are set last; the brand list gets an adapter only when a
        // kind is tapped.
        kindList.setAdapter(kindAdapter);
        setupKindList(kindList);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trachmenu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clears every kind's selections in place and redraws both lists so all checkboxes untick.
     * akas is left as it is until the next filter press rebuilds it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.trashIcon) {
            selectionsKind0.clear();
            selectionsKind1.clear();
            selectionsKind2.clear();
            selectionsKind3.clear();
            selectionsKind4.clear();
            selectionsKind5.clear();
            selectionsKind6.clear();
            selectionsKind7.clear();
            selectionsKind8.clear();
            selectionsKind9.clear();
            selectionsKind10.clear();

            kindList.invalidateViews();
            brandList.invalidateViews();

            Log.d("ghermezKhan","menu zad");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and again on every later resume. Each time, it replaces all eleven
     * selection lists with the ones stored in the launching intent under the keys fm1btn writes.
     * The adapters read these fields when they draw, so they pick up the new lists.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        selectionsKind0 = (List<String>) intent.getSerializableExtra("R1R1");
        selectionsKind1 = (List<String>) intent.getSerializableExtra("R2R1");
        selectionsKind2 = (List<String>) intent.getSerializableExtra("R3R1");
        selectionsKind3 = (List<String>) intent.getSerializableExtra("R4R1");
        selectionsKind4 = (List<String>) intent.getSerializableExtra("R5R1");
        selectionsKind5 = (List<String>) intent.getSerializableExtra("R6R1");
        selectionsKind6 = (List<String>) intent.getSerializableExtra("R7R1");
        selectionsKind7 = (List<String>) intent.getSerializableExtra("R8R1");
        selectionsKind8 = (List<String>) intent.getSerializableExtra("R9R1");
        selectionsKind9 = (List<String>) intent.getSerializableExtra("R10R1");
        selectionsKind10 = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
