/*
 * An activity for building a filter in two steps: tap a kind of equipment, then tap brands offered
 * for that kind. Each brand tap adds or removes one SQL query string in one of eleven lists,
 * picked by the tapped kind's index. The two adapters read those lists to redraw the check boxes,
 * and the trash menu empties them. The filter button runs every stored query against the database,
 * merges the rows without duplicates, and returns the lists and rows as the activity result.
 * onResume replaces the lists with those the launching Intent carries, so onCreate's listeners and
 * adapters use the caller's lists.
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

public class FilterMuscle4 extends AppCompatActivity {

    /**
     * Shows the six kinds under a text header. The header takes adapter position 0, so a kind's
     * row position is its index plus one.
     */
    private ListView KindList;
    /**
     * Shows the brands for the tapped kind. Its adapter is replaced on every kind tap.
     */
    private ListView BrandList;
    /**
     * kindPosition is the 0-based index of the last tapped kind. It picks which query list brand
     * taps write to and which kind row is drawn white. It stays 0 until a kind is tapped.
     */
    private int kindPosition, brandPosition;
    private Context context;
    private String [] kinds,brands;
    /**
     * Built at field initialisation with this activity as its Context, before onCreate runs. Its
     * queryAka turns each stored query string into AKA rows.
     */
    final AkaDataBase mydb=new AkaDataBase(FilterMuscle4.this);
    final Table1 table=new Table1();
    /**
     * Holds the kind label as shown, in the current language. The query strings embed it, so it
     * must match the kind or kindfa column.
     */
    private String selectedKind;
    private String language;
    private TextView titleText,kindTxt,brandTxt;
    /**
     * Results gathered by the filter button. It is cleared and rebuilt on each press, and returned
     * under "filterAka".
     */
    private List<AKA> AkaList=new ArrayList<>();

    /**
     * Eleven lists, one per kind index 0 to 10. Each holds the distinct query strings of the
     * brands toggled on for that kind. toggleItem adds a string only when absent, so no list holds
     * duplicates.
     */
    public List<String> R1R1 = new ArrayList<String>();
    public List<String> R2R1 = new ArrayList<String>();
    public List<String> R3R1 = new ArrayList<String>();
    public List<String> R4R1 = new ArrayList<String>();
    public List<String> R5R1 = new ArrayList<String>();
    public List<String> R6R1 = new ArrayList<String>();
    public List<String> R7R1 = new ArrayList<String>();
    public List<String> R8R1 = new ArrayList<String>();
    public List<String> R9R1 = new ArrayList<String>();
    public List<String> R10R1 = new ArrayList<String>();
    public List<String> R11R1 = new ArrayList<String>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The window flags are set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle4);


        //toolbar
        ActionBar actionBar=getSupportActionBar();
        // Hides the stock icon and title, then installs the inflated custom view so the title
        // comes from its title_text.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        View customeView=layoutInflater.inflate(R.layout.custome_toolbar,null);
        titleText=customeView.findViewById(R.id.title_text);
        actionBar.setCustomView(customeView);
        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences prefs=getSharedPreferences("languageType",MODE_PRIVATE);
        // Any stored value other than "usa" takes the second branch below, labels and query column
        // alike. With no stored value, the default "usa" gives the English labels.
        language = prefs.getString("language", "usa").toString();

        Button fM4btn=findViewById(R.id.fm4btn);

        context=this;



        kindTxt = new TextView(context);
        brandTxt = new TextView(context);


        if (language.equals("usa")){
            kinds=new String[]{"Selectorized","Selectorized Dual Mode","Plate Loaded","Multi / Crossover","Bench & Rack","Group Training"};
            kindTxt.setText("Search By Kind");
            brandTxt.setText("Search By Brand");
            fM4btn.setText("Filter");

            //colour titleText
            String core="Core's Filter";
            SpannableString spannableString=new  SpannableString(core);
            // Sets one black span per character, which colours the whole title. "Core's Filter"
            // has 13 characters and so gets 13 one-character spans.
            for (int i = 0,l=core.length(); i < l; i++)
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), i , i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannableString);

        }
        else {
            kinds=new String[]{"ایستگاهی","ایستگاهی دو کاره","وزنه آزاد","مولتی / کراس اور","نیمکت و رک","گروهی"};
            kindTxt.setText("جست و جو بر اساس نوع");
            brandTxt.setText("جست و جو بر اساس برند");
            fM4btn.setText("فیلتر");

            //colour titleText
            String core="فیلتر شکم";
            SpannableString spannableString=new  SpannableString(core);
            for (int i = 0,l=core.length(); i < l; i++)
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), i , i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannableString);

        }

        KindList=findViewById(R.id.fM4List1);
        BrandList=findViewById(R.id.fM4List2);


        CustomeAdapter1 kindAdapter=new CustomeAdapter1(context,kinds);

        kindTxt.setTextColor(Color.rgb(91, 159,88));
        kindTxt.setBackgroundColor(Color.rgb(255,255,255));
        kindTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        kindTxt.setGravity(Gravity.CENTER);
        // Both headers are added before setAdapter is called on their lists, which older ListView
        // versions require. Afterwards every click position is shifted by one.
        KindList.addHeaderView(kindTxt);

        brandTxt.setTextColor(Color.rgb(91, 159,88));
        brandTxt.setBackgroundColor(Color.rgb(255,255,255));
        brandTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        brandTxt.setGravity(Gravity.CENTER);
        BrandList.addHeaderView(brandTxt);



        KindList.setAdapter(kindAdapter);

        // Only the kind list gets a listener here. The brand list's listener is set each time a
        // kind is tapped.
        setKindList(KindList);

    }

    private void setKindList(final ListView listView){

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Resets the header to white on every tap, including a tap on the header itself.
                kindTxt.setBackgroundColor(Color.rgb(255,255,255));

                // position 0 is the header view
                if (position!=0) {
                    // Converts the header-shifted position to a kinds index. Tapping the third
                    // kind gives position 3 and kindPosition 2.
                    kindPosition=position-1;

                    // getItemAtPosition goes through the list's header-aware adapter, so it takes
                    // the raw position. Position 3 returns kinds[2].
                    String item = (String) parent.getItemAtPosition(position);
                    selectedKind=item;


                    int grey = Color.argb(255, 214, 214, 214);

                    // The header is child 0; the laid-out kind rows are greyed too before the
                    // tapped row is set back to white.
                    for (int i=0;i<KindList.getChildCount();i++){
                        KindList.getChildAt(i).setBackgroundColor(grey);
                    }


                    int white = Color.argb(255, 255, 255, 255);

                    kindTxt.setBackgroundColor(Color.rgb(255,255,255));
                    view.setBackgroundColor(white);



                    // brands available for the selected kind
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


                    CustomeAdapter2 brandAdapter=new CustomeAdapter2(context,brands);
                    BrandList.setAdapter(brandAdapter);
                    // Registers the brand listener again on each kind tap, replacing the previous
                    // one. Brand taps then read the selectedKind and kindPosition just set.
                    setBrandList(BrandList);

                }
            }

        });

    }

    private void collectAkasOfR1R1(){
        for (String query :R1R1){
            // AKA rows come from running the stored query string as is. The query depends on the
            // kind and brand that were selected when it was stored.
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR2R1(){
        for (String query :R2R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR3R1(){
        for (String query :R3R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR4R1(){
        for (String query :R4R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR5R1(){
        for (String query :R5R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR6R1(){
        for (String query :R6R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR7R1(){
        for (String query :R7R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR8R1(){
        for (String query :R8R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR9R1(){
        for (String query :R9R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR10R1(){
        for (String query :R10R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }

    private void collectAkasOfR11R1(){
        for (String query :R11R1){
            List<AKA> akas=mydb.queryAka(query);

            for (AKA aka:akas)
                if (!AkaList.contains(aka)){
                    AkaList.add(aka);
                }
        }
    }



    private String selectedBrand;

    private void setBrandList(final ListView listView){


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {



            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                brandTxt.setBackgroundColor(Color.rgb(255,255,255));

                if (position!=0) {

                    // Position 0 is the header, so brand taps begin at 1. brandPosition is the
                    // 0-based brand index.
                    brandPosition=position-1;

                    // The brand name as shown. It is the same in both languages and is embedded in
                    // the query below.
                    String item = (String) parent.getItemAtPosition(position);
                    selectedBrand=item;

                    int white=Color.argb(255,255,255,255);

                    view.setBackgroundColor(white);

                    brandTxt.setBackgroundColor(Color.rgb(255,255,255));

                    String query;

                    // The English label is matched against column kind, the other language's label
                    // against kindfa. COLLATE NOCASE makes the kind and brand comparisons ignore
                    // case. In LIKE, '%%' is two wildcards in a row, which matches like one '%'.
                    if (language.equals("usa"))
                        query ="SELECT * FROM akatable WHERE kind = '"+ selectedKind+"' COLLATE NOCASE AND brand = '"+selectedBrand+"' COLLATE NOCASE " +
                                "  AND (muscle LIKE '%%CORE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    else
                        query ="SELECT * FROM akatable WHERE kindfa = '"+ selectedKind+"' COLLATE NOCASE AND brand = '"+selectedBrand+"' COLLATE NOCASE " +
                                "  AND (muscle LIKE '%%CORE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";



                    // The query goes into the list of the tapped kind, so the same brand under two
                    // kinds yields two strings in two lists. This string must equal, character for
                    // character, the one CustomeAdapter2 builds, or the brand check boxes will not
                    // show it.
                    switch (kindPosition){

                        case 0:

                            toggleItem(position, query , R1R1,view);

                            break;

                        case 1:

                            toggleItem(position, query , R2R1,view);

                            break;

                        case 2:

                            toggleItem(position, query , R3R1,view);

                            break;

                        case 3:

                            toggleItem(position, query , R4R1,view);

                            break;

                        case 4:

                            toggleItem(position, query , R5R1,view);

                            break;

                        case 5:

                            toggleItem(position, query , R6R1,view);

                            break;

                        case 6:

                            toggleItem(position, query , R7R1,view);

                            break;

                        case 7:

                            toggleItem(position, query , R8R1,view);

                            break;

                        case 8:

                            toggleItem(position, query , R9R1,view);

                            break;

                        case 9:

                            toggleItem(position, query , R10R1,view);

                            break;

                        case 10:

                            toggleItem(position, query , R11R1,view);

                            break;

                    }
                    // Redraws both lists. The kind row's check box then shows whether its list is
                    // now empty, and the brand rows show their membership.
                    KindList.invalidateViews();
                    BrandList.invalidateViews();

                }
            }

        });


    }
    /**
     * Flips membership of query in list and sets the tapped row's check box to match. Tapping a
     * brand twice leaves the list as it was. remove(Object) uses String equality, so the identical
     * rebuilt string is found.
     */
    private void toggleItem(int position,String query,List<String> list,View v){
        CheckBox checkBox=v.findViewById(R.id.filter1_checkBox);
        if (!list.contains(query)){
            list.add(query);
            checkBox.setChecked(true);
        }
        else{
            list.remove(query);
            checkBox.setChecked(false);
        }

    }





    private class CustomeAdapter1 extends ArrayAdapter<String>{

        Context context;
        private final String[] items;

        public CustomeAdapter1(Context context,String[] items  ) {
            // The layout and title id are passed to the superclass, but getView inflates the row
            // itself.
            super(context,R.layout.filterlayout ,R.id.filter1_title , items);

            this.context=context;
            this.items=items;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            View row=convertView;
            LayoutInflater inflater=LayoutInflater.from(getContext());


            if (row==null){
                // Inflates only when no recycled row is given. A recycled row keeps its old check
                // state and colour until both are set below.
                row=inflater.inflate( R.layout.filterlayout  ,parent, false);
            }


            // Here position has no header offset, so 0 is the first kind and lines up with
            // kindPosition and the list suffixes (0 to R1R1).
            String singleItem=getItem(position);

            TextView textView=row.findViewById(R.id.filter1_title);
            CheckBox chbox=row.findViewById(R.id.filter1_checkBox);

            if (textView!=null){
                textView.setText(singleItem);

            }

            // Clears the check state carried by a recycled row before the switch sets it from the
            // lists.
            chbox.setChecked(false);


            // A kind row is checked when its list holds at least one query, that is, when any
            // brand of that kind is toggled on.
            switch (position){

                case 0:

                    if (R1R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;

                case 1:


                    if (R2R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;

                case 2:


                    if (R3R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;

                case 3:


                    if (R4R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);
                    break;

                case 4:

                    if (R5R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                break;

                case 5:

                    if (R6R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                break;

                case 6:

                    if (R7R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;

                case 7:

                    if (R8R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;

                case 8:


                    if (R9R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);
                    break;

                case 9:

                    if (R10R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;

                case 10:

                    if (R11R1.size()>0){
                        chbox.setChecked(true);
                    }
                    else
                        chbox.setChecked(false);

                    break;
            }


            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) row.setBackgroundColor(position == kindPosition ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return row;
        }

    }

    private class CustomeAdapter2 extends ArrayAdapter<String>{

        Context context;
        private final String[] items;

        public CustomeAdapter2(Context context,String[] items  ) {
            super(context,R.layout.filterlayout ,R.id.filter1_title , items);

            this.context=context;
            this.items=items;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            View row=convertView;
            LayoutInflater inflater=LayoutInflater.from(getContext());


            if (row==null){
                row=inflater.inflate( R.layout.filterlayout  ,parent, false);

                // Only newly inflated rows are set white here. Recycled rows keep whatever colour
                // they already had.
                row.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }


            String singleItem=getItem(position);

            TextView textView=row.findViewById(R.id.filter1_title);
            CheckBox chbox=row.findViewById(R.id.filter1_checkBox);

            if (textView!=null){

                textView.setTextColor(Color.rgb(0,0,0));
                textView.setText(singleItem);

            }

            // A recycled row may carry another brand's check state, so it starts unchecked.
            chbox.setChecked(false);



            // Rebuilds for this row's brand the exact string setBrandList stores, with the same
            // language branch and spacing. The row's check box can only match when both builders
            // stay identical.
            String query;

                if (language.equals("usa"))
                    query ="SELECT * FROM akatable WHERE kind = '"+ selectedKind+"' COLLATE NOCASE AND brand = '"+singleItem+"' COLLATE NOCASE " +
                            "  AND (muscle LIKE '%%CORE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                else
                    query ="SELECT * FROM akatable WHERE kindfa = '"+ selectedKind+"' COLLATE NOCASE AND brand = '"+singleItem+"' COLLATE NOCASE " +
                            "  AND (muscle LIKE '%%CORE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";


            // Only the list of the currently selected kind is searched. Brands toggled under
            // another kind leave these rows unchecked.
            switch (kindPosition){

                case 0:

                    for (String s : R1R1)
                        if (s.equals(query))
                            chbox.setChecked(true);


                    break;

                case 1:


                    for (String s : R2R1)
                        if (s.equals(query))
                            chbox.setChecked(true);


                    break;

                case 2:


                    for (String s : R3R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;

                case 3:


                    for (String s : R4R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;

                case 4:

                    for (String s : R5R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                break;

                case 5:

                    for (String s : R6R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                break;

                case 6:

                    for (String s : R7R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;

                case 7:

                    for (String s : R8R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;

                case 8:


                    for (String s : R9R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;

                case 9:

                    for (String s : R10R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;

                case 10:

                    for (String s : R11R1)
                        if (s.equals(query))
                            chbox.setChecked(true);

                    break;
            }


            return row;
        }


    }

    public void fm1btn(View view){

        // When every list is empty, the button does nothing, and the activity stays open with no
        // result set.
        if (R1R1.size()!=0 ||
                R2R1.size()!=0 ||
                R3R1.size()!=0 ||
                R4R1.size()!=0 ||
                R5R1.size()!=0 ||
                R6R1.size()!=0 ||
                R7R1.size()!=0 ||
                R8R1.size()!=0 ||
                R9R1.size()!=0 ||
                R10R1.size()!=0 ||
                R11R1.size()!=0){

            // Rebuilt from scratch so that a query removed since an earlier press no longer adds
            // rows.
            AkaList.clear();

            // Lists are merged in suffix order 1 to 11, so rows from lower-numbered lists come
            // first in AkaList.
            collectAkasOfR1R1();
            collectAkasOfR2R1();
            collectAkasOfR3R1();
            collectAkasOfR4R1();
            collectAkasOfR5R1();
            collectAkasOfR6R1();
            collectAkasOfR7R1();
            collectAkasOfR8R1();
            collectAkasOfR9R1();
            collectAkasOfR10R1();
            collectAkasOfR11R1();

            Intent data=new Intent();
            // The casts are needed because putExtra takes a Serializable. The lists go back under
            // the same keys onResume reads, so the caller can pass them in again.
            data.putExtra("R1R1", (Serializable) R1R1);
            data.putExtra("R2R1", (Serializable) R2R1);
            data.putExtra("R3R1", (Serializable) R3R1);
            data.putExtra("R4R1", (Serializable) R4R1);
            data.putExtra("R5R1", (Serializable) R5R1);
            data.putExtra("R6R1", (Serializable) R6R1);
            data.putExtra("R7R1", (Serializable) R7R1);
            data.putExtra("R8R1", (Serializable) R8R1);
            data.putExtra("R9R1", (Serializable) R9R1);
            data.putExtra("R10R1", (Serializable) R10R1);
            data.putExtra("R11R1", (Serializable) R11R1);

            data.putExtra("filterAka", (Serializable) AkaList);
            // RESULT_OK is set only on this path, before finish, so the caller receives the data
            // extras only after a press with at least one query.
            setResult(RESULT_OK,data);

            finish();

        }

    }

    //toolbar menu item
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the menu whose trashIcon item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.trachmenu,menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.trashIcon)
        {

            // Empties all eleven selections. AkaList is left as it is, but the next filter press
            // rebuilds it.
            R1R1.clear();
            R2R1.clear();
            R3R1.clear();
            R4R1.clear();
            R5R1.clear();
            R6R1.clear();
            R7R1.clear();
            R8R1.clear();
            R9R1.clear();
            R10R1.clear();
            R11R1.clear();
            // Redraws both lists so every check box reflects the emptied lists.
            KindList.invalidateViews();
            BrandList.invalidateViews();
            Log.d("ghermezKhan","menu zad");
        }
        // Returns the superclass result for every item, the trash item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        // Replaces each list with the one the launching Intent carries under the same key. This
        // runs after onCreate, so the adapters and toggleItem use these lists. It also runs on
        // every return to the foreground, restoring the Intent's lists over any taps made since.
        R1R1 = (List<String>) intent.getSerializableExtra("R1R1");
        R2R1 = (List<String>) intent.getSerializableExtra("R2R1");
        R3R1 = (List<String>) intent.getSerializableExtra("R3R1");
        R4R1 = (List<String>) intent.getSerializableExtra("R4R1");
        R5R1 = (List<String>) intent.getSerializableExtra("R5R1");
        R6R1 = (List<String>) intent.getSerializableExtra("R6R1");
        R7R1 = (List<String>) intent.getSerializableExtra("R7R1");
        R8R1 = (List<String>) intent.getSerializableExtra("R8R1");
        R9R1 = (List<String>) intent.getSerializableExtra("R9R1");
        R10R1 = (List<String>) intent.getSerializableExtra("R10R1");
        R11R1 = (List<String>) intent.getSerializableExtra("R11R1");

    }
}
