/*
 * Shows the exercises stored for one muscle group as a checkable list, with a search box that
 * narrows the list and lets the user add a new exercise when nothing matches. onCreateView maps
 * muscleGroup to its stored name, loads that group's rows newest id first into allItems and passes
 * them to showItems, which builds a CustomeAdapter and wires the list listeners. Each keystroke
 * rebuilds filteredItems from allItems. Submitting shows that list and, when it is empty, reveals
 * addButton, which inserts the query as a new item and reloads. muscleGroup must be set before the
 * view is created.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.ITEMS;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentA extends Fragment {

    private G app;
    private String languageType;
    private ItemsDataBase dataBase;
    private List<ITEMS> allItems = new ArrayList<>();
    private ListView listView;
    /**
     * Set from outside before onCreateView; after the mapping there it holds the name used in
     * every query and insert.
     */
    public String muscleGroup = "";
    public List<String> selectedNames = new ArrayList<>();
    private SearchView searchView;
    /**
     * Rebuilt by each text change and only displayed on submit.
     */
    private List<ITEMS> filteredItems = new ArrayList<>();
    private boolean filtering;
    private Button addButton;

    /**
     * Caches a row's child views in its tag, so recycled rows skip the findViewById lookups.
     */
    static class Holder {
        ImageView imageView;
        TextView theText;
        CheckBox checkBox;
    }

    /**
     * Builds a new adapter on every call and hides addButton, so the button only stays visible
     * right after a submit with no matches.
     */
    private void showItems(List<ITEMS> list) {
        addButton.setVisibility(View.GONE);
        CustomeAdapter customeAdapter = new CustomeAdapter(getActivity(), list);
        listView.setAdapter(customeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Comes from the adapter's getItem, so it belongs to whichever list was last
                // passed to showItems.
                ITEMS item = (ITEMS) parent.getItemAtPosition(position);
                Toast.makeText(getActivity().getApplicationContext(), item.getEnglish(), Toast.LENGTH_LONG).show();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change takes focus away from the search box.
                searchView.clearFocus();

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_a, container, false);


        filtering = false;
        addButton = v.findViewById(R.id.fragmentA_addButton);

        app = (G) getActivity().getApplicationContext();

        // Falls back to "usa" when nothing is stored; any other value selects the Persian hint and
        // the Farsi names in the rows.
        languageType = getActivity().getSharedPreferences("languageType", Context.MODE_PRIVATE).getString("language", "usa").toString();
        listView = v.findViewById(R.id.fragmentA_theListView);
        dataBase = new ItemsDataBase(getActivity());

        //map the Persian muscle name to the English one
        if (muscleGroup.equals("سینه")) {
            muscleGroup = "Chest";
        } else if (muscleGroup.equals("سرشانه")) {
            muscleGroup = "Shoulders";
        } else if (muscleGroup.equals("ساعد")) {
            muscleGroup = "Forearm";
        } else if (muscleGroup.equals("جلو بازو")) {
            muscleGroup = "Biceps";
        } else if (muscleGroup.equals("پشت و زیر بغل")) {
            muscleGroup = "Back";
        } else if (muscleGroup.equals("ران و جلو پا")) {
            muscleGroup = "Upper Legs";
        } else if (muscleGroup.equals("ساق پا")) {
            muscleGroup = "Lower Legs";
        } else if (muscleGroup.equals("شکم")) {
            muscleGroup = "Abs";
        } else if (muscleGroup.equals("پشت بازو")) {
            muscleGroup = "Triceps";
        } else if (muscleGroup.equals("باسن")) {
            muscleGroup = "Glutes";
        } else if (muscleGroup.equals("هوازی")) {
            muscleGroup = "Cardio";
        }

        // Values that match no branch above, including names already in English, pass through
        // unchanged. Single quotes are doubled, so a name like Farmer's stays inside the SQL
        // string literal.
        String selectQuery = "select * from items where muscle = '" + muscleGroup.replace("'", "''") + "' order by id desc";
        allItems = dataBase.queryItems(selectQuery);
        showItems(allItems);


        searchView = v.findViewById(R.id.frgA_searchView);
        // Not focusable and cleared so the box doesn't grab focus when the fragment opens; not
        // iconified keeps the field expanded, and the submit button is what fires
        // onQueryTextSubmit.
        searchView.setFocusable(false);
        searchView.clearFocus();
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        if (languageType.equals("usa")) {
            searchView.setQueryHint("Search Or Add Items");
        } else {
            searchView.setQueryHint("جست و جو یا اضافه کردن تمرین");
        }

        //set search listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {

                // Doesn't filter again: it shows whatever the last onQueryTextChange left in
                // filteredItems.
                showItems(filteredItems);
                searchView.clearFocus();

                // For example, typing "zz" when no name contains it leaves filteredItems with size
                // 0, so the add option appears.
                if (filteredItems.size() == 0) {
                    addButton.setVisibility(View.VISIBLE);
                    final ItemsDataBase dataBase = new ItemsDataBase(getActivity());

                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The typed query becomes both names of the new item, under the
                            // current muscle group.
                            ITEMS newItem = new ITEMS(muscleGroup, query, query, "no");
                            dataBase.insertItem(newItem);

                            searchView.setQuery("", false);
                            searchView.clearFocus();

                            //refresh list view
                            String selectQuery = "select * from items where muscle = '" + muscleGroup.replace("'", "''") + "' order by id desc";
                            // Repeats the initial query, so the list again holds the whole group
                            // ordered by id descending, new item included.
                            allItems = dataBase.queryItems(selectQuery);
                            showItems(allItems);
                        }
                    });
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // A new list on every change, so results from earlier keystrokes don't pile up
                // and a list already shown stays as it is. Matching is a case-insensitive
                // substring test on either name.
                filteredItems = new ArrayList<>();
                // Empty text restores the full list for the group.
                if (newText.length() == 0) {
                    filtering = false;
                    showItems(allItems);
                    searchView.clearFocus();
                } else {
                    filtering = true;
                    for (ITEMS item : allItems) {
                        // Both sides are lowercased, so "PRESS" matches an English name "Bench
                        // Press"; a hit on either name is enough.
                        if (item.getEnglish().toLowerCase().contains(newText.toLowerCase()) || item.getFarsi().toLowerCase().contains(newText.toLowerCase())) {
                            filteredItems.add(item);
                        }
                    }
                }
                // Returning false leaves the SearchView's default handling of the change in place.
                return false;
            }

        });


        return v;
    }

    /**
     * An inner class, so it can reach getActivity, getResources and the fragment's languageType.
     */
    public class CustomeAdapter extends ArrayAdapter {

        Context context;
        List<ITEMS> items = new ArrayList<>();
        G app = (G) getActivity().getApplicationContext();


        public CustomeAdapter(Context ctx, List<ITEMS> objects) {
            // getCount and getItem below read items directly rather than the list held by the
            // superclass.
            super(ctx, R.layout.tablelistview, R.id.theText, objects);
            this.context = ctx;
            this.items = objects;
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            final Holder clickHolder;
            View row = convertView;

            // Inflates only when there is no recycled row; otherwise the holder is read back from
            // the row's tag.
            if (row == null) {
                row = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.items_tableitems, parent, false);
                Holder holder = new Holder();
                holder.theText = row.findViewById(R.id.items_theText);
                holder.imageView = row.findViewById(R.id.items_imageVIew);
                holder.checkBox = row.findViewById(R.id.items_checkBox);

                row.setTag(holder);

                clickHolder = holder;
            } else {
                clickHolder = (Holder) row.getTag();
            }

            ITEMS item = (ITEMS) getItem(position);

            //set check box state
            if (app.containsItem(item.getEnglish()) == true) {
                clickHolder.checkBox.setChecked(true);
            } else {
                clickHolder.checkBox.setChecked(false);
            }

            if (languageType.equals("usa")) {
                clickHolder.theText.setText(item.getEnglish());
            } else {
                clickHolder.theText.setText(item.getFarsi());
            }

            if (clickHolder.imageView != null) {
                String name = item.getImg();

                // Turns the stored image name into a drawable id in this package; Glide shows the
                // splash image as a placeholder while loading.
                int id = getResources().getIdentifier(name, "drawable", getActivity().getPackageName());

                Glide.with(getActivity()).load(Integer.valueOf(id)).asBitmap().placeholder(R.drawable.splashimage).diskCacheStrategy(DiskCacheStrategy.ALL).into(clickHolder.imageView);
            }

            // Replaced on every bind, so the row always acts on the item at the position it
            // currently shows.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ITEMS item = (ITEMS) getItem(position);

                    // Toggles from the box's current state, keeping the box and the app's record
                    // of English names in step.
                    if (clickHolder.checkBox.isChecked()) {

                        clickHolder.checkBox.setChecked(false);

                        //remove name from selected items
                        app.removeItem(item.getEnglish());


                    } else {

                        clickHolder.checkBox.setChecked(true);

                        //add name to selected items
                        app.addItem(item.getEnglish());
                    }

                    Log.d("ghermez", "size: " + app.items.size());

                    // The cast requires the host activity to be an ItemsActivity; its done button
                    // is shown only while app.items is non-empty.
                    if (app.items.size() > 0) {
                        ((ItemsActivity) getActivity()).doneButton.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemsActivity) getActivity()).doneButton.setVisibility(View.GONE);
                    }
                }
            });


            return row;
        }

    }

}
