/*
 * Lets the user pick lower-body strength equipment by kind and then by brand, and returns the
 * matching database rows to the activity that started it. Tapping a kind fills the brand list for
 * that kind. Tapping a brand toggles a SQL query string in the selection list that belongs to the
 * tapped kind, and both adapters redraw their checkboxes by looking those strings up. The eleven
 * selection lists are shared state: onResume loads them from the launching intent, the trash menu
 * item empties them, and fm1btn runs every stored query and hands both the lists and the merged
 * rows back.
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

public class FilterLower extends AppCompatActivity {

    //Declarations

    private String language;
    private TextView titleText;

    /**
     * Adapter index of the last tapped kind, which is its click position minus one for the header
     * row, and 0 until a kind is tapped. It picks which kindSelections list brand taps and
     * CustomeAdapter2 use. For example, tapping "Plate Loaded" at click position 3 gives kindIndex
     * 2.
     */
    private int kindIndex;
    private int brandIndex;
    /**
     * Label of the tapped kind in the current language, which goes straight into the query as the
     * kind value. It stays null until a kind is tapped, and CustomeAdapter1 checks for that before
     * colouring rows.
     */
    private  String selectedKind;
    private String selectedBrand;

    private Context context;

    /**
     * Database helper whose queryAka runs the stored query strings inside addAkas.
     */
    final AkaDataBase akaDataBase  = new AkaDataBase(this);
    final Table1 table = new Table1();

    private String[] kinds;
    private String[] brands;
    private ListView kindList;
    private ListView brandList;

    private TextView kindHeader;
    private TextView brandHeader;

    /**
     * Rows gathered by fm1btn from every stored query and sent back in the result.
     */
    private List<AKA> akas = new ArrayList<>();

    /**
     * kindSelectionsN holds the query strings of the brands checked under kind index N. A kind row
     * shows checked exactly when its list is non-empty. onResume replaces these list objects, so
     * no code should keep a reference to an earlier one.
     */
    public  List<String> kindSelections0 = new ArrayList<>();
    public  List<String> kindSelections1 = new ArrayList<>();
    public  List<String> kindSelections2 = new ArrayList<>();
    public  List<String> kindSelections3 = new ArrayList<>();
    public  List<String> kindSelections4 = new ArrayList<>();
    public  List<String> kindSelections5 = new ArrayList<>();
    public  List<String> kindSelections6 = new ArrayList<>();
    public  List<String> kindSelections7 = new ArrayList<>();
    public  List<String> kindSelections8 = new ArrayList<>();
    public  List<String> kindSelections9 = new ArrayList<>();
    public  List<String> kindSelections10 = new ArrayList<>();





    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Hides the status bar for this screen before the layout is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_lower);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // The custom toolbar is inflated without a parent because it is handed to the action bar
        // rather than attached to a view group.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        //Detect language from shared preferences

        SharedPreferences languageType = getSharedPreferences("languageType",MODE_PRIVATE);
        // With no stored preference the value is "usa". Any other stored value selects the second
        // set of texts and the kindfa column in the queries.
        language = languageType.getString("language","usa").toString();

        Button flbtn = findViewById(R.id.flbtn);
        context = this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        if(language.equals("usa")){

            // The order of the kinds matters: the switch in bindKindListener maps click positions
            // 1 to 6 onto these entries in this order, and kindIndex stores the position. Both
            // language arrays must keep the same length and order.
            kinds = new String[] {"Selectorized","Selectorized Dual Mode","Plate Loaded","Multi / Crossover","Bench & Rack","Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            flbtn.setText("Filter");

            String title = "Lower's Filter";
            SpannableString spannableString = new SpannableString(title);

            // Each character gets its own black span. The exclusive end i + 1 covers exactly one
            // character.
            for (int i = 0, len = title.length(); i < len; i++) {
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spannableString);
        }
        else {
            // Holds the same six kinds in the same order as the usa array, so a given kindIndex
            // names the same kind in either language.
            kinds = new String[] {"\u0627\u06cc\u0633\u062a\u06af\u0627\u0647\u06cc","\u0627\u06cc\u0633\u062a\u06af\u0627\u0647\u06cc \u062f\u0648 \u06a9\u0627\u0631\u0647","\u0648\u0632\u0646\u0647 \u0622\u0632\u0627\u062f","\u0645\u0648\u0644\u062a\u06cc / \u06a9\u0631\u0627\u0633 \u0627\u0648\u0631","\u0646\u06cc\u0645\u06a9\u062a \u0648 \u0631\u06a9","\u06af\u0631\u0648\u0647\u06cc"};
            kindHeader.setText("\u062c\u0633\u062a \u0648 \u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0646\u0648\u0639");
            brandHeader.setText("\u062c\u0633\u062a \u0648 \u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0628\u0631\u0646\u062f");
            flbtn.setText("\u0641\u06cc\u0644\u062a\u0631");


            String title = "\u0641\u06cc\u0644\u062a\u0631 \u067e\u0627\u06cc\u06cc\u0646 \u062a\u0646\u0647";
            SpannableString spannableString = new SpannableString(title);

            for (int i = 0, len = title.length(); i < len; i++) {
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spannableString);
        }

        //Defining views

        kindList = findViewById(R.id.flList1);
        brandList = findViewById(R.id.flList2);

        // Only the kind list gets an adapter here. The brand list stays empty, apart from its
        // header, until a kind is tapped.
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context,kinds);

        //Set styles

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);


        //Add header to ListView

        kindList.addHeaderView(kindHeader);

        // The brand header gets the same green-on-white styling as the kind header.
        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);

        //Add header to ListView

        brandList.addHeaderView(brandHeader);


        // Both headers are added before any adapter is set, because on older Android releases
        // addHeaderView must precede setAdapter. The brand list gets its adapter later, in
        // bindKindListener.
        kindList.setAdapter(kindAdapter);

        bindKindListener(kindList);


    }
    //set menuItems

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The inflated menu supplies the trashIcon item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //Set item Listener


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        // Empties all eleven selection lists in place. invalidateViews then redraws the visible
        // rows, so every checkbox clears through the adapters. selectedKind, kindIndex and the
        // brand list's contents are left as they were.
        if (item.getItemId() == R.id.trashIcon){

            kindSelections0.clear();
            kindSelections1.clear();
            kindSelections2.clear();
            kindSelections3.clear();
            kindSelections4.clear();
            kindSelections5.clear();
            kindSelections6.clear();
            kindSelections7.clear();
            kindSelections8.clear();
            kindSelections9.clear();
            kindSelections10.clear();

            kindList.invalidateViews();
            brandList.invalidateViews();
        }

        return super.onOptionsItemSelected(item);
    }


    //Set event lisener for kindList

    private void bindKindListener(final ListView listView) {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click position 0 is the header row. Tapping it only resets the header
                // background.
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                if (position != 0){
                    kindIndex = position - 1;
                    // getItemAtPosition works on header-inclusive positions, so the raw position
                    // returns the kind label here.
                    String clickedItem = (String) parent.getItemAtPosition(position);
                    selectedKind = clickedItem;
                    // Every visible child of the list is painted grey, including the header view
                    // when it is on screen, which is why the header is reset to white afterwards.
                    // Only visible rows are reached here, so CustomeAdapter1.getView repeats this
                    // colouring for rows that scroll in later.
                    int grey = Color.argb(255, 214, 214, 214);

                    // change the color of all listview items :
                    for (int i = 0; i < kindList.getChildCount(); i++)
                        (kindList.getChildAt(i)).setBackgroundColor(grey);

                    int white = Color.argb(255, 255, 255, 255);
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(white);

                    // Maps the header-inclusive click position to that kind's brand names. The
                    // brand names are the same in both languages.
                    switch (position) {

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

                    // A fresh adapter is built on every kind tap. Its getView reads the current
                    // kindIndex and selectedKind, so the checkboxes reflect the newly chosen kind.
                    // The brand listener is then bound again.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context,brands);
                    brandList.setAdapter(brandAdapter);
                    bindBrandListener(brandList);

                }


            }
        });

    }

    //Set event lisener for brandList

    private void bindBrandListener(final ListView listView) {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                if (position != 0){
                    // As with kinds, the position is header-inclusive, so the first brand is
                    // position 1 and brandIndex 0.
                    brandIndex = position - 1;
                    String clickedItem = (String) parent.getItemAtPosition(position);
                    int white = Color.argb(255, 255, 255, 255);
                    view.setBackgroundColor(white);
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    selectedBrand = clickedItem;
                    // The query string is both the database query and the key of the selection.
                    // CustomeAdapter2.getView rebuilds it to decide the checkbox, so both builders
                    // must match character for character, spacing included. For example, kind
                    // "Plate Loaded" and brand "Pulse" give "...WHERE kind = 'Plate Loaded'
                    // COLLATE NOCASE AND brand = 'Pulse' COLLATE NOCASE...".
                    String query;
                    if(language.equals("usa")){
                        query = "SELECT * FROM akatable WHERE kind = '"+ selectedKind +"' COLLATE NOCASE AND brand = '" + clickedItem + "' COLLATE NOCASE   AND (muscleupper='LOWER BODY' OR muscleupper='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')" ;
                    }
                    else{
                        query = "SELECT * FROM akatable WHERE kindfa = '"+ selectedKind +"' COLLATE NOCASE AND brand = '" + clickedItem + "' COLLATE NOCASE   AND (muscleupper='LOWER BODY' OR muscleupper='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')" ;
                    }

                    // kindIndex chooses which kind's list receives the toggle. A value outside 0
                    // to 10 matches no case, and nothing is toggled.
                    switch (kindIndex){
                        case 0:
                            toggleSelection(position, query, kindSelections0, view);
                            break;
                        case 1:
                            toggleSelection(position, query, kindSelections1, view);
                            break;
                        case 2:
                            toggleSelection(position, query, kindSelections2, view);
                            break;
                        case 3:
                            toggleSelection(position, query, kindSelections3, view);
                            break;
                        case 4:
                            toggleSelection(position, query, kindSelections4, view);
                            break;
                        case 5:
                            toggleSelection(position, query, kindSelections5, view);
                            break;
                        case 6:
                            toggleSelection(position, query, kindSelections6, view);
                            break;
                        case 7:
                            toggleSelection(position, query, kindSelections7, view);
                            break;
                        case 8:
                            toggleSelection(position, query, kindSelections8, view);
                            break;
                        case 9:
                            toggleSelection(position, query, kindSelections9, view);
                            break;
                        case 10:
                            toggleSelection(position, query, kindSelections10, view);
                            break;

                    }
                    // The kind list is redrawn too, so that kind's checkbox follows whether its
                    // list just became empty or non-empty.
                    kindList.invalidateViews();
                    brandList.invalidateViews();

                }

            }
        });

    }

    //ToggleSelection
    private void toggleSelection(int position, String query, List<String> selections, View view) {
        // The tapped row's checkbox is set at once. A later adapter redraw reaches the same state
        // from the list.
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean checked;
        // The first tap on a brand adds its query and the second removes it, so this path never
        // stores the same query twice in one list.
        if (!selections.contains(query)) {
            selections.add(query);
            checked = true;
        } else {
            selections.remove(query);
            checked = false;
        }
        checkBox.setChecked(checked);
    }

    //addAkas
    private void addAkas(List<String> strings)
    {
        // Each stored query is run in list order. Rows are appended in first-seen order, and a row
        // already present by AKA.equals is skipped, so a row returned by two queries appears once.
        for (String query: strings) {
            List<AKA> results = akaDataBase.queryAka(query);
            for (AKA aka : results) {
                if(!akas.contains(aka)){
                    akas.add(aka);
                }
            }
        }
    }

    //fm1btn
    public void fm1btn(View view) {

        // Only acts when at least one query is stored. With every list empty, the press does
        // nothing and the activity stays open.
        if(  kindSelections0.size() != 0 || kindSelections1.size() != 0 || kindSelections2.size() != 0 || kindSelections3.size() != 0 || kindSelections4.size() != 0 || kindSelections5.size() != 0 || kindSelections6.size() != 0 ||
                kindSelections7.size() != 0 || kindSelections8.size() != 0 || kindSelections9.size() != 0 || kindSelections10.size() != 0){

            // akas is cleared first, so repeated presses rebuild the results instead of adding to
            // the old ones.
            akas.clear();
            addAkas(kindSelections0);
            addAkas(kindSelections1);
            addAkas(kindSelections2);
            addAkas(kindSelections3);
            addAkas(kindSelections4);
            addAkas(kindSelections5);
            addAkas(kindSelections6);
            addAkas(kindSelections7);
            addAkas(kindSelections8);
            addAkas(kindSelections9);
            addAkas(kindSelections10);

            // List N goes under key "R{N+1}R1", for example kindSelections2 under "R3R1". These
            // are the keys onResume reads, so the caller can pass the lists back on the next
            // launch and the checks reappear.
            Intent intent = new Intent();
            intent.putExtra("R1R1",(Serializable) kindSelections0);
            intent.putExtra("R2R1",(Serializable) kindSelections1);
            intent.putExtra("R3R1",(Serializable) kindSelections2);
            intent.putExtra("R4R1",(Serializable) kindSelections3);
            intent.putExtra("R5R1",(Serializable) kindSelections4);
            intent.putExtra("R6R1",(Serializable) kindSelections5);
            intent.putExtra("R7R1",(Serializable) kindSelections6);
            intent.putExtra("R8R1",(Serializable) kindSelections7);
            intent.putExtra("R9R1",(Serializable) kindSelections8);
            intent.putExtra("R10R1",(Serializable) kindSelections9);
            intent.putExtra("R11R1",(Serializable) kindSelections10);
            intent.putExtra("filterAka",(Serializable) akas);

            // The result is set before finish, so the caller receives it with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //Brand CustomeAdapter

    private class CustomeAdapter2 extends ArrayAdapter<String> {

        Context context;
        private final String[] items;
        /**
         * The layout and text view ids are passed to ArrayAdapter, but getView inflates the row
         * itself and fills both views.
         */
        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only newly inflated rows start white. A recycled row keeps whatever background it
            // last had.
            if(convertView==null)
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout,parent,false);
                int white = Color.argb(255, 255, 255, 255);
                convertView.setBackgroundColor(white);
            }
            String item = getItem(position);
            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if(textView!=null)
            {

                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(item);
            }
            // The checkbox is cleared first because a recycled row still carries the state of the
            // brand it last showed.
            checkBox.setChecked(false);

            List<String> selectedOnes = new ArrayList<>();
            // Picks the selection list of the current kind. An index outside 0 to 10 leaves an
            // empty list, so no brand shows checked.
            switch (kindIndex){
                case 0: selectedOnes = kindSelections0;
                    break;
                case 1: selectedOnes = kindSelections1;
                    break;
                case 2: selectedOnes = kindSelections2;
                    break;
                case 3: selectedOnes = kindSelections3;
                    break;
                case 4: selectedOnes = kindSelections4;
                    break;
                case 5: selectedOnes = kindSelections5;
                    break;
                case 6: selectedOnes = kindSelections6;
                    break;
                case 7: selectedOnes = kindSelections7;
                    break;
                case 8: selectedOnes = kindSelections8;
                    break;
                case 9: selectedOnes = kindSelections9;
                    break;
                case 10: selectedOnes = kindSelections10;
                    break;
            }

            // Rebuilt exactly as in bindBrandListener, so a stored string can be found by
            // equality.
            String query;
            if(language.equals("usa")){
                query = "SELECT * FROM akatable WHERE kind = '"+ selectedKind +"' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (muscleupper='LOWER BODY' OR muscleupper='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            else{
                query = "SELECT * FROM akatable WHERE kindfa = '"+ selectedKind +"' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   AND (muscleupper='LOWER BODY' OR muscleupper='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }

            // The row is checked if any stored string equals this brand's query under the current
            // kind.
            for (String selection: selectedOnes)
            {
                if(selection.equals(query)){
                    checkBox.setChecked(true);
                }
            }


            return convertView;
        }
    }

    //Kind CustomeAdapter
    private class CustomeAdapter1 extends ArrayAdapter<String> {

        Context context;
        private final String[] items;
        /**
         * Same construction as CustomeAdapter2, used for the kind labels.
         */
        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null)
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout,parent,false);
            }
            String item = getItem(position);
            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if(textView!=null)
            {
                textView.setText(item);
            }
            // Cleared before the lookup because rows are recycled.
            checkBox.setChecked(false);;


            // Here position is the adapter index without the header, so it equals the kindIndex
            // that kind would get. The kind shows checked when that kind's selection list holds at
            // least one query.
            switch (position){
                case 0: if(kindSelections0.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 1: if(kindSelections1.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 2: if(kindSelections2.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 3: if(kindSelections3.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 4: if(kindSelections4.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 5: if(kindSelections5.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 6: if(kindSelections6.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 7: if(kindSelections7.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 8: if(kindSelections8.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 9: if(kindSelections9.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
                case 10: if(kindSelections10.size()>0)
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                    break;
            }

            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate and again each time the activity returns to the foreground.
        // Each time, every selection list is replaced by the one the launching intent carries
        // under the keys fm1btn writes. Later code calls size(), contains() and clear() on these
        // lists, so the launching intent is expected to carry all eleven.
        Intent intent = getIntent();
        kindSelections0 = (List<String>) intent.getSerializableExtra("R1R1");
        kindSelections1 = (List<String>) intent.getSerializableExtra("R2R1");
        kindSelections2 = (List<String>) intent.getSerializableExtra("R3R1");
        kindSelections3 = (List<String>) intent.getSerializableExtra("R4R1");
        kindSelections4 = (List<String>) intent.getSerializableExtra("R5R1");
        kindSelections5 = (List<String>) intent.getSerializableExtra("R6R1");
        kindSelections6 = (List<String>) intent.getSerializableExtra("R7R1");
        kindSelections7 = (List<String>) intent.getSerializableExtra("R8R1");
        kindSelections8 = (List<String>) intent.getSerializableExtra("R9R1");
        kindSelections9 = (List<String>) intent.getSerializableExtra("R10R1");
        kindSelections10 = (List<String>) intent.getSerializableExtra("R11R1");

    }
}
