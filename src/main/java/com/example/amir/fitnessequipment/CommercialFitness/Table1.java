/*
 * Shows a searchable, filterable list of cardio equipment rows from the local database, each with
 * an image, code and a favourite heart that can be toggled. onCreate reads the saved language,
 * sets the labels and loads the starting query into allAkas, and showResults builds a new adapter
 * over whichever list is shown. Searching works over allAkas, while Filter1 (request code 1) and
 * ShowRow (request code 2) hand back lists that onActivityResult puts on screen. The twelve filter
 * selection lists go to Filter1 and come back from it, and onResume turns them into the filter
 * button's icon.
 */
package com.example.amir.fitnessequipment.CommercialFitness;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;
import com.example.amir.fitnessequipment.ShowRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Table1 extends AppCompatActivity {

    /**
     * Serves the starting and reset queries and the favourite writes, built with this activity as
     * its context.
     */
    final AkaDataBase database = new AkaDataBase(Table1.this);
    // shows the result list
    private ListView listView;

    /**
     * Read once in onCreate from the "languageType" preferences under "language", defaulting to
     * "usa"; it picks the labels, the name a row shows and the name a search matches.
     */
    private String language;
    /**
     * Assigned in onResume, not onCreate; its right drawable is filter2 while any selection list
     * holds entries, filter1 otherwise.
     */
    private Button filterButton;
    TextView titleText;
    /**
     * Looked up by the same id both in applyLanguage and in onCreate, so either assignment yields
     * the same view.
     */
    private SearchView searchView;
    /**
     * True while the search text is non-empty.
     */
    private Boolean searching;
    /**
     * Holds the matches for the current query text; it is put on screen only when the query is
     * submitted.
     */
    private List<AKA> searchResults = new ArrayList<>();
    /**
     * Starts at 0 and is set only from ShowRow's result, but every showResults call scrolls to it,
     * including after search, filter and reset.
     */
    private int listPosition;

    /**
     * One selection list per filter group, passed to Filter1 as R1R1 through R12R1 and read back
     * from its result.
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
    public List<String> filterSelection12 = new ArrayList<>();

    /**
     * The list a search runs over; onCreate and reset replace it with a database query, a
     * non-empty filter result replaces it, and so does ShowRow's list when allAkas was the list it
     * was sent.
     */
    private List<AKA> allAkas = new ArrayList<>();

    /**
     * Binds each row to the name in the current language, getCode(), an image named by getImg1(), and the
     * heart flag.
     */
    private class CustomeAdapter extends ArrayAdapter<AKA>{
        Context context;
        private final List<AKA> items;

        public CustomeAdapter(Context context, List<AKA> items) {
            super(context,R.layout.tablelistview,R.id.theText, items);
            this.context=context;
            this.items = items;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolderItem holder;

            if (convertView == null){

                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.tablelistview,parent,false);

                holder = new ViewHolderItem();

                holder.title = convertView.findViewById(R.id.theText);
                holder.code = convertView.findViewById(R.id.codeText);
                holder.leftImage = convertView.findViewById(R.id.leftImage);
                holder.heart = convertView.findViewById(R.id.table_heart);

                convertView.setTag(holder);
            }else {
                holder = (ViewHolderItem) convertView.getTag();
            }

            // getItem reads from the list given to the super constructor, which is the same list
            // kept in items.
            final AKA aka = getItem(position);

            if (aka != null){


                // Only "usa" shows getName(); every other language value shows getNamefa().
                if (language.equals("usa")){
                    holder.title.setText(aka.getName());
                }else {
                    holder.title.setText(aka.getNamefa());
                }

                holder.code.setText(aka.getCode());

                // The image file name is getImg1() plus ".png"; Glide shows splashimage until the
                // image loads and keeps it in its disk cache.
                String path = "http://media-host.example/.fitness/.media/.images/" + aka.getImg1() + ".png";
                Glide.with(Table1.this).load(path).fitCenter().placeholder(R.drawable.splashimage).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.leftImage);

                // findViewById gives null when the inflated row has no table_heart view; such a
                // row then gets no heart icon or listener.
                if (holder.heart != null){

                    // Only "n" counts as not a favourite and shows black; any other value shows
                    // green, and a click on it writes "n".
                    if (aka.getFav().equals("n")){
                        holder.heart.setImageResource(R.drawable.heartfillblack);
                    }else {
                        holder.heart.setImageResource(R.drawable.heartfillgreen);
                    }

                    // A new listener is set on every bind, so a recycled row toggles the item it
                    // shows now, not the one it showed before.
                    holder.heart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Writes the new flag to the database under getCode(), then updates the
                            // in-memory item so the icon stays right without a reload.
                            if (aka.getFav().equals("n")){
                                database.updateFavorite(aka.getCode(),"y");
                                aka.setFav("y");
                                holder.heart.setImageResource(R.drawable.heartfillgreen);
                            }else {
                                database.updateFavorite(aka.getCode(),"n");
                                aka.setFav("n");
                                holder.heart.setImageResource(R.drawable.heartfillblack);
                            }
                        }
                    });

                }
            }

            return convertView;
        }

    }

    /**
     * Each call builds a new adapter over arrayAkas, restores the scroll position and sets the
     * scroll and click listeners again; the click listener keeps arrayAkas, so ShowRow always gets
     * the list that is on screen.
     */
    private void showResults(List<AKA> arrayAkas){
        CustomeAdapter customeAdapter = new CustomeAdapter(Table1.this,arrayAkas);
        listView.setAdapter(customeAdapter);

        listView.setSelection(listPosition);

        // Any change of scroll state takes focus off the search box.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                searchView.clearFocus();
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, final long id) {

                // The item comes from the adapter, so it is the element of arrayAkas at position.
                final AKA aka = (AKA) adapterView.getItemAtPosition(position);

                Intent showIntent = new Intent(Table1.this,ShowRow.class);
                showIntent.putExtra("single",aka);

                // ShowRow receives the list shown along with the position, so it can index the
                // same item and step through its neighbours.
                showIntent.putExtra("allArray", (Serializable) arrayAkas);

                showIntent.putExtra("position",position);
                setResult(RESULT_OK,showIntent);
                // Request code 2 sends ShowRow's answer to the second branch of onActivityResult.
                startActivityForResult(showIntent,2);


            }
        });
    }

    /**
     * Hides the search box and sends the current twelve selections to Filter1 under keys R1R1 to
     * R12R1, so it opens with the earlier choices.
     */
    public void filter(View view) {
        searchView.setVisibility(View.GONE);

        Intent filterIntent = new Intent(Table1.this, Filter1.class);

        filterIntent.putExtra("R1R1", (Serializable) filterSelection1);
        filterIntent.putExtra("R2R1", (Serializable) filterSelection2);
        filterIntent.putExtra("R3R1", (Serializable) filterSelection3);
        filterIntent.putExtra("R4R1", (Serializable) filterSelection4);
        filterIntent.putExtra("R5R1", (Serializable) filterSelection5);
        filterIntent.putExtra("R6R1", (Serializable) filterSelection6);
        filterIntent.putExtra("R7R1", (Serializable) filterSelection7);
        filterIntent.putExtra("R8R1", (Serializable) filterSelection8);
        filterIntent.putExtra("R9R1", (Serializable) filterSelection9);
        filterIntent.putExtra("R10R1", (Serializable) filterSelection10);
        filterIntent.putExtra("R11R1", (Serializable) filterSelection11);
        filterIntent.putExtra("R12R1", (Serializable) filterSelection12);
        setResult(RESULT_OK, filterIntent);
        // Request code 1 sends Filter1's answer to the first branch of onActivityResult.
        startActivityForResult(filterIntent,1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 &&
                resultCode == RESULT_OK) {

            // The selections are taken over before the result list is checked, so they are kept
            // even when the filtered list is empty.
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
            filterSelection12 = (List<String>) data.getSerializableExtra("R12R1");

            List<AKA> filterAka = (List<AKA>) data.getSerializableExtra("filterAka");

            // An empty result leaves allAkas and the screen unchanged; for example, a filter that
            // matches no rows keeps the earlier list shown while onResume still shows the filter2
            // icon because selections exist.
            if (filterAka.size() > 0) {
                allAkas = filterAka;
                showResults(filterAka);
            }
        }

        if (requestCode == 2 &&
                resultCode == RESULT_OK) {

            // The position ShowRow returns becomes the scroll target; if the extra is absent it
            // falls back to 1.
            listPosition = data.getIntExtra("position",1);

            List<AKA> backFromShow = (List<AKA>) data.getSerializableExtra("backFromShow");

            // The list returned by ShowRow replaces the one it was sent from (the whole list or the
            // search results shown), so heart changes made there show here; after search results
            // the whole list keeps its rows and takes their hearts (same code). listPosition is
            // read by showResults to scroll back.
            if (((CustomeAdapter) listView.getAdapter()).items == allAkas){
                allAkas = backFromShow;
            }else {
                // Matches every row of allAkas against every returned row by getCode(), so the
                // work grows with the product of the two sizes.
                for (AKA aka : allAkas)
                    for (AKA back : backFromShow)
                        if (aka.getCode().equals(back.getCode()))
                            aka.setFav(back.getFav());
            }
            // The returned list is shown in either case, so after a search the search results stay
            // on screen.
            showResults(backFromShow);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window to full screen before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_table1);

        // The default title and home icon are hidden and the custome_toolbar view is shown in
        // their place, with title_text holding the title.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        final LayoutInflater layoutInflater = LayoutInflater.from(Table1.this);
        final View viewToolBar = layoutInflater.inflate(R.layout.custome_toolbar, null);

        // titleText must be assigned before applyLanguage runs, because applyLanguage writes the
        // title into it.
        titleText = viewToolBar.findViewById(R.id.title_text);

        actionBar.setCustomView(viewToolBar);
        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences sharedPreferences = this.getSharedPreferences("languageType", MODE_PRIVATE);
        language = sharedPreferences.getString("language","usa").toString();

        applyLanguage(language);

        searching = false;
        searchView = findViewById(R.id.table1search);
        // Keeps the search field expanded and shows a submit button.
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);

        // Links the search box to this activity's searchable setup through SearchManager.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                showResults(searchResults);
                searchView.clearFocus();

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Rebuilt in a new list on every change, so a list already shown stays as it is;
                // the list only shows these results on submit, typing alone leaves it on screen.
                searchResults = new ArrayList<>();
                // Clearing the text puts the whole of allAkas back on screen at once, without
                // waiting for a submit.
                if (newText.length() == 0){
                    showResults(allAkas);
                    searching = false;
                    searchView.clearFocus();
                }else {
                    searching = true;

                    // Matches case-insensitively against the shown name or getCode(); for example
                    // "tread" matches "Treadmill".
                    for (AKA aka : allAkas) {

                        if (language.equals("usa")){
                            if (aka.getName().toLowerCase().contains(newText.toLowerCase()) || aka.getCode().toLowerCase().contains(newText.toLowerCase())){
                                searchResults.add(aka);
                            }
                        }else {
                            if (aka.getNamefa().toLowerCase().contains(newText.toLowerCase()) || aka.getCode().toLowerCase().contains(newText.toLowerCase())){
                                searchResults.add(aka);
                            }
                        }

                    }
                }

                // Returning false here lets SearchView handle the change as well, while
                // onQueryTextSubmit returns true to mark the submit as handled.
                return false;
            }
        });

        listView = findViewById(R.id.table1_theListView);

        // Loads rows whose strenght is CARDIO and whose Commercial value is either COMMERCIAL or
        // COMMERCIAL CONSUMER; reset runs the same text, so the two must change together.
        String query_Equip = "SELECT * FROM akatable WHERE strenght='CARDIO' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        allAkas = database.queryAka(query_Equip);
        showResults(allAkas);
    }


    /**
     * Holds one row's looked-up views so getView can reuse them without calling findViewById
     * again.
     */
    static class ViewHolderItem{
        TextView title;
        TextView code;
        ImageView leftImage;
        ImageView heart;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        // resetmenu provides the resetIcon item that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.resetmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the list view when the activity is destroyed.
        listView.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Reset runs the starting query again, shows it, empties all twelve selection lists and
        // sets the filter1 icon straight away instead of waiting for onResume.
        if (item.getItemId() == R.id.resetIcon) {

            allAkas.clear();

            String query = "SELECT * FROM akatable WHERE strenght='CARDIO' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            allAkas = database.queryAka(query);
            showResults(allAkas);

            filterSelection1.clear();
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
            filterSelection12.clear();
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.filter1,0);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * "usa" gets the English labels, hint and title, and any other value gets the other-language
     * set; the title is written through titleText.
     */
    private void applyLanguage(String language1){
        Button search_btn = findViewById(R.id.table1Searchbtn);
        Button filter_btn = findViewById(R.id.table1Filter);
        searchView = findViewById(R.id.table1search);

        SpannableString properTitle;

        if (language1.equals("usa")){
            filter_btn.setText("Filter");
            search_btn.setText("Search");
            searchView.setQueryHint("Search By Name or Code");
            properTitle = new SpannableString("Cardio");

            // Puts one black span on each character, so "Cardio" gets six spans, covering 0-1
            // through 5-6.
            for (int g=0; g<"Cardio".length(); g++){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                properTitle.setSpan(foregroundColorSpan, g, g+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else {
            filter_btn.setText("فیلتر");
            search_btn.setText("جست و جو");
            searchView.setQueryHint("جست و جو بر اساس نام و کد");
            properTitle = new SpannableString("هوازی");

            for (int g=0; g<"هوازی".length(); g++){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                properTitle.setSpan(foregroundColorSpan, g, g+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(properTitle);
    }

    /**
     * Toggles the search box between visible and gone; filter also hides it.
     */
    public void search(View view) {

        if (searchView.getVisibility() == View.VISIBLE){
            searchView.setVisibility(View.GONE);
        }else {
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Android calls onActivityResult before onResume, so on coming back from Filter1 this
        // check already sees the returned selections.
        filterButton = findViewById(R.id.table1Filter);

        // One non-empty list among the twelve is enough to show filter2.
        if (filterSelection1.size()>0 || filterSelection2.size()>0 || filterSelection3.size()>0 || filterSelection4.size()>0 || filterSelection5.size()>0 || filterSelection6.size()>0 || filterSelection7.size()>0 || filterSelection8.size()>0 || filterSelection9.size()>0 || filterSelection10.size()>0 || filterSelection11.size()>0 || filterSelection12.size()>0){

            filterButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.filter2,0);

        }else {
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.filter1,0);
        }

    }
}
