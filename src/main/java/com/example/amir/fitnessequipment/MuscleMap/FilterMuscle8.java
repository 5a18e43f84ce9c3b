/*
 * Builds a filter for back, upper-body or full-body commercial strength equipment in two steps:
 * the user taps a kind in one list, then taps brands in a second list. Each kind-and-brand tap
 * toggles a SQL query string in that kind's selection list. A kind tap fills the brand list with
 * that kind's brands and binds the brand handler. Both adapters redraw their checkboxes from the
 * selection lists each time the lists are invalidated. fm1btn runs every stored query, merges the
 * rows without duplicates, and returns the lists and the rows as result extras before finishing.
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

public class FilterMuscle8 extends AppCompatActivity {

    /**
     * Database helper that collectAka uses to run each stored query string.
     */
    final AkaDataBase akaDataBase = new AkaDataBase(this);
    final Table1 table = new Table1();

    /**
     * Merged rows from all stored queries. fm1btn empties and rebuilds it on each accepted tap
     * before sending it back as the "filterAka" extra.
     */
    private List<AKA> filteredAka = new ArrayList<>();
    /**
     * Each selectionsKindN holds the full query strings chosen for one kind, and kindIndex picks
     * the list: index 0 uses selectionsKind1, index 1 uses selectionsKind2, and so on. A list that
     * is not empty makes its kind row show as ticked.
     */
    public List<String> selectionsKind1 = new ArrayList<>();
    public List<String> selectionsKind2 = new ArrayList<>();
    public List<String> selectionsKind3 = new ArrayList<>();
    public List<String> selectionsKind4 = new ArrayList<>();
    public List<String> selectionsKind5 = new ArrayList<>();
    public List<String> selectionsKind6 = new ArrayList<>();
    public List<String> selectionsKind7 = new ArrayList<>();
    public List<String> selectionsKind8 = new ArrayList<>();
    public List<String> selectionsKind9 = new ArrayList<>();
    public List<String> selectionsKind10 = new ArrayList<>();
    public List<String> selectionsKind11 = new ArrayList<>();

    /**
     * Kind labels in the current language. In the other-language path the labels are also the
     * values matched against the kindfa column.
     */
    private String[] kinds;
    private String[] brands;
    private String language;
    private Context context;
    private ListView kindList;
    private ListView brandList;
    private TextView titleText;
    private TextView kindHeader;
    private TextView brandHeader;
    /**
     * Label text of the last tapped kind, built into every query. It stays null until a kind is
     * tapped, and the kind adapter uses that null to skip row colouring.
     */
    private String selectedKind;
    private String selectedBrand;
    /**
     * Zero-based adapter index of the last tapped kind (list position minus the header). Both the
     * brand click handler and the brand adapter use it to choose the selection list.
     */
    private int kindIndex;
    private int brandIndex;

    /**
     * Adds the query if it is absent and removes it if present, then sets the tapped row's
     * checkbox to match. Because matching uses string equality, tapping the same kind and brand
     * twice leaves the list as it was before.
     */
    private void toggleSelection(int position, String query, List<String> selectionList, View view) {
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        if (!selectionList.contains(query)) {
            selectionList.add(query);
            checkBox.setChecked(true);
        } else {
            selectionList.remove(query);
            checkBox.setChecked(false);
        }
    }

    /**
     * Binds the kind-list tap handler. That handler records the kind, recolours the rows, and
     * swaps in a new brand adapter for the tapped kind.
     */
    private void bindKindListener(ListView kindList) {
        kindList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Tapping the header only resets its background; everything after it needs
                        // a real kind row.
                        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                        // position 0 is the header view
                        if (position!=0){
                            // ListView positions count the header, so tapping the first kind
                            // (position 1) gives kindIndex 0, and tapping the third kind (position
                            // 3) gives kindIndex 2.
                            kindIndex=position-1;

                            String kindName = (String) parent.getItemAtPosition(position);
                            selectedKind = kindName;
                            int grayColor = Color.argb(0xFF, 0xD6, 0xD6, 0xD6);
                            // The bound is the child count, so the loop covers the header child as
                            // well as every laid-out kind row.
                            for (int i = 0; i < kindList.getChildCount(); i++) {
                                kindList.getChildAt(i).setBackgroundColor(grayColor);
                            }

                            int whiteColor = Color.argb(255, 255, 255, 255);
                            kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                            // The tapped row becomes white after all visible rows were made gray,
                            // so only it stands out.
                            view.setBackgroundColor(whiteColor);

                            // Chooses the brand names by the tapped position. The default case
                            // keeps the previous brands array.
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
                                default:
                                    break;

                            }
                        // A new adapter is built on every kind tap. Its getView reads kindIndex,
                        // so ticks show the picks stored for the kind just chosen.
                        CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                        brandList.setAdapter(brandAdapter);
                            // The brand handler is bound here and not in onCreate, so brand taps
                            // do nothing until a kind has been picked.
                            bindBrandListener(brandList);

                    }
            }});
    }

    /**
     * Binds the brand-list tap handler. That handler builds the query for the current kind and the
     * tapped brand, then toggles it in the tapped kind's list.
     */
    private void bindBrandListener(ListView brandList) {

        brandList.setOnItemClickListener(

                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));

                        // position 0 is the header view
                        if (position!=0){
                            // Same header offset as the kind list: position 1 is the first brand.
                            brandIndex=position-1;
                            String brandName = (String) parent.getItemAtPosition(position);
                            int whiteColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
                            view.setBackgroundColor(whiteColor);
                            brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                            selectedBrand = brandName;

                            // This text must match, character for character, the text markChecked
                            // builds in CustomeAdapter2. Otherwise stored picks will not show as
                            // ticked after a redraw. The "usa" path matches the kind label against
                            // the kind column; any other language value matches against kindfa.
                            String query ="";
                            if (language.equals("usa")){
                                 query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "'" + " COLLATE NOCASE AND brand = '" + brandName + "'" + " COLLATE NOCASE " + "  AND " +
                                        "(muscle LIKE '%%BACK%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                            }else {
                                 query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "'" + " COLLATE NOCASE AND brand = '" + brandName + "'" + " COLLATE NOCASE " + "  AND " +
                                        "(muscle LIKE '%%BACK%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                            }
                            // kindIndex, not the brand position, picks the list, so every brand
                            // chosen under one kind lands in that kind's list.
                            switch (kindIndex) {

                                case 0:
                                    toggleSelection(position, query, selectionsKind1, view);
                                    break;
                                case 1:
                                    toggleSelection(position, query, selectionsKind2, view);
                                    break;
                                case 2:
                                    toggleSelection(position, query, selectionsKind3, view);
                                    break;
                                case 3:
                                    toggleSelection(position, query, selectionsKind4, view);
                                    break;
                                case 4:
                                    toggleSelection(position, query, selectionsKind5, view);
                                    break;
                                case 5:
                                    toggleSelection(position, query, selectionsKind6, view);
                                    break;
                                case 6:
                                    toggleSelection(position, query, selectionsKind7, view);
                                    break;
                                case 7:
                                    toggleSelection(position, query, selectionsKind8, view);
                                    break;
                                case 8:
                                    toggleSelection(position, query, selectionsKind9, view);
                                    break;
                                case 9:
                                    toggleSelection(position, query, selectionsKind10, view);
                                    break;
                                case 10:
                                    toggleSelection(position, query, selectionsKind11, view);
                                    break;
                                default:
                                    break;
                            }
                            // Invalidating both lists reruns getView, so the kind row's tick
                            // follows whether its list is now empty, and the brand ticks are
                            // rebuilt.
                            kindList.invalidateViews();
                            brandList.invalidateViews();
                    }
                }
        });
    }




    /**
     * Takes a View, as a click handler does. When every selection list is empty it does nothing
     * and the screen stays open.
     */
    public void fm1btn(View view) {

        if ((selectionsKind1.size()!=0)|| (selectionsKind2.size()!=0)||
                (selectionsKind3.size()!=0) || (selectionsKind4.size()!=0) ||
                (selectionsKind5.size()!=0)|| (selectionsKind6.size()!=0) ||
                (selectionsKind7.size()!=0)|| (selectionsKind8.size()!=0) ||
                (selectionsKind9.size()!=0)|| (selectionsKind10.size()!=0) ||
                (selectionsKind11.size()!=0)) {

        // Cleared first so that repeated taps do not pile up rows from earlier runs.
        filteredAka.clear();

            collectAka(selectionsKind1);
            collectAka(selectionsKind2);
            collectAka(selectionsKind3);
            collectAka(selectionsKind4);
            collectAka(selectionsKind5);
            collectAka(selectionsKind6);
            collectAka(selectionsKind7);
            collectAka(selectionsKind8);
            collectAka(selectionsKind9);
            collectAka(selectionsKind10);
            collectAka(selectionsKind11);

            // Carries the eleven lists under keys R1R1 to R11R1, the keys onResume reads back,
            // plus the merged rows. setResult then hands this intent to the caller before finish
            // closes the screen.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) selectionsKind1);
            intent.putExtra("R2R1", (Serializable) selectionsKind2);
            intent.putExtra("R3R1", (Serializable) selectionsKind3);
            intent.putExtra("R4R1", (Serializable) selectionsKind4);
            intent.putExtra("R5R1", (Serializable) selectionsKind5);
            intent.putExtra("R6R1", (Serializable) selectionsKind6);
            intent.putExtra("R7R1", (Serializable) selectionsKind7);
            intent.putExtra("R8R1", (Serializable) selectionsKind8);
            intent.putExtra("R9R1", (Serializable) selectionsKind9);
            intent.putExtra("R10R1", (Serializable) selectionsKind10);
            intent.putExtra("R11R1", (Serializable) selectionsKind11);
            intent.putExtra("filterAka", (Serializable) filteredAka);
            setResult(RESULT_OK, intent);
            finish();

        }

    }

    /**
     * Runs each query in the given list and appends only rows that filteredAka does not yet
     * contain. contains relies on AKA's equals, and the first occurrence of a row keeps its place
     * in the order.
     */
    private void collectAka(List<String> selectionsKind) {

        for (String query:selectionsKind){
            List<AKA> akas = akaDataBase.queryAka(query);
            for (AKA aka:akas){
                if (!filteredAka.contains(aka)){
                    filteredAka.add(aka);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode hides the status bar. The action bar then shows only the inflated
        // custom toolbar, whose title text is set below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle8);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View toolbar = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = toolbar.findViewById(R.id.title_text);
        actionBar.setCustomView(toolbar);
        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences languageSP = getSharedPreferences("languageType",MODE_PRIVATE);
        // Anything other than "usa", including any stored language value, selects the second set
        // of labels and the kindfa queries.
        language = languageSP.getString("language", "usa").toString();

        Button fm8btn = findViewById(R.id.fm8btn);
        context = this;
        // The headers are built in code and added as list position 0, which is why both click
        // handlers subtract one.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);

        Spannable spannable;

        // Both branches set the kinds, the header texts, the button text and the title. Only the
        // language of the strings differs.
        if (language.equals("usa")){
            kinds = new String[]{"Selectorized", "Selectorized Dual Mode", "Plate Loaded",
                    "Multi / Crossover", "Bench & Rack", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            fm8btn.setText("Filter");
            spannable = new SpannableString("Back's Filter");
            // One black span is set per character, so "Back's Filter" (13 characters) gets 13
            // spans.
            for (int i = 0, len = spannable.length(); i < len; i++) {
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else{
            kinds = new String[]{"ایستگاهی", "ایستگاهی دو کاره", "وزنه آزاد",
                    "مولتی / کراس اور", "نیمکت و رک", "گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            fm8btn.setText("فیلتر");
            // Each character gets its own black span, as in the branch above.
            spannable = new SpannableString("فیلتر پشت");
            for (int i = 0, len = spannable.length(); i < len; i++) {
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        titleText.setText(spannable);

        kindList = findViewById(R.id.fM8List1);
        brandList = findViewById(R.id.fM8List2);


        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context,kinds);

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Both headers are added before any adapter is set. On older Android releases,
        // addHeaderView fails once an adapter is attached. The brand list gets its adapter only
        // later, on a kind tap.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        brandList.addHeaderView(brandHeader);

                    kindList.setAdapter(kindAdapter);
        bindKindListener(kindList);

    }



    /**
     * Shows one row per kind. The checkbox is ticked when that kind's selection list holds any
     * query.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String>{
        Context context;
        private final String[] kinds;


        public CustomeAdapter1(Context context, String[] kinds){
            super(context, R.layout.filterlayout, R.id.filter1_title, kinds);
            this.context = context;
            this.kinds = kinds;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){

            // Reuses a recycled row when one is given and inflates only when none is. This is why
            // the checkbox and background are reset on every call.
            if(convertView == null)
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.filterlayout, parent, false);

            String kindName = getItem(position);

            TextView kindTitle = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if (kindTitle != null) {
                kindTitle.setText(kindName);
            }

            // Cleared first, because a recycled row may still carry the tick of another kind.
            checkBox.setChecked(false);

            // Here position is the adapter index with the header excluded, so case 0 is the first
            // kind, matching kindIndex and selectionsKind1.
            switch (position){

                case 0:
                    if (selectionsKind1.size()>0){
                    checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 1:
                    if (selectionsKind2.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 2:
                    if (selectionsKind3.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 3:
                    if (selectionsKind4.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 4:
                    if (selectionsKind5.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 5:
                    if (selectionsKind6.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 6:
                    if (selectionsKind7.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 7:
                    if (selectionsKind8.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 8:
                    if (selectionsKind9.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 9:
                    if (selectionsKind10.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                case 10:
                    if (selectionsKind11.size()>0){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    break;

                default:
                    break;
            }


            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(0xFF, 0xD6, 0xD6, 0xD6));
            return convertView;
        }



    }

    /**
     * Shows the brands of the currently tapped kind. The checkbox is ticked when the rebuilt query
     * for that brand is stored in the current kind's list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String>{
        Context context;
        private final String[] brands;


        public CustomeAdapter2(Context context, String[] brands){
            super(context, R.layout.filterlayout, R.id.filter1_title, brands);
            this.context = context;
            this.brands = brands;
        }

        /**
         * Rebuilds the same query text as the brand click handler and ticks the box if any stored
         * string equals it. It never unticks, because getView has already cleared the box.
         */
        private void markChecked(int position, String brandName, List<String> selectionsKind, View convertView) {
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            String query="";

            if (language.equals("usa")){
                 query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "'" + " COLLATE NOCASE AND brand = '" + brandName + "'" + " COLLATE NOCASE " + "  AND " +
                        "(muscle LIKE '%%BACK%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }else {
                 query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "'" + " COLLATE NOCASE AND brand = '" + brandName + "'" + " COLLATE NOCASE " + "  AND " +
                        "(muscle LIKE '%%BACK%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }

                    for (String selection : selectionsKind) {
                        if (selection.equals(query)) {
                        checkBox.setChecked(true);
                    }
                }
            }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){

            // White is set only on a fresh inflate. Recycled brand rows keep their existing
            // background.
            if(convertView == null){
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.filterlayout, parent, false);
                int whiteColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
                convertView.setBackgroundColor(whiteColor);

            }

            String brandName = getItem(position);

            TextView brandTitle = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if (brandTitle != null) {
                brandTitle.setTextColor(Color.rgb(0,0,0));
                brandTitle.setText(brandName);
            }

            // Reset so that a recycled row shows only what markChecked finds for this brand.
            checkBox.setChecked(false);


            // The list is chosen by the current kind and not by the brand position, matching the
            // click handler. A kindIndex outside 0 to 10 leaves every box clear.
            switch (kindIndex) {

                case 0:
                    markChecked(position, brandName, selectionsKind1, convertView);
                    break;
                case 1:
                    markChecked(position, brandName, selectionsKind2, convertView);
                    break;
                case 2:
                    markChecked(position, brandName, selectionsKind3, convertView);
                    break;
                case 3:
                    markChecked(position, brandName, selectionsKind4, convertView);
                    break;
                case 4:
                    markChecked(position, brandName, selectionsKind5, convertView);
                    break;
                case 5:
                    markChecked(position, brandName, selectionsKind6, convertView);
                    break;
                case 6:
                    markChecked(position, brandName, selectionsKind7, convertView);
                    break;
                case 7:
                    markChecked(position, brandName, selectionsKind8, convertView);
                    break;
                case 8:
                    markChecked(position, brandName, selectionsKind9, convertView);
                    break;
                case 9:
                    markChecked(position, brandName, selectionsKind10, convertView);
                    break;
                case 10:
                    markChecked(position, brandName, selectionsKind11, convertView);
                    break;
                default:
                    break;
            }

            return convertView;
        }



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the trash item handled below.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The trash item empties every selection list in place and redraws both lists, so all
        // ticks clear. filteredAka is left as it is until the next fm1btn rebuilds it.
        if (item.getItemId() == R.id.trashIcon) {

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
            selectionsKind11.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();

        // Replaces all eleven lists with the starting intent's extras, using the keys that fm1btn
        // writes. A caller that passes back an earlier result therefore sees its picks ticked
        // again. This runs after onCreate and on every return to the screen, and the adapters read
        // the fields at draw time.
        selectionsKind1= (List<String>) intent.getSerializableExtra("R1R1");
        selectionsKind2=(List<String>) intent.getSerializableExtra("R2R1");
        selectionsKind3=(List<String>) intent.getSerializableExtra("R3R1");
        selectionsKind4=(List<String>) intent.getSerializableExtra("R4R1");
        selectionsKind5=(List<String>) intent.getSerializableExtra("R5R1");
        selectionsKind6=(List<String>) intent.getSerializableExtra("R6R1");
        selectionsKind7=(List<String>) intent.getSerializableExtra("R7R1");
        selectionsKind8=(List<String>) intent.getSerializableExtra("R8R1");
        selectionsKind9=(List<String>) intent.getSerializableExtra("R9R1");
        selectionsKind10=(List<String>) intent.getSerializableExtra("R10R1");
        selectionsKind11=(List<String>) intent.getSerializableExtra("R11R1");

    }

}
