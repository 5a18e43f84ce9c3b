/*
 * Lets the user pick equipment kinds and, under each kind, brands, and returns the matching
 * database rows to whoever started the screen. A tap on a kind builds that kind's brand list. A
 * tap on a brand adds or removes one SQL query string in the selectedItems list that belongs to
 * the current kind index. Both adapters read those lists to draw their check boxes. The filter
 * button runs every stored query through db.queryAka, merges the rows without duplicates, and
 * returns them with the lists themselves. onResume reloads the lists from the launching intent
 * under the same keys.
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

/**
 * The activity keeps no state beyond its fields, so everything the user picks lives in the eleven
 * selectedItems lists until fm1btn returns them.
 */
public class FilterMuscle11 extends AppCompatActivity {

    private TextView titleText;
    private Context context;
    private String language;
    /**
     * Both lists get a header TextView, so adapter item i sits at ListView position i + 1. Every
     * click handler subtracts that header.
     */
    private ListView kindListView, brandListView;
    /**
     * kindIndex is the tapped kind's ListView position minus one, so it runs from 0 to 5 for the
     * six kinds. It stays 0 until a kind is tapped. It chooses which selectedItems list brand taps
     * write to and which one CustomeAdapter2 reads.
     */
    private int kindIndex, brandIndex;
    private String[] kinds;
    private String[] brands;
    private TextView kindTextView;
    private TextView brandTextView;
    /**
     * selectedKind holds the label text of the tapped kind exactly as shown. It is pasted into the
     * query, so its language must match the column chosen there (kind or kindfa).
     */
    private String selectedKind, selectedBrand;
    /**
     * The database helper is built at field init with the activity as its context, before onCreate
     * runs.
     */
    final AkaDataBase db = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * akaList collects the merged query results in fm1btn. It is cleared on each filter tap, so
     * results from an earlier tap never carry over.
     */
    private List<AKA> akaList = new ArrayList<>();
    /**
     * Each list holds complete SQL query strings, one per checked brand, for kind index 0 to 10
     * respectively. The query string itself is the selection key, so the same text must be rebuilt
     * exactly wherever it is compared. The lists travel in and out under the keys R1R1 to R11R1.
     */
    public List<String> selectedItems0 = new ArrayList<>();
    public List<String> selectedItems1 = new ArrayList<>();
    public List<String> selectedItems2 = new ArrayList<>();
    public List<String> selectedItems3 = new ArrayList<>();
    public List<String> selectedItems4 = new ArrayList<>();
    public List<String> selectedItems5 = new ArrayList<>();
    public List<String> selectedItems6 = new ArrayList<>();
    public List<String> selectedItems7 = new ArrayList<>();
    public List<String> selectedItems8 = new ArrayList<>();
    public List<String> selectedItems9 = new ArrayList<>();
    public List<String> selectedItems10 = new ArrayList<>();

    /**
     * Click handler for the filter button. It does nothing when every list is empty, so the screen
     * stays open and no result is set. Otherwise it runs each stored query, merges the rows, and
     * finishes with RESULT_OK.
     */
    public void fm1btn(View view) {
        if (selectedItems0.size() != 0 ||
                selectedItems1.size() != 0 || selectedItems2.size() != 0 ||
                selectedItems3.size() != 0 || selectedItems4.size() != 0 ||
                selectedItems5.size() != 0 || selectedItems6.size() != 0 ||
                selectedItems7.size() != 0 || selectedItems8.size() != 0 ||
                selectedItems9.size() != 0 || selectedItems10.size() != 0) {

            // The list is reset before merging, so pressing the button twice gives the same result
            // rather than a growing one.
            akaList.clear();
            List<AKA> akas;
            // The same brand can match rows that another kind's query also returns. A row is added
            // only when List.contains, which uses the element's equals, finds no equal one already
            // present. Merge order follows list 0 to 10, then the order of queries inside each
            // list.
            for (String query : selectedItems0) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems1) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems2) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems3) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems4) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems5) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems6) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems7) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems8) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems9) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }
            for (String query : selectedItems10) {
                akas = db.queryAka(query);
                for (AKA aka : akas) {
                    if (!akaList.contains(aka)) {
                        akaList.add(aka);
                    }
                }
            }

            // The selection lists go back under the same keys onResume reads. A caller can pass
            // them straight into the next launch, and the boxes will come back checked.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) selectedItems0);
            intent.putExtra("R2R1", (Serializable) selectedItems1);
            intent.putExtra("R3R1", (Serializable) selectedItems2);
            intent.putExtra("R4R1", (Serializable) selectedItems3);
            intent.putExtra("R5R1", (Serializable) selectedItems4);
            intent.putExtra("R6R1", (Serializable) selectedItems5);
            intent.putExtra("R7R1", (Serializable) selectedItems6);
            intent.putExtra("R8R1", (Serializable) selectedItems7);
            intent.putExtra("R9R1", (Serializable) selectedItems8);
            intent.putExtra("R10R1", (Serializable) selectedItems9);
            intent.putExtra("R11R1", (Serializable) selectedItems10);
            // The merged list is sent as one Serializable extra, so AKA elements must themselves
            // be serializable for the intent to be delivered.
            intent.putExtra("filterAka", (Serializable) akaList);

            // The result must be set before finish, or the caller would receive RESULT_CANCELED.
            setResult(RESULT_OK, intent);
            finish();
        }


    }

    /**
     * Builds the whole screen once. It chooses labels by the saved language, wires the custom
     * action bar title, adds list headers and attaches the kind adapter. The brand adapter is only
     * attached later, when a kind is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode hides the status bar for this activity's window only.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle11);

        // The default title and home icon are switched off and a custom toolbar layout is shown
        // instead. titleText points into that layout and receives the coloured title below.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        // Set the custom view to the action bar
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        // Any stored value other than "usa", including a missing one replaced by the default, is
        // compared below. Every value except "usa" selects the second label set and the kindfa
        // column.
        SharedPreferences languageType = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        language = languageType.getString("language", "usa").toString();

        Button fm11btn = findViewById(R.id.fm11btn);
        context = this;

        // The header views are created here, before the language branch, because both branches set
        // their text.
        kindTextView = new TextView(context);
        brandTextView = new TextView(context);
        if (language.equals("usa")) {

            // The order of these six labels is the order of positions 1 to 6 in the kind click
            // switch. Reordering them changes which brand list each kind gets and which
            // selectedItems list it uses.
            kinds = new String[]{"Selectorized", "Selectorized Dual Mode", "Plate Loaded", "Multi / Crossover", "Bench & Rack", "Group Training"};


            kindTextView.setText("Search By Kind");
            brandTextView.setText("Search By Brand");
            fm11btn.setText("Filter");

            // Initializing a new string
            String value = "Abductor's Filter";

            // Initializing a new spannable with the string
            Spannable spannable = new SpannableString(value);

            // Color every character black
            for (int i = 0; i < value.length(); i++) {
                // Each character gets its own black span, one span per index from i to i + 1. The
                // title therefore renders black whatever colour the toolbar layout sets.
                int color = Color.BLACK;

                // set the color
                spannable.setSpan(
                        new ForegroundColorSpan(color), // Span to add
                        i, // Start of the span (inclusive)
                        i + 1, // End of the span (exclusive)
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // Do not extend the span when text add later
                );
            }
            // Set the title of the toolbar
            titleText.setText(spannable);


        } else {
            // Same six kinds in the other language, in the same order, because the brand switch
            // and list indices depend on position only.
            kinds = new String[]{"ایستگاهی", "ایستگاهی دو کاره", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک", "گروهی"};


            kindTextView.setText("جست و جو بر اساس نوع");
            brandTextView.setText("جست و جو بر اساس برند");
            fm11btn.setText("فیلتر");

            // Initializing a new string
            String value = "فیلتر خارج پا";

            // Initializing a new spannable with the string
            Spannable spannable = new SpannableString(value);

            // Color every character black
            for (int i = 0; i < value.length(); i++) {
                int color = Color.BLACK;

                // set the color
                spannable.setSpan(
                        new ForegroundColorSpan(color), // Span to add
                        i, // Start of the span (inclusive)
                        i + 1, // End of the span (exclusive)
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // Do not extend the span when text add later
                );
            }
            // Set the title of the toolbar
            titleText.setText(spannable);


        }


        // Both list views come from the layout. The brand list stays empty, apart from its header,
        // until the first kind tap.
        kindListView = findViewById(R.id.fM11List1);
        brandListView = findViewById(R.id.fM11List2);

        // The kind adapter reads the selectedItems fields directly. Only whether a list is empty
        // decides if a kind's box is ticked.
        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kinds);
        kindTextView.setTextColor(Color.rgb(91, 159, 88));
        kindTextView.setBackgroundColor(Color.rgb(255, 255, 255));
        kindTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindTextView.setGravity(Gravity.CENTER);
        // Headers are added before setAdapter is called on each list, which older platform
        // versions require for ListView.
        kindListView.addHeaderView(kindTextView);
        brandTextView.setTextColor(Color.rgb(91, 159, 88));
        brandTextView.setBackgroundColor(Color.rgb(255, 255, 255));
        brandTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandTextView.setGravity(Gravity.CENTER);
        brandListView.addHeaderView(brandTextView);
        kindListView.setAdapter(kindAdapter);

        // Only the kind list gets a click listener now. The brand listener is installed each time
        // a kind is chosen.
        setupKindListener(kindListView);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the trash action and passes every item on to the superclass so other menu handling
     * still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Trash icon clears every selection
        if (id == R.id.trashIcon) {
            // All eleven lists are emptied in place rather than replaced. The adapters, which read
            // these fields, see the change as soon as views are redrawn.
            selectedItems0.clear();
            selectedItems1.clear();
            selectedItems2.clear();
            selectedItems3.clear();
            selectedItems4.clear();
            selectedItems5.clear();
            selectedItems6.clear();
            selectedItems7.clear();
            selectedItems8.clear();
            selectedItems9.clear();
            selectedItems10.clear();

            // invalidateViews forces every visible row to run getView again, so the check boxes
            // clear at once.
            kindListView.invalidateViews();
            brandListView.invalidateViews();
            Log.d("ghermezKhan", "menu zad");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and on every return to the foreground. Each time it replaces all eleven
     * list fields with the objects stored in the launching intent under R1R1 to R11R1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Get the intent
        Intent intent = getIntent();

        // The cast is unchecked. The extras must hold lists of strings, as fm1btn itself writes
        // them, or a later read of an element will throw ClassCastException.
        selectedItems0 = (List<String>) intent.getSerializableExtra("R1R1");
        selectedItems1 = (List<String>) intent.getSerializableExtra("R2R1");
        selectedItems2 = (List<String>) intent.getSerializableExtra("R3R1");
        selectedItems3 = (List<String>) intent.getSerializableExtra("R4R1");
        selectedItems4 = (List<String>) intent.getSerializableExtra("R5R1");
        selectedItems5 = (List<String>) intent.getSerializableExtra("R6R1");
        selectedItems6 = (List<String>) intent.getSerializableExtra("R7R1");
        selectedItems7 = (List<String>) intent.getSerializableExtra("R8R1");
        selectedItems8 = (List<String>) intent.getSerializableExtra("R9R1");
        selectedItems9 = (List<String>) intent.getSerializableExtra("R10R1");
        selectedItems10 = (List<String>) intent.getSerializableExtra("R11R1");
    }


    /**
     * Handles a kind tap. It records the kind, highlights its row, builds the matching brand
     * array, and gives the brand list a fresh adapter and listener.
     */
    private void setupKindListener(final ListView kindsList) {
        kindsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The header is reset to white even when it is the header itself that was tapped.
                kindTextView.setBackgroundColor(Color.rgb(255, 255, 255));

                // Position 0 is the header view
                if (position != 0) {
                    // Example: tapping the third kind, "Plate Loaded" or its translation, gives
                    // position 3. kindIndex becomes 2 and that kind's brand taps go into
                    // selectedItems2.
                    kindIndex = position - 1;
                    // getItemAtPosition on the ListView accounts for the header itself, so the
                    // full position is passed here, not kindIndex.
                    selectedKind = (String) adapterView.getItemAtPosition(position);
                    int grey = Color.argb(255, 214, 214, 214);
                    // Only rows currently on screen are children. The header is one of them when
                    // visible, so it is greyed too and restored on the next statement.
                    // CustomeAdapter1 colours the rows that scroll in later.
                    for (int x = 0; x < kindListView.getChildCount(); x++) {
                        kindListView.getChildAt(x).setBackgroundColor(grey);
                    }
                    int white = Color.argb(255, 255, 255, 255);
                    // Restores the header after the loop above greyed it.
                    kindTextView.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(white);
                    // The switch uses the header-inclusive position 1 to 6. For example, position
                    // 4 gives Hoist, Precor, Pulse and Nohrd. The brand labels are the same in
                    // both languages and go into the brand column unchanged.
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

                    // A new adapter replaces the previous brand list. CustomeAdapter2 then ticks
                    // each brand whose query for the current kind is already stored.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                    brandListView.setAdapter(brandAdapter);
                    // The listener is set again on every kind tap. setOnItemClickListener keeps
                    // only the latest one, so listeners do not pile up.
                    setupBrandListener(brandListView);
                }
            }
        });

    }

    /**
     * Handles a brand tap under the current kind. It builds that brand's query, toggles it in the
     * kind's list, and redraws both lists so the kind and brand check boxes agree.
     */
    private void setupBrandListener(final ListView brandsList) {
        brandsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                brandTextView.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header view
                if (position != 0) {
                    // brandIndex is stored but only the brand text goes into the query.
                    brandIndex = position - 1;
                    String brand = (String) adapterView.getItemAtPosition(position);
                    int white = Color.argb(255, 255, 255, 255);
                    view.setBackgroundColor(white);
                    brandTextView.setBackgroundColor(Color.rgb(255, 255, 255));
                    selectedBrand = brand;
                    // The query must match, character for character, the one CustomeAdapter2
                    // builds, because toggleCheck and the check box state compare whole strings.
                    // COLLATE NOCASE makes the kind and brand matches case-insensitive. In the
                    // LIKE pattern, each doubled % is just two wildcards, so it matches any muscle
                    // value containing ABDUCTOR.
                    String query = null;
                    if (language.equals("usa")) {
                        query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE " + "  AND (muscle LIKE '%%ABDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    } else {
                        query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + brand + "' COLLATE NOCASE " + "  AND (muscle LIKE '%%ABDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }
                    // kindIndex picks the target list. Example: after tapping "Bench & Rack",
                    // position 5 and kindIndex 4, tapping Pulse adds or removes that query in
                    // selectedItems4.
                    switch (kindIndex) {
                        case 0:
                            toggleCheck(position, query, selectedItems0, view);
                            break;
                        case 1:
                            toggleCheck(position, query, selectedItems1, view);
                            break;
                        case 2:
                            toggleCheck(position, query, selectedItems2, view);
                            break;
                        case 3:
                            toggleCheck(position, query, selectedItems3, view);
                            break;
                        case 4:
                            toggleCheck(position, query, selectedItems4, view);
                            break;
                        case 5:
                            toggleCheck(position, query, selectedItems5, view);
                            break;
                        case 6:
                            toggleCheck(position, query, selectedItems6, view);
                            break;
                        case 7:
                            toggleCheck(position, query, selectedItems7, view);
                            break;
                        case 8:
                            toggleCheck(position, query, selectedItems8, view);
                            break;
                        case 9:
                            toggleCheck(position, query, selectedItems9, view);
                            break;
                        case 10:
                            toggleCheck(position, query, selectedItems10, view);
                            break;
                    }


                    // Redrawing the kind list lets its box appear the moment its list becomes
                    // non-empty, or vanish when it empties.
                    kindListView.invalidateViews();
                    brandListView.invalidateViews();
                }
            }
        });


    }

    /**
     * Adapter for the kind list. Each row shows a label, a check box ticked when that kind's list
     * is non-empty, and a highlight for the tapped kind.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter1(Context context, String[] items) {
            // The layout and text id passed to super are reused by getView, which inflates
            // filterlayout itself.
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old check state and colour, so both are set again below on
            // every call.
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater;

                inflater = LayoutInflater.from(getContext());

                v = inflater.inflate(R.layout.filterlayout, parent, false);

            }

            String item = getItem(position);
            TextView myTextView = v.findViewById(R.id.filter1_title);
            CheckBox myCheckBox = v.findViewById(R.id.filter1_checkBox);
            // Populate TextView and CheckBox


            if (myTextView != null) {
                myTextView.setText(item);
            }
            // Adapter positions here exclude the header. Position 0 is the first kind and pairs
            // with selectedItems0, matching kindIndex.
            myCheckBox.setChecked(false);
            // Positions above 10 fall through the switch and stay unchecked. The six kinds only
            // reach 0 to 5.
            switch (position) {
                case 0:
                    if (selectedItems0.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 1:
                    if (selectedItems1.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 2:
                    if (selectedItems2.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 3:
                    if (selectedItems3.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 4:
                    if (selectedItems4.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 5:
                    if (selectedItems5.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 6:
                    if (selectedItems6.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 7:
                    if (selectedItems7.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 8:
                    if (selectedItems8.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 9:
                    if (selectedItems9.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;
                case 10:
                    if (selectedItems10.size() > 0) {
                        myCheckBox.setChecked(true);
                    } else {
                        myCheckBox.setChecked(false);
                    }
                    break;

            }


            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) v.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return v;
        }


    }

    /**
     * Adapter for the brand list. A brand's box is ticked when the query for that brand under the
     * current kind is already stored in the kind's list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {

                LayoutInflater inflater = LayoutInflater.from(getContext());
                v = inflater.inflate(R.layout.filterlayout, parent, false);

                // New rows start white. Recycled rows keep whatever background they last had,
                // including the white a tap set.
                v.setBackgroundColor(Color.argb(255, 255, 255, 255));

            }


            String item = getItem(position);

            TextView myTextView = v.findViewById(R.id.filter1_title);
            CheckBox myCheckBox = v.findViewById(R.id.filter1_checkBox);
            // Populate TextView and CheckBox


            if (myTextView != null) {
                myTextView.setTextColor(Color.rgb(0, 0, 0));
                myTextView.setText(item);
            }
            // The box is cleared before the lookup, because a recycled row may carry a tick from
            // another brand.
            myCheckBox.setChecked(false);

            // The list is chosen by kindIndex, as in the brand click handler. The rows therefore
            // always reflect the kind whose brands are shown.
            List<String> activeList = null;
            switch (kindIndex) {
                case 0:
                    activeList = selectedItems0;
                    break;
                case 1:
                    activeList = selectedItems1;
                    break;
                case 2:
                    activeList = selectedItems2;
                    break;
                case 3:
                    activeList = selectedItems3;
                    break;
                case 4:
                    activeList = selectedItems4;
                    break;
                case 5:
                    activeList = selectedItems5;
                    break;
                case 6:
                    activeList = selectedItems6;
                    break;
                case 7:
                    activeList = selectedItems7;
                    break;
                case 8:
                    activeList = selectedItems8;
                    break;
                case 9:
                    activeList = selectedItems9;
                    break;
                case 10:
                    activeList = selectedItems10;
                    break;
            }
            // activeList stays null only when kindIndex is outside 0 to 10, and then every box
            // stays unchecked.
            if (activeList != null) {

                // This string must match the click handler's query exactly, or stored selections
                // will show as unchecked.
                String query = null;
                if (language.equals("usa")) {
                    query = "SELECT * FROM akatable WHERE kind = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE " + "  AND (muscle LIKE '%%ABDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                } else {
                    query = "SELECT * FROM akatable WHERE kindfa = '" + selectedKind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE " + "  AND (muscle LIKE '%%ABDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                }
                // The loop keeps scanning after a match. A duplicate string would only set the
                // same tick again.
                for (String key : activeList) {
                    if (key.equals(query)) {
                        myCheckBox.setChecked(true);
                    }
                }
            }


            return v;
        }


    }

    /**
     * Toggles one query in the given list and mirrors the new state on the tapped row's check box.
     * The list decides the state and the box follows it.
     */
    private void toggleCheck(int position, String query, List<String> list, View v) {
        CheckBox checkBox = v.findViewById(R.id.filter1_checkBox);
        // The state is true when the query was absent. Tapping once adds it and tapping again
        // removes it. remove deletes only the first equal string, which is the only one, since add
        // happens only when the string is absent.
        boolean checked = !list.contains(query);
        if (checked) {
            // set checked
            list.add(query);
        } else {
            // set unChecked
            list.remove(query);
        }
        // The tapped row's box is updated at once. The invalidateViews calls after this redraw the
        // other rows from the lists.
        checkBox.setChecked(checked);
    }
}
