/*
 * Shows the wearables screen that ConsumerMain opens: a full-screen activity with a custom toolbar
 * title in the saved language and the same pop-up navigation menu. ApplyTitle and buildMenuItems
 * both read the language preference, whose default "usa" selects the English texts and whose other
 * values select the Persian texts. The order of the menu entries fixes the positions handled by
 * onMenuItemClick. Two brand handlers lead either to another in-app screen or to an external
 * website.
 */
package com.example.amir.fitnessequipment.ConsumerFitness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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

/**
 * Receives taps from its own context-menu dialog through OnMenuItemClickListener.
 */
public class ConsumerWearable extends AppCompatActivity implements OnMenuItemClickListener {
    private FragmentManager fragmentManager;
    private ContextMenuDialogFragment mMenuDialogFragment;

    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consumer_wearable);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        // Assigned before ApplyTitle runs, since ApplyTitle writes to it right away.
        titleText = mCustomView.findViewById(R.id.title_text);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);
        SharedPreferences sharedPreferences = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("language", "usa");
        ApplyTitle(language);


        // Kept for onOptionsItemSelected, which looks the dialog up by tag before showing it.
        fragmentManager = getSupportFragmentManager();

        initMenuFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if ((item.getItemId() == R.id.context_menu)) {
            // The tag lookup keeps repeated taps from showing a second copy of the dialog.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }

        }
        return super.onOptionsItemSelected(item);
    }


    private void initMenuFragment() {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());

        // Taps outside the menu do not close it; it is left through its own entries.
        menuParams.setClosableOutside(false);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);
    }


    /**
     * List order defines the click positions: 0 close, 1 home, 2 catalogues, 3 favorites, 4
     * search, matching the switch in onMenuItemClick.
     */
    private List<MenuObject> buildMenuItems() {

        SharedPreferences sharedPreferences = getSharedPreferences("languageType", Context.MODE_PRIVATE);

        String language = sharedPreferences.getString("language", "usa").toString();

        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);

        MenuObject home;
        MenuObject catalogues;
        MenuObject favorites;
        MenuObject search;

        if (language.equals("usa")) {
            home = new MenuObject("Main Menu");
            catalogues = new MenuObject("Catalogues");
            favorites = new MenuObject("Favorites");
            search = new MenuObject("Search");

        } else {

            home = new MenuObject("صفحه اول");
            catalogues = new MenuObject("کاتالوگ");
            favorites = new MenuObject("لیست علاقه مندیها");
            search = new MenuObject("جست و جو");
        }

        home.setResource(R.drawable.homemenu);

        catalogues.setResource(R.drawable.catalogemenu);

        favorites.setResource(R.drawable.favemenu);

        search.setResource(R.drawable.searchmenu);

        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(catalogues);

        menuObjects.add(favorites);

        menuObjects.add(search);
        return menuObjects;
    }


    @Override
    public void onMenuItemClick(View view, int position) {

        Intent intent = null;


        // Position 0 (close) has no case, leaves intent null and starts nothing.
        switch (position) {
            case 1:
                intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and finishes the activities
                // stacked above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case 2:
                intent = new Intent(getApplicationContext(), Catalog.class);
                break;

            case 3:
                intent = new Intent(getApplicationContext(), Favorites.class);
                break;

            case 4:
                intent = new Intent(getApplicationContext(), MainSearch.class);
                break;


        }

        if (intent != null)
            startActivity(intent);

    }

    /**
     * Only the toolbar title is set here; the rest of the screen's text comes from the layout.
     */
    private void ApplyTitle(String language) {


        if (language.equals("usa")) {

            Spannable textToBeSpanned = new SpannableString("Wearables And Watches");
            int stringLength = "Wearables And Watches".length();


            // One black span per character, so the whole title is a single colour.
            for (int i = 0; i < stringLength; i++) {

                textToBeSpanned.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            titleText.setText(textToBeSpanned);

        } else {

            Spannable textToBeSpanned = new SpannableString("پوشیدنی ها و ساعت ها");
            int stringLength = "پوشیدنی ها و ساعت ها".length();


            for (int i = 0; i < stringLength; i++) {



                textToBeSpanned.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            titleText.setText(textToBeSpanned);


        }

    }


    /**
     * Opens MyzoneSearch inside the app, keeping this screen in the back stack.
     */
    public void myzonebrand(View v) {
        Intent intent = new Intent(this, MyzoneSearch.class);
        startActivity(intent);
    }

    public void suuntobrand(View v) {
        // Hands a fixed web address to whichever installed app handles ACTION_VIEW for it, usually
        // a browser; this screen stays underneath.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.suunto.com"));
        startActivity(intent);

    }
}
