/*
 * Runs a two-step filter screen for hamstring strength machines: a list of machine kinds, then a
 * list of brands for the kind that was tapped. Tapping a brand builds one SQL query string for
 * that kind and brand. The string is added to or removed from the selectedQueries list at the
 * kind's index, and both lists are redrawn so their checkboxes match those lists. The filter
 * button runs each stored query through AkaDataBase, merges the rows without repeats and returns
 * them with all eleven lists. onResume reads the lists back from the same extra keys.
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

public class FilterMuscle10 extends AppCompatActivity {
    /**
     * Adapter position of the last tapped kind (0 for the first kind row). Brand taps use it to
     * pick the list they toggle, and brand rows use it to pick the list they are checked against.
     * It stays 0 until a kind is tapped.
     */
    private int kindIndex;
    private int brandIndex;
    private String[] kinds;
    private String[] brands;
    private ListView kindList;
    private ListView brandList;
    /**
     * Display text of the tapped kind, in English or Persian. It is pasted unchanged into the
     * query, so it must match the stored kind or kindfa value apart from case. While it is null,
     * kind rows keep whatever background they already have.
     */
    private String selectedKind;
    private String selectedBrand;
    private TextView kindHeader;
    private TextView brandHeader;
    private String language;
    /**
     * Used only by addMatchingAkas, which runs the stored query strings when the filter button is
     * pressed.
     */
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * Result rows; emptied and refilled on each successful filter press, then returned under the
     * "filterAka" extra.
     */
    private List<AKA> filterAkas = new ArrayList<AKA>();
    private Context context;
    private TextView titleView;

    //region selectedQueries lists
    public List<String> selectedQueries0=new ArrayList<>();
    /**
     * selectedQueriesN holds the full query strings chosen for kind row N, one per brand, with no
     * repeats. A kind row's checkbox shows ticked while its list is non-empty. The lists go out
     * and come back under extras R1R1 for list 0 up to R11R1 for list 10.
     */
    public List<String> selectedQueries1=new ArrayList<>();
    public List<String> selectedQueries2=new ArrayList<>();
    public List<String> selectedQueries3=new ArrayList<>();
    public List<String> selectedQueries4=new ArrayList<>();
    public List<String> selectedQueries5=new ArrayList<>();
    public List<String> selectedQueries6=new ArrayList<>();
    public List<String> selectedQueries7=new ArrayList<>();
    public List<String> selectedQueries8=new ArrayList<>();
    public List<String> selectedQueries9=new ArrayList<>();
    public List<String> selectedQueries10=new ArrayList<>();
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle10);

        // Toolbar config
        ActionBar actionBar = getSupportActionBar();
        // Hides the stock icon and title so the inflated custome_toolbar view is the only toolbar
        // content; its title_text view is filled in further down with the coloured title.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customView = inflater.inflate(R.layout.custome_toolbar, null);
        titleView=customView.findViewById(R.id.title_text);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        //region Language config
        SharedPreferences pref = getSharedPreferences("languageType", MODE_PRIVATE);
        // With no stored value this defaults to "usa". Any value other than "usa" selects the
        // Persian texts and makes the queries compare against the kindfa column.
        language=pref.getString("language","usa").toString();
        //endregion

        Button filterButton=findViewById(R.id.fm10btn);
        // The headers and both adapters are built with this context, so it must be set before they
        // are created.
        context = this;
        kindHeader =new TextView(context);
        brandHeader =new TextView(context);

        //region Handling UI
        if (language.equals("usa")) {
            // Row order matters: a kind's index selects its selectedQueries list and its brand set
            // in setupKindList. The Persian array below keeps the same order so both languages map
            // to the same lists.
            kinds=new String[]{"Selectorized","Selectorized Dual Mode","Plate Loaded","Multi / Crossover","Bench & Rack","Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");

            // Sets a black span on every character separately; "Hamstring's Filter" has 18
            // characters, so 18 one-character spans cover the whole title.
            Spannable word = new SpannableString("Hamstring's Filter");
            for(int i=0;i<"Hamstring's Filter".length();i++)
                word.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(word);

        } else {
            // Same six kinds, same order, as the English branch. These strings end up compared
            // with the kindfa column when the query runs.
            kinds=new String[]{"ایستگاهی","ایستگاهی دو کاره","وزنه آزاد","مولتی / کراس اور","نیمکت و رک","گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");

            Spannable word = new SpannableString("فیلتر پشت پا");
            for(int i=0;i<"فیلتر پشت پا".length();i++)
                word.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(word);
        }

        kindList=findViewById(R.id.fM10List1);
        brandList=findViewById(R.id.fM10List2);

        // Only the kind list gets an adapter here; the brand list stays empty until a kind is
        // tapped.
        CustomeAdapter1 adapter = new CustomeAdapter1(context,kinds);

        kindHeader.setTextColor(Color.rgb(91,159,88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        kindHeader.setGravity(Gravity.CENTER);
        // The header takes list position 0, so every click position is one more than the matching
        // adapter position. It is added before setAdapter, which older ListView releases require.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91,159,88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        brandHeader.setGravity(Gravity.CENTER);
        // The brand header is attached now, while the brand list is still empty, so it sits above
        // whichever brand adapter a later kind tap installs.
        brandList.addHeaderView(brandHeader);

        kindList.setAdapter(adapter);
        //endregion

        //region Kind of machine CustomListView Event Handling
        setupKindList(kindList);
        //endregion
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the trashIcon item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.trachmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Empties every query list, then invalidateViews forces getView to run again, so every
        // kind and brand checkbox redraws unticked. selectedKind, kindIndex and the current brand
        // list are left as they are.
        if(item.getItemId() == R.id.trashIcon){
            selectedQueries0.clear();
            selectedQueries1.clear();
            selectedQueries2.clear();
            selectedQueries3.clear();
            selectedQueries4.clear();
            selectedQueries5.clear();
            selectedQueries6.clear();
            selectedQueries7.clear();
            selectedQueries8.clear();
            selectedQueries9.clear();
            selectedQueries10.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity resumes, all eleven fields are reassigned from the launching
        // intent's extras. The key-to-list pairing must match the one fm1btn writes.
        Intent intent=getIntent();
        selectedQueries0=(List<String>)intent.getSerializableExtra("R1R1");
        selectedQueries1=(List<String>)intent.getSerializableExtra("R2R1");
        selectedQueries2=(List<String>)intent.getSerializableExtra("R3R1");
        selectedQueries3=(List<String>)intent.getSerializableExtra("R4R1");
        selectedQueries4=(List<String>)intent.getSerializableExtra("R5R1");
        selectedQueries5=(List<String>)intent.getSerializableExtra("R6R1");
        selectedQueries6=(List<String>)intent.getSerializableExtra("R7R1");
        selectedQueries7=(List<String>)intent.getSerializableExtra("R8R1");
        selectedQueries8=(List<String>)intent.getSerializableExtra("R9R1");
        selectedQueries9=(List<String>)intent.getSerializableExtra("R10R1");
        selectedQueries10=(List<String>)intent.getSerializableExtra("R11R1");
    }

    /**
     * Draws one kind row. It derives the checkbox from whether that kind's query list is empty,
     * and the background from whether the row is the tapped kind.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final  String[] items;

        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates only when no recycled row is offered; a recycled row keeps its old checkbox
            // and background until they are reset below.
            if (convertView==null)
            {
                LayoutInflater inflater =LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout,parent,false);
            }

            String item = getItem(position);
            TextView textView = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if(textView != null)
                textView.setText(item);

            // Reset first so a recycled row never shows a stale tick. Positions with no case in
            // the switch stay unticked.
            checkBox.setChecked(false);
            // Position 2 (Plate Loaded), for example, shows ticked as soon as selectedQueries2
            // holds at least one brand query.
            switch (position)
            {
                case 0:
                    if(selectedQueries0.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 1:
                    if(selectedQueries1.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 2:
                    if(selectedQueries2.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 3:
                    if(selectedQueries3.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 4:
                    if(selectedQueries4.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 5:
                    if(selectedQueries5.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 6:
                    if(selectedQueries6.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 7:
                    if(selectedQueries7.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 8:
                    if(selectedQueries8.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 9:
                    if(selectedQueries9.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
                case 10:
                    if(selectedQueries10.size()>0)
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }

    /**
     * Adds the query if it is absent, otherwise removes it, and sets the tapped row's checkbox to
     * match. Because it only adds a query that is absent, a list never holds the same query twice.
     */
    private void toggleSelection(int position,String query,List<String> selectedQueries,View view)
    {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean isChecked;
        if(!selectedQueries.contains(query))
        {
            selectedQueries.add(query);
            isChecked=true;
        }
        else
        {
            selectedQueries.remove(query);
            isChecked=false;
        }
        checkBox.setChecked(isChecked);
    }

    private void setupKindList(ListView listView)
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Runs for every tap, the header included; only taps below the header do anything
                // more.
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header view, which has no kind behind it.
                if(position!=0)
                {
                    // Converts the list position to the adapter position. Tapping Plate Loaded
                    // gives position 3, so kindIndex becomes 2 and brand taps go to
                    // selectedQueries2.
                    kindIndex =position-1;
                    String item = (String) parent.getItemAtPosition(position);
                    selectedKind = item;
                    int gray = Color.argb(255, 214, 214, 214);
                    // Covers the header plus every laid-out kind row. All of them, the header
                    // included, are grayed first.
                    for (int i = 0; i < kindList.getChildCount(); i++) {
                        kindList.getChildAt(i).setBackgroundColor(gray);
                    }

                    int white = Color.argb(255, 255, 255, 255);
                    // The loop above also grayed the header, so it is turned back to white here.
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(white);
                    // Brand sets are keyed by list position, header included. Position 3 (Plate
                    // Loaded), for example, yields Hoist, Precor, Pulse and The ABS Company.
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
                    // A fresh adapter replaces the previous kind's brands on every kind tap. The
                    // click listener is then installed again on the same list.
                    CustomeAdapter2 adapter = new CustomeAdapter2(context,brands);
                    brandList.setAdapter(adapter);

                    //region Brand of machine CustomListView Event Handling
                    setupBrandList(brandList);
                    //endregion
                }
            }
        });
    }

    /**
     * Draws one brand row. The checkbox is ticked when the query for the tapped kind and this
     * brand is already in the current kind's list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);

            this.context = context;
            this.items=items;
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            if (convertview==null)
            {
                LayoutInflater inflater =LayoutInflater.from(getContext());
                convertview = inflater.inflate(R.layout.filterlayout,parent,false);
                // Only newly inflated rows are whitened; recycled rows keep whatever background
                // the tapped brand row was given.
                convertview.setBackgroundColor(Color.argb(255,255,255,255));
            }

            String item=getItem(position);
            TextView textView =convertview.findViewById(R.id.filter1_title);
            CheckBox checkBox=convertview.findViewById(R.id.filter1_checkBox);

            if(textView!=null)
            {
                textView.setTextColor(Color.rgb(0,0,0));
                textView.setText(item);
            }
            // Cleared first so a recycled row starts unticked; markCheckedIfSelected may then tick
            // it.
            checkBox.setChecked(false);

            // Check the brand if its query is already selected for the current kind
            switch (kindIndex)
            {
                case 0:
                    markCheckedIfSelected(position,item,selectedQueries0,convertview);
                    break;
                case 1:
                    markCheckedIfSelected(position,item,selectedQueries1,convertview);
                    break;
                case 2:
                    markCheckedIfSelected(position,item,selectedQueries2,convertview);
                    break;
                case 3:
                    markCheckedIfSelected(position,item,selectedQueries3,convertview);
                    break;
                case 4:
                    markCheckedIfSelected(position,item,selectedQueries4,convertview);
                    break;
                case 5:
                    markCheckedIfSelected(position,item,selectedQueries5,convertview);
                    break;
                case 6:
                    markCheckedIfSelected(position,item,selectedQueries6,convertview);
                    break;
                case 7:
                    markCheckedIfSelected(position,item,selectedQueries7,convertview);
                    break;
                case 8:
                    markCheckedIfSelected(position,item,selectedQueries8,convertview);
                    break;
                case 9:
                    markCheckedIfSelected(position,item,selectedQueries9,convertview);
                    break;
                case 10:
                    markCheckedIfSelected(position,item,selectedQueries10,convertview);
                    break;
            }

            return convertview;
        }

        /**
         * Rebuilds the same string setupBrandList stores and looks for an exact match. Any change
         * to the query text in one place must be made in the other, or previously chosen brands
         * will show unticked.
         */
        private void markCheckedIfSelected(int position,String selectedBrand,List<String> selectedQueries,View convertview) {
            CheckBox checkBox = convertview.findViewById(R.id.filter1_checkBox);

            // Apart from the column name (kind or kindfa), both language branches are identical.
            // Each keeps rows of the given kind and brand, compared without case, whose muscle
            // contains HAMSTRING or is UPPER BODY or FULL BODY, and whose strenght and Commercial
            // columns have the listed values.
            String query = "";
            if(language.equals("usa"))
                query="SELECT * FROM akatable WHERE kind = '"+selectedKind+"' COLLATE NOCASE AND brand"+" = '"+selectedBrand+"' COLLATE NOCASE  "+" AND (muscle LIKE '%%HAMSTRING%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            else
                query="SELECT * FROM akatable WHERE kindfa = '"+selectedKind+"' COLLATE NOCASE AND brand"+" = '"+selectedBrand+"' COLLATE NOCASE  "+" AND (muscle LIKE '%%HAMSTRING%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            // Equality is plain string comparison, so a single extra space would stop the match.
            for (String s:selectedQueries) {
                if(s.equals(query))
                    checkBox.setChecked(true);
            }
        }
    }

    /**
     * Runs each stored query and appends its rows to filterAkas. Calling it once per list merges
     * all selections into one result.
     */
    private void addMatchingAkas(List<String> selectedQueries)
    {
        for (String currentQuery:selectedQueries) {
            List<AKA> currentAkas=database.queryAka(currentQuery);
            for (AKA currentAka:currentAkas) {
                // Skips a row that filterAkas.contains already reports, so a machine matched by
                // several kind and brand pairs is returned once.
                if(!filterAkas.contains(currentAka))
                    filterAkas.add(currentAka);
            }
        }
    }

    // Collects the matching items and returns the selection to the caller
    public void fm1btn(View view) {
        // If every list is empty, the button does nothing and the screen stays open.
        if(selectedQueries0.size()!=0 ||selectedQueries1.size()!=0 ||selectedQueries2.size()!=0 ||selectedQueries3.size()!=0 ||selectedQueries4.size()!=0 || selectedQueries5.size()!=0||
                selectedQueries6.size()!=0 ||selectedQueries7.size()!=0 ||selectedQueries8.size()!=0 ||selectedQueries9.size()!=0 ||selectedQueries10.size()!=0)
        {
            // Emptied first so rows from an earlier press are not carried over.
            filterAkas.clear();
            addMatchingAkas(selectedQueries0);
            addMatchingAkas(selectedQueries1);
            addMatchingAkas(selectedQueries2);
            addMatchingAkas(selectedQueries3);
            addMatchingAkas(selectedQueries4);
            addMatchingAkas(selectedQueries5);
            addMatchingAkas(selectedQueries6);
            addMatchingAkas(selectedQueries7);
            addMatchingAkas(selectedQueries8);
            addMatchingAkas(selectedQueries9);
            addMatchingAkas(selectedQueries10);

            // The same keys onResume reads. Sending the lists back lets the caller reopen this
            // screen with the same boxes ticked.
            Intent intent=new Intent();
            intent.putExtra("R1R1",(Serializable) selectedQueries0);
            intent.putExtra("R2R1",(Serializable) selectedQueries1);
            intent.putExtra("R3R1",(Serializable) selectedQueries2);
            intent.putExtra("R4R1",(Serializable) selectedQueries3);
            intent.putExtra("R5R1",(Serializable) selectedQueries4);
            intent.putExtra("R6R1",(Serializable) selectedQueries5);
            intent.putExtra("R7R1",(Serializable) selectedQueries6);
            intent.putExtra("R8R1",(Serializable) selectedQueries7);
            intent.putExtra("R9R1",(Serializable) selectedQueries8);
            intent.putExtra("R10R1",(Serializable) selectedQueries9);
            intent.putExtra("R11R1",(Serializable) selectedQueries10);

            // The merged rows are returned alongside the query lists, and the activity then closes
            // with RESULT_OK.
            intent.putExtra("filterAka",(Serializable) filterAkas);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Installed on each kind tap. Brand taps store or drop the query for the current kind and
     * brand, then refresh both lists.
     */
    private void setupBrandList(ListView listView)
    {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

                // As in the kind list, the header is whitened on every tap, and position 0 is
                // ignored below.
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if(position!=0)
                {
                    // Like kindIndex, converts the list position to the adapter position by
                    // skipping the header.
                    brandIndex =position-1;
                    final String item = (String) parent.getItemAtPosition(position);
                    int white = Color.argb(255, 255, 255, 255);
                    view.setBackgroundColor(white);
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    selectedBrand = item;
                    String query;
                    // The query must stay character for character identical to the one
                    // markCheckedIfSelected builds, since the two are compared by equals.
                    if(language.equals("usa"))
                        query="SELECT * FROM akatable WHERE kind = '"+selectedKind+"' COLLATE NOCASE AND brand"+" = '"+item+"' COLLATE NOCASE  "+" AND (muscle LIKE '%%HAMSTRING%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    else
                        query="SELECT * FROM akatable WHERE kindfa = '"+selectedKind+"' COLLATE NOCASE AND brand"+" = '"+item+"' COLLATE NOCASE  "+" AND (muscle LIKE '%%HAMSTRING%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";

                    // Toggle the query in the list of the currently selected kind
                    switch (kindIndex)
                    {
                        // Sends the query to the list of the currently tapped kind, so the same
                        // brand under two kinds is stored in two separate lists.
                        case 0:
                            toggleSelection(position,query,selectedQueries0,view);
                            break;
                        case 1:
                            toggleSelection(position,query,selectedQueries1,view);
                            break;
                        case 2:
                            toggleSelection(position,query,selectedQueries2,view);
                            break;
                        case 3:
                            toggleSelection(position,query,selectedQueries3,view);
                            break;
                        case 4:
                            toggleSelection(position,query,selectedQueries4,view);
                            break;
                        case 5:
                            toggleSelection(position,query,selectedQueries5,view);
                            break;
                        case 6:
                            toggleSelection(position,query,selectedQueries6,view);
                            break;
                        case 7:
                            toggleSelection(position,query,selectedQueries7,view);
                            break;
                        case 8:
                            toggleSelection(position,query,selectedQueries8,view);
                            break;
                        case 9:
                            toggleSelection(position,query,selectedQueries9,view);
                            break;
                        case 10:
                            toggleSelection(position,query,selectedQueries10,view);
                            break;
                    }
                    // Both lists are redrawn: the kind row's tick follows whether its list became
                    // empty or non-empty, and the brand ticks are recomputed from the stored
                    // queries.
                    kindList.invalidateViews();
                    brandList.invalidateViews();
                }
            }
        });
    }
}
