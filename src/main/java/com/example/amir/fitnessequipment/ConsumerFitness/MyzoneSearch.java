/*
 * Lists the equipment rows of one brand from the local akatable, each with a name, code, remote
 * image and favourite heart, and opens a tapped row in ShowRow. onCreate sets up the custom title
 * bar and the first list. showAkaList builds a fresh CustomeAdapter over a list and wires the
 * click that starts ShowRow with request code 2. onActivityResult and the reset menu item both
 * rebuild the list through showAkaList, either from the list ShowRow returns or from a new query.
 * A heart tap writes the favourite flag to the database and to the shown AKA object together.
 */
package com.example.amir.fitnessequipment.ConsumerFitness;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

public class MyzoneSearch extends AppCompatActivity {
    final AkaDataBase akaDataBase = new AkaDataBase(this);
    private List<AKA> allAkaItems = new ArrayList<AKA>();
    private ListView listView;
    /**
     * The list currently shown. Each query, and each list ShowRow returns, replaces this
     * reference, while the adapter keeps the list it was built with.
     */
    private List<AKA> akaItems = new ArrayList<AKA>();
    TextView titleText;

    public List<String> nameList = new ArrayList<String>();
    public List<String> codeList = new ArrayList<String>();

    public List<String> englishNameList = new ArrayList<String>();
    public List<String> farsiNameList = new ArrayList<String>();

    public List<String> brandList = new ArrayList<String>();
    public List<String> lineList = new ArrayList<String>();
    public List<String> commercialList = new ArrayList<String>();
    public List<String> strengthList = new ArrayList<String>();
    public List<String> kindList = new ArrayList<String>();
    public List<String> muscleList = new ArrayList<String>();
    public List<String> rangeList = new ArrayList<String>();
    /**
     * onCreate sets this to false before the list is shown. That matters because the click handler
     * unboxes it, and a null Boolean would throw there.
     */
    private Boolean showAllArray;

    /**
     * Paints the fixed title into titleText with one black span per character, so the result is
     * the same for every language. titleText must already be assigned, as onCreate does before
     * calling this.
     */
    private void applyMyzoneTitleStyle(String language) {

        // the title is coloured the same way for every language
        language.equals("usa");

        String text = "MYZONE";

        // Create a Spannable from the title text
        Spannable spannable = new SpannableString(text);

        // Loop through each character and set the color
        for (int i = 0; i < text.length(); i++) {
            // A six-letter title gets six spans, [0,1) through [5,6). SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps a span from widening over text inserted at its edges.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            spannable.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Set the Spannable to the TextView
        titleText.setText(spannable);

    }

    /**
     * Builds a new adapter on every call instead of updating the old one, and sets the click
     * listener again, so the screen shows exactly the list passed in.
     */
    private void showAkaList(List<AKA> akaItems) {
        CustomeAdapter listViewAdapter = new CustomeAdapter(MyzoneSearch.this, akaItems);
        listView.setAdapter(listViewAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AKA singleAka = (AKA) parent.getItemAtPosition(position);

                Intent intent = new Intent(MyzoneSearch.this, ShowRow.class);

                intent.putExtra("single", singleAka);
                if (showAllArray) {
                    intent.putExtra("allArray", (Serializable) allAkaItems);
                }

                intent.putExtra("position", position);

                setResult(Activity.RESULT_OK, intent);
                // Request code 2 is what onActivityResult checks, so the two must change together.
                startActivityForResult(intent, 2);

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK return from ShowRow refreshes the list; any other return leaves the
        // current list in place.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            List<AKA> data = null;
            // When ShowRow sends back a "backFromShow" list, that list is shown unchanged.
            // Otherwise the brand's rows are read again, so the list matches the current table.
            if (intent.getSerializableExtra("backFromShow") != null) {
                data = (List<AKA>) intent.getSerializableExtra("backFromShow");
                akaItems = data;
            }
            else {
                akaItems = akaDataBase.queryAka("SELECT * FROM akatable WHERE brand = 'MYZONE' ");
                data = akaItems;
            }

            showAkaList(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_myzone_search);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false); // Disable the default title

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.custome_toolbar, null); // Use 'null' for the parent

        // Must be assigned here, before applyMyzoneTitleStyle calls setText on it.
        titleText = view.findViewById(R.id.title_text); // Get a reference to the title text
        actionBar.setCustomView(view);

        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences sharedPreferences = getSharedPreferences("languageType", MODE_PRIVATE);
        // Falls back to "usa" when no language has been saved. The value is passed on but does not
        // change how the title is drawn.
        String currentLanguage = sharedPreferences.getString("language","usa").toString();

        applyMyzoneTitleStyle(currentLanguage);

        showAllArray = false;
        listView = findViewById(R.id.Myzone_theListView);

        String rawQuery = "SELECT * FROM akatable WHERE brand = 'MYZONE' ";
        List<AKA> allAka = akaDataBase.queryAka(rawQuery);

        akaItems = allAka;


        showAkaList(akaItems);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.resetmenu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.resetIcon) {
            // Empties the list object the current adapter was built from, then points the
            // reference at a fresh query result, which a new adapter shows.
            akaItems.clear();

            akaItems = akaDataBase.queryAka("SELECT * FROM akatable WHERE brand = 'MYZONE' ");
            showAkaList(akaItems);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Caches a row's view lookups in the row's tag, so recycled rows skip findViewById. heartImage
     * stays null when the row layout has no table_heart view.
     */
    static class ViewHolderItem {
        TextView titleText;
        TextView codeText;
        ImageView leftImage;
        ImageView heartImage;
    }

    /**
     * ArrayAdapter holds the list passed in, so getItem and the row count come from that list, and
     * each AKA is bound to a tablelistview row.
     */
    private class CustomeAdapter extends ArrayAdapter<AKA> {
        Context context;
        private final List<AKA> items;

        public CustomeAdapter(Context context, List<AKA> items) {
            super(context, R.layout.tablelistview, R.id.theText, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolderItem viewHolder = null;

            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.tablelistview, parent, false);

                viewHolder = new ViewHolderItem();
                viewHolder.titleText = convertView.findViewById(R.id.theText);
                viewHolder.codeText = convertView.findViewById(R.id.codeText);
                viewHolder.leftImage = convertView.findViewById(R.id.leftImage);

                viewHolder.heartImage=convertView.findViewById(R.id.table_heart);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItem) convertView.getTag();
            }
            AKA aka = getItem(position);
            if (aka != null) {
                viewHolder.titleText.setText(aka.getName());
                viewHolder.codeText.setText(aka.getCode());

                // Uses img1 as already normalised by AkaDataBase.queryAka and appends .png to form
                // the remote image address.
                String theUrl = "http://catalog.example/.fitness/.media/.images/" + aka.getImg1() + ".png";
                Glide.with(MyzoneSearch.this).load(theUrl).asBitmap().placeholder(R.drawable.splashimage).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.leftImage);

                if (viewHolder.heartImage != null) {
                    // Any fav value other than "n", such as "y", shows the green heart.
                    if (aka.getFav().equals("n")) {
                        viewHolder.heartImage.setImageResource(R.drawable.heartfillblack);
                    } else {
                        viewHolder.heartImage.setImageResource(R.drawable.heartfillgreen);
                    }

                    // Copied into a final local, because the anonymous listener below can only
                    // capture effectively final variables.
                    ViewHolderItem finalViewHolder = viewHolder;
                    // Set again on every bind, so a recycled heart acts on the row now shown and
                    // not on the row it first displayed.
                    viewHolder.heartImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggle the favourite state and update the heart image
                            if (aka.getFav().equals("n")) {
                                // Writes the database row by code first, then the in-memory AKA. A
                                // later bind of this row then shows the new state without a new
                                // query.
                                akaDataBase.updateFavorite(aka.getCode(),"y");
                                aka.setFav("y");
                                finalViewHolder.heartImage.setImageResource(R.drawable.heartfillgreen);
                            }
                            else {
                                akaDataBase.updateFavorite(aka.getCode(),"n");
                                aka.setFav("n");
                                finalViewHolder.heartImage.setImageResource(R.drawable.heartfillblack);
                            }

                        }
                    });
                }
            }

            return convertView;
        }
    }
}
