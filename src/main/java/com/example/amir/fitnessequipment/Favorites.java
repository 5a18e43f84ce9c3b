/*
 * Lists the akatable rows marked fav = 'y', lets the user filter them in memory by name or code,
 * toggle hearts, clear all of them, or mail them. favorites holds the full list last read, and
 * filteredFavorites holds the matches for the current query, which are shown only when the query
 * is submitted. A tapped row opens ShowRow with request code 10, and onActivityResult swaps in the
 * list it sends back. Heart toggles and Clear write to the database straight away through the
 * shared AkaDataBase.
 */
package com.example.amir.fitnessequipment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Favorites extends AppCompatActivity {

    private ListView listView;
    private SearchView searchView;
    /**
     * Constructed with the activity at field initialisation; it serves the list queries, the mail
     * body, heart toggles and Clear.
     */
    final AkaDataBase database = new AkaDataBase(this);
    /**
     * Full favorites list; replaced by onCreate, onActivityResult and Clear, and used by
     * onActivityResult to tell whether the whole list is on screen.
     */
    private List<AKA> favorites = new ArrayList<>();
    TextView titleView;
    /**
     * Rebuilt on every non-empty query change but put on screen only on submit.
     */
    private List<AKA> filteredFavorites = new ArrayList<>();
    /**
     * True while the query text is non-empty.
     */
    private Boolean isFiltering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen flag is applied before the layout is set, as in the other screens.
        setContentView(R.layout.activity_favorites);
        //Show toolbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        //Inflate toolbar
        View customView = LayoutInflater.from(this).inflate(R.layout.custome_toolbar, null);
        //Initialize toolbar title
        titleView = customView.findViewById(R.id.title_text);
        //Show Custom toolbar
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        //Language type
        SharedPreferences sp = getSharedPreferences("languageType",MODE_PRIVATE);
        // Defaults to "usa" when no language has been stored; any other value gives Persian
        // labels.
        String languageType = sp.getString("language","usa").toString();
        //Apply selected language to screen
        applyLanguage(languageType);

        //Show listView
        isFiltering = false;
        // applyLanguage has already looked this view up; it is fetched again here before the
        // listeners are attached.
        searchView = findViewById(R.id.favorites_search);
        // Not iconified by default, so the query field shows expanded instead of as a search icon.
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        // Links the view to the searchable configuration that SearchManager holds for this
        // activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting shows the matches gathered by the last text change, so typing alone
                // does not change the visible list.
                showFavorites(filteredFavorites);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A fresh list on each change keeps matches from earlier queries from piling up.
                filteredFavorites = new ArrayList<>();
                // Clearing the text puts the full list back at once, without needing a submit.
                if(newText.length() == 0){
                    showFavorites(favorites);
                    isFiltering = false;
                    searchView.clearFocus();
                    return false;
                }
                isFiltering = true;
                for(AKA favorite : favorites) {

                    // Case-insensitive substring match on name or code. For example, the query
                    // "lp" matches a row with code "LP10" even if its name does not contain it.
                    if (favorite.getName().toLowerCase().contains(newText.toLowerCase()) || favorite.getCode().toLowerCase().contains(newText.toLowerCase())) {
                        filteredFavorites.add(favorite);
                    }
                }
                // Returning false leaves the change to the SearchView's default handling as well.
                return false;
            }
        });

        listView = findViewById(R.id.favorites_ListView);
        //Fetch aka for listView
        favorites = database.queryAka("SELECT * FROM akatable WHERE fav = 'y'");
        // The full list is shown first; filtering only starts when text is typed.
        showFavorites(favorites);

        // With no favorites stored, the search field is hidden from the start; the search button
        // can still show it.
        if(favorites.size() == 0){
            searchView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the mail icon menu item to the action bar.
        getMenuInflater().inflate(R.menu.mailmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.mailIcon:
                Intent mail = new Intent(Intent.ACTION_SEND);
                // The mail message MIME type narrows the chooser to apps that handle email.
                mail.setType("message/rfc822");
                mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@shop.example"});
                mail.putExtra(Intent.EXTRA_SUBJECT, "App Inquiry");
                // The database is read again here, so the mail lists every favorite even while a
                // filtered list is on screen.
                final List<AKA> allFavorites = database.queryAka("SELECT * FROM akatable WHERE fav = 'y'");
                // 1000 is only the starting capacity; the builder grows as needed.
                StringBuilder sb = new StringBuilder(1000);
                for(AKA f : allFavorites){
                    // Each favorite becomes a NAME line and a CODE line, followed by a blank gap
                    // of two empty lines.
                    sb.append("NAME: " + f.getName() + "\n" + "CODE: " + f.getCode() + "\n\n\n");
                }
                mail.putExtra(Intent.EXTRA_TEXT, sb.toString());
                try {
                    // the user can choose the email client
                    startActivity(Intent.createChooser(mail, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // Shown when no activity can handle the chooser intent.
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // All items, including the mail icon, are also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Switches between VISIBLE and GONE; a field in any state other than VISIBLE becomes visible.
     */
    public void search(View view) {
        if(searchView.getVisibility() == View.VISIBLE)
            searchView.setVisibility(View.GONE);
        else
            searchView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up views from activity_favorites, so it must run after setContentView; it also sets
     * the toolbar title from the same language value.
     */
    private void applyLanguage(String languageType) {
        searchView = findViewById(R.id.favorites_search);
        Button clearButton = findViewById(R.id.fav_trash);
        Button searchBtn = findViewById(R.id.fav_Searchbtn);
        Spannable titleStyle = null;

        if(languageType.equals("usa")){
            clearButton.setText("Clear All");
            searchBtn.setText("Search");
            searchView.setQueryHint("Search By Name or Code");


            titleStyle = new SpannableString("Favorites");
            String titleString = "Favorites";
            for(int num = 0 ; num < titleString.length() ; num++){
                titleStyle.setSpan(new ForegroundColorSpan(Color.BLACK),num,num+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Every title character gets a black span, so the English title is black throughout.
            titleView.setText(titleStyle);
        }else{
            clearButton.setText("پاک کردن کل لیست");
            searchBtn.setText("جست و جو");
            searchView.setQueryHint("جست و جو بر اساس نام و کد");


            titleStyle = new SpannableString("لیست");
            String titleString = "لیست";
            for(int num = 0 ; num < titleString.length() ; num++){
                titleStyle.setSpan(new ForegroundColorSpan(Color.BLACK),num,num+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(titleStyle);
        }
    }


    //Show the favorites from DB
    private void showFavorites(List<AKA> favorites){

        // A new adapter is made on each call and keeps a reference to the given list;
        // onActivityResult compares that reference to tell the full list from the search results.
        CustomeAdapter customeAdapter = new CustomeAdapter(Favorites.this,favorites);
        listView.setAdapter(customeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AKA clickedItem = (AKA)parent.getItemAtPosition(position);
                Toast.makeText(getApplicationContext(),clickedItem.getCode(),Toast.LENGTH_LONG).show();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state takes focus off the search field.
                searchView.clearFocus();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Sends ShowRow the tapped row, the whole list being shown (full or filtered) and its
        // index; request code 10 is what onActivityResult checks for.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AKA passSingle = (AKA)parent.getItemAtPosition(position);
                Intent passSingleRow = new Intent(Favorites.this,ShowRow.class);
                passSingleRow.putExtra("single",passSingle);
                // The list goes as a Serializable extra, so whatever list type is shown must be
                // serializable for the intent to carry it.
                passSingleRow.putExtra("allArray",(Serializable)favorites);
                passSingleRow.putExtra("position",position);
                setResult(Activity.RESULT_OK,passSingleRow);
                startActivityForResult(passSingleRow,10);
            }
        });

    }

    /**
     * Row adapter for the favorites list; it binds the name, code, image and heart for each row.
     */
    private class CustomeAdapter extends ArrayAdapter<AKA>{

        Context context;
        /**
         * Same list object that was passed in, kept so that onActivityResult can compare it by
         * identity.
         */
        private final List<AKA> items;

        public CustomeAdapter(Context context, List<AKA> items) {
            // theText is given as the text view id for ArrayAdapter's default binding; getView
            // sets every field itself in any case.
            super(context,R.layout.tablelistview,R.id.theText,items);
            this.context = context;
            this.items = items;
        }

        /*private view holder class*/
        private class ViewHolderItem {
            ImageView leftImage;
            ImageView heartImage;
            TextView titleText;
            TextView codeText;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolderItem holderI = null;

            // View-holder pattern: a row's subviews are looked up only when it is first inflated,
            // then read back from the tag when the row is recycled.
            if(convertView == null) {
                // The cast works because the adapter is always built with Favorites.this as its
                // context.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.tablelistview, parent, false);

                holderI = new ViewHolderItem();
                holderI.titleText = convertView.findViewById(R.id.theText);
                holderI.codeText = convertView.findViewById(R.id.codeText);
                holderI.leftImage = convertView.findViewById(R.id.leftImage);
                holderI.heartImage = convertView.findViewById(R.id.table_heart);

                convertView.setTag(holderI);
            }
            else{
                holderI = (ViewHolderItem)convertView.getTag();
            }

            // getItem reads from the list passed to the constructor, so the row matches whatever
            // list is currently shown.
            final AKA aka = getItem(position);

            if (aka != null) {
                holderI.titleText.setText(aka.getName());
                holderI.codeText.setText(aka.getCode());
                // The remote image name comes from the row's img1 value with ".png" added.
                String imagePath = "http://media.example/.fitness/.media/.images/" + aka.getImg1() + ".png";
                // Shows the placeholder while the bitmap loads and caches both the source and the
                // resized image on disk.
                Glide.with(Favorites.this).load(imagePath).asBitmap().placeholder(R.drawable.splashimage).diskCacheStrategy(DiskCacheStrategy.ALL).into(holderI.leftImage);

                // The heart view may be absent from the row layout, so all heart handling is
                // skipped when it is null.
                if(holderI.heartImage != null){
                    // "n" shows a black heart; any other value shows a green one.
                    if(aka.getFav().equals("n"))
                        holderI.heartImage.setImageResource(R.drawable.heartfillblack);
                    else
                        holderI.heartImage.setImageResource(R.drawable.heartfillgreen);

                    // A final copy of the holder for the click listener. The listener is set again
                    // on each bind, so a recycled row acts on its current item.
                    final ViewHolderItem boundHolder = holderI;
                    holderI.heartImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes the database first, then the in-memory item, then the icon.
                            // An un-favorited row stays in the list until it is reloaded.
                            if(aka.getFav().equals("n")){
                                // Update the database
                                database.updateFavorite(aka.getCode(),"y");
                                aka.setFav("y");
                                boundHolder.heartImage.setImageResource(R.drawable.heartfillgreen);
                            }
                            else{
                                // Update the database
                                database.updateFavorite(aka.getCode(),"n");
                                aka.setFav("n");
                                boundHolder.heartImage.setImageResource(R.drawable.heartfillblack);
                            }
                        }
                    });
                }
            }

            return convertView;
        }
    }

    @Override
    protected void onResume() {
        // Does nothing beyond the superclass; the list is refreshed only through onActivityResult
        // and Clear.
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles a successful return from the ShowRow request started on row tap.
        if(requestCode == 10 && resultCode == Activity.RESULT_OK){
            // Assumes the result always carries a "backFromShow" list; the cast is unchecked.
            List<AKA> temp = (List<AKA>)data.getSerializableExtra("backFromShow");

            // It replaces the list it was sent from: the whole list or the search results shown;
            // after search results the whole list is read again, so it takes their hearts too.
            // An empty returned list leaves the current list in place.
            if(temp.size()>0) {
                // The comparison is by reference, not by contents, so a filter that matches every
                // row still counts as search results.
                if(((CustomeAdapter) listView.getAdapter()).items == favorites)
                    favorites = temp;
                else
                    favorites = database.queryAka("SELECT * FROM akatable WHERE fav = 'y'");
                // Either way the returned list is the one displayed.
                showFavorites(temp);
            }
        }
    }

    /**
     * Unmarks every entry of the full favorites list, not only the filtered rows on screen, and
     * then reads the table again, which normally leaves the list empty.
     */
    public void Clear(View view) {
        for(AKA f : favorites){
            if(f.getFav().equals("y"))
                database.updateFavorite(f.getCode(),"n");
        }
        // Reloading from the database reflects what is actually still marked 'y' after the
        // updates.
        favorites = database.queryAka("SELECT * FROM akatable WHERE fav = 'y'");
        showFavorites(favorites);
    }
}
