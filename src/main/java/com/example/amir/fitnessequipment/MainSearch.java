/*
 * Lets the user browse and search the product table in a list, mark favorites and open one product
 * in ShowRow. onCreate reads the language setting, wires the search box, and loads every row of
 * akatable into allItems. showResults binds a list to the ListView through CustomAdapter, which
 * draws each row and toggles its favorite in the database. Typing builds filteredItems from
 * allItems, and submitting shows it. Tapping a row starts ShowRow with request code 2, and
 * onActivityResult rebuilds the list from what ShowRow sends back.
 */
package com.example.amir.fitnessequipment;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainSearch extends AppCompatActivity {

    private ListView listView;
    private SearchView searchView;
    /**
     * Built with this activity as its context; every read of akatable and every favorite change in
     * this file goes through it.
     */
    final AkaDataBase database = new AkaDataBase(this);
    /**
     * A new list is made on each text change, so it only ever holds matches for the latest text
     * and a list already shown stays as it is.
     */
    private List<AKA> filteredItems = new ArrayList<>();
    /**
     * Every row of akatable. Filtering always scans this list, and it is read from the database
     * again after ShowRow returns and on reset.
     */
    private List<AKA> allItems = new ArrayList<>();
    /**
     * Row that showResults scrolls to. It stays 0 until ShowRow returns without a match list, and
     * then takes the position sent back, or 1 if that extra is absent.
     */
    private int selectedPosition;

    /**
     * Language code read from preferences. Only the value "usa" selects English names and labels;
     * any other value selects the Persian ones.
     */
    private String language;
    /**
     * True while the query text is non-empty.
     */
    private Boolean searching;
    /**
     * Text view in the custom action bar. applyLanguage writes into it, so it must be set before
     * that call.
     */
    TextView titleView;

    /**
     * Eleven public string lists that the reset menu item empties; nothing else in this activity
     * reads or writes them.
     */
    public List<String> firstStringList = new ArrayList<>();
    public List<String> secondStringList = new ArrayList<>();
    public List<String> thirdStringList = new ArrayList<>();
    public List<String> fourthStringList = new ArrayList<>();
    public List<String> fifthStringList = new ArrayList<>();
    public List<String> sixthStringList = new ArrayList<>();
    public List<String> seventhStringList = new ArrayList<>();
    public List<String> eighthStringList = new ArrayList<>();
    public List<String> ninthStringList = new ArrayList<>();
    public List<String> tenthStringList = new ArrayList<>();
    public List<String> eleventhStringList = new ArrayList<>();


    /**
     * Binds AKA rows to the tablelistview layout. Each row shows the name for the current
     * language, the code, the first image and a favorite heart that toggles in place.
     */
    public class CustomAdapter extends ArrayAdapter {

        Context context;
        List<AKA> items = new ArrayList<>();

        public CustomAdapter(Context context, List<AKA> items) {
            super(context, R.layout.tablelistview, R.id.theText,items);
            this.context = context;
            // The adapter keeps the given list itself, so getCount and getItem read whichever list
            // showResults passed, either allItems or a match list.
            this.items = items;

        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }


        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            Holder holder;

            // A recycled row already carries its Holder as its tag, so the four findViewById
            // lookups run only once for each inflated row.
            if(convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              convertView = inflater.inflate(R.layout.tablelistview,parent,false);
                holder = new Holder();
                holder.nameView = convertView.findViewById(R.id.theText);
                holder.codeView = convertView.findViewById(R.id.codeText);
                holder.imageView = convertView.findViewById(R.id.leftImage);
                holder.heartView = convertView.findViewById(R.id.table_heart);
                convertView.setTag(holder);
            }else
                holder = (Holder)convertView.getTag();

            final AKA aka = (AKA) getItem(position);

                // Only "usa" shows getName; any other language value shows getNamefa.
                if (language.equals("usa"))
                    holder.nameView.setText((aka.getName()));
                else
                    holder.nameView.setText(aka.getNamefa());

                holder.codeView.setText(aka.getCode());


            // The null checks allow for a layout without these views. The image URL is the fixed
            // media path followed by getImg1 and ".png", so an img1 of "b7" ends the URL in
            // "b7.png". It loads with the splash image as a placeholder and is cached on disk.
            if (holder.imageView != null) {

                String image = "http://media.example/.app/.media/.images/"+ aka.getImg1() + ".png";
                Glide.with(MainSearch.this)
                        .load(image)
                        .asBitmap()
                        .placeholder(R.drawable.splashimage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            }

            if (holder.heartView !=null)
            {
                // A fav of exactly "n" means not a favorite and shows a black heart; any other
                // value counts as a favorite and shows a green one.
                if (aka.getFav().equals("n"))
                    holder.heartView.setImageResource(R.drawable.heartfillblack);
                else
                    holder.heartView.setImageResource(R.drawable.heartfillgreen);

                // The listener is set again on every bind, so a recycled row always toggles the
                // item it now shows. The toggle writes to the database and to the AKA object
                // itself. filteredItems holds the same objects as allItems, so both lists see the
                // change.
                final Holder finalHolder = holder;
                holder.heartView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if ( aka.getFav().equals("n")) {
                            database.updateFavorite(aka.getCode(), "y");
                            aka.setFav("y");
                            finalHolder.heartView.setImageResource(R.drawable.heartfillgreen);
                        }
                        else
                        {
                            database.updateFavorite(aka.getCode(), "n");
                            aka.setFav("n");
                            finalHolder.heartView.setImageResource(R.drawable.heartfillblack);
                        }

                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    static class Holder{
        TextView nameView;
        TextView codeView;
        ImageView imageView;
        ImageView heartView;
    }

    /**
     * Sets the show button text, the search hint and the toolbar title: English for "usa", Persian
     * otherwise. Each title character is colored black. The method also assigns searchView.
     */
    private void applyLanguage(final String language)
    {
        final Button showBtn = findViewById(R.id.MainsSearch_showBtn);
        searchView = findViewById(R.id.MainSearch_search);
        if (language.equals("usa"))
        {
            showBtn.setText("Search In All Products");
            searchView.setQueryHint("Search By Name or Code");

            String search = "Search";
            Spannable word = new SpannableString(search);
            for(int i=0;i<search.length();i++) {
                word.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(word);
        }
        else
        {
            showBtn.setText("جست و جو در تمام محصولات");
            searchView.setQueryHint("جست و جو بر اساس نام و کد");

            String search = "جست و جو";
            Spannable word = new SpannableString(search);
            for(int i=0;i<search.length();i++) {
                word.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(word);
        }
    }

    /**
     * Binds a new CustomAdapter over the given list and scrolls to selectedPosition. Which list is
     * passed matters, because the click handler compares it with allItems to decide whether to
     * send it to ShowRow.
     */
    private void showResults(final List<AKA> list){

        listView.setAdapter(new CustomAdapter(this,list));
        listView.setSelection(selectedPosition);

        // Any change in scroll state hides the search box and drops its focus; ShowBtn shows it
        // again.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                searchView.clearFocus();
                searchView.setVisibility(View.GONE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter, so it is the object in the list being shown,
                // and position indexes that same list.
                AKA aka = (AKA)parent.getItemAtPosition(position);
                Intent intent = new Intent(MainSearch.this,ShowRow.class);
                intent.putExtra("single",aka);

                // Only while the matches are shown is the match list sent. Without it, ShowRow loads
                // the whole table itself, and position is used as an index into that list.
                if (list != allItems)
                    intent.putExtra("allArray", (Serializable)list);
                intent.putExtra("position",position);


                // This also sets this activity's own result for its caller. Request code 2 is the
                // value onActivityResult checks for.
                setResult(RESULT_OK,intent);
                startActivityForResult(intent, 2);
            }
        });

    }

    /**
     * Makes the search box visible again after a scroll has hidden it.
     */
    public void ShowBtn(View view)
    {
        searchView.setVisibility(View.VISIBLE);
    }

    /**
     * If ShowRow returns "backFromShow", it worked on the passed matches, and that list, with any
     * favorite edits, is shown; the whole table is read again for when the search is cleared.
     * Otherwise the table is reloaded and the scroll position is restored.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {

            if (resultCode == RESULT_OK){
                List<AKA> list;

                if (data.getSerializableExtra("backFromShow")!= null) {

                    // The matches shown come back; allItems is read again, so the whole table
                    // takes their hearts too.
                    list = (List<AKA>) data.getSerializableExtra("backFromShow");
                    allItems = database.queryAka("SELECT * FROM akatable");

                }

                else
                {
                    // showResults scrolls to this position after the table is reloaded.
                    selectedPosition = data.getIntExtra("position",1);
                    allItems = database.queryAka("SELECT * FROM akatable");
                    list = allItems;

                }

                showResults(list);
            }
        }
    }//onActivityResult

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Hides the status bar before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main_search);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        // The custom toolbar is inflated before applyLanguage runs, because that method writes to
        // titleView.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
         titleView = mCustomView.findViewById(R.id.title_text);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        // Falls back to "usa" when no language has been stored.
        SharedPreferences prefs = getSharedPreferences("languageType", MODE_PRIVATE);
        language = prefs.getString("language", "usa").toString();
        applyLanguage(language);

        searching = false;
        searchView = findViewById(R.id.MainSearch_search);
        searchView.findViewById(R.id.MainSearch_search);
        // Keeps the search field expanded and adds a submit button, whose press shows the current
        // matches.
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Searchable configuration for this activity, taken from the system SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                showResults(filteredItems);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {



                // Matching ignores case, because both sides are lowercased. A row matches if the
                // query is a substring of its name for the current language or of its code. For
                // example, the query "Be" matches the name "Flat Bench", since "flat bench"
                // contains "be".
                filteredItems = new ArrayList<>();

                // Clearing the text shows the whole table at once. Non-empty text only fills
                // filteredItems and leaves the shown list unchanged until submit.
                if (newText.length() == 0)
                {
                    showResults(allItems);
                    searching = false;
                    searchView.clearFocus();
                }
                else
                {
                    searching = true;

                    for (AKA aka : allItems)
                    {
                        if ((language.equals("usa")))
                        {
                            if ((aka.getName()).toLowerCase().contains(newText.toLowerCase()) ||
                                    (aka.getCode()).toLowerCase().contains(newText.toLowerCase()))
                            {
                                filteredItems.add(aka);
                            }
                        }
                        else
                        {
                            if ((aka.getNamefa()).toLowerCase().contains(newText.toLowerCase()) ||
                                    (aka.getCode()).toLowerCase().contains(newText.toLowerCase()) )
                                filteredItems.add(aka);
                        }
                    }
                }
                // Returning false lets the SearchView carry out its default handling of the
                // change.
                return false;
            }
        });


        // listView must be found before the first showResults call.
        listView = findViewById(R.id.MainSearch_theListView);
        allItems = database.queryAka("SELECT * FROM akatable");
        showResults(allItems);
    }
    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        getMenuInflater().inflate(R.menu.resetmenu, menu);
        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case R.id.resetIcon:
                // Empties the old list object before allItems is replaced by a new read of the
                // table.
                allItems.clear();
                allItems = database.queryAka("SELECT * FROM akatable");

                if (firstStringList.isEmpty()==false)
                    firstStringList.clear();
                if (secondStringList.isEmpty()==false)
                    secondStringList.clear();
                if (thirdStringList.isEmpty()==false)
                    thirdStringList.clear();
                if (fourthStringList.isEmpty()==false)
                    fourthStringList.clear();
                if (fifthStringList.isEmpty()==false)
                    fifthStringList.clear();
                if (sixthStringList.isEmpty()==false)
                    sixthStringList.clear();
                if (seventhStringList.isEmpty()==false)
                    seventhStringList.clear();
                if (eighthStringList.isEmpty()==false)
                    eighthStringList.clear();
                if (ninthStringList.isEmpty()==false)
                    ninthStringList.clear();
                if (tenthStringList.isEmpty()==false)
                    tenthStringList.clear();
                if (eleventhStringList.isEmpty()==false)
                    eleventhStringList.clear();

                showResults(allItems);

        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
