/*
 * Shows a landing screen that offers two photo galleries, and hosts a slide-out navigation menu.
 * onCreate goes fullscreen, replaces the action bar content with a custom toolbar view, builds the
 * context menu once from the stored language preference, and styles the toolbar title. The
 * overflow item context_menu shows that menu. Picking one of its rows starts another screen,
 * matched by row index to the order in which buildMenuItems adds the rows. The two View-taking
 * handlers open PhotoGalleryActivity with a pageType extra that selects which image set it shows.
 */
package com.example.amir.fitnessequipment.PhotoGallery;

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
import com.example.amir.fitnessequipment.R;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends AppCompatActivity implements OnMenuItemClickListener {

    /**
     * Stored so onOptionsItemSelected can look up and show the menu dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Built once in onCreate and reused on every open, so its labels reflect the language stored
     * when the activity was created.
     */
    private ContextMenuDialogFragment contextMenuFragment;
    /**
     * Set in onCreate from the inflated custom toolbar, so styleTitle only works after that
     * lookup.
     */
    TextView titleText;

    /**
     * Sizes the menu to the toolbar height dimension, fills it with the rows from buildMenuItems,
     * and registers this activity to receive row positions in onMenuItemClick.
     */
    private void initContextMenu() {

        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height)); //Here set height of your toolbar
        menuParams.setMenuObjects(buildMenuItems());
        // With this false, tapping outside the menu does not close it.
        menuParams.setClosableOutside(false);

        contextMenuFragment = ContextMenuDialogFragment.newInstance(menuParams);

        contextMenuFragment.setItemClickListener(this);
    }

    private void styleTitle(String language)
    {

        String label = "Design";
        Spannable span = new SpannableString(label);
        for(int i = 0; i < label.length(); i++)
        {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span to its single character, so "Design" gets
            // six spans, from [0,1) to [5,6).
            span.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleText.setText(span);

    }

    /**
     * Builds five rows in a fixed order: a text-less close icon at index 0, then home, catalogue,
     * favorites and search at 1 to 4. onMenuItemClick depends on this order, so any insertion or
     * reordering here must be matched there.
     */
    private List<MenuObject> buildMenuItems() {

        SharedPreferences languagePref;
        languagePref = getSharedPreferences("languageType", MODE_PRIVATE);
        // Reads as "usa" when the key is absent; any stored value other than exactly "usa" selects
        // the second label set.
        String language = languagePref.getString("language", "usa").toString();

        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);

        MenuObject home;
        MenuObject catalogue;
        MenuObject favorite;
        MenuObject search;

        if (language.equals("usa")) {
            home= new MenuObject("Main Menu");
            catalogue= new MenuObject("Catalogues");
            favorite= new MenuObject("Favorites");
            search= new MenuObject("Search");
        } else {
            home= new MenuObject("صفحه اول");
            catalogue= new MenuObject("کاتالوگ");
            favorite= new MenuObject("لیست علاقه مندیها");
            search= new MenuObject("جست و جو");
        }

        home.setResource(R.drawable.homemenu);
        catalogue.setResource(R.drawable.catalogemenu);
        favorite.setResource(R.drawable.favemenu);
        search.setResource(R.drawable.searchmenu);

        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(catalogue);
        menuObjects.add(favorite);
        menuObjects.add(search);

        return menuObjects;
    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {

        Intent menuChoice;

        // Position is the row index from buildMenuItems. Index 0 (close) and anything above 4 fall
        // to default and start nothing.
        switch (position) {
            case 1:
                menuChoice = new Intent(getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the task, the activities above it are finished
                // instead of a second copy being stacked.
                menuChoice.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 2:
                menuChoice = new Intent(getApplicationContext(), Catalog.class);
                break;
            case 3:
                menuChoice = new Intent(getApplicationContext(), Favorites.class);
                break;
            case 4:
                menuChoice = new Intent(getApplicationContext(), MainSearch.class);
                break;
            default:
                return;

        }

        startActivity(menuChoice);
    }

    /**
     * Sends pageType "grafiti". PhotoGalleryActivity compares against this exact string, so the
     * spelling must match on both sides.
     */
    public void grafiti(View view) {
        Intent grafiti = new Intent(PhotoActivity.this, PhotoGalleryActivity.class);
        grafiti.putExtra("pageType", "grafiti");
        startActivity(grafiti);
    }

    /**
     * Sends "interior"; the gallery treats any value other than "grafiti" as this set.
     */
    public void interior(View view) {
        Intent interior = new Intent(PhotoActivity.this, PhotoGalleryActivity.class);
        interior.putExtra("pageType", "interior");
        startActivity(interior);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //for full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photo);

        // Used without a null check, so this screen needs a theme that provides an action bar.
        ActionBar actionBar =  getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated without a parent and attached by setCustomView below. The home and title
        // displays are turned off above, so only this view shows in the bar.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);

        titleText = mCustomView.findViewById(R.id.title_text);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);


        fragmentManager = getSupportFragmentManager();
        initContextMenu();

        SharedPreferences languagePref;
        languagePref = getSharedPreferences("languageType", MODE_PRIVATE);
        String language = languagePref.getString("language", "usa").toString();

        // Must run after titleText is found in the custom view; calling it earlier would
        // dereference a null field.
        styleTitle(language);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.context_menu)
        {
            // The tag check stops a second dialog from being shown while one is still attached,
            // for example on a quick double tap.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                contextMenuFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }

        // Every item, including context_menu after the dialog is shown, still goes to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
}
