/*
 * Runs a two-step gym-equipment filter for the glute muscle group and returns the selections to
 * whatever started it. The left list shows six equipment kinds; tapping one fills the right list
 * with that kind's brands. Tapping a brand builds a query string from the current language, kind
 * and brand, and toggles it in the checked list for that kind. The filter button runs every stored
 * query through AkaDataBase, merges the AKA results without duplicates, and sends the eleven lists
 * and the merged results back as extras. The caller passes the same lists in, and onResume reads
 * them back so earlier ticks reappear.
 */
package com.example.amir.fitnessequipment.MuscleMap;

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
import android.text.Spanned;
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

/**
 * Both adapters read the outer fields directly: kind, kindIndex, language and the checkedBrands
 * lists. Any listener that changes them must invalidate the lists so the rows redraw.
 */
public class FilterMuscle9 extends AppCompatActivity {

    /**
     * Built at field initialisation with the activity as context; only collectAkas reads from it.
     */
    final AkaDataBase database = new AkaDataBase(this);
    final Table1 table = new Table1();
    private List<AKA> akas = new ArrayList<>();
    private Context context;
    /**
     * Zero-based index of the tapped kind: the list position minus the header row. It picks which
     * checkedBrands list the brand taps and brand checkboxes use, and which kind row
     * CustomeAdapter1 paints white.
     */
    private int kindIndex;
    private int brandIndex;
    private String[] kinds;
    private String[] brands;
    private ListView kindList, brandList;
    /**
     * List N holds the query strings ticked under kind N. A non-empty list makes kind row N show a
     * tick. The shown kind list has six rows, so only lists 0 to 5 can be filled by taps here. All
     * eleven lists are replaced in onResume.
     */
    public List<String> checkedBrands0 = new ArrayList<>();
    public List<String> checkedBrands1 = new ArrayList<>();
    public List<String> checkedBrands2 = new ArrayList<>();
    public List<String> checkedBrands3 = new ArrayList<>();
    public List<String> checkedBrands4 = new ArrayList<>();
    public List<String> checkedBrands5 = new ArrayList<>();
    public List<String> checkedBrands6 = new ArrayList<>();
    public List<String> checkedBrands7 = new ArrayList<>();
    public List<String> checkedBrands8 = new ArrayList<>();
    public List<String> checkedBrands9 = new ArrayList<>();
    public List<String> checkedBrands10 = new ArrayList<>();
    /**
     * Text of the tapped kind in the display language, spliced into the query. It stays null until
     * the first kind tap, which is how CustomeAdapter1 knows not to colour rows yet.
     */
    private String kind;
    private String brand;

    /**
     * "usa" picks English labels and the kind column; any other stored value picks the other
     * labels and the kindfa column.
     */
    private String language;
    private TextView kindHeader, brandHeader, titleText;

    // The query string itself is the key stored for a checked brand.
    private void toggleSelection(int position, String query, List<String> checkedBrands, View row) {
        // Membership is flipped, so a query is never stored twice. The tapped row's checkbox is
        // set to match the new membership. The position argument is not read.
        CheckBox checkBox = row.findViewById(R.id.filter1_checkBox);
        boolean isChecked;
        if (!checkedBrands.contains(query)) {
            checkedBrands.add(query);
            isChecked = true;
        } else {
            checkedBrands.remove(query);
            isChecked = false;
        }
        checkBox.setChecked(isChecked);
    }

    /**
     * Tapping a kind records it, highlights its row and swaps in a fresh brand adapter. Brand
     * ticks for the new kind are then restored by CustomeAdapter2 from the matching list.
     */
    private void setKindListener(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row is position 0. Tapping it only resets the header colour and
                // returns, leaving the kind and brand state unchanged.
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position == 0)
                    return;
                // Example: the header takes position 0, so "Plate Loaded" sits at position 3 and
                // gives kindIndex 2, which selects checkedBrands2.
                kindIndex = position - 1;
                kind = (String) parent.getItemAtPosition(position);
                int color = Color.argb(255, 214, 214, 214);
                // getChildCount covers only the rows currently on screen. Rows scrolled into view
                // later get their colour from CustomeAdapter1.getView.
                for (int i = 0; i < kindList.getChildCount(); ++i) {
                    View child = kindList.getChildAt(i);
                    child.setBackgroundColor(color);
                }
                color = Color.argb(255, 255, 255, 255);
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                view.setBackgroundColor(color);
                // Six kinds plus the header give positions 1 to 6 only, so every real tap sets
                // brands. Positions 1 and 5 share the same brand array.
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
                // A new adapter is built on every kind tap, and the brand listener is attached
                // again to the same list.
                CustomeAdapter2 adapter = new CustomeAdapter2(context, brands);
                brandList.setAdapter(adapter);
                setBrandListener(brandList);
            }
        });
    }

    /**
     * Runs each stored query string through database.queryAka in list order. Results from earlier
     * lists and earlier queries come first.
     */
    private void collectAkas(List<String> checkedBrands) {
        for (String checkedItem : checkedBrands) {
            for (AKA akaItem : database.queryAka(checkedItem)) {
                // The duplicate check uses List.contains, so it relies on AKA equality. An item
                // returned for two ticked brands or kinds is kept once, at its first position.
                if (!akas.contains(akaItem))
                    akas.add(akaItem);
            }
        }
    }

    /**
     * Tapping a brand toggles that brand's query in the current kind's list, then redraws both
     * lists so their checkboxes follow the lists.
     */
    private void setBrandListener(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                if (position == 0)
                    return;
                brandIndex = position - 1;
                String item = (String) parent.getItemAtPosition(position);
                int color = Color.argb(255, 255, 255, 255);
                view.setBackgroundColor(color);
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                brand = item;
                String query;
                // The kind text is in the display language, so the English label is matched
                // against the kind column and the other labels against kindfa. This exact string
                // is also the stored key, so it must stay character-for-character identical to the
                // one markChecked builds. Otherwise ticks will not show on redraw.
                if (language.equals("usa")) {
                    query = "SELECT * FROM akatable WHERE kind = '" + kind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   " +
                            "AND (muscle LIKE '%%GLUTE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND" +
                            " strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                } else {
                    query = "SELECT * FROM akatable WHERE kindfa = '" + kind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   " +
                            "AND (muscle LIKE '%%GLUTE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND" +
                            " strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                }
                // kindIndex is at most 5 with the shown kinds, so cases 6 to 10 are not reached
                // from this screen.
                switch (kindIndex) {
                    case 0:
                        toggleSelection(position, query, checkedBrands0, view);
                        break;
                    case 1:
                        toggleSelection(position, query, checkedBrands1, view);
                        break;
                    case 2:
                        toggleSelection(position, query, checkedBrands2, view);
                        break;
                    case 3:
                        toggleSelection(position, query, checkedBrands3, view);
                        break;
                    case 4:
                        toggleSelection(position, query, checkedBrands4, view);
                        break;
                    case 5:
                        toggleSelection(position, query, checkedBrands5, view);
                        break;
                    case 6:
                        toggleSelection(position, query, checkedBrands6, view);
                        break;
                    case 7:
                        toggleSelection(position, query, checkedBrands7, view);
                        break;
                    case 8:
                        toggleSelection(position, query, checkedBrands8, view);
                        break;
                    case 9:
                        toggleSelection(position, query, checkedBrands9, view);
                        break;
                    case 10:
                        toggleSelection(position, query, checkedBrands10, view);
                        break;
                    default:
                        break;
                }
                // Redrawing the kind list updates its tick, since CustomeAdapter1 shows it when
                // that kind's list is non-empty. Redrawing the brand list re-runs markChecked for
                // every visible brand.
                kindList.invalidateViews();
                brandList.invalidateViews();
            }
        });
    }

    public void fm1btn(View view) {
        // Does nothing, and the activity stays open, while every list is empty.
        if (checkedBrands0.size() != 0 || checkedBrands1.size() != 0 || checkedBrands2.size() != 0 || checkedBrands3.size() != 0
                || checkedBrands4.size() != 0 || checkedBrands5.size() != 0 || checkedBrands6.size() != 0 || checkedBrands7.size() != 0
                || checkedBrands8.size() != 0 || checkedBrands9.size() != 0 || checkedBrands10.size() != 0
                ) {
            // Cleared first so the result holds only what the current lists return.
            akas.clear();
            collectAkas(checkedBrands0);
            collectAkas(checkedBrands1);
            collectAkas(checkedBrands2);
            collectAkas(checkedBrands3);
            collectAkas(checkedBrands4);
            collectAkas(checkedBrands5);
            collectAkas(checkedBrands6);
            collectAkas(checkedBrands7);
            collectAkas(checkedBrands8);
            collectAkas(checkedBrands9);
            collectAkas(checkedBrands10);
            // Key RnR1 carries checkedBrands(n-1), for example R1R1 holds checkedBrands0. onResume
            // reads the same keys, so the caller can hand them back on the next launch.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) checkedBrands0);
            intent.putExtra("R2R1", (Serializable) checkedBrands1);
            intent.putExtra("R3R1", (Serializable) checkedBrands2);
            intent.putExtra("R4R1", (Serializable) checkedBrands3);
            intent.putExtra("R5R1", (Serializable) checkedBrands4);
            intent.putExtra("R6R1", (Serializable) checkedBrands5);
            intent.putExtra("R7R1", (Serializable) checkedBrands6);
            intent.putExtra("R8R1", (Serializable) checkedBrands7);
            intent.putExtra("R9R1", (Serializable) checkedBrands8);
            intent.putExtra("R10R1", (Serializable) checkedBrands9);
            intent.putExtra("R11R1", (Serializable) checkedBrands10);
            intent.putExtra("filterAka", (Serializable) akas);
            // The result must be set before finish so the caller receives RESULT_OK with these
            // extras.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_muscle9);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customToolbar = inflater.inflate(R.layout.custome_toolbar, null);
        titleText = customToolbar.findViewById(R.id.title_text);
        actionBar.setCustomView(customToolbar);
        actionBar.setDisplayShowCustomEnabled(true);
        // Falls back to "usa" when no language has been saved.
        SharedPreferences prefs = getSharedPreferences("languageType", MODE_PRIVATE);
        language = prefs.getString("language", "usa").toString();
        Button filterButton = findViewById(R.id.fm9btn);
        context = this;
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        if (language.equals("usa")) {
            kinds = new String[]{"Selectorized", "Selectorized Dual Mode", "Plate Loaded", "Multi / Crossover", "Bench & Rack", "Group Training"};
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            Spannable text = new SpannableString("Glute's Filter");
            ForegroundColorSpan span;
            int textLength = "Glute's Filter".length();
            // Gives every character its own black span, which leaves the whole title black.
            for (int i = 0; i < textLength; i++) {
                span = new ForegroundColorSpan(Color.BLACK);
                text.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(text);
        } else {
            kinds = new String[]{"ایستگاهی", "ایستگاهی دو کاره", "وزنه آزاد", "مولتی / کراس اور", "نیمکت و رک", "گروهی"};
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            Spannable text = new SpannableString("فیلتر باسن");
            ForegroundColorSpan span;
            int textLength = "فیلتر باسن".length();
            for (int i = 0; i < textLength; i++) {
                span = new ForegroundColorSpan(Color.BLACK);
                text.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(text);
        }
        kindList = findViewById(R.id.fM9List1);
        brandList = findViewById(R.id.fM9List2);
        CustomeAdapter1 adapter = new CustomeAdapter1(context, kinds);
        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // The header is added before setAdapter and becomes position 0 of the list, which is why
        // both click listeners subtract 1 and ignore position 0.
        kindList.addHeaderView(kindHeader);
        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);
        kindList.setAdapter(adapter);
        setKindListener(kindList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the trash icon that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.trachmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The trash icon clears every selection and redraws both lists so all ticks disappear. The
        // merged akas and the current kind and brand are left as they are.
        if (id == R.id.trashIcon) {
            checkedBrands0.clear();
            checkedBrands1.clear();
            checkedBrands2.clear();
            checkedBrands3.clear();
            checkedBrands4.clear();
            checkedBrands5.clear();
            checkedBrands6.clear();
            checkedBrands7.clear();
            checkedBrands8.clear();
            checkedBrands9.clear();
            checkedBrands10.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the kind rows. Each kind row is ticked when that kind has at least one checked brand,
     * and it is coloured white when its position equals kindIndex.
     */
    private class CustomeAdapter1 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter1(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout, parent, false);
            }
            String item = getItem(position);
            TextView kindTitle = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (kindTitle != null) {
                kindTitle.setText(item);
            }
            // Rows are recycled, so the tick is cleared before the switch decides it again.
            checkBox.setChecked(false);
            // This position does not count the header, so it lines up with kindIndex and
            // checkedBrandsN. Example: row 2 is ticked once checkedBrands2 holds any query.
            switch (position) {
                case 0:
                    if (checkedBrands0.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:
                    if (checkedBrands1.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:
                    if (checkedBrands2.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 3:
                    if (checkedBrands3.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 4:
                    if (checkedBrands4.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 5:
                    if (checkedBrands5.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 6:
                    if (checkedBrands6.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 7:
                    if (checkedBrands7.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 8:
                    if (checkedBrands8.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 9:
                    if (checkedBrands9.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 10:
                    if (checkedBrands10.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                default:
                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (kind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }

    /**
     * Draws the brand rows for the current kind. Each brand row is ticked when its rebuilt query
     * is stored in that kind's list.
     */
    private class CustomeAdapter2 extends ArrayAdapter<String> {
        Context context;
        private final String[] items;

        public CustomeAdapter2(Context context, String[] items) {
            super(context, R.layout.filterlayout, R.id.filter1_title, items);
            this.context = context;
            this.items = items;
        }

        /**
         * Rebuilds the same string the brand listener stores and compares it with each stored
         * entry. It can only set the tick, so the caller must clear it first. The position
         * argument is not read.
         */
        private void markChecked(int position, String item, List<String> checkedBrands, View row) {
            CheckBox checkBox = row.findViewById(R.id.filter1_checkBox);
            String query;
            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = '" + kind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   " +
                        "AND (muscle LIKE '%%GLUTE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND" +
                        " strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = '" + kind + "' COLLATE NOCASE AND brand = '" + item + "' COLLATE NOCASE   " +
                        "AND (muscle LIKE '%%GLUTE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND" +
                        " strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }
            for (String checkedItem : checkedBrands) {
                if (checkedItem.equals(query))
                    checkBox.setChecked(true);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.filterlayout, parent, false);
                // White is applied only when a row is inflated; a recycled row keeps whatever
                // colour it already had.
                int color = Color.argb(255, 255, 255, 255);
                convertView.setBackgroundColor(color);
            }
            String item = getItem(position);
            TextView brandTitle = convertView.findViewById(R.id.filter1_title);
            CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);
            if (brandTitle != null) {
                brandTitle.setTextColor(Color.rgb(0, 0, 0));
                brandTitle.setText(item);
            }
            // Cleared here so a recycled row that was ticked for another brand starts unticked
            // before markChecked runs.
            checkBox.setChecked(false);
            // Uses the kind tapped last, since this adapter is created only from a kind tap.
            switch (kindIndex) {
                case 0:
                    markChecked(position, item, checkedBrands0, convertView);
                    break;
                case 1:
                    markChecked(position, item, checkedBrands1, convertView);
                    break;
                case 2:
                    markChecked(position, item, checkedBrands2, convertView);
                    break;
                case 3:
                    markChecked(position, item, checkedBrands3, convertView);
                    break;
                case 4:
                    markChecked(position, item, checkedBrands4, convertView);
                    break;
                case 5:
                    markChecked(position, item, checkedBrands5, convertView);
                    break;
                case 6:
                    markChecked(position, item, checkedBrands6, convertView);
                    break;
                case 7:
                    markChecked(position, item, checkedBrands7, convertView);
                    break;
                case 8:
                    markChecked(position, item, checkedBrands8, convertView);
                    break;
                case 9:
                    markChecked(position, item, checkedBrands9, convertView);
                    break;
                case 10:
                    markChecked(position, item, checkedBrands10, convertView);
                    break;
                default:
                    break;
            }
            return convertView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the lists are reset from the launching
        // intent's extras each time the activity returns to the foreground.
        Intent intent = getIntent();
        checkedBrands0 = (List<String>) intent.getSerializableExtra("R1R1");
        checkedBrands1 = (List<String>) intent.getSerializableExtra("R2R1");
        checkedBrands2 = (List<String>) intent.getSerializableExtra("R3R1");
        checkedBrands3 = (List<String>) intent.getSerializableExtra("R4R1");
        checkedBrands4 = (List<String>) intent.getSerializableExtra("R5R1");
        checkedBrands5 = (List<String>) intent.getSerializableExtra("R6R1");
        checkedBrands6 = (List<String>) intent.getSerializableExtra("R7R1");
        checkedBrands7 = (List<String>) intent.getSerializableExtra("R8R1");
        checkedBrands8 = (List<String>) intent.getSerializableExtra("R9R1");
        checkedBrands9 = (List<String>) intent.getSerializableExtra("R10R1");
        checkedBrands10 = (List<String>) intent.getSerializableExtra("R11R1");
    }
}
