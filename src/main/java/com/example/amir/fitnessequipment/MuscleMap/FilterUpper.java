/*
 * Lets the user pick upper-body strength equipment by kind and then by brand, and sends the
 * matching database rows back to the calling activity. Tapping a kind fills the second list with
 * that kind's brands. Tapping a brand toggles a full SQL query string in one of eleven per-kind
 * selection lists, chosen by kindIndex. Both adapters draw their checkboxes from those lists, so
 * every change ends with invalidateViews. The lists arrive from the launching Intent in onResume
 * and leave in the result Intent, together with the rows that fm1btn collects by running each
 * stored query. The language preference read in onCreate sets the labels and decides whether
 * queries match the kind or the kindfa column.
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

/**
 * All filter state lives in fields, so the two adapters and the anonymous click listeners read and
 * write the same kindIndex, selectedKind and selection lists.
 */
public class FilterUpper extends AppCompatActivity {
    private Context context;
    private ListView kindList, brandList;
    private String selectedKind, selectedBrand;
    /**
     * kindIndex is the zero-based index of the tapped kind, that is, its list position minus the
     * header row. It is 0 until the first kind tap.
     */
    private int  kindIndex,brandIndex;
    private String[] kinds, brands;
    private TextView titleText, brandHeader, kindHeader;
    /**
     * Any value other than "usa" selects the non-English labels and makes every query compare
     * against the kindfa column.
     */
    private String language;

    final AkaDataBase akaDataBase = new AkaDataBase(this);
    final Table1 table = new Table1();
    /**
     * Rows gathered by fm1btn, rebuilt from scratch on each press and returned under "filterAka".
     */
    private List<AKA> filteredAkas = new ArrayList<>();

    /**
     * One list per kind index: selectedBrandsN holds the query strings for brands ticked under the
     * kind whose kindIndex is N. A non-empty list is also what ticks that kind's row in the kind
     * column.
     */
    public List<String> selectedBrands0 = new ArrayList<>();
    public List<String> selectedBrands1 = new ArrayList<>();

    public List<String> selectedBrands2 = new ArrayList<>();
    public List<String> selectedBrands3 = new ArrayList<>();
    public List<String> selectedBrands4 = new ArrayList<>();
    public List<String> selectedBrands5 = new ArrayList<>();
    public List<String> selectedBrands6 = new ArrayList<>();
    public List<String> selectedBrands7 = new ArrayList<>();
    public List<String> selectedBrands8 = new ArrayList<>();
    public List<String> selectedBrands9 = new ArrayList<>();
    public List<String> selectedBrands10 = new ArrayList<>();

    // The query string serves as the selection key stored in the per-kind list.
    private void toggleSelection(int position, String query, List<String> selections, View view) {
        // Adding a missing key or removing a present one makes repeated taps alternate. The tapped
        // row's checkbox is set directly, so it shows the new state before the lists are redrawn.
        CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
        boolean isSelected;
        if (!selections.contains(query)) {
            selections.add(query);
            isSelected = true;
        } else {
            selections.remove(query);
            isSelected = false;
        }
        checkBox.setChecked(isSelected);

    }
    /**
     * Renders the kind column. Adapter positions here exclude the ListView header, so position 0
     * is the first kind and lines up with kindIndex 0 and selectedBrands0.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates filterlayout only otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
            }

            String item = getItem(position);
            TextView textView = convertView.findViewById(R.id.filter1_title);
            final CheckBox checkBox = convertView.findViewById(R.id.filter1_checkBox);

            if (textView != null) {
                textView.setText(item);
            }

            // The checkbox is cleared first because a recycled row may still show another row's
            // tick. Positions with no case below therefore stay unticked.
            checkBox.setChecked(false);
            // A kind is ticked when at least one brand is selected under it. For example, position
            // 2 shows a tick while selectedBrands2 holds any query.
            switch (position) {
                case 0:
                    if (selectedBrands0.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 1:
                    if (selectedBrands1.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2:
                    if (selectedBrands2.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 3:
                    if (selectedBrands3.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 4:
                    if (selectedBrands4.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 5:
                    if (selectedBrands5.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 6:
                    if (selectedBrands6.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 7:
                    if (selectedBrands7.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 8:
                    if (selectedBrands8.size() > 0) {
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 9:
                    if (selectedBrands9.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case 10:
                    if (selectedBrands10.size() > 0) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
            }
            // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
            if (selectedKind != null) convertView.setBackgroundColor(position == kindIndex ? Color.argb(255, 255, 255, 255) : Color.argb(255, 214, 214, 214));
            return convertView;
        }
    }

    /**
     * Wires the kind column. A kind tap records the kind, highlights its row and installs a new
     * brand adapter, so the brand column shows only its header until the first kind tap.
     */
    private void setupKindList(ListView kindList) {
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header row added in onCreate, so tapping it only resets the
                // header colour.
                if (position != 0) {
                    // Subtracting the header gives a zero-based index. For example, tapping the
                    // third kind at list position 3 sets kindIndex 2, which picks selectedBrands2
                    // in every later switch.
                    kindIndex = position - 1;
                    String kind = (String) parent.getItemAtPosition(position);
                    // selectedKind stores the displayed label. In the non-usa language it is
                    // therefore the translated text that the queries compare with kindfa.
                    selectedKind = kind;

                    int unselectedColor = Color.argb(255, 214, 214, 214);
                    int selectedColor = Color.argb(255, 255, 255, 255);
                    // getChildCount covers only rows currently on screen, including the header
                    // when it is visible. Off-screen rows get their colour later from
                    // CustomeAdapter1.getView.
                    for (int i = 0; i < FilterUpper.this.kindList.getChildCount(); i++) {
                        FilterUpper.this.kindList.getChildAt(i).setBackgroundColor(unselectedColor);
                    }
                    // The header is whitened again because the loop above greys it whenever it is
                    // one of the visible children.
                    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    view.setBackgroundColor(selectedColor);
                    // Brand names depend only on list position, so both languages get the same
                    // brand lists. A position outside 1 to 6 would leave the previous brands array
                    // in place.
                    switch (position) {
                        case 1: {
                            brands = new String[]{
                                    "Hoist",
                                    "Precor",
                                    "Pulse"
                            };
                            break;
                        }
                        case 2: {
                            brands = new String[]{
                                    "Hoist"
                            };
                            break;
                        }
                        case 3: {
                            brands = new String[]{
                                    "Hoist",
                                    "Precor",
                                    "Pulse",
                                    "The ABS Company"
                            };
                            break;
                        }
                        case 4: {
                            brands = new String[]{
                                    "Hoist",
                                    "Precor",
                                    "Pulse",
                                    "Nohrd"
                            };
                            break;
                        }
                        case 5: {
                            brands = new String[]{
                                    "Hoist",
                                    "Precor",
                                    "Pulse"
                            };
                            break;
                        }
                        case 6: {
                            brands = new String[]{
                                    "Hoist",
                                    "Precor",
                                    "Scotfit"
                            };
                            break;
                        }
                    }

                    // A fresh adapter on each kind tap makes every brand row re-read kindIndex and
                    // selectedKind, so the ticks show the selections of the newly chosen kind.
                    CustomeAdapter2 brandAdapter = new CustomeAdapter2(context, brands);
                    brandList.setAdapter(brandAdapter);
                    // Setting the listener again replaces the previous one, so calling this on
                    // every kind tap does not stack listeners.
                    setupBrandList(brandList);
                }
            }
        });
    }
    /**
     * Runs each stored query string against the database and appends the returned rows, skipping
     * rows already collected. Duplicates are found with contains, so they depend on how AKA
     * defines equality.
     */
    private void addAkas(List<String> selectedBrands) {
        for (String query : selectedBrands) {
            List<AKA> akas = akaDataBase.queryAka(query);
            for (AKA aka : akas) {
                if (!filteredAkas.contains(aka)) {
                    filteredAkas.add(aka);
                }
            }
        }
    }
    /**
     * Renders the brand column for the current kind. Its positions exclude the header, so position
     * 0 is the first entry of the brands array.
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
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View view=convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.filterlayout, parent, false);
                // Only newly inflated rows are whitened here. Recycled rows keep whatever
                // background they already had.
                view.setBackgroundColor(Color.argb(255, 255, 255, 255));

            }
            String item = getItem(position);
            TextView textView = view.findViewById(R.id.filter1_title);
            final CheckBox checkBox = view.findViewById(R.id.filter1_checkBox);
            if (textView != null) {
                textView.setTextColor(Color.rgb(0, 0, 0));
                textView.setText(item);
            }
            // Cleared first so a recycled row does not carry over a tick from another brand.
            checkBox.setChecked(false);
            List<String> selections;
            // Picks the selection list of the current kind. An index outside 0 to 10 returns the
            // row with its checkbox left cleared.
            switch (kindIndex) {
                case 0:
                    selections = selectedBrands0;
                    break;
                case 1:
                    selections = selectedBrands1;
                    break;

                case 2:
                    selections = selectedBrands2;
                    break;

                case 3:
                    selections = selectedBrands3;
                    break;

                case 4:
                    selections = selectedBrands4;
                    break;

                case 5:
                    selections = selectedBrands5;
                    break;

                case 6:
                    selections = selectedBrands6;
                    break;

                case 7:
                    selections = selectedBrands7;
                    break;

                case 8:
                    selections = selectedBrands8;
                    break;

                case 9:
                    selections = selectedBrands9;
                    break;

                case 10:
                    selections = selectedBrands10;
                    break;

                default:
                    return view;
            }
            // Rebuilds exactly the string that the brand click listener stores, because the tick
            // is decided by string equality. Any change to one of the two query builders must be
            // mirrored in the other, or saved ticks stop showing. For example, the first brand
            // under the first usa kind yields a query with kind 'Selectorized' and that brand
            // name. The row is ticked only if selectedBrands0 holds that same text.
            String query = "";
            if (language.equals("usa")) {
                query = "SELECT * FROM akatable WHERE kind = " + "'" + selectedKind + "'" +
                        " COLLATE NOCASE AND brand = " + "'" + item + "'" +
                        " COLLATE NOCASE " +
                        "  AND (muscleupper=" + "'UPPER BODY'" +
                        " OR muscleupper=" + "'FULL BODY')" + " AND strenght=" + "'STRENGHT'" + " AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            } else {
                query = "SELECT * FROM akatable WHERE kindfa = " + "'" + selectedKind + "'" +
                        " COLLATE NOCASE AND brand = " + "'" + item + "'" +
                        " COLLATE NOCASE " +
                        "  AND (muscleupper=" + "'UPPER BODY'" +
                        " OR muscleupper=" + "'FULL BODY')" + " AND strenght=" + "'STRENGHT'" + " AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
            }

            // toggleSelection never stores the same string twice, so stopping at the first match
            // is enough.
            for (String selection : selections) {
                if (selection.equals(query)) {
                    checkBox.setChecked(true);
                    break;
                }
            }
            return view;
        }
    }
    /**
     * Wires the brand column for the most recently tapped kind. A tap toggles that brand's query
     * in the current kind's list and then redraws both columns.
     */
    private void setupBrandList(ListView brandList) {
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                // Position 0 is the header row, and tapping it only resets the header colour.
                if (position != 0) {

                    brandIndex = position - 1;
                    String brand = (String) parent.getItemAtPosition(position);
                    int selectedColor = Color.argb(255, 255, 255, 255);
                    view.setBackgroundColor(selectedColor);
                    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
                    selectedBrand = brand;
                    // The selection key is the complete SQL text, restricted to upper or full
                    // body, strength and the two commercial categories. fm1btn can then run it as
                    // is, without rebuilding it from kind and brand.
                    String query = "";
                    if (language.equals("usa")) {
                        query = "SELECT * FROM akatable WHERE kind = " + "'" + selectedKind + "'" +
                                " COLLATE NOCASE AND brand = " + "'" + brand + "'" +
                                " COLLATE NOCASE " +
                                "  AND (muscleupper=" + "'UPPER BODY'" +
                                " OR muscleupper=" + "'FULL BODY')" + " AND strenght=" + "'STRENGHT'" + " AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    } else {
                        query = "SELECT * FROM akatable WHERE kindfa = " + "'" + selectedKind + "'" +
                                " COLLATE NOCASE AND brand = " + "'" + brand + "'" +
                                " COLLATE NOCASE " +
                                "  AND (muscleupper=" + "'UPPER BODY'" +
                                " OR muscleupper=" + "'FULL BODY')" + " AND strenght=" + "'STRENGHT'" + " AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
                    }

                    // kindIndex is read at tap time, so the toggle lands in the list of the most
                    // recently tapped kind, the same kind whose brands the adapter is showing.
                    switch (kindIndex) {
                        case 0:

                            toggleSelection(position, query, selectedBrands0, view);
                            break;

                        case 1:
                            toggleSelection(position, query, selectedBrands1, view);
                            break;

                        case 2:
                            toggleSelection(position, query, selectedBrands2, view);
                            break;

                        case 3:
                            toggleSelection(position, query, selectedBrands3, view);
                            break;

                        case 4:
                            toggleSelection(position, query, selectedBrands4, view);
                            break;

                        case 5:
                            toggleSelection(position, query, selectedBrands5, view);
                            break;

                        case 6:
                            toggleSelection(position, query, selectedBrands6, view);
                            break;

                        case 7:
                            toggleSelection(position, query, selectedBrands7, view);
                            break;

                        case 8:
                            toggleSelection(position, query, selectedBrands8, view);
                            break;

                        case 9:
                            toggleSelection(position, query, selectedBrands9, view);
                            break;

                        case 10:
                            toggleSelection(position, query, selectedBrands10, view);
                            break;
                    }
                    // Both lists are redrawn because the brand row's tick follows the toggle and
                    // the kind row's tick may flip. For example, removing the only brand under a
                    // kind unticks that kind.
                    kindList.invalidateViews();
                    FilterUpper.this.brandList.invalidateViews();
                }
            }
        });

    }

    /**
     * Does nothing when every list is empty, so no result is set and the screen stays open.
     */
    public void fm1btn(View v) {

        if(selectedBrands0.size() != 0 ||
                selectedBrands1.size() != 0 ||
                selectedBrands2.size() != 0 ||
                selectedBrands3.size() != 0 ||
                selectedBrands4.size() != 0 ||
                selectedBrands5.size() != 0 ||
                selectedBrands6.size() != 0 ||
                selectedBrands7.size() != 0 ||
                selectedBrands8.size() != 0 ||
                selectedBrands9.size() != 0 ||
                selectedBrands10.size() != 0 ) {
            // Cleared before collecting so rows from an earlier press are not returned twice.
            // Collecting lists 0 to 10 in order keeps rows grouped by kind, and within a kind in
            // the order the brands were ticked.
            filteredAkas.clear();
            addAkas(selectedBrands0);
            addAkas(selectedBrands1);
            addAkas(selectedBrands2);
            addAkas(selectedBrands3);
            addAkas(selectedBrands4);
            addAkas(selectedBrands5);
            addAkas(selectedBrands6);
            addAkas(selectedBrands7);
            addAkas(selectedBrands8);
            addAkas(selectedBrands9);
            addAkas(selectedBrands10);

            // The selection lists go back under the same keys that onResume reads from its
            // launching Intent.
            Intent intent = new Intent();
            intent.putExtra("R1R1", (Serializable) selectedBrands0);
            intent.putExtra("R2R1", (Serializable) selectedBrands1);
            intent.putExtra("R3R1", (Serializable) selectedBrands2);
            intent.putExtra("R4R1", (Serializable) selectedBrands3);
            intent.putExtra("R5R1", (Serializable) selectedBrands4);
            intent.putExtra("R6R1", (Serializable) selectedBrands5);
            intent.putExtra("R7R1", (Serializable) selectedBrands6);
            intent.putExtra("R8R1", (Serializable) selectedBrands7);
            intent.putExtra("R9R1", (Serializable) selectedBrands8);
            intent.putExtra("R10R1", (Serializable) selectedBrands9);
            intent.putExtra("R11R1", (Serializable) selectedBrands10);
            intent.putExtra("filterAka", (Serializable) filteredAkas);
            // RESULT_OK is set only on this path, so a result carrying data exists only when
            // something was selected.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen flags are set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_upper);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        // A custom toolbar view replaces the default title, and titleText inside it later receives
        // the coloured span.
        View v = inflater.inflate(R.layout.custome_toolbar, null);
        titleText = v.findViewById(R.id.title_text);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowCustomEnabled(true);
        SharedPreferences pref = this.getSharedPreferences("languageType", MODE_PRIVATE);
        // Defaults to "usa" when no language has been stored, which selects the English labels and
        // the kind column.
        language = pref.getString("language", "usa").toString();

        Button filterButton = findViewById(R.id.fubtn);
        context = this;
        // Both headers are plain TextViews built in code and become row 0 of their lists, which is
        // why both click listeners subtract one from the position.
        kindHeader = new TextView(context);
        brandHeader = new TextView(context);
        Spannable spanText;
        if (language.equals("usa")) {
            kinds = new String[]{
                    "Selectorized",
                    "Selectorized Dual Mode",
                    "Plate Loaded",
                    "Multi / Crossover",
                    "Bench & Rack",
                    "Group Training",
            };
            kindHeader.setText("Search By Kind");
            brandHeader.setText("Search By Brand");
            filterButton.setText("Filter");
            spanText = new SpannableString("Upper's Filter");
            // Each character of the title gets its own black span, together covering the whole
            // string.
            for (int i = 0; i < "Upper's Filter".length(); i++) {
                spanText.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            kinds = new String[]{
                    "ایستگاهی",
                    "ایستگاهی دو کاره",
                    "وزنه آزاد",
                    "مولتی / کراس اور",
                    "نیمکت و رک",
                    "گروهی"
            };
            kindHeader.setText("جست و جو بر اساس نوع");
            brandHeader.setText("جست و جو بر اساس برند");
            filterButton.setText("فیلتر");
            spanText = new SpannableString("فیلتر بالا تنه");
            for (int i = 0; i < "فیلتر بالا تنه".length(); i++) {
                spanText.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(spanText);

        // Both lists come from activity_filter_upper, so this must run after setContentView.
        kindList = findViewById(R.id.fuList1);
        brandList = findViewById(R.id.fuList2);

        CustomeAdapter1 kindAdapter = new CustomeAdapter1(context, kinds);

        kindHeader.setTextColor(Color.rgb(91, 159, 88));
        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        kindHeader.setGravity(Gravity.CENTER);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers. The brand list gets its header now even though its adapter arrives only after a
        // kind tap.
        kindList.addHeaderView(kindHeader);

        brandHeader.setTextColor(Color.rgb(91, 159, 88));
        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        brandHeader.setGravity(Gravity.CENTER);
        brandList.addHeaderView(brandHeader);

        kindList.setAdapter(kindAdapter);
        // The click listener is attached after the adapter, and only the kind column is wired
        // here; setupBrandList runs on each kind tap.
        setupKindList(kindList);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates the menu that holds the trash action handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.trachmenu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears every kind's selections in place and redraws both lists so all ticks disappear.
        // filteredAkas is left alone because fm1btn rebuilds it on the next press.
        if(item.getItemId() == R.id.trashIcon) {
            selectedBrands0.clear();
            selectedBrands1.clear();
            selectedBrands2.clear();
            selectedBrands3.clear();
            selectedBrands4.clear();
            selectedBrands5.clear();
            selectedBrands6.clear();
            selectedBrands7.clear();
            selectedBrands8.clear();
            selectedBrands9.clear();
            selectedBrands10.clear();
            kindList.invalidateViews();
            brandList.invalidateViews();
        }
        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the foreground. It replaces each selection
        // list with the one stored under the matching key in the launching Intent, the same keys
        // fm1btn writes. The adapters read these fields when drawing, so the restored ticks appear
        // without further work.
        super.onResume();
        Intent intent = getIntent();
        selectedBrands0 = (List<String>) intent.getSerializableExtra("R1R1");
        selectedBrands1 = (List<String>) intent.getSerializableExtra("R2R1");
        selectedBrands2 = (List<String>) intent.getSerializableExtra("R3R1");
        selectedBrands3 = (List<String>) intent.getSerializableExtra("R4R1");
        selectedBrands4 = (List<String>) intent.getSerializableExtra("R5R1");
        selectedBrands5 = (List<String>) intent.getSerializableExtra("R6R1");
        selectedBrands6 = (List<String>) intent.getSerializableExtra("R7R1");
        selectedBrands7 = (List<String>) intent.getSerializableExtra("R8R1");
        selectedBrands8 = (List<String>) intent.getSerializableExtra("R9R1");
        selectedBrands9 = (List<String>) intent.getSerializableExtra("R10R1");
        selectedBrands10 = (List<String>) intent.getSerializableExtra("R11R1");
    }


}
