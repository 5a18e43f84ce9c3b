/*
 * Shows one of two fixed image sets as swipeable pages, chosen by the pageType string extra.
 * onCreate goes fullscreen and installs the custom toolbar and the navigation context menu the
 * same way PhotoActivity does. It then picks a title and an array of asset file names. The inner
 * adapter turns each array entry into a ViewPagerFragment that loads that asset, so the page count
 * equals the array length. Menu building, row-to-screen routing and showing the menu use the same
 * index order and tag check as PhotoActivity.
 */
package com.example.amir.fitnessequipment.PhotoGallery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class PhotoGalleryActivity extends AppCompatActivity implements OnMenuItemClickListener {

    private FragmentManager fragmentManager;
    private ContextMenuDialogFragment contextMenuFragment;

    /**
     * Copied from the launching intent's "pageType" extra in onCreate.
     */
    String pageType;

    /**
     * Asset file names, one per pager page and in page order. They are assigned in onCreate before
     * the adapter is created, and the adapter reads them for both the page count and each page's
     * content.
     */
    private String[] assetNames;
    TextView titleText;

    /**
     * Sizes the menu to the toolbar height, fills it with rows from buildMenuItems, keeps it from
     * closing on an outside tap, and sets this activity as the click listener.
     */
    private void initContextMenu() {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height)); //Here set height of your toolbar
        menuParams.setMenuObjects(buildMenuItems());
        menuParams.setClosableOutside(false);

        contextMenuFragment = ContextMenuDialogFragment.newInstance(menuParams);

        contextMenuFragment.setItemClickListener(this);
    }

    /**
     * The row order here (close, home, catalogue, favorites, search) defines the positions that
     * onMenuItemClick switches on.
     */
    private List<MenuObject> buildMenuItems() {
        SharedPreferences languagePref;
        languagePref = getSharedPreferences("languageType", MODE_PRIVATE);
        // A missing key reads as "usa"; any other stored value picks the second label set.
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

        // Position 0 is the close row. It returns without starting anything, as does any index
        // past 4.
        switch (position) {
            case 1:
                menuChoice = new Intent(getApplicationContext(), MainActivity.class);
                // Brings an existing MainActivity back to the top and finishes the activities
                // above it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //for full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photo_gallery);

        ActionBar actionBar =  getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);

        titleText = mCustomView.findViewById(R.id.title_text);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);



        // Kept for the menu lookup in onOptionsItemSelected; the pager below asks for the same
        // manager separately.
        fragmentManager = getSupportFragmentManager();
        initContextMenu();

        Intent intent = getIntent();
        // Expected from the launcher, as PhotoActivity sends "grafiti" or "interior".
        pageType = intent.getStringExtra("pageType");
        Log.d("ghermez",pageType);

        // Only the exact string "grafiti" selects the first set; every other value, including
        // "interior", takes the else branch.
        if(pageType.equals("grafiti")) {
            titleText.setText("Grafiti");
            // Twenty names, so the pager has twenty pages at positions 0 to 19; ViewPagerFragment
            // reads each file from the app's assets.
            assetNames = new String[]{
                    "grf001.jpg", "grf002.jpg", "grf003.jpg", "grf004.jpg", "grf005.jpg", "grf006.jpg",
                    "grf007.jpg", "grf008.jpg", "grf009.jpg", "grf010.jpg", "grf011.jpg", "grf012.jpg",
                    "grf013.jpg", "grf014.jpg", "grf015.jpg", "grf016.jpg", "grf017.jpg", "grf018.jpg",
                    "grf019.jpg", "grf020.jpg"
            };
        } else {
            titleText.setText("Interior Design");
            // Nine names, giving pages 0 to 8.
            assetNames = new String[]{
                    "int001.jpg", "int002.jpg", "int003.jpg", "int004.jpg", "int005.jpg", "int006.jpg",
                    "int007.jpg", "int008.jpg", "int009.jpg"
            };
        }

        // Set the PagerAdapter that supplies the pages to the ViewPager.
        ViewPager pager = findViewById(R.id.horizontal_pager);
        // The adapter reads assetNames, so it must be created after the branch above assigns them.
        pager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager()));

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
            // Shows the dialog only when no fragment with its tag is already attached, which
            // prevents duplicates.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                contextMenuFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies one page per asset name. FragmentStatePagerAdapter keeps only nearby page fragments
     * alive and saves the state of the ones it removes, so a page can be rebuilt from saved state
     * instead of through getItem.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With the twenty grafiti names this returns 20, so valid positions are 0 to 19.
            return assetNames.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment on each call. The asset name is passed by a setter and not by
            // arguments, so ViewPagerFragment saves and restores it itself.
            ViewPagerFragment fragment = new ViewPagerFragment();
            fragment.setAssetName(assetNames[position]);
            return fragment;
        }
    }
}
