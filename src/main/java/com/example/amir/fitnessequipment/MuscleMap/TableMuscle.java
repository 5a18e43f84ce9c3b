/*
 * Shows a list of equipment rows loaded from a database query passed in by the launching screen,
 * and lets the user narrow it by text search or by a separate filter screen, then open any row in
 * a detail screen. The list on screen is always rebuilt through showResults, which drives a fresh
 * CustomeAdapter over either currentResults (the full or filtered list) or searchResults (the text
 * matches). Filter choices travel to and from the filter screens as eleven string lists under
 * fixed extra keys, and favourite flags come back from the detail screen and are merged into
 * currentResults. The display language is read in onResume and must be set before rows are drawn
 * or searched.
 */
package com.example.amir.fitnessequipment.MuscleMap;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.amir.fitnessequipment.BrandsFilter.BrandFilterHoist;
import com.example.amir.fitnessequipment.BrandsFilter.BrandFilterPrecor;
import com.example.amir.fitnessequipment.BrandsFilter.BrandFilterPulse;
import com.example.amir.fitnessequipment.BrandsFilter.BrandFilterTAC;
import com.example.amir.fitnessequipment.CommercialFitness.FilterAccessories;
import com.example.amir.fitnessequipment.CommercialFitness.StretchFilter;
import com.example.amir.fitnessequipment.ConsumerFitness.FilterConsumerCardio;
import com.example.amir.fitnessequipment.ConsumerFitness.FilterConsumerAccessories;
import com.example.amir.fitnessequipment.ConsumerFitness.FilterConsumerStrength;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;
import com.example.amir.fitnessequipment.ShowRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableMuscle extends AppCompatActivity {
    /**
     * Database query string received from the launching screen; it is rerun on reset, and the
     * filter dispatch also checks its text for the consumer clause.
     */
    private String sqlQuery;
    /**
     * English label of the current category; it chooses which filter screen opens and is the title
     * in English mode.
     */
    private String filterNumber;
    private String filterNumberFarsi;
    private String language;
    private SearchView searchView;
    private ListView listView;
    private Boolean searchActive;
    private Button filterButton;
    TextView titleText;
    /**
     * Rows matching the current search text, rebuilt on every text change but only shown on
     * submit; it holds the same AKA objects as currentResults, so a favourite toggled here also
     * changes the row in currentResults.
     */
    private List<AKA> searchResults = new ArrayList<>();
    /**
     * Full list or last non-empty filter result; search always runs over this list, never over
     * searchResults.
     */
    private List<AKA> currentResults = new ArrayList<>();
    /**
     * List position restored by showResults; it starts at 0 and is updated only when the detail
     * screen returns.
     */
    private int scrollPosition;


    /**
     * Created with this activity as its context, and used for the initial load, the reset reload
     * and favourite updates.
     */
    final AkaDataBase database = new AkaDataBase(this);
    /**
     * Eleven selection lists shared with the filter screens; any non-empty list turns the filter
     * icon to its active form in onResume, and reset clears them all.
     */
    public List<String> filterSelection1 = new ArrayList<>();
    public List<String> filterSelection2 = new ArrayList<>();
    public List<String> filterSelection3 = new ArrayList<>();
    public List<String> filterSelection4 = new ArrayList<>();
    public List<String> filterSelection5 = new ArrayList<>();
    public List<String> filterSelection6 = new ArrayList<>();
    public List<String> filterSelection7 = new ArrayList<>();
    public List<String> filterSelection8 = new ArrayList<>();
    public List<String> filterSelection9 = new ArrayList<>();
    public List<String> filterSelection10 = new ArrayList<>();
    public List<String> filterSelection11 = new ArrayList<>();

    /**
     * Packs all eleven selections under the keys R1R1 to R11R1 and opens the filter screen with
     * request code 1, so onActivityResult can read the same keys back along with the filtered
     * rows.
     */
    private void startFilterActivity(Intent filterIntent){
        filterIntent.putExtra("R1R1", (Serializable) filterSelection1);
        filterIntent.putExtra("R2R1",(Serializable) filterSelection2);
        filterIntent.putExtra("R3R1",(Serializable) filterSelection3);
        filterIntent.putExtra("R4R1",(Serializable) filterSelection4);
        filterIntent.putExtra("R5R1",(Serializable) filterSelection5);
        filterIntent.putExtra("R6R1",(Serializable) filterSelection6);
        filterIntent.putExtra("R7R1",(Serializable) filterSelection7);
        filterIntent.putExtra("R8R1",(Serializable) filterSelection8);
        filterIntent.putExtra("R9R1",(Serializable) filterSelection9);
        filterIntent.putExtra("R10R1",(Serializable) filterSelection10);
        filterIntent.putExtra("R11R1",(Serializable) filterSelection11);
        setResult(Activity.RESULT_OK, filterIntent);
        startActivityForResult(filterIntent, 1);
    }


    /**
     * Any value other than "usa" selects the Farsi labels and title; the title uses filterNumber
     * or filterNumberFarsi accordingly.
     */
    private void applyLanguage(String language){

        Button filterButton = findViewById(R.id.tablemuscle_filter);
        Button searchButton = findViewById(R.id.tablemuscle_Searchbtn);
        searchView = findViewById(R.id.tablemuscle_search);

        Spannable spanTitle = null;

        if (language.equals("usa")) {

            filterButton.setText("Filter");
            searchButton.setText("Search");
            searchView.setQueryHint("Search By Name or Code");

            // Each character gets its own black span, so the whole title renders black whatever
            // the toolbar's default text colour is.
            spanTitle = new SpannableString(filterNumber);
            for (int i = 0, len = filterNumber.length(); i < len; i++) {
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
                spanTitle.setSpan(blackSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {

            filterButton.setText("فیلتر");
            searchButton.setText("جست و جو");
            searchView.setQueryHint("جست و جو بر اساس نام و کد");

            spanTitle = new SpannableString(filterNumberFarsi);

            for (int i = 0, len = filterNumberFarsi.length(); i < len; i++) {

                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
                spanTitle.setSpan(blackSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        titleText.setText(spanTitle);

    }

    /**
     * Builds a new adapter over the given list each time, so the adapter's items field identifies
     * which list is on screen; onActivityResult relies on that identity check.
     */
    private void showResults(List<AKA> results){

        CustomeAdapter adapter = new CustomeAdapter(this, results);
        listView.setAdapter(adapter);
        // Restores the row the user last opened so returning from the detail screen keeps the list
        // near where they were.
        listView.setSelection(scrollPosition);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll movement removes focus from the search box.
                searchView.clearFocus();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row object, the whole displayed list and its position all go to the detail
                // screen with request code 2; the list sent is whichever one is showing, search
                // matches or full list.
                final AKA selectedAka = (AKA) parent.getItemAtPosition(position);
                Intent showintent = new Intent (TableMuscle.this, ShowRow.class);
                showintent.putExtra("single", selectedAka);
                showintent.putExtra("allArray",(Serializable) results);
                showintent.putExtra("position",position);
                setResult(Activity.RESULT_OK,showintent);
                startActivityForResult(showintent,2);

            }

        });


    }

    /**
     * Chooses the filter screen by matching the English category label; a label with no branch
     * opens nothing, but the search box is hidden either way.
     */
    public void filter(View view) {

        searchView.setVisibility(View.GONE);

        if (filterNumber.equals("Shoulder")){

            Intent muscle1filterIntent = new Intent(TableMuscle.this, FilterMuscle1.class);
            startFilterActivity(muscle1filterIntent);
        }else if(filterNumber.equals("Chest")){

            Intent muscle2filterIntent = new Intent(TableMuscle.this, FilterMuscle2.class);
            startFilterActivity(muscle2filterIntent);

        }else if(filterNumber.equals("Bicep")){

            Intent muscle3filterIntent = new Intent(TableMuscle.this, FilterMuscle3.class);
            startFilterActivity(muscle3filterIntent);
        }
        else if(filterNumber.equals("Core")){

        Intent muscle4filterIntent = new Intent(TableMuscle.this, FilterMuscle4.class);
        startFilterActivity(muscle4filterIntent);
        }
        else if(filterNumber.equals("Adductor")){

            Intent muscle5filterIntent = new Intent(TableMuscle.this, FilterMuscle5.class);
            startFilterActivity(muscle5filterIntent);
        }
        else if(filterNumber.equals("Quadricep")){

            Intent muscle6filterIntent = new Intent(TableMuscle.this, FilterMuscle6.class);
            startFilterActivity(muscle6filterIntent);
        }
        else if(filterNumber.equals("Tricep")){

            Intent muscle7filterIntent = new Intent(TableMuscle.this, FilterMuscle7.class);
            startFilterActivity(muscle7filterIntent);
        }
        else if(filterNumber.equals("Back")){

            Intent muscle8filterIntent = new Intent(TableMuscle.this, FilterMuscle8.class);
            startFilterActivity(muscle8filterIntent);
        }
        else if(filterNumber.equals("Glute")){

            Intent muscle9filterIntent = new Intent(TableMuscle.this, FilterMuscle9.class);
            startFilterActivity(muscle9filterIntent);

        }
        else if(filterNumber.equals("Hamstring")){

            Intent muscle10filterIntent = new Intent(TableMuscle.this, FilterMuscle10.class);
            startFilterActivity(muscle10filterIntent);

        }
        else if(filterNumber.equals("Abductor")){

            Intent muscle11filterIntent = new Intent(TableMuscle.this, FilterMuscle11.class);
            startFilterActivity(muscle11filterIntent);

        }
        else if(filterNumber.equals("Calve")){

            Intent muscle12filterIntent = new Intent(TableMuscle.this, FilterMuscle12.class);
            startFilterActivity(muscle12filterIntent);
        }else if(filterNumber.equals("Hoist")){
            Intent brandfilterIntent = new Intent(TableMuscle.this, BrandFilterHoist.class);
            startFilterActivity(brandfilterIntent);
        }
        else if(filterNumber.equals("Precor")){
            Intent brandfilterIntent = new Intent(TableMuscle.this, BrandFilterPrecor.class);
            startFilterActivity(brandfilterIntent);
        }
        else if(filterNumber.equals("Pulse")){
            Intent brandfilterIntent = new Intent(TableMuscle.this, BrandFilterPulse.class);
            startFilterActivity(brandfilterIntent);
        }
        else if(filterNumber.equals("The Abs Company")){
            Intent brandfilterIntent = new Intent(TableMuscle.this, BrandFilterTAC.class);
            startFilterActivity(brandfilterIntent);

        }else if(filterNumber.equals("Stretch")){
            Intent filterIntent = new Intent(TableMuscle.this, StretchFilter.class);
            startFilterActivity(filterIntent);
        }
        else if(filterNumber.equals("Upper Body")) {
            Intent filterIntent = new Intent(TableMuscle.this, FilterUpper.class);
            startFilterActivity(filterIntent);
        }
        else if(filterNumber.equals("Lower Body")){
            Intent filterIntent = new Intent(TableMuscle.this, FilterLower.class);
            startFilterActivity(filterIntent);
        }
        else if(filterNumber.equals("Accessories") && !sqlQuery.contains("Commercial='CONSUMER'")){
            Intent filterIntent = new Intent(TableMuscle.this, FilterAccessories.class);
            startFilterActivity(filterIntent);
        }
        else if(filterNumber.equals("Cardio")){
            Intent filterIntent = new Intent(TableMuscle.this, FilterConsumerCardio.class);
            startFilterActivity(filterIntent);
        }
        else if(filterNumber.equals("Accessories")){
            Intent filterIntent = new Intent(TableMuscle.this, FilterConsumerAccessories.class);
            startFilterActivity(filterIntent);
        }
        else if(filterNumber.equals("Strength")){
            Intent filterIntent = new Intent(TableMuscle.this, FilterConsumerStrength.class);
            startFilterActivity(filterIntent);
        }



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the filter screen, which returns the eleven selections and the filtered
        // rows under "filterAka".
        if (requestCode == 1 ){
            if(resultCode == Activity.RESULT_OK) {

                filterSelection1 = (List<String>) data.getSerializableExtra("R1R1");
                filterSelection2 = (List<String>) data.getSerializableExtra("R2R1");
                filterSelection3 = (List<String>) data.getSerializableExtra("R3R1");
                filterSelection4 = (List<String>) data.getSerializableExtra("R4R1");
                filterSelection5 = (List<String>) data.getSerializableExtra("R5R1");
                filterSelection6 = (List<String>) data.getSerializableExtra("R6R1");
                filterSelection7 = (List<String>) data.getSerializableExtra("R7R1");
                filterSelection8 = (List<String>) data.getSerializableExtra("R8R1");
                filterSelection9 = (List<String>) data.getSerializableExtra("R9R1");
                filterSelection10 = (List<String>) data.getSerializableExtra("R10R1");
                filterSelection11 = (List<String>) data.getSerializableExtra("R11R1");


                List<AKA> filterResults = (List<AKA>) data.getSerializableExtra("filterAka");

                // An empty filter result leaves the current list on screen, though the selections
                // just read are still kept and will mark the filter icon as active.
                if( filterResults.size() > 0){
                    currentResults = filterResults;
                    showResults(currentResults);
                }

            }
        }

        // Request 2 is the detail screen, which returns its position and the list it was given,
        // with any favourite changes, under "backFromShow".
        if (requestCode == 2) {

            if (resultCode == Activity.RESULT_OK) {

                // If the extra is absent, position 1 is used rather than the first row.
                scrollPosition = data.getIntExtra("position",1);

                List<AKA> backFromShowArray = (List<AKA>) data.getSerializableExtra("backFromShow");

                // After search results the whole list keeps its rows and takes their hearts
                // (same code).
                if (((CustomeAdapter) listView.getAdapter()).items == currentResults) {
                    currentResults = backFromShowArray;
                } else {
                    // Matches rows by code; for example, if currentResults holds code AB12 with
                    // fav "n" and the returned list has AB12 with "y", the row in currentResults
                    // becomes "y" while the search matches stay on screen.
                    for (AKA eachItem : currentResults)
                        for (AKA back : backFromShowArray)
                            if (eachItem.getCode().equals(back.getCode()))
                                eachItem.setFav(back.getFav());
                }

                // The returned list is what gets shown, so a search view stays a search view after
                // returning.
                showResults(backFromShowArray);

            }
        }

    }//end of OnActivityResult

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the toolbar, search box and title, then loads the rows; language is not known
        // yet, so the title starts in English and onResume replaces it.
        super.onCreate(savedInstanceState);

        // make the app full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_table_muscle);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // The custom toolbar is inflated without a parent and attached as the action bar's custom
        // view, which is where titleText lives.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar,null);

        titleText = mCustomView.findViewById(R.id.title_text);


        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);


        Intent intent = getIntent();
        // The query and both labels come from the launching screen's extras.
        sqlQuery = intent.getStringExtra("sqlString");
        filterNumber = intent.getStringExtra("filterNumber");
        filterNumberFarsi = intent.getStringExtra("filterNumberFarsi");
        String title = filterNumber;

        searchActive = false;

        // set up the search view
        searchView = findViewById(R.id.tablemuscle_search);
        // The box is shown expanded with a submit button, and linked to this activity's searchable
        // configuration.
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                    // Shows the matches computed by the last text change; the submitted text
                    // itself is not re-read.
                    showResults(searchResults);
                    searchView.clearFocus();

                    return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // A fresh list each keystroke, so matches from earlier text never linger.
                searchResults = new ArrayList<>();

                // Clearing the text restores the full or filtered list instead of showing an empty
                // result.
                if(query.length() == 0){

                    showResults(currentResults);
                    searchActive = false;
                    searchView.clearFocus();

                }else {
                    searchActive = true;
                    for (AKA aka : currentResults) {

                        if (language.equals("usa")) {

                            // Case-insensitive substring match on the English name or the code;
                            // for example, query "ab" matches code "AB12".
                            if (aka.getName().toLowerCase().contains(query.toLowerCase()) ||
                                    aka.getCode().toLowerCase().contains(query.toLowerCase())) {

                                searchResults.add(aka);
                            }

                        } else {

                            // Farsi mode matches the Farsi name instead of the English one, still
                            // also matching on the code.
                            if (aka.getNamefa().toLowerCase().contains(query.toLowerCase()) ||
                                    aka.getCode().toLowerCase().contains(query.toLowerCase())) {

                                searchResults.add(aka);
                            }

                        }
                    }
                }

                // Returning false leaves the search view's default handling in place.
                return false;

            }
        });


        Spannable spanTitle = new SpannableString(title);
        for (int i = 0, len = title.length(); i < len; i++) { // color every letter black
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
            spanTitle.setSpan(blackSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        titleText.setText(spanTitle);

        listView = findViewById(R.id.tablemuscle_theListView);
        currentResults = database.queryAka(sqlQuery);
        showResults(currentResults);


    }

    //this is to make the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.resetmenu, menu);

        // The reset menu is inflated before the superclass adds its own items.
        return super.onCreateOptionsMenu(menu);
    }

    //this is to make the menu functional
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.resetIcon) {
            // Reset reloads from the original query, so both filter and search narrowing are
            // dropped.
            currentResults.clear();
            currentResults = database.queryAka(sqlQuery);
            showResults(currentResults);

            // reset the filters
            filterSelection1.clear() ;
            filterSelection2.clear();
            filterSelection3.clear();
            filterSelection4.clear();
            filterSelection5.clear();
            filterSelection6.clear();
            filterSelection7.clear();
            filterSelection8.clear();
            filterSelection9.clear();
            filterSelection10.clear();
            filterSelection11.clear();
            // The icon returns to its inactive form here, because onResume is not called on reset.
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter1, 0);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume(){

        // Language is read on every resume, so a change made on another screen applies on return;
        // "usa" is the default when none is saved.
        language = getSharedPreferences("languageType",MODE_PRIVATE).getString("language","usa").toString();
        applyLanguage(language);
        super.onResume();


        // filterButton is assigned here, so the reset menu handler depends on onResume having run
        // first.
        filterButton = findViewById(R.id.tablemuscle_filter);


        //this is to determine if the filter button has to have a filter sign
        int r1 = filterSelection1.size();
        int r2 = filterSelection2.size();
        int r3 = filterSelection3.size();
        int r4 = filterSelection4.size();
        int r5 = filterSelection5.size();
        int r6 = filterSelection6.size();
        int r7 = filterSelection7.size();
        int r8 = filterSelection8.size();
        int r9 = filterSelection9.size();
        int r10 = filterSelection10.size();
        int r11 = filterSelection11.size();

        if(r1> 0 || r2 > 0 || r3> 0 || r4> 0 || r5> 0 || r6> 0
                || r7> 0 || r8> 0 || r9> 0 || r10> 0 || r11> 0){
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter2, 0);
        }else{
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter1, 0);
        }
    }

    /**
     * Toggles the search box between shown and removed from the layout.
     */
    public void search(View view) {


        if ( searchView.getVisibility() == View.VISIBLE){

            searchView.setVisibility(View.GONE);
        }else {
            searchView.setVisibility(View.VISIBLE);

            }

    }

    /**
     * Row adapter over a list of AKA items; it keeps its own reference to that list so the
     * activity can tell which list is displayed.
     */
    private class CustomeAdapter extends ArrayAdapter<AKA> {

        Context context;
        private final List<AKA> items;

        public CustomeAdapter(Context context, List<AKA> items) {

            super(context, R.layout.tablelistview, R.id.theText, items);

            this.context = context;
            this.items = items;

        }


        /**
         * Reuses recycled row views through the ViewHolderItem stored in the tag, and rebinds
         * name, code, image and heart on every call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolderItem viewHolder;

            // First use of a row view: look up its children once and cache them in the tag.
            if (convertView == null) {

                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.tablelistview, parent, false);

                viewHolder = new ViewHolderItem();
                viewHolder.nameText = convertView.findViewById(R.id.theText);
                viewHolder.codeText = convertView.findViewById(R.id.codeText);
                viewHolder.leftImage = convertView.findViewById(R.id.leftImage);
                viewHolder.heartImage = convertView.findViewById(R.id.table_heart);


                convertView.setTag(viewHolder);

            } else {

                viewHolder = (ViewHolderItem) convertView.getTag();

            }

            final AKA eachItem = getItem(position);

            if (eachItem != null){


                // language must already be set by onResume, since it is read here for every row.
                if(language.equals("usa")){

                    viewHolder.nameText.setText(eachItem.getName());
                }else{

                    viewHolder.nameText.setText(eachItem.getNamefa());
                }
                viewHolder.codeText.setText(eachItem.getCode());
                // Image address is built from the item's image name with a png suffix.
                String imageURLLeft = "http://images.example/.fitness" + "/.media/.images/" + eachItem.getImg1() + ".png";// fetch the image url
                // Glide loads the image asynchronously into the reused view, showing the
                // placeholder meanwhile and caching on disk.
                Glide.with(TableMuscle.this).
                        load(imageURLLeft).
                        asBitmap().
                        placeholder(R.drawable.splashimage).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(viewHolder.leftImage);

                // The heart view is optional in the row layout, so both the icon and the click
                // handler are skipped when it is absent.
                if (viewHolder.heartImage != null ){
                    // this is to fill the heart icon based on the favorite sign.
                    if(eachItem.getFav().equals("n")){
                        viewHolder.heartImage.setImageResource(R.drawable.heartfillblack);
                    }else{
                        viewHolder.heartImage.setImageResource(R.drawable.heartfillgreen);
                    }

                    // A new listener is attached on every bind so it captures the item now in this
                    // row, not the one the recycled view showed before.
                    viewHolder.heartImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Updates the database, the shared item object and the icon together,
                            // so the list, currentResults and later detail screens agree.
                            if (eachItem.getFav().equals("n")) {
                                database.updateFavorite(eachItem.getCode(), "y");
                                eachItem.setFav("y");
                                viewHolder.heartImage.setImageResource(R.drawable.heartfillgreen);


                            } else {
                                database.updateFavorite(eachItem.getCode(), "n");
                                eachItem.setFav("n");
                                viewHolder.heartImage.setImageResource(R.drawable.heartfillblack);
                            }

                        }
                    });
                }
            }

            return convertView;

        }

    }

    /**
     * Holds a row's child views so getView avoids repeated view lookups.
     */
    static class ViewHolderItem {
        TextView nameText;
        TextView codeText;
        ImageView leftImage;
        ImageView heartImage;
    }


}
