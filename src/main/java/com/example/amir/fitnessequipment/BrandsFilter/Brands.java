/*
 * Shows a full-screen menu of strength-equipment brands and opens a filtered equipment list for
 * whichever brand is chosen. Each brand handler builds a SQL query plus a display label and passes
 * both to TableMuscle as Intent extras. onCreate swaps the action bar title for a custom toolbar
 * view, colors its title according to the stored language, and builds a context-menu dialog once.
 * The action bar's context_menu item shows that dialog, and picking an entry calls back into
 * onMenuItemClick, which maps list positions to other screens. The "language" preference defaults
 * to "usa", and any other value selects the other-language strings.
 */
package com.example.amir.fitnessequipment.BrandsFilter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.MuscleMap.TableMuscle;
import com.example.amir.fitnessequipment.R;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Brands extends AppCompatActivity implements OnMenuItemClickListener {
    /**
     * Assigned in onCreate and used by onOptionsItemSelected to look up and show the dialog by its
     * tag.
     */
    private FragmentManager fragmentManager;
    /**
     * Built once in setupContextMenu and reused every time the menu is shown, so its labels follow
     * the language read at creation.
     */
    private ContextMenuDialogFragment mMenuDialogFragment;
    /**
     * Points into the custom toolbar view; setStyledTitle writes to it, so it must be assigned
     * before that call.
     */
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the first layout pass already runs
        // without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_brands);
        ActionBar actionBar = getSupportActionBar();
        // Hiding the default icon and title leaves room for the custom view that replaces them.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        title = mCustomView.findViewById(R.id.title_text);


        actionBar.setCustomView(mCustomView);
        // setCustomView alone is not displayed until custom display is enabled here.
        actionBar.setDisplayShowCustomEnabled(true);


        fragmentManager = getSupportFragmentManager();
        // This must run before any menu selection, because onOptionsItemSelected shows
        // mMenuDialogFragment without a null check.
        setupContextMenu();
        SharedPreferences languageType= getSharedPreferences("languageType", MODE_PRIVATE);
        String language=languageType.getString("language", "usa").toString();
        setStyledTitle(language);

    }

    private void setupContextMenu() {

        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(createMenuItems());

        // Tapping outside does not close the menu, so it is left through one of its own items.
        menuParams.setClosableOutside(false);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);

    }

    /**
     * Builds the title one span per character, each covering [i, i+1). For "usa", indices 0–7
     * ("Strength") are black and 8–15 ("ByBrands") light gray. For example, i = 8 is the 'B' and
     * gets rgb(180,180,180). Every other language value colors all characters black.
     */
    private void setStyledTitle(String language){
        Spannable wordtoSpan;
        if(language.equals("usa")) {
            wordtoSpan = new SpannableString("StrengthByBrands");
            for (int i = 0; i < "StrengthByBrands".length(); i++) {
                if(i<8) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else{
                    wordtoSpan.setSpan(new ForegroundColorSpan(Color.rgb(180, 180, 180)), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }

        }
        else {
            wordtoSpan = new SpannableString("قدرتی بر اساس برند");
            for (int i = 0; i < "قدرتی بر اساس برند".length(); i++) {
                wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        title.setText(wordtoSpan);

    }
    /**
     * Reads the language preference on its own rather than taking it from onCreate. Because it
     * runs only once, from setupContextMenu, a later language change shows up only after the
     * activity is recreated.
     */
    private List<MenuObject> createMenuItems() {
        SharedPreferences languageType= getSharedPreferences("languageType", MODE_PRIVATE);
        String language=languageType.getString("language", "usa").toString();
        List<MenuObject> menuObjects = new ArrayList<>();

        // The close entry has only an icon and no label.
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);

        // Both branches assign all four, so the setResource calls below never receive null.
        MenuObject home = null;
        MenuObject catalog= null;
        MenuObject favorites=null;
        MenuObject search=null;
        if(language.equals("usa")){
            home = new MenuObject("Main Menu");
            catalog= new MenuObject("Catalogues");
            favorites=new MenuObject("Favorites");
            search=new MenuObject("Search");
        }else {
            home = new MenuObject("صفحه اول");
            catalog= new MenuObject("کاتالوگ");
            favorites=new MenuObject("لیست علاقه مندیها");
            search=new MenuObject("جست و جو");

        }
        home.setResource(R.drawable.homemenu);
        catalog.setResource(R.drawable.catalogemenu);
        favorites.setResource(R.drawable.favemenu);
        search.setResource(R.drawable.searchmenu);

        // The list order is the position contract for onMenuItemClick(): close sits at 0 and is left to the
        // dialog, while home, catalog, favorites and search take 1 to 4. Reordering here without
        // updating the switch opens the wrong screen.
        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(catalog);
        menuObjects.add(favorites);
        menuObjects.add(search);
        return menuObjects;
    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {
        Intent intent;
        // Position 0 (close) and any position above 4 match no case, so no screen is opened and
        // the dialog handles the close itself.
        switch (position) {
            case 1:
                intent = new Intent(getApplicationContext(),MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes the activities above
                // it, this one included, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
                intent= new Intent(getApplicationContext(),Catalog.class);
                startActivity(intent);
                break;
            case 3:
                intent= new Intent(getApplicationContext(),Favorites.class);
                startActivity(intent);
                break;
            case 4:
                intent= new Intent(getApplicationContext(),MainSearch.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Takes the clicked View, as a click handler does, but never reads it. The query selects
     * strength rows for one brand in either commercial category, and TableMuscle receives the raw
     * SQL under "sqlString".
     */
    public void absBrand(View v){
        Intent intent = new Intent(this, TableMuscle.class);
        String sqlString="SELECT * FROM akatable WHERE brand='THE ABS COMPANY' AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        intent.putExtra("sqlString",sqlString);
        // Both label extras get the same English brand name, so the list is titled identically in
        // either language.
        intent.putExtra("filterNumber","The Abs Company");
        intent.putExtra("filterNumberFarsi","The Abs Company");
        startActivity(intent);

    }
    /**
     * Same pattern as absBrand; only the brand value in the WHERE clause and the label differ.
     */
    public void hoistBrand(View v){
        Intent intent = new Intent(this, TableMuscle.class);
        String sqlString="SELECT * FROM akatable WHERE brand='HOIST' AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        intent.putExtra("sqlString",sqlString);
        intent.putExtra("filterNumber","Hoist");
        intent.putExtra("filterNumberFarsi","Hoist");
        startActivity(intent);

    }

    /**
     * Same pattern as absBrand, filtering for the PRECOR brand value.
     */
    public void precorBrand(View v){
        Intent intent = new Intent(this, TableMuscle.class);
        String sqlString="SELECT * FROM akatable WHERE brand='PRECOR' AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        intent.putExtra("sqlString",sqlString);
        intent.putExtra("filterNumber","Precor");
        intent.putExtra("filterNumberFarsi","Precor");
        startActivity(intent);

    }
    /**
     * Same pattern as absBrand, filtering for the PULSE brand value.
     */
    public void pulseBrand(View v){
        Intent intent = new Intent(this, TableMuscle.class);
        String sqlString="SELECT * FROM akatable WHERE brand='PULSE' AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        intent.putExtra("sqlString",sqlString);
        intent.putExtra("filterNumber","Pulse");
        intent.putExtra("filterNumberFarsi","Pulse");
        startActivity(intent);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu, including context_menu, be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.context_menu) {
            // The tag lookup stops a second copy of the dialog from being added while one is
            // already showing, for example after a quick double tap.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }

        // The call reaches super for every item, context_menu included, so the base class still
        // sees each selection.
        return super.onOptionsItemSelected(item);
    }

}
